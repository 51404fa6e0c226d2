/* Stand-in for RongCloud's IMKit (io.rong.imkit.userinfo.db.model.ChatRoomUserInfo), which no registry here serves: a chat-room member as the app's server lists it. */
package io.rong.imkit.userinfo.db.model;

public class ChatRoomUserInfo {
    public String userId;
    public String nickname;
    public String headimg;
    public int isAdmin;
}

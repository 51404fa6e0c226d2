/*
 * Plain record for one left message and its reply, dates held as strings; Serializable.
 */
package com.renlatra.mine.vo;

import java.io.Serializable;

public class LeaveMsgInfo implements Serializable {
    public String id;
    public String leaveMessage;
    public String nickname;
    public String replyMessage;
    public String replyMessageDate;
    public String leaveMessageDate;
}

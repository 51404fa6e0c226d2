/* Stand-in for RongCloud's IMKit (io.rong.imkit.userinfo.UserDataProvider), which no registry here serves. */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}

/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.userinfo.RongUserInfoManager), which no registry here serves: the
 * cache of users' names and portraits. A user not cached is asked of the app's provider once; what the app puts in
 * later (refreshUserInfoCache) redraws the kit's screens.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    /**
     * isCacheUserInfo is ignored and the cache lives in memory only, where the kit keeps it in a
     * database when the flag is true.
     */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) return;
        cache.put(info.getUserId(), info);
        for (Runnable r : observers) r.run();
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo u = cache.get(userId);
        if (u == null && userId != null && provider != null && asked.add(userId)) {
            u = provider.getUserInfo(userId);
            if (u != null) cache.put(userId, u);
        }
        return u;
    }

    public void addObserver(Runnable observer) { observers.add(observer); }

    public void removeObserver(Runnable observer) { observers.remove(observer); }
}

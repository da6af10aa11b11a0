// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.userInfoCache.RongUserInfoManager): user and group
// info, from the cache that refreshUserInfoCache/refreshGroupInfoCache fill, else asked once of the
// providers the app set (and cached when the app asked for caching).
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheUsers;
    private boolean cacheGroups;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUsers = cache;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) {
        groupInfoProvider = provider;
        cacheGroups = cache;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            if (users.containsKey(userId) || asked.contains("u:" + userId)) {
                return users.get(userId);
            }
            asked.add("u:" + userId);
            provider = userInfoProvider;
        }
        // This stub asks the provider at once on the caller's thread and returns its answer. The
        // SDK's manager returns the cached value or null and asks the provider on a worker thread,
        // reporting the result later.
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUsers) {
            setUserInfo(info);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) {
            return null;
        }
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            if (groups.containsKey(groupId) || asked.contains("g:" + groupId)) {
                return groups.get(groupId);
            }
            asked.add("g:" + groupId);
            provider = groupInfoProvider;
        }
        Group group = provider == null ? null : provider.getGroupInfo(groupId);
        if (group != null && cacheGroups) {
            setGroupInfo(group);
        }
        return group;
    }

    public synchronized void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public synchronized void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }
}

// Stand-in for RongCloud IMKit's RongUserInfoManager: a cache of user, group and group-member
// info, filled from the providers the app registers (RongIM.set...Provider) and from refreshes.
package io.rong.imkit.userinfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo info);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new ConcurrentHashMap<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    RongIM.UserInfoProvider userProvider;
    RongIM.GroupInfoProvider groupProvider;
    RongIM.GroupUserInfoProvider groupUserProvider;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public void setProviders(RongIM.UserInfoProvider u, RongIM.GroupInfoProvider g, RongIM.GroupUserInfoProvider gu) {
        if (u != null) userProvider = u;
        if (g != null) groupProvider = g;
        if (gu != null) groupUserProvider = gu;
    }

    /** Cached info, else what the app's provider answers (it may answer null and refresh later). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && userProvider != null && (info = userProvider.getUserInfo(userId)) != null) users.put(userId, info);
        return info;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        Group g = groups.get(groupId);
        if (g == null && groupProvider != null && (g = groupProvider.getGroupInfo(groupId)) != null) groups.put(groupId, g);
        return g;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        GroupUserInfo g = groupUsers.get(groupId + ":" + userId);
        if (g == null && groupUserProvider != null && (g = groupUserProvider.getGroupUserInfo(groupId, userId)) != null) {
            groupUsers.put(groupId + ":" + userId, g);
        }
        return g;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) return;
        users.put(info.getUserId(), info);
        for (UserDataObserver o : observers) onMain(() -> o.onUserUpdate(info));
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) return;
        groups.put(group.getId(), group);
        for (UserDataObserver o : observers) onMain(() -> o.onGroupUpdate(group));
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info == null) return;
        groupUsers.put(info.getGroupId() + ":" + info.getUserId(), info);
        for (UserDataObserver o : observers) onMain(() -> o.onGroupUserInfoUpdate(info));
    }

    /** The SDK tells its observers on the main thread: a refresh from another thread is handed there. */
    private void onMain(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else main.post(call);
    }

    public void addUserDataObserver(UserDataObserver o) { observers.add(o); }

    public void removeUserDataObserver(UserDataObserver o) { observers.remove(o); }

    /** The cache lives in memory; a new user starts with an empty one. */
    public void initAndUpdateUserDataBase(Context context) {
        users.clear();
        groups.clear();
        groupUsers.clear();
    }
}

/*
 * Keeps the local friend, group and group-member tables in step with the server and answers
 * lookups from them. init must run once before getInstance returns anything but null. Every
 * network sync goes through runAsync, which queues a Task on one worker thread, so syncs run one
 * at a time in call order, and posts the result or the exception's message to the callback on the
 * main thread. A sync fetches a list, converts each entry (adding pinyin spellings and index
 * letters), deletes the old rows and inserts the new ones. Plain getters such as getFriendById,
 * getGroupById and getGroupMembers(String) query the database directly on the caller's thread.
 */
package com.belderen.privateboard.im;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.DaoSession;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.FriendDao;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.GroupMemberDao;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.db.UserInfoBean;
import com.belderen.privateboard.im.model.FriendListModel;
import com.belderen.privateboard.im.model.GroupListModel;
import com.belderen.privateboard.im.model.GroupMemberListModel;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.AvatarUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.RongTokenFetcher;
import com.belderen.privateboard.im.service.network.http.HttpException;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * 好友、群组和群成员的本地缓存(数据库)及其与服务器的同步。
 * The network calls go through ImManager, whose requests block until Retrofit answers, so they run
 * on one worker thread; every Callback2 is answered on the main thread.
 */
public class FriendManager {

    /**
     * Null until init runs; getInstance returns this field as it is.
     */
    private static FriendManager instance;

    /**
     * The application context, so the singleton holds no Activity.
     */
    private final Context context;

    /**
     * One thread means a delete-then-insert sync never overlaps another task queued here.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback2<T> {
        void onSuccess(T data);

        void onError(String errorMsg);
    }

    /**
     * Callback2 under the name some callers use
     */
    public interface DataCallback<T> extends Callback2<T> {
    }

    /**
     * Work run on the worker thread; an exception it throws becomes the callback's onError.
     */
    private interface Task<T> {
        /**
         * May block on the network; it runs only on the worker thread.
         */
        T run() throws Exception;
    }

    private FriendManager(Context context) {
        this.context = context;
    }

    /**
     * Later calls keep the first instance.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new FriendManager(context.getApplicationContext());
        }
    }

    public static FriendManager getInstance() {
        return instance;
    }

    private DaoSession session() {
        return DBManager.getInstance().getDaoSession();
    }

    /**
     * A null callback makes the task fire-and-forget, though failures are still logged. Only
     * Exception is caught, so an Error thrown by the task never reaches the callback.
     */
    private <T> void runAsync(final Task<T> task, final Callback2<T> callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.run();
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }
                } catch (final Exception e) {
                    LogUtils.e("FriendManager", "task failed: " + e.getMessage());
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The message is null when the exception carries none.
                                callback.onError(e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The body of a successful answer; a failed request or a refused answer throws.
     */
    private static <T extends ResponseBaseModel> T bodyOf(Response<T> response) {
        // A null Response is turned into a RuntimeException carrying a user-facing message.
        if (response == null) {
            throw new RuntimeException("连接到服务器出错");
        }
        RetrofitClient.checkResponse(null, response);
        return response.body();
    }

    // ---------------- 好友 ----------------

    /**
     * 从服务器同步好友列表到数据库
     */
    public void loadFriends() {
        loadFriends(null);
    }

    public void loadFriends(Callback2<List<Friend>> callback) {
        runAsync(new Task<List<Friend>>() {
            @Override
            public List<Friend> run() {
                return fetchFriends();
            }
        }, callback);
    }

    /**
     * 重新登录后同步好友和群组
     */
    public void refresh() {
        // Both syncs are queued on the same worker, so the friend sync finishes before the group
        // sync starts.
        loadFriends();
        loadGroups(null);
    }

    /**
     * The request comes first: if it throws, bodyOf fails before deleteAll and the stored friends
     * stay. If the server returns no data, the list is empty and the table ends up empty.
     */
    private List<Friend> fetchFriends() {
        FriendListModel model = bodyOf(new ImManager(context).getFriendList());
        List<Friend> friends = new ArrayList<>();
        if (model.getData() != null) {
            for (FriendListModel.DataBean bean : model.getData()) {
                friends.add(toFriend(bean.getUserId(), bean.getName(), bean.getPortraitUri(), bean.getDisplayName()));
            }
        }
        // Sorted here so the list passed to the callback is in index order; getAllFriends sorts
        // again after loading, so the table's row order is not relied on.
        sortByLetters(friends);
        FriendDao dao = session().getFriendDao();
        dao.deleteAll();
        dao.insertOrReplaceInTx(friends);
        return friends;
    }

    private Friend toFriend(String userId, String name, String portraitUri, String displayName) {
        // An empty or null portrait string becomes a null Uri, which getPortraitUri later replaces
        // with a default avatar.
        Friend friend = PinyinHelper.getInstance().toFriend(new UserInfo(userId, name,
                TextUtils.isEmpty(portraitUri) ? null : Uri.parse(portraitUri)));
        setDisplayName(friend, displayName);
        return friend;
    }

    /**
     * A note name also gives the index letter and its own spelling, so the list sorts by what it
     * shows.
     */
    private void setDisplayName(Friend friend, String displayName) {
        friend.setDisplayName(displayName);
        // Example: name "Zhang" with note name "Anna" takes the letters and spelling PinyinHelper
        // gives for "Anna", not for "Zhang", so the friend is filed by the note name.
        if (!TextUtils.isEmpty(displayName)) {
            Friend spelled = PinyinHelper.getInstance().toFriend(new UserInfo(friend.getUserId(), displayName, (Uri) null));
            friend.setDisplayNameSpelling(spelled.getNameSpelling());
            friend.setLetters(spelled.getLetters());
        } else {
            friend.setDisplayNameSpelling(null);
        }
    }

    private static void sortByLetters(List<Friend> friends) {
        Collections.sort(friends, new Comparator<Friend>() {
            @Override
            public int compare(Friend a, Friend b) {
                return sortKey(a).compareTo(sortKey(b));
            }

            // Example: letters "B" and spelling "bob" give "Bbob"; letters "#" and spelling "123"
            // give "{123", and since '{' comes after 'Z' in character order, it sorts after
            // "Zzoe". The comparison is the case-sensitive String.compareTo.
            private String sortKey(Friend friend) {
                String letters = friend.getLetters() == null ? "#" : friend.getLetters();
                // "#" (names that start with no letter) goes after Z.
                String spelling = !TextUtils.isEmpty(friend.getDisplayNameSpelling()) ? friend.getDisplayNameSpelling()
                        : friend.getNameSpelling() == null ? "" : friend.getNameSpelling();
                return ("#".equals(letters) ? "{" : letters) + spelling;
            }
        });
    }

    /**
     * 全部好友,按索引字母排序;本地没有时从服务器取
     */
    public void getAllFriends(Callback2<List<Friend>> callback) {
        runAsync(new Task<List<Friend>>() {
            @Override
            public List<Friend> run() {
                List<Friend> friends = session().getFriendDao().loadAll();
                // An empty table triggers a sync, so a user with no friends reaches the server on
                // every call.
                if (friends.isEmpty()) {
                    return fetchFriends();
                }
                sortByLetters(friends);
                return friends;
            }
        }, callback);
    }

    /**
     * 本地的好友,不是好友时为null
     */
    public Friend getFriendById(String userId) {
        if (userId == null) {
            return null;
        }
        // greenDAO's unique() returns null for no match and throws if more than one row matches;
        // the query runs on the caller's thread.
        return session().getFriendDao().queryBuilder().where(FriendDao.Properties.UserId.eq(userId)).unique();
    }

    public Friend getCachedFriend(String userId) {
        return getFriendById(userId);
    }

    /**
     * 好友信息:先查本地,没有时从服务器取其简要信息
     */
    public void getFriend(final String userId, Callback2<Friend> callback) {
        runAsync(new Task<Friend>() {
            @Override
            public Friend run() {
                Friend friend = getFriendById(userId);
                // The fallback result is not saved, so a user who is not a friend is fetched again
                // on each call.
                return friend != null ? friend : fetchSimpleInfo(userId);
            }
        }, callback);
    }

    private Friend fetchSimpleInfo(String userId) {
        // A response whose data is null throws a NullPointerException on the next line, which
        // runAsync reports through onError.
        IMFriendSimpleInfoModel.DataBean data = bodyOf(new ImManager(context).getFriendSimpleInfo(userId)).getData();
        return toFriend(data.getUserId(), data.getName(), data.getPortraitUri(), data.getDisplayName());
    }

    /**
     * 保存修改后的好友(如备注名);null时什么都不做
     */
    public void updateFriend(Friend friend) {
        if (friend != null) {
            // Recomputes spelling and letters from the current note name, so an edited note name
            // files the friend under its new letters.
            setDisplayName(friend, friend.getDisplayName());
            session().getFriendDao().insertOrReplace(friend);
        }
    }

    /**
     * 删除本地的好友
     */
    public void deleteFriend(String userId) {
        session().getFriendDao().deleteByKey(userId);
    }

    /**
     * 用户信息提供者的回答:查到后刷新融云的用户信息缓存,有备注名时显示备注名
     */
    public void getUserInfo(String userId) {
        getFriend(userId, new Callback2<Friend>() {
            @Override
            public void onSuccess(Friend friend) {
                // Only a successful lookup refreshes Rong's cache; onError is empty, so a failed
                // lookup leaves the cache as it was.
                String name = !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName() : friend.getName();
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), name, Uri.parse(getPortraitUri(friend))));
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    // ---------------- 群组 ----------------

    /**
     * 从服务器同步我的群列表到数据库
     */
    public void loadGroups(Callback2<List<Groups>> callback) {
        runAsync(new Task<List<Groups>>() {
            @Override
            public List<Groups> run() throws HttpException {
                return fetchGroups();
            }
        }, callback);
    }

    private List<Groups> fetchGroups() throws HttpException {
        GroupListModel model = bodyOf(new ImManager(context).getGroupList());
        List<Groups> groups = new ArrayList<>();
        if (model.getData() != null) {
            for (GroupListModel.DataBean bean : model.getData()) {
                groups.add(new Groups(bean.getGroupId(), bean.getTitle(), bean.getHeadImg(), bean.getUserId(),
                        bean.getIntro(), bean.getType()));
            }
        }
        // Replaces all groups but leaves GROUP_MEMBER alone, so member rows keep the group name
        // copied when they were fetched.
        GroupsDao dao = session().getGroupsDao();
        dao.deleteAll();
        dao.insertOrReplaceInTx(groups);
        return groups;
    }

    /**
     * 本地的群,没有时为null
     */
    public Groups getGroupById(String groupId) {
        if (groupId == null) {
            return null;
        }
        return session().getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).unique();
    }

    /**
     * 群信息:先查本地,没有时重新同步群列表再查,仍没有时为null
     */
    public void getGroupsById(final String groupId, Callback2<Groups> callback) {
        runAsync(new Task<Groups>() {
            @Override
            public Groups run() throws HttpException {
                Groups group = getGroupById(groupId);
                // A miss costs one full group-list sync; a group the user is not in is still
                // missing afterwards, and onSuccess then gets null.
                if (group == null) {
                    fetchGroups();
                    group = getGroupById(groupId);
                }
                return group;
            }
        }, callback);
    }

    /**
     * 群组信息提供者的回答:查到后刷新融云的群组信息缓存
     */
    public void getGroupInfo(String groupId) {
        getGroupsById(groupId, new Callback2<Groups>() {
            @Override
            public void onSuccess(Groups group) {
                // Null means the group is absent even after a sync; the cache is then left
                // unchanged.
                if (group != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGroupsId(), group.getName(), Uri.parse(getPortraitUri(group))));
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    public void deleteGroups(Groups group) {
        // Removes only the group row; its members stay in GROUP_MEMBER until deleteGroupMembers is
        // called. A null group throws.
        session().getGroupsDao().deleteByKey(group.getGroupsId());
    }

    public void deleteGroup(Groups group) {
        deleteGroups(group);
    }

    // ---------------- 群成员 ----------------

    /**
     * 本地保存的群成员
     */
    public List<GroupMember> getGroupMembers(String groupId) {
        // Synchronous query on the caller's thread; the rows come back unsorted.
        return session().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).list();
    }

    /**
     * 从服务器取群成员并替换本地的;取不到时用本地的
     */
    public void getGroupMembers(final String groupId, Callback2<List<GroupMember>> callback) {
        runAsync(new Task<List<GroupMember>>() {
            @Override
            public List<GroupMember> run() {
                GroupMemberListModel model;
                try {
                    // If the request fails with a RuntimeException, the stored members are
                    // returned instead; with none stored, the failure goes on to onError.
                    model = bodyOf(new ImManager(context).getGroupMemberList(groupId));
                } catch (RuntimeException e) {
                    List<GroupMember> local = getGroupMembers(groupId);
                    if (local.isEmpty()) {
                        throw e;
                    }
                    return local;
                }
                // The group name comes from the local GROUPS table; if groups have not been synced
                // yet, members are saved with a null group name and spelling.
                Groups group = getGroupById(groupId);
                String groupName = group != null ? group.getName() : null;
                // Spelled once and shared by every member of the group.
                String groupNameSpelling = groupName != null ? spelling(groupName) : null;
                List<GroupMember> members = new ArrayList<>();
                if (model.getData() != null) {
                    for (GroupMemberListModel.DataBean bean : model.getData()) {
                        GroupMember member = new GroupMember(groupId, bean.getUserId(), bean.getName(),
                                TextUtils.isEmpty(bean.getPortraitUri()) ? null : Uri.parse(bean.getPortraitUri()),
                                bean.getDisplayName());
                        member.setNameSpelling(spelling(bean.getName()));
                        member.setDisplayNameSpelling(spelling(bean.getDisplayName()));
                        member.setGroupName(groupName);
                        member.setGroupNameSpelling(groupNameSpelling);
                        members.add(member);
                    }
                }
                // Old rows are deleted only after the request succeeded and the new list was
                // built; the new rows carry null ids and get fresh row ids on insert.
                deleteGroupMembers(groupId);
                session().getGroupMemberDao().insertInTx(members);
                return members;
            }
        }, callback);
    }

    private static String spelling(String text) {
        // Empty or null text gives null, so no spelling is stored for a missing name.
        return TextUtils.isEmpty(text) ? null
                : PinyinHelper.getInstance().toFriend(new UserInfo(null, text, (Uri) null)).getNameSpelling();
    }

    public void deleteGroupMembers(String groupId) {
        // Runs one SQL DELETE; entities already loaded into greenDAO's session are not detached
        // from it.
        session().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    // ---------------- 头像 ----------------

    /**
     * 头像地址:没有头像时用按名字生成的默认头像;null时为null
     */
    public String getPortraitUri(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        Uri portrait = userInfo.getPortraitUri();
        // A Uri whose text is empty counts as no portrait.
        if (portrait != null && !TextUtils.isEmpty(portrait.toString())) {
            return portrait.toString();
        }
        return AvatarUtils.getDefaultAvatarUrl(userInfo.getName(), userInfo.getUserId());
    }

    /**
     * 群的头像地址:没有头像时用按群名生成的默认头像
     */
    public String getPortraitUri(UserInfoBean bean) {
        if (bean == null) {
            return null;
        }
        if (!TextUtils.isEmpty(bean.getPortraitUri())) {
            return bean.getPortraitUri();
        }
        // Only Groups supply an id; any other UserInfoBean gets a default built from its name with
        // a null id.
        String id = bean instanceof Groups ? ((Groups) bean).getGroupsId() : null;
        return AvatarUtils.getDefaultAvatarUrl(bean.getName(), id);
    }

    public String getPortraitUriFromBean(UserInfoBean bean) {
        return getPortraitUri(bean);
    }

    public String getGroupPortraitUri(UserInfoBean bean) {
        return getPortraitUri(bean);
    }

    // ---------------- 登录状态 ----------------

    /**
     * 融云说令牌无效:向服务器要一个新令牌再连接;新令牌与旧的相同时不再连接
     */
    public void handleTokenIncorrect() {
        // Read before the fetch so the new token can be compared with the one Rong rejected.
        final String oldToken = PreferenceUtils.getRongToken(context);
        RongTokenFetcher.fetchRongToken(context, new RongTokenFetcher.RongTokenCallback() {
            @Override
            public void onSuccess(String rongToken) {
                if (!TextUtils.isEmpty(rongToken) && !rongToken.equals(oldToken)) {
                    // Connects with the callback RongIMManager supplies; fetch errors below are
                    // only logged, with no retry.
                    RongIM.connect(rongToken, RongIMManager.getInstance().getConnectCallback());
                }
            }

            @Override
            public void onError(RuntimeException e) {
                LogUtils.e("FriendManager", "fetch rong token error: " + e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.e("FriendManager", "fetch rong token failure: " + t.getMessage());
            }
        });
    }

    /**
     * 退出登录或换号登录时清空本地的好友、群组和群成员
     */
    public void clear() {
        // Runs at once on the caller's thread, not on the worker, so a sync already queued there
        // can still write rows after this returns.
        DaoSession session = session();
        session.getFriendDao().deleteAll();
        session.getGroupsDao().deleteAll();
        session.getGroupMemberDao().deleteAll();
    }

    public void reset() {
        clear();
    }
}

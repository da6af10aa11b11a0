/*
 * Shows one chat group's details and lets the user manage it. The group id arrives as the
 * "TargetId" extra and drives three loads: local group info and local members through
 * FriendManager, and server info through the IMRequest Retrofit service. bindGroupInfo sets
 * ownerId and isOwner, and these decide which buttons are visible, where the owner is placed in
 * the member list, and how many action cells the member grid adds. The owner can edit the name and
 * avatar, and tapping the intro, announcement and transfer rows opens their editors. Screens
 * opened for a result report back through onActivityResult, and EventBus messages trigger reloads.
 */
package com.belderen.privateboard.im.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.databinding.ActivityGroupDetailBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.db.UserInfoBean;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ImToastUtils;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.DeleteGroupModel;
import com.belderen.privateboard.im.model.DeleteGroupRequest;
import com.belderen.privateboard.im.model.GroupInfoModel;
import com.belderen.privateboard.im.model.GroupInfoRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.ModifyGroupInfoRequest;
import com.belderen.privateboard.im.model.QuitGroupModel;
import com.belderen.privateboard.im.model.QuitGroupRequest;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.service.ConversationSettings;
import com.belderen.privateboard.im.service.widget.LoadingHelper;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.widget.DemoGridView;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;
import com.belderen.privateboard.im.ui.widget.SwitchButton;
import com.belderen.privateboard.me.personalData.PersonalDataEditActivity;
import com.belderen.privateboard.utils.AvatarUtils;
import com.belderen.privateboard.utils.BitmapUtil;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PermissionDialogHelper;
import com.belderen.privateboard.utils.PhotoPicker;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UCropConfigurer;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PictureDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群组详情
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Used only as a tag passed to modifyGroupInfo, so that a successful response updates the name
     * view and cache rather than the avatar. It is never used as an activity request code.
     */
    private static final int REQUEST_MODIFY_TITLE = 32;

    /**
     * Tag for modifyGroupInfo meaning the request carries a new head image URL, so the avatar view
     * and cached portrait are refreshed.
     */
    private static final int REQUEST_MODIFY_HEAD = 25;
    private DemoGridView memberGridView;
    private TextView memberSizeView;
    private String groupId;
    private SelectableRoundedImageView avatarView;
    private TextView groupNameView;
    private Button quitButton;
    private Groups group;
    private List<GroupMember> members;
    private Button dismissButton;
    private SwitchButton topSwitch;
    private SwitchButton notificationSwitch;
    private LinearLayout announcementLayout;
    private LinearLayout searchRecordsLayout;
    private IMRequest imRequest;
    private SealSearchConversationResult searchResult;
    private ActivityGroupDetailBinding binding;

    private Conversation.ConversationType conversationType;
    private boolean hasGroupId;

    /**
     * Set from group.getRole() in bindGroupInfo and used by updateMemberView to move that member
     * to index 0. While it is still null the member order is left as loaded.
     */
    private String ownerId;
    /**
     * Holds the title returned by the name editor (request 4010) until modifyGroupInfo's response
     * arrives, which then shows it and puts it into the group cache.
     */
    private String pendingTitle;

    /**
     * Request code handled in onActivityResult. A RESULT_OK there makes it read the photo path
     * from preferences and crop that image.
     */
    private final int REQUEST_CAMERA = 2002;
    /**
     * Request code whose result Intent carries the chosen image Uri in getData(); that Uri is
     * passed on to cropping.
     */
    private final int REQUEST_GALLERY = 2003;
    /**
     * On return with this request code, the camera permission is checked again: if it is granted
     * the camera opens, otherwise an explanation dialog is shown.
     */
    private final int REQUEST_CAMERA_PERMISSION = 2004;
    /**
     * Only index 0 is read, in the REQUEST_CAMERA_PERMISSION branch.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Sent as the "position" extra to MainActivity after a dismiss or quit, and as the "flag"
     * extra to the chat record search screen.
     */
    private static final int DEFAULT_FLAG = 1;

    /**
     * Written only by bindGroupInfo. It controls which of the edit/transfer/dismiss actions are
     * allowed, and how many trailing action cells the member grid shows and how many members it
     * keeps.
     */
    private boolean isOwner = false;

    /**
     * Views and listeners are wired before the extras are read, so every view field exists before
     * any async callback can touch it. The EventBus registration here is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail);
        setupTopBar(binding.topBar);
        // One JSON Retrofit service is created per activity and shared by the fetch, dismiss, quit
        // and modify requests.
        imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        initViews();
        EventBus.getDefault().register(this);

        // The conversation type extra is only used later, when building the chat record search
        // target. An absent or empty group id skips all loading, leaving the screen with its
        // initial labels.
        groupId = getIntent().getStringExtra("TargetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        if (!TextUtils.isEmpty(groupId)) {
            hasGroupId = true;
        }

        // The loading indicator shown here is dismissed only in loadMembers' callbacks, whether
        // they succeed or fail, never by loadGroupInfo.
        if (hasGroupId) {
            LoadingHelper.showLoading(context);
            loadGroupInfo();
            loadMembers();
        }
    }

    /**
     * "refresh_list" only rebuilds the grid adapter from the members already in memory. The
     * membership and ownership actions reload local group info, local members and server info,
     * because any of them can change the owner, the name or the member list. "deleteFriend" and
     * unknown actions are ignored.
     */
    @Subscribe
    public void EventReceiver(EventMessage message) {
        LogUtils.e("GroupDetailActivity=========" + message.getAction());
        switch (message.getAction()) {
            case "refresh_list":
                setMemberAdapter();
                break;
            case "Rename":
            case "Dismiss":
            case "Quit":
            case "transfer":
            case "Add":
            case "Kicked":
                loadGroupInfo();
                loadMembers();
                fetchGroupInfoFromServer();
                break;
            case "deleteFriend":
            default:
                break;
        }
    }

    /**
     * Unregistering before super keeps EventBus from delivering messages to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 加载群组信息
     */
    private void loadGroupInfo() {
        // An async lookup by groupId. On a non-null result the group field is replaced and
        // bindGroupInfo redraws the header, switches and owner-only controls. Errors are
        // swallowed, so the previous state stays on screen.
        FriendManager.getInstance().getGroupsById(groupId, new FriendManager.Callback2<Groups>() {
            @Override
            public void onSuccess(Groups data) {
                if (data != null) {
                    group = data;
                    bindGroupInfo();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 加载群成员
     */
    private void loadMembers() {
        // Members are accepted only when the list is non-empty. A null or empty result leaves the
        // previous members and grid untouched but still clears the loading indicator.
        FriendManager.getInstance().getGroupMembers(groupId, new FriendManager.Callback2<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> data) {
                // The loading indicator started in onCreate ends here, so its lifetime follows the
                // member load only.
                LoadingHelper.dismissLoading(context);
                if (data != null && data.size() > 0) {
                    members = data;
                    updateMemberView();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LoadingHelper.dismissLoading(context);
            }
        });
    }


    /**
     * Runs each time the activity becomes visible, including on return from the intro and
     * announcement screens, so the server values for title, head image, intro and announcement are
     * read again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fetchGroupInfoFromServer();
    }

    /**
     * Requires group to be non-null; it is called only from loadGroupInfo's success path after
     * that check.
     */
    private void bindGroupInfo() {
        String avatarUrl = FriendManager.getInstance().getGroupPortraitUri((UserInfoBean) group);
        ImageLoader.getInstance().displayImage(avatarUrl, avatarView, MyApplication.getAvatarOptions());
        groupNameView.setText(group.getName());
        // The role field is treated as the owner's user id: it is stored for member ordering below
        // and compared with the current user id to decide ownership.
        ownerId = group.getRole();

        // The pin and do-not-disturb switches are synced from the IM SDK's local conversation
        // state, not from the server. Errors leave the switches as they were.
        if (RongIM.getInstance() != null) {
            //刷新置顶通知
            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, group.getGroupsId(), new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleConversation((Conversation) result);
                }

                public void handleConversation(Conversation conversation) {
                    if (conversation != null) {
                        if (conversation.isTop()) {
                            topSwitch.setChecked(true);
                        } else {
                            topSwitch.setChecked(false);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            //刷新免打扰
            RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, group.getGroupsId(), new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleNotificationStatus((Conversation.ConversationNotificationStatus) result);
                }

                public void handleNotificationStatus(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        notificationSwitch.setChecked(true);
                    } else {
                        notificationSwitch.setChecked(false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
        // Owners see transfer and dismiss and have quit hidden; everyone else sees only quit.
        // Because isOwner also changes the grid's cell count, a grid built before this point
        // counts cells as for a non-owner until it is rebuilt.
        if (group.getRole().equals(RongIM.getInstance().getCurrentUserId())) {
            isOwner = true;
            binding.groupTransfer.setVisibility(View.VISIBLE);
            dismissButton.setVisibility(View.VISIBLE);
            quitButton.setVisibility(View.GONE);
        } else {
            isOwner = false;
            binding.groupTransfer.setVisibility(View.GONE);
            dismissButton.setVisibility(View.GONE);
            quitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server for the group's current title, head image, intro and announcement and writes
     * them straight into the views, overriding what bindGroupInfo showed from local data.
     */
    private void fetchGroupInfoFromServer() {
        Call<GroupInfoModel> call = imRequest.getGroupInfo(new GroupInfoRequest(groupId));
        call.enqueue(new Callback<GroupInfoModel>() {
            @Override
            public void onResponse(Call<GroupInfoModel> call, Response<GroupInfoModel> response) {
                try {
                    // A failed check, like a missing body or data, surfaces as a RuntimeException
                    // caught below. It is only logged, and the views keep their earlier values.
                    RetrofitClient.checkResponse(null, response);
                    GroupInfoModel model = response.body();
                    GroupInfoModel.DataBean data = model.getData();
                    groupNameView.setText(data.getTitle());
                    ImageLoader.getInstance().displayImage(data.getHeadImg(), avatarView, MyApplication.getAvatarOptions());

                    //刷新融云群头像群名称
                    RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, data.getTitle(), Uri.parse(data.getHeadImg())));

                    // The intro and announcement rows only become visible when the server returns
                    // non-empty text. Nothing here hides them again if the text later becomes
                    // empty.
                    String intro = data.getIntro();
                    if (intro != null && !TextUtils.isEmpty(intro)) {
                        binding.tvGroupIntro.setVisibility(View.VISIBLE);
                        binding.tvGroupIntro.setText(intro);
                    }

                    String announcement = data.getAnnouncement();
                    if (announcement != null && !TextUtils.isEmpty(announcement)) {
                        binding.tvGroupAnnouncement.setVisibility(View.VISIBLE);
                        binding.tvGroupAnnouncement.setText(announcement);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "aa-RuntimeException===" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GroupInfoModel> call, Throwable t) {
                LogUtils.e("TAG", "getGroupInfo onFailure=" + t.getMessage());
            }
        });
    }

    /**
     * size is read before the null check, so members must already be set, as it is after
     * loadMembers or the result handlers.
     */
    private void updateMemberView() {
        int size = members.size();
        if (members != null && size > 0) {
            binding.topBar.tvTitle.setText(getString(R.string.group_info) + "(" + members.size() + ")");
            memberSizeView.setText(getString(R.string.group_member_size) + "(" + members.size() + ")");

            // 群主排到第一位
            if (ownerId != null) {
                // Moves the owner to index 0 so the grid shows them first. For [A, B, O, C] with
                // ownerId O, i reaches 2, O is removed and reinserted at 0, giving [O, A, B, C].
                // The loop starts at 1 because an owner already at index 0 needs no move.
                for (int i = 1, len = size; i < len; i++) {
                    GroupMember message = members.get(i);
                    if (message.getUserId().equals(ownerId)) {
                        members.remove(message);
                        members.add(0, message);
                    }
                }
                LogUtils.e("TAG", "groupOwnerUserId====" + ownerId);
            }
            setMemberAdapter();
        }
    }

    /**
     * A new adapter is created each time instead of calling updateMembers, so the trimming to 28
     * or 29 members and the current isOwner value are applied again on every refresh.
     */
    private void setMemberAdapter() {
        memberGridView.setAdapter(new GroupMemberAdapter(context, members));
    }


    /**
     * 解散群
     */
    private void dismissGroup() {
        // Called after the confirm dialog has shown the loading indicator. The server delete is
        // followed by a chain of IM SDK callbacks: get the conversation, clear its messages, then
        // remove it and the local group data.
        Call<DeleteGroupModel> call = imRequest.deleteGroup(new DeleteGroupRequest(groupId));
        call.enqueue(new Callback<DeleteGroupModel>() {
            @Override
            public void onResponse(Call<DeleteGroupModel> call, Response<DeleteGroupModel> response) {
                // The indicator is dismissed as soon as the server replies, before the IM cleanup
                // chain runs.
                LoadingHelper.dismissLoading(context);
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The fetched conversation is not inspected; this call only orders the steps
                    // so that clearing starts after the lookup. If either SDK call reports an
                    // error, the cleanup and navigation never run and the activity stays open.
                    RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            handleConversation((Conversation) result);
                        }

                        public void handleConversation(Conversation conversation) {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    handleClearResult((Boolean) result);
                                }

                                public void handleClearResult(Boolean aBoolean) {
                                    // Local cleanup removes the conversation, the cached group row
                                    // and its members, then broadcasts GROUP_LIST_UPDATE so group
                                    // lists elsewhere reload.
                                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                    FriendManager.getInstance().deleteGroups(new Groups(groupId));
                                    FriendManager.getInstance().deleteGroupMembers(groupId);
                                    ImServiceHelper.getInstance(context).sendBroadcast("GROUP_LIST_UPDATE");
                                    ImToastUtils.showToast(context, getString(R.string.dismiss_success));
                                    // Opens MainActivity at position DEFAULT_FLAG and finishes, so
                                    // the user does not return to a screen for a group that no
                                    // longer exists.
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("position", DEFAULT_FLAG);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LoadingHelper.dismissLoading(context);
                    messageHelper.showError(context, "解散失败");
                    LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteGroupModel> call, Throwable t) {
                LoadingHelper.dismissLoading(context);
                messageHelper.showNetworkError(context);
            }
        });
    }

    /**
     * 退出群
     */
    private void quitGroup() {
        // The same flow as dismissGroup, but against the quit endpoint and with the quit-success
        // toast. On success the local group data is removed and the user is sent back to
        // MainActivity.
        Call<QuitGroupModel> call = imRequest.quitGroup(new QuitGroupRequest(groupId));
        call.enqueue(new Callback<QuitGroupModel>() {
            @Override
            public void onResponse(Call<QuitGroupModel> call, Response<QuitGroupModel> response) {
                LoadingHelper.dismissLoading(context);
                try {
                    RetrofitClient.checkResponse(null, response);
                    RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            handleConversation((Conversation) result);
                        }

                        public void handleConversation(Conversation conversation) {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    handleClearResult((Boolean) result);
                                }

                                public void handleClearResult(Boolean aBoolean) {
                                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                    FriendManager.getInstance().deleteGroups(new Groups(groupId));
                                    FriendManager.getInstance().deleteGroupMembers(groupId);
                                    ImServiceHelper.getInstance(context).sendBroadcast("GROUP_LIST_UPDATE");
                                    ImToastUtils.showToast(context, getString(R.string.quit_success));
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("position", DEFAULT_FLAG);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                }
                            });
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LoadingHelper.dismissLoading(context);
                    messageHelper.showError(context, "退出失败");
                    LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<QuitGroupModel> call, Throwable t) {
                LoadingHelper.dismissLoading(context);
                messageHelper.showNetworkError(context);
            }
        });
    }

    /**
     * Dispatches taps on the rows wired in initViews. The owner-only rows check isOwner here and
     * show a toast for other users instead of opening an editor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.group_member_size_item:
                Intent intent = new Intent(context, TotalGroupMemberActivity.class);
                intent.putExtra("targetId", groupId);
                startActivity(intent);
                break;
            case R.id.ac_ll_search_chatting_records:
                // Opens chat history search for this group, starting with an empty filter and an
                // empty message list.
                Intent privateChatIntent = new Intent(this, SealSearchChattingDetailActivity.class);
                privateChatIntent.putExtra("filterString", "");
                privateChatIntent.putParcelableArrayListExtra("filterMessages", new ArrayList<>());
                searchResult = new SealSearchConversationResult();
                Conversation conversation = new Conversation();
                conversation.setTargetId(groupId);
                conversation.setConversationType(conversationType);
                searchResult.setConversation(conversation);
                // The search title and portrait come from the local Groups table. If that row is
                // missing, the tap does nothing. An empty name falls back to the group id as the
                // title.
                Groups groups = DBManager.getInstance().getDaoSession().getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).unique();
                if (groups != null) {
                    String bgImg = groups.getPortraitUri();
                    searchResult.setId(groups.getGroupsId());
                    if (!TextUtils.isEmpty(bgImg)) {
                        searchResult.setPortraitUri(bgImg);
                    }
                    if (!TextUtils.isEmpty(groups.getName())) {
                        searchResult.setTitle(groups.getName());
                    } else {
                        searchResult.setTitle(groups.getGroupsId());
                    }
                    privateChatIntent.putExtra("searchConversationResult", searchResult);
                    privateChatIntent.putExtra("flag", DEFAULT_FLAG);
                    startActivity(privateChatIntent);
                }
                break;
            // Owners get the picture source dialog; the chosen image then goes through cropping,
            // upload and modifyGroupInfo.
            case R.id.ll_group_port:
                if (isOwner) {
                    showAvatarDialog();
                } else {
                    Toast.makeText(GroupDetailActivity.this, "只有群主可以修改群头像", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_group_name:
                if (isOwner) {
                    Intent modifyNicknameIntent = new Intent(this, PersonalDataEditActivity.class);
                    // 4010 is both the extra passed to the editor and the request code. Its result
                    // arrives in onActivityResult, which sends the new title to the server.
                    modifyNicknameIntent.putExtra("requestCode", 4010);
                    modifyNicknameIntent.putExtra("modifyText", binding.nameText.getText().toString());
                    startActivityForResult(modifyNicknameIntent, 4010);
                } else {
                    Toast.makeText(GroupDetailActivity.this, "只有群主可以修改群名称", Toast.LENGTH_SHORT).show();
                }
                break;
            // The intro editor gets the intro text currently shown. Its change reaches this screen
            // through the server fetch in onStart.
            case R.id.group_introduction:
                if (isOwner) {
                    Intent introIntent = new Intent(context, GroupIntroActivity.class);
                    introIntent.putExtra("conversationType", Conversation.ConversationType.GROUP.getValue());
                    introIntent.putExtra("targetId", groupId);
                    introIntent.putExtra("intro", binding.tvGroupIntro.getText().toString());
                    startActivity(introIntent);
                } else {
                    Toast.makeText(GroupDetailActivity.this, "只有群主可以修改群简介", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.group_announcement:
                if (isOwner) {
                    Intent noticeIntent = new Intent(context, GroupNoticeActivity.class);
                    noticeIntent.putExtra("conversationType", Conversation.ConversationType.GROUP.getValue());
                    noticeIntent.putExtra("targetId", groupId);
                    startActivity(noticeIntent);
                } else {
                    Toast.makeText(GroupDetailActivity.this, "只有群主可以修改群公告", Toast.LENGTH_SHORT).show();
                }
                break;
            // Needs the loaded group. The local groupId below shadows the field and takes the id
            // from the group object.
            case R.id.group_code:
                if (null != group) {
                    Intent codeIntent = new Intent(context, GroupQrCodeActivity.class);
                    String groupName = group.getName();
                    String avatar = group.getPortraitUri();
                    String groupId = group.getGroupsId();
                    codeIntent.putExtra("groupName", groupName);
                    codeIntent.putExtra("groupAvatar", avatar);
                    codeIntent.putExtra("groupId", groupId);
                    startActivity(codeIntent);
                } else {
                    messageHelper.showError(context, "获取二维码信息失败，请稍后重试");
                }
                break;
            case R.id.group_clean:
                // Only clears the messages in the IM SDK after the user confirms; the conversation
                // itself and the group data are kept. Nothing happens if the group has not loaded
                // yet.
                PromptPopupDialog promptPopupDialog = PromptPopupDialog.newInstance(context, getString(R.string.clean_group_chat_history));
                promptPopupDialog.setLayoutRes(R.layout.rc_dialog_popup_prompt_warning)
                        .setPromptButtonClickedListener(new PromptPopupDialog.OnPromptButtonClickedListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                if (RongIM.getInstance() != null && group != null) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, group.getGroupsId(), new RongIMClient.ResultCallback() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            handleClearResult((Boolean) o);
                                        }

                                        public void handleClearResult(Boolean aBoolean) {
                                            ImToastUtils.showToast(context, getString(R.string.clear_success));
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode e) {
                                            ImToastUtils.showToast(context, getString(R.string.clear_failure));
                                        }
                                    });
                                }
                            }
                        }).show();
                break;
            // Starts member selection in transfer mode. Request 102's result only reloads local
            // group info, which recomputes ownership and the visible buttons.
            case R.id.group_transfer:
                Intent transfer = new Intent(this, SelectFriendsActivity.class);
                transfer.putExtra("isTransferGroup", true);
                transfer.putExtra("GroupId", group.getGroupsId());
                startActivityForResult(transfer, 102);
                break;
            // Both the quit and the dismiss confirmation show the loading indicator before sending
            // the request; the request callbacks dismiss it.
            case R.id.group_quit:
                DialogUtils.createChooseDialog(this, "提示", getString(R.string.confirm_quit_group), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String input) {
                        LoadingHelper.showLoading(context);
                        quitGroup();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.group_dismiss:
                DialogUtils.createChooseDialog(this, "提示", getString(R.string.confirm_dismiss_group), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String input) {
                        LoadingHelper.showLoading(context);
                        dismissGroup();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the toggled pin or do-not-disturb state through ConversationSettings, using the
     * switch's new value. Toggles made before the group has loaded are not saved.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_group_notfaction:
                if (isChecked) {
                    if (group != null)
                        ConversationSettings.setNotificationStatus(context, Conversation.ConversationType.GROUP, group.getGroupsId(), true);
                } else {
                    if (group != null)
                        ConversationSettings.setNotificationStatus(context, Conversation.ConversationType.GROUP, group.getGroupsId(), false);
                }
                break;
            case R.id.sw_group_top:
                if (isChecked) {
                    if (group != null)
                        ConversationSettings.setConversationTop(context, Conversation.ConversationType.GROUP, group.getGroupsId(), true);
                } else {
                    if (group != null)
                        ConversationSettings.setConversationTop(context, Conversation.ConversationType.GROUP, group.getGroupsId(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from the cropper, the member add/remove screens, transfer, the camera, the
     * gallery, the permission return and the name editor. Several branches rely on data being
     * non-null rather than on resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A crop result with data goes to handleCropResult, which uploads the cropped file.
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            // Newly added members are inserted in memory rather than reloaded. Each one goes in at
            // index 1, after the owner, so adding X then Y to [O, A] gives [O, Y, X, A].
            case 100:
                if (data != null) {
                    List<Friend> newAddMembers = (List<Friend>) data.getSerializableExtra("newAddMember");

                    if (newAddMembers != null && newAddMembers.size() > 0) {
                        for (Friend d : newAddMembers) {
                            GroupMember member = new GroupMember(groupId, d.getUserId(), d.getName(), d.getPortraitUri(), null);
                            // Requires members to already hold at least one entry. Name and
                            // portrait come from the Friend objects returned by the selection
                            // screen.
                            members.add(1, member);
                        }
                        updateMemberView();
                    }
                }
                break;
            // Each returned member is removed by matching user id. The break leaves the inner loop
            // right after a removal, before the iterator is advanced again.
            case 101:
                if (data != null) {
                    List<Friend> deleteMembers = (List<Friend>) data.getSerializableExtra("deleteMember");

                    if (deleteMembers != null && deleteMembers.size() > 0) {
                        for (Friend d : deleteMembers) {
                            for (GroupMember g : members) {
                                if (g.getUserId().equals(d.getUserId())) {
                                    members.remove(g);
                                    break;
                                }
                            }
                        }
                        updateMemberView();
                    }
                }
                break;
            // Any non-null result after a transfer reloads group info, so a new owner and the new
            // button layout are picked up.
            case 102:
                if (data != null) {
                    loadGroupInfo();
                }
                break;
            // Only this branch checks resultCode. The photo path is read from the "imageFilePath"
            // preference rather than from the result Intent.
            case REQUEST_CAMERA:
                //获取拍照图片路径
                if (resultCode == RESULT_OK) {
                    String path = (String) PreferenceUtils.get(this, "imageFilePath", "");
                    Uri resultUri = Uri.fromFile(new File(path));
                    onImagePicked(resultUri);
                }
                break;

            // The gallery returns the image Uri through data.getData(), which goes straight to
            // cropping.
            case REQUEST_GALLERY:
                if (data != null) {
                    onImagePicked(data.getData());
                }
                break;
            // On return, the permission is checked again: if it is still denied an explanation
            // dialog is shown, otherwise the camera is launched.
            case REQUEST_CAMERA_PERMISSION:
                if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    PermissionDialogHelper.getInstance(this).showDialog(getString(R.string.camera_permission_not_apply));
                } else {
                    PhotoPicker.getInstance().takePhoto(this);
                }
                break;
            // The edited name is kept in pendingTitle so that modifyGroupInfo's response can show
            // it and cache it once the server accepts it.
            case 4010:
                if (null != data) {
                    pendingTitle = data.getStringExtra("text");
                    ModifyGroupInfoRequest request = new ModifyGroupInfoRequest();
                    request.setTitle(pendingTitle);
                    modifyGroupInfo(request, REQUEST_MODIFY_TITLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every picked image goes through cropping before upload, whether it came from the camera or
     * the gallery.
     */
    private void onImagePicked(Uri uri) {
        cropAvatar(uri);
    }

    /**
     * 裁剪图片
     */
    private void cropAvatar(Uri uri) {
        // The timestamp in the file name gives each crop a new output file in the cache directory,
        // so a new crop does not overwrite an earlier output.
        String fileName = "avatar" + System.currentTimeMillis() + ".jpg";
        UCrop options = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)));
        // A 1:1 aspect ratio makes the crop square. The result arrives in onActivityResult under
        // UCrop.REQUEST_CROP.
        new UCropConfigurer().applyCropOptions(options, new AspectRatio("头像裁剪", 1f, 1f)).start(this);
    }

    /**
     * 裁剪结果
     */
    private void handleCropResult(Intent data) {
        // A null output Uri means the crop produced no file, so an error is shown and nothing is
        // uploaded.
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri == null) {
            messageHelper.showError(this, getString(R.string.cut_pictures_failure));
        } else {
            String avatarRealPath = resultUri.getPath();
            File file = new File(avatarRealPath);
            // Files larger than 200 * 1024 = 204800 bytes are compressed at the same path first. A
            // 300 KB crop is compressed, a 150 KB one is uploaded as is.
            if (file.length() > 200 * 1024) {
                BitmapUtil.getInstance().compressImageFile(avatarRealPath);
            }

            // The same path is uploaded whether or not it was compressed.
            uploadAvatar(avatarRealPath);
        }
    }

    /**
     * A non-dismissible loading dialog covers the upload. Every callback below closes it before
     * reporting.
     */
    private void uploadAvatar(String path) {
        LoadingDialog2.getInstance(context).setDismissible(false).show();
        QiniuUploader.getInstance().uploadFile(this, path, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                LoadingDialog2.getInstance(context).dismiss();
                // The uploaded file's URL becomes the new head image. The avatar view changes only
                // after the server accepts it in modifyGroupInfo.
                ModifyGroupInfoRequest request = new ModifyGroupInfoRequest();
                request.setHeadImg(url);
                modifyGroupInfo(request, REQUEST_MODIFY_HEAD);
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showFailure(getApplicationContext(), getString(R.string.upload_portrait_failed));
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showMessage(getApplication(), e.getMessage());
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showNetworkError(getApplicationContext());
            }
        });
    }

    /**
     * Fills in the group id from the loaded group, so group must be non-null. The caller fills in
     * only the field that changes. After a successful response, MODIFY_TYPE selects the view and
     * cache entry to update.
     */
    private void modifyGroupInfo(ModifyGroupInfoRequest request, final int MODIFY_TYPE) {
        request.setGroupId(group.getGroupsId());
        Call<AddIMGroupModel> call = imRequest.modifyGroupInfo(request);
        call.enqueue(new Callback<AddIMGroupModel>() {
            @Override
            public void onResponse(Call<AddIMGroupModel> call, Response<AddIMGroupModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // In the image case the URL is read back from the same request object, so the
                    // new avatar is shown and cached with the group's existing name.
                    switch (MODIFY_TYPE) {
                        case REQUEST_MODIFY_HEAD:
                            ImageLoader.getInstance().displayImage(request.getHeadImg(), avatarView, MyApplication.getAvatarOptions());
                            // 刷新缓存
                            RongIM.getInstance().refreshGroupInfoCache(
                                    new Group(groupId, group.getName(), Uri.parse(request.getHeadImg())));
                            break;
                        case REQUEST_MODIFY_TITLE:
                            // For a title change, the cached portrait falls back to an avatar
                            // generated from the new title and the group id when the group has no
                            // portrait URI.
                            groupNameView.setText(pendingTitle);
                            // 刷新缓存
                            RongIM.getInstance().refreshGroupInfoCache(
                                    new Group(groupId, pendingTitle, !TextUtils.isEmpty(group.getPortraitUri()) ? Uri.parse(group.getPortraitUri()) : Uri.parse(AvatarUtils.generateDefaultAvatar(pendingTitle, group.getGroupsId()))));
                            break;
                        default:
                            break;
                    }

                    messageHelper.showSuccess(context, "修改成功");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                messageHelper.showNetworkError(context);
            }
        });
    }

    /**
     * 选择图片
     */
    private void showAvatarDialog() {
        // The dialog's choice comes back through onActivityResult with REQUEST_CAMERA,
        // REQUEST_GALLERY or REQUEST_CAMERA_PERMISSION.
        PictureDialog.getInstance(this).show();
    }

    /**
     * Gets views from the binding or by id and routes every clickable row to onClick and both
     * switches to onCheckedChanged. It must run before any load callback uses these fields.
     */
    private void initViews() {
        binding.topBar.tvTitle.setText(getString(R.string.chat_detail));
        binding.topBar.ivBack.setOnClickListener(this);
        topSwitch = (SwitchButton) findViewById(R.id.sw_group_top);
        notificationSwitch = (SwitchButton) findViewById(R.id.sw_group_notfaction);
        topSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        LinearLayout cleanLayout = (LinearLayout) findViewById(R.id.group_clean);
        memberGridView = (DemoGridView) findViewById(R.id.gridview);
        memberSizeView = (TextView) findViewById(R.id.group_member_size);
        avatarView = (SelectableRoundedImageView) findViewById(R.id.group_header);
        groupNameView = (TextView) findViewById(R.id.group_name);
        quitButton = (Button) findViewById(R.id.group_quit);
        dismissButton = (Button) findViewById(R.id.group_dismiss);
        RelativeLayout memberSizeItem = (RelativeLayout) findViewById(R.id.group_member_size_item);
        LinearLayout groupPortLayout = (LinearLayout) findViewById(R.id.ll_group_port);
        LinearLayout groupNameLayout = (LinearLayout) findViewById(R.id.ll_group_name);
        announcementLayout = (LinearLayout) findViewById(R.id.group_announcement);
        searchRecordsLayout = (LinearLayout) findViewById(R.id.ac_ll_search_chatting_records);

        groupPortLayout.setOnClickListener(this);
        groupNameLayout.setOnClickListener(this);
        memberSizeItem.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        cleanLayout.setOnClickListener(this);
        announcementLayout.setOnClickListener(this);
        searchRecordsLayout.setOnClickListener(this);
        binding.introductionLayout.setOnClickListener(this);
        binding.codeLayout.setOnClickListener(this);
        binding.groupTransfer.setOnClickListener(this);
    }

    /**
     * Lays out the member grid as member cells followed by an add cell, plus a remove cell for
     * owners. At most 30 cells are shown in either case.
     */
    private class GroupMemberAdapter extends BaseAdapter {
        Context context;
        private List<GroupMember> message;

        public GroupMemberAdapter(Context context, List<GroupMember> message) {
            // Owners keep 28 members plus the add and remove cells, others keep 29 plus the add
            // cell. With 40 members, an owner sees 30 cells with add at position 28 and remove at
            // 29. subList is a view over the activity's list, not a copy.
            if (isOwner) {
                if (message.size() > 28) {
                    this.message = message.subList(0, 28);
                } else {
                    this.message = message;
                }
            } else {
                if (message.size() > 29) {
                    this.message = message.subList(0, 29);
                } else {
                    this.message = message;
                }
            }
            this.context = context;
        }

        /**
         * Action cells are chosen by position from the end of the grid, and every other position
         * shows a member. Recycled views get a new image, name and click listener each time, so no
         * old listener stays attached.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
            }

            final SelectableRoundedImageView v = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_username);
            ImageView badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);

            // The owner's last cell opens member selection in delete mode with request 101, whose
            // result removes those members in onActivityResult.
            if (position == getCount() - 1 && isOwner) {
                tv.setText("");
                badgeDeleteView.setVisibility(View.GONE);
                v.setImageResource(R.drawable.icon_btn_deleteperson);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupDetailActivity.this, SelectFriendsActivity.class);
                        intent.putExtra("isDeleteGroupMember", true);
                        intent.putExtra("GroupId", group.getGroupsId());
                        startActivityForResult(intent, 101);
                    }
                });
            } else if ((isOwner && position == getCount() - 2) || (!isOwner && position == getCount() - 1)) {
                tv.setText("");
                badgeDeleteView.setVisibility(View.GONE);
                v.setImageResource(R.drawable.jy_drltsz_btn_addperson);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GroupDetailActivity.this, SelectFriendsActivity.class);
                        intent.putExtra("isAddGroupMember", true);
                        intent.putExtra("GroupId", group.getGroupsId());
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                // Positions before the action cells map directly to member indexes, so position 0
                // is the owner once updateMemberView has reordered the list.
                final GroupMember member = message.get(position);
                Friend friend = FriendManager.getInstance().getFriendById(member.getUserId());
                String name = member.getName();
                // The friend's display name from the local friend record is used when it is
                // non-empty, otherwise the member's group name.
                tv.setText((null != friend && !TextUtils.isEmpty(friend.getDisplayName())) ? friend.getDisplayName() : name);

                // The portrait is worked out by FriendManager from the member, and tapping it
                // opens that user's detail screen with the member's user id.
                String avatarUrl = FriendManager.getInstance().getPortraitUri((UserInfo) member);
                ImageLoader.getInstance().displayImage(avatarUrl, v, MyApplication.getAvatarOptions());
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent friendIntent = new Intent(GroupDetailActivity.GroupMemberAdapter.this.context, IMFriendDetailsActivity.class);
                        friendIntent.putExtra("userId", member.getUserId());
                        GroupDetailActivity.GroupMemberAdapter.this.context.startActivity(friendIntent);
                    }
                });
            }
            return convertView;
        }

        /**
         * Adds 2 cells for owners and 1 for others. For a non-owner with 10 members this gives 11
         * cells, and the add cell is at position 10.
         */
        @Override
        public int getCount() {
            return isOwner ? message.size() + 2 : message.size() + 1;
        }

        /**
         * Indexes the member list directly, so the positions of the trailing action cells have no
         * entry there.
         */
        @Override
        public Object getItem(int position) {
            return message.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Swaps in the list without the 28/29 trimming the constructor applies, then asks the grid
         * to redraw.
         */
        public void updateMembers(List<GroupMember> data) {
            this.message = data;
            notifyDataSetChanged();
        }
    }
}

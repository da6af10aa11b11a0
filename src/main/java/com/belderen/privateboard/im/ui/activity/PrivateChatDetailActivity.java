/*
 * Shows the detail screen for one private conversation, named by the "TargetId" extra. It fetches
 * the other user's portrait, name and post over Retrofit, and reads the conversation's pin and
 * do-not-disturb state from RongIM. Clicks go to the friend's detail page, a message search inside
 * this conversation, or clearing the history after a confirmation. title and portraitUri start as
 * the id and null, and the friend request overwrites them, so the search screen gets whatever
 * values are current at the tap. Both switches get their listener only after their stored state is
 * applied.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityPrivateChatDetailBinding;
import com.belderen.privateboard.im.ImToastUtils;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendHomePageModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.service.ConversationSettings;
import com.belderen.privateboard.utils.RetrofitClient;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单聊详情:对方的头像、名字和职位,会话置顶、消息免打扰、查找聊天记录、清空聊天记录
 */
public class PrivateChatDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /** Passed as "flag" to the chat search screen, as the group detail screen does. */
    private static final int DEFAULT_FLAG = 1;

    private ActivityPrivateChatDetailBinding binding;
    /**
     * Set once in onCreate from the intent and used as the key for every request and action on
     * this screen.
     */
    private String targetId;
    private String title;
    private String portraitUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_private_chat_detail);
        setupTopBar(binding.layoutCommonTopBar);
        binding.layoutCommonTopBar.tvTitle.setText(getString(R.string.chat_detail));
        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);
        targetId = getIntent().getStringExtra("TargetId");
        // Starts as the bare id so the search screen still has a title if the friend request is
        // slow or fails.
        title = targetId;
        binding.friendHeader.setOnClickListener(this);
        binding.searchMessagesLayout.setOnClickListener(this);
        binding.cleanFriendLayout.setOnClickListener(this);
        // The two loads run independently; neither waits for the other.
        loadFriendInfo();
        loadConversationState();
    }

    private void loadFriendInfo() {
        RetrofitClient.getJsonRetrofit(this).create(IMRequest.class).getFriendHomePage(new IMFriendDetailsRequest(targetId))
                .enqueue(new Callback<IMFriendHomePageModel>() {
                    @Override
                    public void onResponse(Call<IMFriendHomePageModel> call, Response<IMFriendHomePageModel> response) {
                        try {
                            // A RuntimeException thrown here lands in the catch below, as does the
                            // NullPointerException from a null body or data, so a bad reply leaves
                            // the id as the title.
                            RetrofitClient.checkResponse(PrivateChatDetailActivity.this, response);
                            IMFriendHomePageModel.DataBean info = response.body().getData();
                            // The display name wins when it is non-empty; with displayName "" and
                            // name "Li" the title becomes "Li".
                            title = !TextUtils.isEmpty(info.getDisplayName()) ? info.getDisplayName() : info.getName();
                            portraitUri = info.getPortraitUri();
                            binding.friendHeader.setImageURI(portraitUri);
                            binding.friendName.setText(title);
                            binding.friendPost.setText(info.getPost());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<IMFriendHomePageModel> call, Throwable t) {
                        // Only an error is shown; title and portraitUri keep their earlier values.
                        showNetworkError();
                    }
                });
    }

    /**
     * The switches show the conversation's top and do-not-disturb state and listen only after.
     */
    private void loadConversationState() {
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation, meaning none is stored for this target, shows as not
                // pinned. The listener is added after setChecked so that restoring the state does
                // not write it back through ConversationSettings.
                binding.freindTopSwitch.setChecked(conversation != null && conversation.isTop());
                binding.freindTopSwitch.setOnCheckedChangeListener(PrivateChatDetailActivity.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On error the switch keeps its layout default but still becomes interactive.
                binding.freindTopSwitch.setOnCheckedChangeListener(PrivateChatDetailActivity.this);
            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Only DO_NOT_DISTURB checks the switch; any other status, or null, leaves
                        // it off.
                        binding.friendNotificationSwitch.setChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        binding.friendNotificationSwitch.setOnCheckedChangeListener(PrivateChatDetailActivity.this);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        binding.friendNotificationSwitch.setOnCheckedChangeListener(PrivateChatDetailActivity.this);
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Listeners are matched by view identity, so both switches can share this one callback.
        if (buttonView == binding.freindTopSwitch) {
            ConversationSettings.setConversationTop(context, Conversation.ConversationType.PRIVATE, targetId, isChecked);
        } else if (buttonView == binding.friendNotificationSwitch) {
            // isChecked true is passed as do-not-disturb on, matching how the switch was
            // initialised from the status.
            ConversationSettings.setNotificationStatus(context, Conversation.ConversationType.PRIVATE, targetId, isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutCommonTopBar.ivBack) {
            finish();
        } else if (v == binding.friendHeader) {
            Intent intent = new Intent(context, IMFriendDetailsActivity.class);
            intent.putExtra("userId", targetId);
            startActivity(intent);
        } else if (v == binding.searchMessagesLayout) {
            // Builds the search screen's input by hand from this conversation. An empty
            // filterString and empty filterMessages make that screen run its search with an empty
            // keyword, which shows a blank list until the user types.
            SealSearchConversationResult result = new SealSearchConversationResult();
            Conversation conversation = new Conversation();
            conversation.setTargetId(targetId);
            conversation.setConversationType(Conversation.ConversationType.PRIVATE);
            result.setConversation(conversation);
            result.setId(targetId);
            result.setTitle(title);
            result.setPortraitUri(portraitUri);
            Intent intent = new Intent(this, SealSearchChattingDetailActivity.class);
            intent.putExtra("filterString", "");
            intent.putParcelableArrayListExtra("filterMessages", new ArrayList<>());
            intent.putExtra("searchConversationResult", result);
            intent.putExtra("flag", DEFAULT_FLAG);
            startActivity(intent);
        } else if (v == binding.cleanFriendLayout) {
            // Messages are cleared only from the dialog's positive button; dismissing it does
            // nothing.
            PromptPopupDialog.newInstance(context, "确定清除聊天记录吗?")
                    .setPromptButtonClickedListener(new PromptPopupDialog.OnPromptButtonClickedListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    // Any success callback shows the success toast, whatever
                                    // Boolean it carries.
                                    ImToastUtils.showToast(context, getString(R.string.clear_success));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ImToastUtils.showToast(context, getString(R.string.clear_failure));
                                }
                            });
                        }
                    }).show();
        }
    }
}

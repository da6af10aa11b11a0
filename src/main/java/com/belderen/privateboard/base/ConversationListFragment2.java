package com.belderen.privateboard.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.ValidationMessagesActivity;
import com.belderen.privateboard.databinding.FragmentChatsBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.im.ui.activity.IMContactsActivity;
import com.belderen.privateboard.im.ui.activity.ImGlobalSearchActivity;
import com.belderen.privateboard.im.ui.adapter.GroupConversationAdapter;
import com.belderen.privateboard.im.ui.contacts.ConversationStatusFragment;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationListFragment2 extends BaseFragment implements IUnReadMessageObserver {

    private FragmentChatsBinding binding;
    private ConversationStatusFragment listFragment;
    public Conversation.ConversationType[] conversationTypes;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chats, container, false);
        EventBus.getDefault().register(this);
        setupClickListeners();
        initConversations();
        return binding.getRoot();
    }

    @Subscribe
    public void EventActionReceiver(EventMessage msg) {
        switch (msg.getAction()) {
            case "login": {
                if(listFragment != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.remove(listFragment);
                    transaction.commit();
                    listFragment = null;
                    initConversations();
                }
                break;
            }
            case "logout":{
                if(listFragment != null) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.remove(listFragment);
                    transaction.commit();
                    listFragment = null;
                    initConversations();
                }
                break;
            }
        }
    }

    private void setupClickListeners() {
        applyTheme();
        binding.ivContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, IMContactsActivity.class));
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ImGlobalSearchActivity.class));
            }
        });
    }

    private void applyTheme() {
        if (isRuntimePermissionSupported()) {
            ViewGroup.LayoutParams params = binding.llTopBar.getLayoutParams();
            params.height = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(44.0);
            binding.llTopBar.setLayoutParams(params);
        }
        if (!this.useDefaultTopBar) {
            binding.llTopBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.tvMessageNums.setTextColor(Color.WHITE);

            binding.ivSearch.setImageResource(R.mipmap.search_white);
            binding.ivContacts.setImageResource(R.mipmap.im_contacts_white);
            binding.viewTopDivider.setVisibility(View.GONE);
        }
    }

    private void initConversations() {
        setupConversationList();
        /**
         * 设置会话页面未读消息数改变监听
         */
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, conversationTypes);
        handlePushIntent();
        handleDeepLink();
    }

    // 会话列表
    private void setupConversationList() {
        listFragment = new ConversationStatusFragment();
        GroupConversationAdapter adapter = new GroupConversationAdapter(RongContext.getInstance());
        listFragment.setAdapter(adapter);
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        conversationTypes = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE,
                Conversation.ConversationType.SYSTEM
        };
        listFragment.setUri(uri);
        listFragment.setStatusBarListener(new ConversationStatusFragment.StatusBarListener() {
            @Override
            public void onStatusBarClick() {
                final String rongToken = PreferenceUtils.getRongToken(getContext());
                if (!rongToken.isEmpty()) {
                    DialogUtils.createDialog(getActivity(), null, getString(R.string.reconnection),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm(String content) {
                                    RongIM.connect(rongToken, RongIMManager.getInstance().getConnectCallback());
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                } else {
                    startActivity(new Intent(context, LoginGuideActivity.class));
                }
            }
        });
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, listFragment);
        transaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        String rongToken = PreferenceUtils.getRongToken(getContext());
        if (!TextUtils.isEmpty(rongToken)) {
            if (!RongIM.getInstance().getCurrentConnectionStatus()
                    .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {

                RongIM.connect(rongToken, RongIMManager.getInstance().getConnectCallback());
            }
        }
    }

    /**
     * 判断消息是否是 push 消息
     */
    private void handlePushIntent() {
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("PUSH_CONVERSATIONTYPE") && getActivity().getIntent().hasExtra("PUSH_TARGETID")) {
            final String conversationType = getActivity().getIntent().getStringExtra("PUSH_CONVERSATIONTYPE");
            final String targetId = getActivity().getIntent().getStringExtra("PUSH_TARGETID");

            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Conversation conversation = (Conversation) o;
                    handleConversation(conversation);
                }

                public void handleConversation(final Conversation conversation) {
                    if (conversation != null) {
                        if (conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                            startActivity(new Intent(getActivity(), ValidationMessagesActivity.class));
                        } else {
                            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                                    .appendPath("conversation")
                                    .appendPath(conversationType)
                                    .appendQueryParameter("targetId", targetId)
                                    .build();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    /**
     * Rong推送处理
     */
    private void handleDeepLink() {
        Intent intent = getActivity().getIntent();
        if (intent == null || intent.getData() == null)
            return;
        //push 通知
        if (intent.getData().getScheme().equals("rong")
                && intent.getData().getPath().contains("push_message")) {

            String cacheToken = PreferenceUtils.getRongToken(getContext());
            if (TextUtils.isEmpty(cacheToken)) {
                startActivity(new Intent(context,LoginGuideActivity.class));
                LogUtils.e("cacheToken is empty");
            } else {
                if (!RongIM.getInstance().getCurrentConnectionStatus()
                        .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {

                    RongIM.connect(cacheToken, RongIMManager.getInstance().getConnectCallback());
                }
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        LogUtils.e("TAG", "onCountChanged===========" + count);
        ((MainActivity) getActivity()).updateMessageBadge(count);
        String conversationHeader = "消息";
        String badge = "";
        if(count == 0)
            badge = conversationHeader;
        else if(count > 0 && count < 100)
            badge = conversationHeader + "(" + count +")";
        else
            badge = conversationHeader + "(" + "99+"+")";
        binding.tvMessageNums.setText(badge);
    }

    @Override
    public void onDestroy() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

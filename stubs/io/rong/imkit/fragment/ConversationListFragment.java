// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.fragment.ConversationListFragment): lists the
// store's conversations of the types the URI names (rong://<package>/conversationlist?private=false&..)
// through the adapter set, tells the list behaviour listener of taps, and shows a status bar
// (rc_status_bar) while not connected.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ConversationType[] types = {};
    private ConversationListAdapter adapter;
    private View statusBar;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        List<ConversationType> list = new ArrayList<>();
        for (ConversationType type : ConversationType.values()) {
            // Only the parameter's presence counts here. Its value, which the SDK reads as whether
            // that type is folded into one aggregated entry, is ignored, so each conversation of
            // every named type is listed on its own.
            if (uri.getQueryParameter(type.getName()) != null) {
                list.add(type);
            }
        }
        types = list.toArray(new ConversationType[list.size()]);
    }

    public Uri getUri() {
        return uri;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        if (adapter == null) {
            adapter = new ConversationListAdapter(context);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setId(R.id.rc_status_bar);
        bar.setBackgroundColor(Color.rgb(0xFF, 0xE4, 0xE1));
        TextView hint = new TextView(context);
        hint.setText("连接已断开，点击重新连接");
        hint.setPadding(24, 16, 24, 16);
        bar.addView(hint);
        root.addView(bar);
        statusBar = bar;
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(view, adapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClick(view, adapter.getItem(position));
                return true;
            }
        });
        adapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View view, UIConversation data) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationPortraitClick(view.getContext(),
                        data.getConversationType(), data.getConversationTargetId())) {
                    open(view, data);
                }
            }

            @Override
            public boolean onPortraitItemLongClick(View view, UIConversation data) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationPortraitLongClick(view.getContext(),
                        data.getConversationType(), data.getConversationTargetId())) {
                    longClick(view, data);
                }
                return true;
            }
        });
        RongIM.getInstance().addChangeListener(refresher);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresher);
        super.onDestroyView();
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    private void open(View view, UIConversation data) {
        RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        if (listener == null || !listener.onConversationClick(view.getContext(), view, data)) {
            RongIM.getInstance().startConversation(view.getContext(), data.getConversationType(),
                    data.getConversationTargetId(), data.getUIConversationTitle());
        }
    }

    /** Unless the listener takes it: pin or unpin the conversation, or remove it. */
    private void longClick(View view, final UIConversation data) {
        RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
        if (listener != null && listener.onConversationLongClick(view.getContext(), view, data)) {
            return;
        }
        String[] items = {data.isTop() ? "取消置顶" : "置顶聊天", "删除聊天"};
        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(
                new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            RongIM.getInstance().setConversationToTop(data.getConversationType(),
                                    data.getConversationTargetId(), !data.isTop(), null);
                        } else {
                            RongIM.getInstance().removeConversation(data.getConversationType(),
                                    data.getConversationTargetId(), null);
                        }
                    }
                }).show();
    }

    private void refresh() {
        if (statusBar == null) {
            return;
        }
        // Every status other than CONNECTED, connecting included, shows the same fixed hint; the
        // SDK's status bar changes its text with the connection status.
        statusBar.setVisibility(RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ? View.GONE : View.VISIBLE);
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<UIConversation> items = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    items.add(toUIConversation(conversation));
                }
                adapter.setConversations(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types);
    }

    /** Title and portrait from the user or group info, the summary from the latest message's provider. */
    @SuppressWarnings("unchecked")
    private static UIConversation toUIConversation(Conversation conversation) {
        String title = conversation.getTargetId();
        Uri portrait = null;
        if (conversation.getConversationType() == ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                title = group.getName();
                portrait = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                title = user.getName();
                portrait = user.getPortraitUri();
            }
        }
        SpannableStringBuilder content = new SpannableStringBuilder();
        if (conversation.getLatestMessage() != null) {
            IContainerItemProvider.MessageProvider provider =
                    RongIM.getMessageProvider(conversation.getLatestMessage().getClass());
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            if (tag.showSummaryWithName() && conversation.getConversationType() == ConversationType.GROUP
                    && conversation.getSenderUserId() != null) {
                UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(conversation.getSenderUserId());
                content.append(sender != null && sender.getName() != null ? sender.getName()
                        : conversation.getSenderUserId()).append(": ");
            }
            content.append(provider.getContentSummary(conversation.getLatestMessage()));
        }
        return new UIConversation(conversation, title, portrait, content);
    }
}

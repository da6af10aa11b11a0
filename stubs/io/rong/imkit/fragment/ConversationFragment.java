// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.fragment.ConversationFragment): one conversation
// (rong://<package>/conversation/<type>?targetId=..): its messages, each drawn by the item provider
// registered for its type, above the input bar (RongExtension, rc_extension). Opening it marks the
// conversation read.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private static final int HISTORY = 500;
    private Uri uri;
    private ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private ListView list;
    private TextView newMessageBar;
    private final List<UIMessage> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        conversationType = ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        list = new ListView(context);
        list.setDivider(null);
        list.setAdapter(adapter);
        frame.addView(list);
        newMessageBar = new TextView(context);
        newMessageBar.setBackgroundColor(Color.WHITE);
        newMessageBar.setTextColor(Color.rgb(0x00, 0x99, 0xFF));
        newMessageBar.setPadding(24, 12, 24, 12);
        newMessageBar.setVisibility(View.GONE);
        newMessageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newMessageBar.setVisibility(View.GONE);
                list.setSelection(items.size() - 1);
            }
        });
        frame.addView(newMessageBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setId(R.id.rc_extension);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension);
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                int unread = conversation == null ? 0 : conversation.getUnreadMessageCount();
                if (unread > 0 && RongIM.getInstance().isUnreadMessageIconEnabled()) {
                    newMessageBar.setText(unread + "条未读消息");
                    newMessageBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIM.getInstance().addChangeListener(refresher);
        refresh();
        list.setSelection(items.size() - 1);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(refresher);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private void refresh() {
        if (list == null) {
            return;
        }
        final boolean atBottom = list.getLastVisiblePosition() >= items.size() - 1;
        final int before = items.size();
        // Each refresh fetches the latest HISTORY messages in one call and replaces the whole
        // list, so older messages can never be reached here; the SDK's conversation fragment loads
        // older history page by page as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, HISTORY,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        items.clear();
                        for (Message message : messages) {
                            items.add(new UIMessage(message));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        if (items.size() > before) {
            if (atBottom || !RongIM.getInstance().isNewComingMessageIconEnabled()) {
                list.setSelection(items.size() - 1);
            } else {
                newMessageBar.setText("新消息");
                newMessageBar.setVisibility(View.VISIBLE);
            }
        }
        if (isResumed()) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    /** Closes an open panel of the input bar; false when there was none, so the screen may close. */
    public boolean onBackPressed() {
        return extension != null && extension.collapse();
    }

    /** Real-time location sharing needs a location server, which the stand-in lacks: never on. */
    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setMessage("退出当前界面将会终止位置共享，确定退出？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /** A tap on the read state of one's own message. */
    public void onReadReceiptStateClick(Message message) {
    }

    public void onWarningDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final UIMessage ui = items.get(position);
            final Message message = ui.getMessage();
            final IContainerItemProvider.MessageProvider provider = RongIM.getMessageProvider(message.getContent().getClass());
            ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
            // The convertView argument is ignored, so every row is built anew through the
            // provider's newView and bindView; the SDK's message adapter reuses recycled rows.
            View content = provider.newView(context, parent);
            provider.bindView(content, position, ui);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    if (listener == null || !listener.onMessageClick(context, v, message)) {
                        provider.onItemClick(v, position, message.getContent(), ui);
                    }
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                    if (listener == null || !listener.onMessageLongClick(context, v, message)) {
                        provider.onItemLongClick(v, position, message.getContent(), ui);
                    }
                    return true;
                }
            });
            LinearLayout row = new LinearLayout(context);
            row.setPadding(16, 12, 16, 12);
            if (tag.centerInHorizontal()) {
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                row.addView(content);
                return row;
            }
            boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
            row.setGravity(mine ? Gravity.END : Gravity.START);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(mine ? Gravity.END : Gravity.START);
            final UserInfo sender = senderOf(message);
            if (!mine && conversationType == ConversationType.GROUP) {
                TextView name = new TextView(context);
                name.setText(sender.getName() != null ? sender.getName() : sender.getUserId());
                column.addView(name);
            }
            column.addView(content);
            if (mine && tag.showReadState()
                    && RongIM.getInstance().getReadReceiptConversationTypeList().contains(conversationType)) {
                TextView state = new TextView(context);
                state.setTextSize(11);
                state.setText(message.getSentStatus() == Message.SentStatus.READ ? "已读" : "未读");
                state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onReadReceiptStateClick(message);
                    }
                });
                column.addView(state);
            }
            if (tag.showPortrait()) {
                int size = (int) (40 * context.getResources().getDisplayMetrics().density);
                ImageView portrait = new ImageView(context);
                portrait.setBackgroundColor(Color.LTGRAY);
                ImageLoader.getInstance().displayImage(
                        sender.getPortraitUri() == null ? null : sender.getPortraitUri().toString(), portrait);
                portrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                        if (listener != null) {
                            listener.onUserPortraitClick(context, conversationType, sender);
                        }
                    }
                });
                portrait.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                        return listener != null && listener.onUserPortraitLongClick(context, conversationType, sender);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(12, 0, 12, 0);
                row.addView(portrait, params);
            }
            row.addView(column, mine ? 0 : row.getChildCount());
            return row;
        }
    }

    /** The sender's info: from the cache or provider, else the message's own, else just the id. */
    private static UserInfo senderOf(Message message) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (info == null) {
            info = message.getContent().getUserInfo();
        }
        return info != null ? info : new UserInfo(message.getSenderUserId(), null, (Uri) null);
    }
}

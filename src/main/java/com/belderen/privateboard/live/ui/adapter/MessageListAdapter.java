/*
 * Shows chat-room messages by building a fresh view for each message on every bind.
 * onBindViewHolder empties the recycled container and asks ChatroomManager for the provider view
 * class registered for the message's class. It creates that class reflectively through its public
 * Context constructor, hands it the message and adds it to the container. Messages are appended
 * with addMessage, and clicking a row passes its message to an optional OnMessageClickListener.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ChatroomManager;
import com.belderen.privateboard.live.ui.message.BaseMessageProvider;
import com.belderen.privateboard.live.ui.message.NoticeMessage;
import com.belderen.privateboard.live.ui.message.NoticeMessageProvider;
import com.belderen.privateboard.live.ui.message.NotificationMessage;
import com.belderen.privateboard.live.ui.message.NotificationMessageProvider;
import com.belderen.privateboard.live.ui.message.TextMessage;
import com.belderen.privateboard.live.ui.message.TextMessageProvider;
import com.belderen.privateboard.live.ui.message.UnknownMessageView;

import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    private OnMessageClickListener listener;
    /**
     * Owned by the adapter and grows only through addMessage; entries are never removed here.
     */
    private ArrayList<MessageContent> messages = new ArrayList<>();


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the application context rather than the parent's context.
        return new MessageViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.msg_base_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder messageViewHolder, int position) {
        // A recycled holder still contains the previous message's view, so every child is removed
        // before the new one is added.
        messageViewHolder.itemContainer.removeViews(0, messageViewHolder.itemContainer.getChildCount());
        final MessageContent content = messages.get(position);
        // 按消息类型取得对应的消息视图类，再反射创建视图
        Class<? extends BaseMessageProvider> providerClass = ChatroomManager.getMessageProvider(content.getClass());
        if (content instanceof NotificationMessage) {
            try {
                // The provider class needs a public constructor taking a Context. A missing
                // constructor, a failed instantiation, a class that does not cast to the expected
                // provider type, or a null class from the lookup all reach the catch and become a
                // RuntimeException.
                Constructor<?> CONSTRUCTOR = providerClass.getConstructor(Context.class);
                NotificationMessageProvider provider = (NotificationMessageProvider) CONSTRUCTOR.newInstance(MyApplication.getAppContext());
                provider.setContent(content);
                messageViewHolder.itemContainer.addView(provider);
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        } else if (content instanceof NoticeMessage) {
            try {
                Constructor<?> CONSTRUCTOR = providerClass.getConstructor(Context.class);
                NoticeMessageProvider provider = (NoticeMessageProvider) CONSTRUCTOR.newInstance(MyApplication.getAppContext());
                provider.setContent(content);
                messageViewHolder.itemContainer.addView(provider);
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        } else if (content instanceof TextMessage) {
            try {
                Constructor<?> CONSTRUCTOR = providerClass.getConstructor(Context.class);
                TextMessageProvider provider = (TextMessageProvider) CONSTRUCTOR.newInstance(MyApplication.getAppContext());
                provider.setContent(content);
                messageViewHolder.itemContainer.addView(provider);
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        } else {
            // Any other message type gets the generic unknown-message view, created directly
            // without reflection.
            UnknownMessageView unknownMessage = new UnknownMessageView(MyApplication.getAppContext());
            messageViewHolder.itemContainer.addView(unknownMessage);
        }
        messageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, clicks on a row do nothing.
                if (listener != null) {
                    listener.onMessageClick(content);
                }
            }
        });
    }


    class MessageViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout itemContainer;

        public MessageViewHolder(View itemRoot) {
            super(itemRoot);
            itemContainer = (FrameLayout) itemRoot.findViewById(R.id.item_layout);
        }
    }

    public MessageListAdapter() {

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Only appends: the caller must notify the adapter, for example with notifyItemInserted,
     * before the new row is displayed.
     */
    public void addMessage(MessageContent message) {
        messages.add(message);
    }

    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageClickListener {
        void onMessageClick(MessageContent messageContent);
    }
}

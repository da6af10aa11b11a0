/*
 * Shows TextMessage items in the conversation list. newView inflates the item layout once and
 * keeps its TextView as the view tag. bindView takes that tag, sets the text and picks the right
 * or left bubble by comparing the sender id with the current user id. getContentSummary returns
 * the plain text, or an empty string, for previews.
 */
package com.belderen.privateboard.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;

/**
 * 文字消息:气泡里显示文字,链接、电话和邮箱可点;自己发的用右边的气泡,别人发的用左边的。
 * Long click keeps the base menu (delete, and recall for one's own sent message).
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.i18_item_text_message, null);
        // Storing the TextView in the tag saves a lookup on every bind; bindView casts the tag
        // back, so the layout must keep this id.
        view.setTag(view.findViewById(R.id.tv_text_message));
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView textView = (TextView) v.getTag();
        // A null content shows an empty string instead of failing.
        textView.setText(content != null ? content.getContent() : "");
        // An empty or missing sender id counts as someone else's message and gets the left bubble.
        boolean fromMe = !TextUtils.isEmpty(message.getSenderUserId())
                && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId());
        textView.setBackgroundResource(fromMe ? R.drawable.m_ic_bubble_right_file : R.drawable.m_ic_bubble_left_file);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data != null && data.getContent() != null ? data.getContent() : "");
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}

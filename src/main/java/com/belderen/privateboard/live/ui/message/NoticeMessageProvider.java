/*
 * Shows a NoticeMessage as one line of text, inflating msg_text_view into itself and colouring the
 * text with live_chat_list_name.
 */
package com.belderen.privateboard.live.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imlib.model.MessageContent;

/**
 * NoticeMessage显示布局
 */
public class NoticeMessageProvider extends BaseMessageProvider {

    private TextView textView;

    public NoticeMessageProvider(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        textView = (TextView) findViewById(R.id.msg_text);

        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.live_chat_list_name));

    }

    @Override
    public void setContent(MessageContent content) {
        // Content that is not a NoticeMessage makes this cast throw ClassCastException, so each
        // message type must be paired with its own provider.
        NoticeMessage msg = (NoticeMessage) content;
        textView.setText(msg.getContent());
    }

}

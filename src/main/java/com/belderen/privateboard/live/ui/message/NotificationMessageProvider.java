/*
 * Shows a NotificationMessage by inflating msg_notification_view into itself and putting the
 * message text into its info_text view.
 */
package com.belderen.privateboard.live.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imlib.model.MessageContent;

/**
 * Notification消息显示布局
 */
public class NotificationMessageProvider extends BaseMessageProvider {

    private TextView textView;

    public NotificationMessageProvider(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_notification_view, this);
        textView = (TextView) findViewById(R.id.info_text);
    }

    @Override
    public void setContent(MessageContent content) {
        // Content of any other type makes this cast throw ClassCastException.
        NotificationMessage msg = (NotificationMessage) content;
        textView.setText(msg.getMessage());
    }

}

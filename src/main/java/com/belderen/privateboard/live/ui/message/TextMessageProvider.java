/*
 * Shows a TextMessage as the sender's name, in a fixed highlight colour, followed by the message
 * body, inflating msg_text_view into itself.
 */
package com.belderen.privateboard.live.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.live.controller.ChatroomController;

import io.rong.imlib.model.MessageContent;

/**
 * TextMessage显示布局
 */
public class TextMessageProvider extends BaseMessageProvider {

    private TextView textView;

    public TextMessageProvider(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        textView = (TextView) findViewById(R.id.msg_text);
    }

    @Override
    public void setContent(MessageContent content) {
        // Content of any other type makes this cast throw ClassCastException.
        TextMessage msg = (TextMessage) content;
        String name = msg.getName() + ": ";
        // The body is passed through ChatroomController.formatContent at this view's text size,
        // then taken as a String.
        String txt = ChatroomController.formatContent(msg.getContent(), textView.getTextSize()).toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableStringBuilder ssb_name = new SpannableStringBuilder(name);
        // The span covers only the name and separator. For the name "Ann" it covers "Ann: ",
        // indexes 0 to 5, and SPAN_INCLUSIVE_EXCLUSIVE keeps the body appended after it
        // uncoloured.
        ssb_name.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe484")), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ssb_name);
        ssb.append(txt);
        textView.setText(ssb);
    }

}

/*
 * Shows a fixed notice in place of a message the list cannot render. It reuses the plain text
 * message layout and fills its msg_text view once, at construction.
 */
package com.belderen.privateboard.live.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

/**
 * 没有对应显示布局的消息，在聊天列表里显示为一行提示。
 */
public class UnknownMessageView extends RelativeLayout {

    public UnknownMessageView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        TextView textView = (TextView) findViewById(R.id.msg_text);
        textView.setText("当前版本暂不支持查看此消息");
    }
}

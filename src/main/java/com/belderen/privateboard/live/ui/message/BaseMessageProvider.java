/*
 * Base view for showing one chat message: subclasses inflate their layout into this RelativeLayout
 * and fill it in setContent.
 */
package com.belderen.privateboard.live.ui.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * desc: 自定义消息的布局.
 */
public abstract class BaseMessageProvider extends RelativeLayout {

    public BaseMessageProvider(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent content);
}

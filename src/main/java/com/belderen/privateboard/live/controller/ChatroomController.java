/*
 * Keeps a static application Context set by init and formats chat text. formatContent uses that
 * context only to turn the default size from sp into pixels when the caller passes none.
 */
package com.belderen.privateboard.live.controller;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

/**
 * 直播聊天室的公共部分：保存应用的 Context，整理聊天内容的显示。
 */
public class ChatroomController {

    /**
     * 聊天文字的默认大小（sp），调用方给不出文字大小时使用
     */
    private static final float DEFAULT_TEXT_SIZE_SP = 14;

    private static Context appContext;

    /**
     * Called once from ChatroomManager.init; keeps the application context, not the caller's.
     */
    public static void init(Context context) {
        // Keeping the application context in a static field avoids holding a screen past its
        // lifetime.
        appContext = context.getApplicationContext();
    }

    /**
     * 一条消息在聊天列表里占一段：换行换成空格；表情（补充平面的字符，如 😀）按文字的大小显示。
     * textSize 以像素计，不大于 0 时用默认大小；null 显示为空。
     */
    public static CharSequence formatContent(String content, float textSize) {
        String text = content == null ? "" : content.replace('\n', ' ');
        // Before init the context is null, so a size of zero or less is kept as it is and later
        // adds no size spans.
        if (textSize <= 0 && appContext != null) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                    appContext.getResources().getDisplayMetrics());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int size = Math.round(textSize);
        // Walks by code point. For "a" followed by a supplementary-plane character, i=0 gives
        // count 1, then i=1 reads the surrogate pair, count 2, and spans chars 1 to 3.
        for (int i = 0; i < builder.length(); ) {
            int codePoint = Character.codePointAt(builder, i);
            int count = Character.charCount(codePoint);
            // Only characters made of two chars get a span, and only when a positive pixel size is
            // known.
            if (count > 1 && size > 0) {
                builder.setSpan(new AbsoluteSizeSpan(size), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
        return builder;
    }
}

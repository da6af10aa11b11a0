/*
 * Applies fixed settings when built: JavaScript and DOM storage on, and a wide viewport with
 * overview mode so pages are laid out at their viewport width and scaled to fit the screen, with
 * zoom off. The one-argument constructor delegates, so both creation paths get the same settings.
 */
package com.belderen.privateboard.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 打开网页用的 WebView：开启 JavaScript 和本地存储，页面按屏幕宽度缩放
 */
public class SimpleWebView extends WebView {

    public SimpleWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
    }
}

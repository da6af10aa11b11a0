/*
 * Shows the roadshow application form in a WebView and closes when either the back arrow or the
 * page itself says the user is done. onCreate sets up the top bar, turns on JavaScript and DOM
 * storage, and exposes the activity to page scripts. It then loads the form for the current user.
 * The page ends the flow through backAPP.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityApplyRoadshowBinding;
import com.belderen.privateboard.utils.HttpApi;
import com.belderen.privateboard.utils.PreferenceUtils;

/**
 * Description: 申请路演Activity -- 在网页里填写并提交申请，网页调用backAPP()返回
 */

public class ApplyRoadshowActivity extends BaseActivity {

    private ActivityApplyRoadshowBinding binding;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_roadshow);
        setupTopBar(binding.topBar);
        binding.topBar.tvTitle.setText("申请路演");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        //页面内的跳转留在本页
        binding.webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl so the first page load already sees the bridge; scripts reach
        // it as back.backAPP().
        binding.webView.addJavascriptInterface(this, "back");
        // The form learns whose application it is only from this userId query parameter.
        binding.webView.loadUrl(HttpApi.APPLY_ROADSHOW_URL + "?userId=" + PreferenceUtils.getUserId(context));
    }

    @JavascriptInterface
    public void backAPP() {
        finish();
    }
}

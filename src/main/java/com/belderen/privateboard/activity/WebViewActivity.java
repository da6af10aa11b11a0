/*
 * Shows a web page in an embedded WebView, choosing the URL, the share data and the top-bar
 * buttons from the "title" extra of the launching intent. onCreate binds the layout, then
 * resolveUrl fills the url, title, shareInfo and fromOffline fields, and then initWebView wires
 * the clients and the JavaScript bridge and loads url, so resolveUrl has to run first. Loaded
 * pages can call back into the activity to close it or to ask to join a chat group. Back presses
 * walk the WebView history unless the page came from an offline activity, and onDestroy detaches
 * and tears down the WebView.
 */
package com.belderen.privateboard.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityWebViewBinding;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.AddIMGroupRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.ui.message.ShareMessage;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.model.HomeShiDongHeadlineModel;
import com.belderen.privateboard.model.OffLineListModel;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.model.ShiDongHeadlineListModel;
import com.belderen.privateboard.utils.HttpApi;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.belderen.privateboard.widget.SimpleWebView;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewActivity extends BaseActivity {
    private SimpleWebView wv;
    private String url;
    private String title;
    private ProgressBar pb;
    /**
     * Launching intent, stored by resolveUrl and read by its switch cases.
     */
    private Intent intent;
    // 唯一标识为userId
    private String token;
    /**
     * These titles are the switch keys in resolveUrl and the first text of the top bar, so a
     * caller's "title" extra must equal one of them exactly; BLANK_TITLE, the empty string,
     * selects the raw "url" extra.
     */
    public static final String BLANK_TITLE = "";
    public static final String DAILY_TREASURE_TITLE = "每日夺宝";
    public static final String USER_AGREEMENT_TITLE = "用户协议";
    public static final String ABOUT_US_TITLE = "关于师董会";
    public static final String MEMBER_LEVEL_TITLE = "会员等级说明";
    public static final String OFFLINE_ACTIVITY_TITLE = "线下活动";
    public static final String COMPLAINT_TITLE = "投诉";
    public static final String AUDIO_DETAIL_TITLE = "音频详情";
    public static final String AUDIO_SERIES_TITLE = "音频系列详情";
    public static final String SCAN_RESULT_TITLE = "扫描结果";
    public static final String EXPERT_GUIDE_TITLE = "师董会使用说明";
    public static final String THIRD_PARTY_TITLE = "第三方服务";
    public static final String SPLASH_AD_TITLE = "启动页广告";
    public static final String POPUP_AD_TITLE = "弹窗广告";
    public static final String HOME_HEADLINE_TITLE = "首页师董头条";
    public static final String HEADLINE_TITLE = "师董头条";
    public static final String SHARE_TITLE = "分享";
    public static final String ENTERPRISE_DIAGNOSIS_TITLE = "企业诊断";
    /**
     * Also the right-button text in the enterprise diagnosis case, and the same literal that
     * openMyDiagnosis sends back into this activity.
     */
    public static final String MY_DIAGNOSIS_TITLE = "我的诊断";
    /**
     * Set only in the offline activity case; it makes onBackPressed close the screen instead of
     * stepping back through page history.
     */
    private boolean fromOffline;
    /**
     * Stays null unless a switch case builds it; showShare does nothing while it is null.
     */
    private ShareInfoBean shareInfo;
    private ActivityWebViewBinding binding;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before resolveUrl, because several cases change top-bar views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_web_view);

        //设置状态栏
        setupTopBar(binding.commonTopBar);

        //解析url
        resolveUrl();

        initWebView();
    }

    /**
     * A switch on a String throws NullPointerException for a null title, and a missing extra
     * object makes its getter calls throw; the catch below logs either and finishes. A title
     * matching no case leaves url null.
     */
    public void resolveUrl() {
        token = PreferenceUtils.getUserId(context);
        try {
            intent = getIntent();
            title = intent.getStringExtra("title");
            switch (title) {
                case DAILY_TREASURE_TITLE:
                    // url is set only when checkLogin(true) returns true; otherwise it stays null.
                    if (checkLogin(true)) {
                        url = HttpApi.DAILY_TREASURE_URL + "?userId=" + token;
                    }
                    break;
                case USER_AGREEMENT_TITLE:
                    // Reads the stored "agreement" preference, with an empty string as its
                    // default.
                    url = (String) PreferenceUtils.getPreference(this, "agreement", "");
                    break;
                case ABOUT_US_TITLE:
                    url = (String) PreferenceUtils.getPreference(this, "aboutus", "");
                    break;
                case MEMBER_LEVEL_TITLE:
                    url = HttpApi.MEMBER_LEVEL_URL;
                    break;
                case OFFLINE_ACTIVITY_TITLE:
                    fromOffline = true;
                    // The cast throws when the extra is missing or of another type, and the catch
                    // below handles it.
                    OffLineListModel.DataBean itemsBean = (OffLineListModel.DataBean) intent.getSerializableExtra("itemsBean");
                    url = itemsBean.getShareUrl();
                    shareInfo = new ShareInfoBean(itemsBean.getShareTitle(), itemsBean.getShareContent(),
                            itemsBean.getShareCover(), itemsBean.getShareUrl(), "WEB", itemsBean.getId() + "", null);
                    showShareButton();
                    // 活动页右上角报名参加
                    final String activityId = itemsBean.getActivityId();
                    binding.commonTopBar.tvRight.setVisibility(View.VISIBLE);
                    binding.commonTopBar.tvRight.setText("报名");
                    binding.commonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, ApplyOfflineActivity.class).putExtra("activityId", activityId));
                        }
                    });
                    break;
                case COMPLAINT_TITLE:
                    // The "targetId" extra goes into the userId parameter and the stored user id
                    // into token, so user id "u1" with target "u2" gives
                    // COMPLAINT_URL?token=u1&userId=u2.
                    String receiverId = getIntent().getStringExtra("targetId");
                    url = HttpApi.COMPLAINT_URL + "?token=" + token + "&userId=" + receiverId;
                    break;
                case SCAN_RESULT_TITLE:
                    url = intent.getStringExtra("url");
                    break;
                case AUDIO_DETAIL_TITLE:
                    // Defaults to 0 when the extra is absent, which yields a URL ending in
                    // ?audioId=0.
                    int audioId = intent.getIntExtra("audioId", 0);
                    url = HttpApi.AUDIO_DETAIL_URL + "?audioId=" + audioId;
                    break;
                case AUDIO_SERIES_TITLE:
                    int audioListId = intent.getIntExtra("audioListId", 0);
                    url = HttpApi.AUDIO_SERIES_URL + "?audioListId=" + audioListId;
                    break;
                case BLANK_TITLE:
                    url = intent.getStringExtra("url");
                    break;
                case EXPERT_GUIDE_TITLE:
                    url = HttpApi.USER_GUIDE_URL;
                    break;
                case THIRD_PARTY_TITLE:
                    url = HttpApi.THIRD_PARTY_URL;
                    break;
                case SPLASH_AD_TITLE:
                    AdvertItemsBean splashAdvert = intent.getParcelableExtra("splashAdvert");
                    // Splash and popup adverts are built the same way, differing only in the extra
                    // key.
                    url = splashAdvert.getWebUrl();
                    shareInfo = new ShareInfoBean(splashAdvert.getShareTitle(), splashAdvert.getShareDetails(),
                            splashAdvert.getShareLogo(), splashAdvert.getWebUrl(), "WEB", splashAdvert.getTabId(), null);
                    showShareButton();
                    break;
                case POPUP_AD_TITLE:
                    AdvertItemsBean popupAdvert = intent.getParcelableExtra("popupAdvert");
                    url = popupAdvert.getWebUrl();
                    shareInfo = new ShareInfoBean(popupAdvert.getShareTitle(), popupAdvert.getShareDetails(),
                            popupAdvert.getShareLogo(), popupAdvert.getWebUrl(), "WEB", popupAdvert.getTabId(), null);
                    showShareButton();
                    break;
                case HOME_HEADLINE_TITLE:
                    // The same "headline" key is read as a different type in the two headline
                    // cases; the title decides which type is expected.
                    HomeShiDongHeadlineModel.DataBean headline = intent.getParcelableExtra("headline");
                    url = headline.getLinkPage();
                    shareInfo = new ShareInfoBean(headline.getShareTitle(), headline.getShareDetails(),
                            headline.getImg(), headline.getShareUrl(), "WEB", headline.getId() + "", null);
                    showShareButton();
                    break;
                case HEADLINE_TITLE:
                    ShiDongHeadlineListModel.DataBean.TopLineListBean headlineBean = intent.getParcelableExtra("headline");
                    url = headlineBean.getLinkPage();
                    shareInfo = new ShareInfoBean(headlineBean.getShareTitle(), headlineBean.getShareDetails(),
                            headlineBean.getImg(), headlineBean.getShareUrl(), "WEB", headlineBean.getId() + "", null);
                    showShareButton();
                    break;
                case SHARE_TITLE:
                    ShareMessage shareMessage = intent.getParcelableExtra("shareMessage");
                    // Unlike the other share cases, the share type and type id come from the
                    // message instead of the fixed "WEB".
                    url = shareMessage.getUrl();
                    shareInfo = new ShareInfoBean(shareMessage.getTitle(), shareMessage.getContent(),
                            shareMessage.getImage(), shareMessage.getUrl(), shareMessage.getType(), shareMessage.getTypeId(), null);
                    showShareButton();
                    break;
                case ENTERPRISE_DIAGNOSIS_TITLE:
                    // Phone number from the "msisdn" preference; when it is not stored the URL
                    // carries an empty tel= value.
                    String tel = (String) PreferenceUtils.getPreference(context, "msisdn", "");
                    url = HttpApi.ENTERPRISE_DIAGNOSIS_URL + "?tel=" + tel + "&userId=" + token;
                    binding.commonTopBar.tvRight.setVisibility(View.VISIBLE);
                    binding.commonTopBar.tvRight.setText(MY_DIAGNOSIS_TITLE);
                    binding.commonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openMyDiagnosis();
                        }
                    });
                    break;
                case MY_DIAGNOSIS_TITLE:
                    // Last case, so no break is needed.
                    url = HttpApi.MY_DIAGNOSIS_URL+"?userId=" + token;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Reveals the share icon and passes the clicked view to showShare, which uses it as the popup
     * anchor.
     */
    private void showShareButton() {
        binding.commonTopBar.share.setVisibility(View.VISIBLE);
        binding.commonTopBar.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(v);
            }
        });
    }

    /**
     * Starts a new instance of this activity whose title resolveUrl maps to MY_DIAGNOSIS_URL with
     * the user id; the local intent hides the field of the same name.
     */
    private void openMyDiagnosis() {
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("title","我的诊断");
        startActivity(intent);
    }

    public void initWebView() {
        //返回
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Initial title only; onReceivedTitle replaces it with the page's own title.
        binding.commonTopBar.tvTitle.setText(title);
        pb = binding.progressBar;
        wv = binding.webView;
        wv.setWebViewClient(new WebClient());
        wv.setWebChromeClient(new ChromeClient());
        // The same object is registered under two names, so page script can reach the annotated
        // methods through either, for example back.backAPP() or add.addGroup(id).
        wv.addJavascriptInterface(this, "back");
        wv.addJavascriptInterface(this, "add");
        wv.loadUrl(url);
    }

    /**
     * Lets page script close this screen.
     */
    @JavascriptInterface
    public void backAPP() {
        finish();
    }

    @JavascriptInterface
    public void addGroup(final String groupId) {
        // The bridge calls this on its own thread: the dialog and the request go to the main thread,
        // and only the app's own pages may make the user join a group.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null current URL also ends the call here without any request.
                if (wv.getUrl() == null || !wv.getUrl().startsWith(HttpApi.H5_URL)) {
                    return;
                }
                // The loading dialog is shown before the request and dismissed in both callbacks.
                LoadingDialog2.getInstance(context).show();

                IMRequest request = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
                Call<AddIMGroupModel> call = request.addIMGroup(new AddIMGroupRequest(groupId));

                call.enqueue(new Callback<AddIMGroupModel>() {
                    @Override
                    public void onResponse(Call<AddIMGroupModel> call, Response<AddIMGroupModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();

                        try {
                            // Any RuntimeException thrown by this check sends control to the
                            // catch, which shows its message.
                            RetrofitClient.checkResponse(null, response);

                            messageHelper.showSuccess(context, "申请成功，等待验证");

                            // The screen closes after both success and a rejected response, but
                            // stays open after a network failure.
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());

                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();
                        // The activity stays open here, so the page can ask again.
                        messageHelper.showNetworkError(context);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the sharing library and to SharePopup so that share flows they
        // started can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showShare(View v) {
        // With no share data built by resolveUrl, tapping share does nothing.
        if(shareInfo != null) {
            SharePopup.getInstance(this).shareInfo(new SharePopup.PlatformCallback() {
                @Override
                public void onPlatformSelected(String platform) {
                    // Shown once a platform is picked in the popup.
                    messageHelper.showSuccess(context, "成功分享");
                }
            }, shareInfo).show(v);
        }
    }

    /**
     * 自定义Client--WebViewClient
     */
    private class WebClient extends WebViewClient {
        /**
         * Every navigation is loaded in this same WebView instead of being handed to another app;
         * returning true tells the WebView the app has handled it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            wv.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtils.e("onLoadResource==" + url);
            // When any resource URL contains "doTask.html", the daily tasks screen opens and this
            // one closes.
            if (url.contains("doTask.html")) {
                startActivity(new Intent(getApplicationContext(), DailyTasksActivity.class));
                finish();
            }
            // Resources whose URL contains the checked host string are only logged and not passed
            // to the default handler; all others call it.
            if (url.contains("qq.com")) {
                LogUtils.e("onLoadResource==拦截成功");
            } else {
                LogUtils.e("onLoadResource==未拦截");
                super.onLoadResource(view, url);
            }
        }
    }

    /**
     * 自定义Client--WebChromeClient
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows again when a later load reports a lower value.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                if (pb.getVisibility() == View.GONE) {
                    pb.setVisibility(View.VISIBLE);
                }
                pb.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The top bar follows the loaded page's title, overriding the one taken from the
            // intent.
            binding.commonTopBar.tvTitle.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Offline activity pages close on back even when they have history.
        if (fromOffline) {
            finish();
        } else if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            // Removed from its parent first, so the view tree no longer holds the WebView when it
            // is destroyed.
            ViewParent parent = wv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }

            wv.stopLoading();
            // Turning JavaScript off during teardown stops page script from running while the view
            // is being cleared.
            wv.getSettings().setJavaScriptEnabled(false);
            wv.clearHistory();
            wv.clearView();
            wv.removeAllViews();
            try {
                // Any Throwable from destroy is swallowed, so onDestroy always finishes.
                wv.destroy();
            } catch (Throwable ex) {

            }
        }
    }


}

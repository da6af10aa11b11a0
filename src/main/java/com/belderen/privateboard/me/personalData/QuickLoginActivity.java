/*
 * Links and unlinks WeChat and QQ accounts for quick login. initBindButtons reads "wxBind" and
 * "qqBind" from preferences. A value of "0" shows the bind icon, which starts authorization; any
 * other value shows the unbind icon, which sends an unbind request. QQ authorization runs through
 * UMShareAPI and authListener. WeChat runs through wxApi, and its result comes back as a new
 * intent that onNewIntent reads. Both paths fill the credential fields and call bindAccount. Each
 * request sets loginType first ("1" for WeChat, "2" for QQ), and its callback reads loginType to
 * decide which preference to update before redrawing the buttons.
 */
package com.belderen.privateboard.me.personalData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityQuickLoginBinding;
import com.belderen.privateboard.model.BoundWXOrQQModel;
import com.belderen.privateboard.model.UnboundWXOrQQModel;
import com.belderen.privateboard.request.BoundWXOrQQRequest;
import com.belderen.privateboard.request.UnboundWXOrQQRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuickLoginActivity extends BaseActivity {

    private ActivityQuickLoginBinding binding;
    /**
     * These credential fields start empty. The QQ path never sets refreshToken or objectId, so it
     * sends whatever an earlier WeChat result stored, or empty strings.
     */
    private String expiresIn = "";
    private String refreshToken = "";
    private String openId = "";
    private String objectId = "";
    private String loginType = "";
    private String headImageUrl = "";
    private String nickname = "";
    private String accessToken = "";
    private UserInfoRequest apiService;
    private IWXAPI wxApi;
    private LoadingDialog2 loadingDialog;
    private ImageView wxButton;
    private ImageView qqButton;
    /**
     * Receives the QQ result. onComplete copies the returned map values into the shared fields and
     * starts the bind request, and the try block turns any exception there into a log entry.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override

        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            try {
                nickname = map.get("screen_name");
                headImageUrl = map.get("profile_image_url");
                openId = map.get("uid");
                expiresIn = map.get("expires_in");
                accessToken = map.get("access_token");
                // The dialog is shown before the request, and the callbacks of bindAccount dismiss
                // it.
                loadingDialog.show();
                bindAccount();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("TAG", "Exception=======" + e.getMessage());
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_login);
        setupTopBar(binding.layoutCommonTopBar);
        // initView must run before initApi, because initApi calls initBindButtons, which uses the
        // wxButton and qqButton that initView assigns.
        initView();
        initApi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents whose "param" extra equals "200" are handled; any other new intent is
        // ignored. The WeChat extras have their own names, such as "openid" and "headimgurl".
        if ("200".equals(intent.getStringExtra("param"))) {
            openId = intent.getStringExtra("openid");
            objectId = intent.getStringExtra("objectId");
            nickname = intent.getStringExtra("nickname");
            headImageUrl = intent.getStringExtra("headimgurl");
            accessToken = intent.getStringExtra("access_token");
            expiresIn = intent.getStringExtra("expires_in");
            refreshToken = intent.getStringExtra("refresh_token");
            loadingDialog.show();
            bindAccount();
        }
    }

    private void initApi() {

        Retrofit retrofit = RetrofitClient.getJsonRetrofit(getApplicationContext());
        apiService = retrofit.create(UserInfoRequest.class);
        loadingDialog = new LoadingDialog2(this);
        initBindButtons();
        // The same app id is used both to create the API object and to register it, so the WeChat
        // requests made later are sent through it.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppConstants.WX_APP_ID);
        wxApi.registerApp(AppConstants.WX_APP_ID);
    }

    private void initBindButtons() {

        // A missing preference falls back to "88" or "99". Neither is "0", so that case shows the
        // unbind icon.
        String wxBind = (String) PreferenceUtils.getPreference(context, "wxBind", "88");
        String qqBind = (String) PreferenceUtils.getPreference(context, "qqBind", "99");

        // The check and listener choice is repeated after every bind or unbind, so the icon and
        // the click action always change together.
        if (wxBind.equals("0")) {

            wxButton.setImageResource(R.mipmap.bind);
            wxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    loginWeChat();
                }
            });

        } else {
            wxButton.setImageResource(R.mipmap.unbind);
            wxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // loginType is set before the request because the callback reads it to choose
                    // which preference to reset.
                    loginType = "1";
                    unbindAccount();
                }
            });
        }

        if (qqBind.equals("0")) {

            qqButton.setImageResource(R.mipmap.bind);
            qqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginQQ();
                }
            });

        } else {
            qqButton.setImageResource(R.mipmap.unbind);
            qqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginType = "2";
                    unbindAccount();
                }
            });
        }
    }

    private void unbindAccount() {
        UnboundWXOrQQRequest request = new UnboundWXOrQQRequest(loginType);
        Call<UnboundWXOrQQModel> call = apiService.unboundWXOrQQ(request);
        call.enqueue(new Callback<UnboundWXOrQQModel>() {
            @Override
            public void onResponse(Call<UnboundWXOrQQModel> call, Response<UnboundWXOrQQModel> response) {
                try {
                    // Anything checkResponse throws as a RuntimeException skips the preference
                    // update and is shown as a toast with its message.
                    RetrofitClient.checkResponse(QuickLoginActivity.this, response);
                    messageHelper.showToast(getApplicationContext(), 1, "解绑成功");
                    if (loginType.equals("1")) {
                        // Writing "0" makes the next initBindButtons show the bind icon again.
                        PreferenceUtils.putPreference(context, "wxBind", "0");
                    } else {
                        PreferenceUtils.putPreference(context, "qqBind", "0");
                    }
                    // Redraws both buttons and replaces their click listeners to match the new
                    // preferences.
                    initBindButtons();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showToast(getApplicationContext(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UnboundWXOrQQModel> call, Throwable t) {
                messageHelper.showToast(getApplicationContext(), 0, "连接服务器出错！");
            }
        });
    }

    private void bindAccount() {
        // Sends every stored credential along with loginType, whichever platform filled them.
        BoundWXOrQQRequest request = new BoundWXOrQQRequest(expiresIn, refreshToken, openId, objectId, loginType, headImageUrl, nickname, accessToken);
        Call<BoundWXOrQQModel> call = apiService.boundWXOrQQ(request);
        call.enqueue(new Callback<BoundWXOrQQModel>() {
            @Override
            public void onResponse(Call<BoundWXOrQQModel> call, Response<BoundWXOrQQModel> response) {
                // The dialog is dismissed before the check, so it closes whether the check passes
                // or throws.
                loadingDialog.dismiss();
                try {
                    RetrofitClient.checkResponse(QuickLoginActivity.this, response);
                    messageHelper.showToast(getApplicationContext(), 1, "绑定成功");
                    if (loginType.equals("1")) {
                        // Writing "1" means the next initBindButtons shows the unbind icon for
                        // WeChat.
                        PreferenceUtils.putPreference(context, "wxBind", "1");
                    } else {
                        PreferenceUtils.putPreference(context, "qqBind", "1");
                    }
                    initBindButtons();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    messageHelper.showToast(getApplicationContext(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BoundWXOrQQModel> call, Throwable t) {
                messageHelper.showToast(getApplicationContext(), 0, "连接服务器出错！");
                loadingDialog.dismiss();
            }
        });
    }

    private void initView() {
        binding.layoutCommonTopBar.tvTitle.setText("快捷登录");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wxButton = binding.ivWxBind;
        qqButton = binding.ivQqBind;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables both buttons each time the screen comes back to the foreground.
        wxButton.setEnabled(true);
        qqButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, so the QQ authorization started in loginQQ can
        // finish and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void loginQQ() {
        loginType = "2";
        Toast.makeText(getApplicationContext(), "开始QQ授权", Toast.LENGTH_SHORT).show();
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    private void loginWeChat() {

        loginType = "1";

        // Stores "param" = "200" in the app's default SharedPreferences. These are the same name
        // and value that onNewIntent expects as an intent extra.
        final SharedPreferences pref = android.preference.PreferenceManager.getDefaultSharedPreferences(this.getApplication());
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString("param", "200");
        editor.apply();
        Toast.makeText(getApplicationContext(), "开始微信授权", Toast.LENGTH_SHORT).show();

        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope, and state is a fixed string sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        wxApi.sendReq(req);
    }

    /**
     * Takes a View so it can serve as a click handler, and it closes the screen like the top-bar
     * back arrow does.
     */
    public void back(View v) {
        finish();
    }
}

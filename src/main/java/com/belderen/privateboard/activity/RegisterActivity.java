/*
 * Runs the phone sign-in and sign-up screen. One activity swaps a login panel and a register
 * panel, both above shared WeChat and QQ buttons. Input is checked locally and passwords are
 * hashed with Md5Util before Retrofit calls; register, SMS login, QQ auth (via Umeng) and WeChat
 * auth (via onNewIntent) all end in login() or smsLogin(). A login that returns a token installs
 * it in RetrofitClient. It then either opens the invite-code screen, which resumes through
 * onActivityResult, or runs fetchUserInfo, uploadDeviceToken, connectIm and finishLogin. The
 * fields phone, password, openId, loginType, deviceId and status carry state between these
 * asynchronous steps, so callbacks read whatever panel and mode are current when they run.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityRegisterBinding;
import com.belderen.privateboard.databinding.LayoutLoginBinding;
import com.belderen.privateboard.databinding.LayoutOtherLoginBinding;
import com.belderen.privateboard.databinding.LayoutRegisterBinding;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.me.model.DeviceTokenModel;
import com.belderen.privateboard.me.model.DeviceTokenRequest;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.model.UserLoginModel;
import com.belderen.privateboard.model.UserLoginRequestModel;
import com.belderen.privateboard.model.UserRegisterModel;
import com.belderen.privateboard.model.VerifyCodeRequestModel;
import com.belderen.privateboard.model.VerifycodeModel;
import com.belderen.privateboard.request.SMSQuickLoginRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.request.UserRegisterRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AreaCodeLoader;
import com.belderen.privateboard.utils.CountdownHelper;
import com.belderen.privateboard.utils.DeviceUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.RongTokenFetcher;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.utils.pickerview.AreaPickerDialog;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册登录的activity
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    /**
     * Root binding; initBinding pulls the included login, register and third-party layouts out of
     * it.
     */
    private ActivityRegisterBinding binding;
    private LayoutLoginBinding loginBinding;
    private LayoutRegisterBinding registerBinding;
    private LayoutOtherLoginBinding otherLoginBinding;

    /**
     * One dialog spans the whole login chain: it is shown by register(), login() and smsLogin()
     * and dismissed on each error branch or in finishLogin().
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Created in initData and used for register, login, SMS login and code requests.
     */
    private UserInfoRequest apiService;
    /**
     * Loaded once in initData; selectAreaCode casts it to ArrayList for the picker, so the
     * loader's list must be an ArrayList.
     */
    private List<AreaCodeEnTity.DataBean> areaCodes;
    private Animation shakeAnimation;

    // 0 为登录， 1为注册
    private int status = 0;
    /**
     * Drives the resend countdown on the send-code buttons; its pending callbacks are removed and
     * it is nulled in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Starts empty and is set only by the area picker. The 11-digit length check applies only
     * while it equals "86". It is prefixed with no separator to the phone when a code is
     * requested, so "86" plus an 11-digit number sends 13 digits.
     */
    private String areaCode = "";
    /**
     * Set only after validation, just before register() or smsLogin() reads it.
     */
    private String verifyCode;
    /**
     * Holds the Md5Util.md5 result, not the typed text; login() sends it and saves it to
     * preferences on success.
     */
    private String password = "";
    private String phone;
    /**
     * Taken from the WeChat intent in onNewIntent and sent with register(); on the login panel it
     * also becomes openId.
     */
    private String objectId;
    private String nickname;
    private String profileImageUrl;
    /**
     * A non-empty value marks a pending third-party login. transformLogin and transformRegister
     * keep loginType only while it is set, and register() clears it after success.
     */
    private String openId = "";
    /**
     * Set only when a code is requested. confirmLogin and submitRegister treat it being empty as
     * "no code yet" and request one instead of submitting.
     */
    private String deviceId;
    private String expiresIn;
    private String refreshToken;
    private String accessToken;
    /**
     * Values assigned here: "0" for password or plain register, "1" in wechatLogin, "2" in
     * qqLogin, "3" in SMS-code mode. It is sent with login and register and saved to preferences.
     */
    private String loginType = "0";
    /**
     * Login panel mode, flipped by toggleLoginMethod; true shows the password row, false the code
     * row.
     */
    private boolean passwordMode = true;

    /**
     * Created and registered with the app id in initData, then used by wechatLogin to send the
     * auth request.
     */
    private IWXAPI wxApi;


    /**
     * QQ授权的回调监听
     */
    private UMAuthListener authListener = new UMAuthListener() {
        // Stores the QQ profile and token fields, then calls login() with the loginType "2" set in
        // qqLogin and whatever phone and password the fields already hold.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            nickname = data.get("screen_name");
            profileImageUrl = data.get("profile_image_url");
            openId = data.get("uid");
            expiresIn = data.get("expires_in");
            accessToken = data.get("access_token");
            login();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Auth failed; only a tip is shown, and the QQ button is re-enabled by onResume.
            messageHelper.showErrorTip("");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancel only shows a toast; the other login fields are left unchanged.
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBinding must run before initData, because initData calls transformLogin or
        // transformRegister, which use the bindings.
        super.onCreate(savedInstanceState);
        initBinding();
        initData();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        setupTopBar(binding.commonTopBar);
        loginBinding = binding.loginLayout;
        registerBinding = binding.registerLayout;
        otherLoginBinding = binding.otherLoginLayout;
        binding.commonTopBar.ivBack.setOnClickListener(this);
    }

    private void initData() {

        // Callers choose the opening panel with the "status" extra; a missing extra gives 0, the
        // login panel.
        status = getIntent().getIntExtra("status", 0);

        if (status == 0) {
            transformLogin(null);
        } else {
            transformRegister(null);
        }
        // The app id is used both to create the API and to register it, before any wechatLogin
        // call.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppConstants.WECHAT_APP_ID);
        wxApi.registerApp(AppConstants.WECHAT_APP_ID);

        areaCodes = AreaCodeLoader.getInstance().loadAreaCodes(this);
        loadingDialog = new LoadingDialog2(this);

        // Built from the JSON Retrofit client at start-up; uploadDeviceToken builds its own
        // service later instead of reusing this one.
        apiService = RetrofitClient.getJsonRetrofit(context).
                create(UserInfoRequest.class);

        // Loaded once and reused to shake whichever input row failed validation.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    /**
     * 转换成登录布局
     */
    public void transformLogin(View view) {

        // Keeps a third-party loginType while openId is set; otherwise switching panels returns to
        // password login, "0".
        if (TextUtils.isEmpty(openId)) {
            loginType = "0";
        }
        // Set before anything else, because obtainVerification, onEditorAction, the area picker
        // and login() all branch on status.
        this.status = 0;
        binding.commonTopBar.tvTitle.setText("");
        registerBinding.llRegister.setVisibility(View.GONE);
        loginBinding.llLogin.setVisibility(View.VISIBLE);
        // Listeners are attached again on every switch; all of them point to this activity, so
        // repeating the calls changes nothing.
        loginBinding.btnLogin.setOnClickListener(this);
        loginBinding.tvForgetPassword.setOnClickListener(this);
        otherLoginBinding.tvWeixinLogin.setOnClickListener(this);
        otherLoginBinding.tvQqLogin.setOnClickListener(this);
        loginBinding.etPhone.requestFocus();
        // Opens the keyboard on the phone field that just got focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        loginBinding.tvLoginMethod.setOnClickListener(this);
        loginBinding.tvSendVercode.setOnClickListener(this);
    }

    /**
     * 转换成注册布局
     */
    public void transformRegister(View view) {

        if (TextUtils.isEmpty(openId)) {
            loginType = "0";
        }
        // Marks the register panel; a successful login() then opens the invite-code screen instead
        // of fetching user info.
        this.status = 1;
        binding.commonTopBar.tvTitle.setText("");
        loginBinding.llLogin.setVisibility(View.GONE);
        registerBinding.llRegister.setVisibility(View.VISIBLE);
        // Only the code field gets an editor action here, so Done on that field submits the
        // registration.
        registerBinding.etVercode.setOnEditorActionListener(this);
        // Adds the underline flag to the agreement link's paint.
        registerBinding.tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerBinding.tvUserAgreement.setOnClickListener(this);
        registerBinding.ivIsShowPassword.setOnClickListener(this);
        registerBinding.btnRegister.setOnClickListener(this);
        registerBinding.tvSendVercode.setOnClickListener(this);
        otherLoginBinding.tvWeixinLogin.setOnClickListener(this);
        otherLoginBinding.tvQqLogin.setOnClickListener(this);
        registerBinding.etPhone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 切换密码是否可见
     */
    private void togglePasswordVisibility(View view) {
        // Selected means the password is currently shown. Starting unselected, a tap switches to
        // the visible-password type and marks the view selected; the next tap hides it again.
        if (view.isSelected()) {
            registerBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            registerBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Flipped after the input type is set, so the isSelected() test above reads the previous
        // state.
        view.setSelected(!view.isSelected());
    }

    /**
     * 点击登录按钮
     */
    public void confirmLogin(View view) {
        // These locals shadow the fields; the fields are written only after the input passes the
        // checks.
        String phone = loginBinding.etPhone.getText().toString().trim();
        String password = loginBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            loginBinding.llPhone.startAnimation(shakeAnimation);
            messageHelper.showWarning("请填写手机号");
        } else if (areaCode.equals("86") && phone.length() != 11) {
            messageHelper.showWarning("手机号位数不正确");
        } else {
            // Stored before the mode branch so that both login() and smsLogin() read the same
            // number.
            this.phone = phone;
            if (passwordMode) {
                if (TextUtils.isEmpty(password)) {
                    loginBinding.llPassword.startAnimation(shakeAnimation);
                    messageHelper.showWarning("");
                } else if (password.length() < 6) {
                    loginBinding.llPassword.startAnimation(shakeAnimation);
                    messageHelper.showWarning("密码不能小于6位");
                } else {
                    // The hash is kept in the field because login() reads the field, not this
                    // local.
                    this.password = Md5Util.md5(password);
                    login();
                }
            } else {
                String verifyCode = loginBinding.etVercode.getText().toString().trim();
                // With no code requested yet, pressing login requests one; this view goes to
                // obtainVerification, which does nothing if it is disabled.
                if (TextUtils.isEmpty(deviceId)) {
                    obtainVerification(view);
                } else {
                    if (TextUtils.isEmpty(verifyCode)) {
                        loginBinding.llVercode.startAnimation(shakeAnimation);
                        messageHelper.showWarning("");
                    } else {
                        this.verifyCode = verifyCode;
                        smsLogin();
                    }
                }
            }
        }
    }

    /**
     * 点击注册按钮
     */
    private void submitRegister(View view) {
        String phone = registerBinding.etPhone.getText().toString().trim();
        String password = registerBinding.etPassword.getText().toString().trim();
        // Checks run in order: phone empty, phone length for "86", password empty, password under
        // 6, then the code. Only the first failure is reported.
        if (TextUtils.isEmpty(phone)) {
            registerBinding.llPhone.startAnimation(shakeAnimation);
            messageHelper.showWarning("请填写手机号");
        } else if (areaCode.equals("86") && phone.length() != 11) {
            messageHelper.showWarning("手机号位数不正确");
        } else if (TextUtils.isEmpty(password)) {
            registerBinding.llPassword.startAnimation(shakeAnimation);
            messageHelper.showWarning("");
        } else if (password.length() < 6) {
            registerBinding.llPassword.startAnimation(shakeAnimation);
            messageHelper.showWarning("密码不能小于6位");
        } else {
            String verifyCode = registerBinding.etVercode.getText().toString().trim();

            // As in confirmLogin, no deviceId means no code was requested, so the tap sends one
            // instead of registering.
            if (TextUtils.isEmpty(deviceId)) {
                obtainVerification(view);
            } else {
                if (TextUtils.isEmpty(verifyCode)) {
                    registerBinding.llVercode.startAnimation(shakeAnimation);
                    messageHelper.showWarning("");
                } else {
                    // Fields are written only once every check has passed, so a failed attempt
                    // leaves the previous values in place.
                    this.phone = phone;
                    this.password = Md5Util.md5(password);
                    this.verifyCode = verifyCode;
                    register();
                }
            }
        }
    }

    /**
     * 注册请求
     */
    private void register() {

        // Left showing on success, because login() continues the chain with the same dialog.
        loadingDialog.show();
        // Third-party fields go along with the phone data; for a plain sign-up openId is the
        // initial empty string and the others keep whatever values they already have.
        UserRegisterRequest request = new UserRegisterRequest(deviceId, areaCode, verifyCode, phone, password, expiresIn,
                refreshToken, openId, objectId, loginType, profileImageUrl, nickname, accessToken);
        apiService.userRegister(request).enqueue(new Callback<UserRegisterModel>() {
            @Override
            public void onResponse(Call<UserRegisterModel> call, Response<UserRegisterModel> response) {
                try {
                    // Any RuntimeException from here to login() lands in the catch and is shown as
                    // a toast.
                    RetrofitClient.checkResponse(RegisterActivity.this, response);
                    // Clearing openId and resetting loginType makes the follow-up login() a
                    // phone-plus-hashed-password login. status is still 1, so it goes on to the
                    // invite-code screen.
                    openId = "";
                    loginType = "0";
                    login();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The chain stops here, so the dialog must be closed.
                    loadingDialog.dismiss();
                    messageHelper.showToast(context, 0, e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<UserRegisterModel> call, Throwable t) {
                t.printStackTrace();
                loadingDialog.dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 验证码登陆请求
     */
    private void smsLogin() {

        loadingDialog.show();
        // Uses the deviceId recorded by obtainVerification together with the code and number saved
        // in confirmLogin.
        SMSQuickLoginRequest request = new SMSQuickLoginRequest(deviceId, verifyCode, areaCode, phone);
        apiService.smsQuickLogin(request).enqueue(new Callback<UserLoginModel>() {
            @Override
            public void onResponse(Call<UserLoginModel> call, Response<UserLoginModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Installs the returned token in RetrofitClient before the follow-up requests;
                    // onActivityResult later reads RetrofitClient.token.
                    RetrofitClient.initRetrofit(response.body().data.token,context);
                    PreferenceUtils.putPreference(context, "loginType", loginType);
                    // 0 means an existing account, which goes straight to user info; any other
                    // value opens the invite-code screen, which comes back through request code
                    // 9999.
                    int isNewUser = response.body().data.isNewUser;
                    if (isNewUser == 0) {
                        fetchUserInfo(response.body().data.token);
                    } else {
                        startInviteCodeActivity();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserLoginModel> call, Throwable t) {
                t.printStackTrace();
                loadingDialog.dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 跳转至邀请码填写的activity
     */
    private void startInviteCodeActivity() {
        // The result returns to onActivityResult with 9999; the loading dialog stays up meanwhile.
        startActivityForResult(new Intent(context, InviteCodeFillinActivity.class), 9999);
    }

    /**
     * 登录请求
     */
    private void login() {

        loadingDialog.show();

        // For QQ or WeChat login, phone and password are whatever the fields already hold, and
        // openId identifies the account.
        UserLoginRequestModel requestModel = new UserLoginRequestModel(phone, password, openId, loginType);

        apiService.userLogin(requestModel).enqueue(new Callback<UserLoginModel>() {
            @Override
            public void onResponse(Call<UserLoginModel> call, Response<UserLoginModel> response) {

                try {
                    RetrofitClient.checkResponse(null, response);
                    // A third-party login that comes back with no token has no account yet. The
                    // register panel opens with openId and loginType kept, so register() sends the
                    // third-party fields.
                    if (!TextUtils.isEmpty(openId) && TextUtils.isEmpty(response.body().data.token)) {
                        loadingDialog.dismiss();
                        messageHelper.showWarning("");
                        transformRegister(null);
                    } else {
                        // Saves the token, the hashed password, loginType and openId for later
                        // sessions.
                        RetrofitClient.initRetrofit(response.body().data.token,context);
                        PreferenceUtils.putPreference(context, "password", password);
                        PreferenceUtils.putPreference(context, "loginType", loginType);
                        PreferenceUtils.putPreference(context, "openId", openId);

                        // On the register panel, whether from sign-up or a third-party login
                        // there, the invite-code screen comes first; otherwise user info is
                        // fetched directly.
                        if (status == 1) {
                            startInviteCodeActivity();
                        } else {
                            fetchUserInfo(response.body().data.token);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("RuntimeException=====login====" + e.getMessage());
                    loadingDialog.dismiss();
                    messageHelper.showToast(context, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserLoginModel> call, Throwable t) {
                t.printStackTrace();
                LogUtils.e("onFailure=====login====" + t.getMessage());
                loadingDialog.dismiss();
                // Transport failure; unlike the other calls this one uses showRequestFailed.
                messageHelper.showRequestFailed(context);
            }
        });
    }


    /**
     * 获取验证码
     */
    private void obtainVerification(View view) {
        // The send button is disabled while a request or countdown is running, so repeat taps fall
        // through this guard.
        if (view.isEnabled()) {
            String phone;
            // status picks the visible panel: its old code is cleared, its phone is checked, and
            // its send button is disabled before the request.
            if (status == 0) {
                loginBinding.etVercode.setText("");
                phone = loginBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    loginBinding.llPhone.startAnimation(shakeAnimation);
                    messageHelper.showWarning("请填写手机号");
                    return;
                } else if (areaCode.equals("86") && phone.length() != 11) {
                    messageHelper.showWarning("手机号位数不正确");
                    return;
                }
                this.loginBinding.tvSendVercode.setEnabled(false);
            } else {
                registerBinding.etVercode.setText("");
                phone = registerBinding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    registerBinding.llPhone.startAnimation(shakeAnimation);
                    messageHelper.showWarning("请填写手机号");
                    return;
                } else if (areaCode.equals("86") && phone.length() != 11) {
                    messageHelper.showWarning("手机号位数不正确");
                    return;
                }
                this.registerBinding.tvSendVercode.setEnabled(false);
            }

            // areaCode and phone are joined with no separator.
            final String finalPhone = areaCode + phone;
            // Set before the reply arrives, so a later submit moves on to the code check even if
            // this request fails.
            deviceId = DeviceUtils.getDeviceId(context);
            VerifyCodeRequestModel requestModel = new VerifyCodeRequestModel(finalPhone, deviceId);
            apiService.getVerifycode(requestModel).enqueue(new Callback<VerifycodeModel>() {
                @Override
                public void onResponse(Call<VerifycodeModel> call, Response<VerifycodeModel> response) {
                    try {
                        RetrofitClient.checkResponse(RegisterActivity.this, response);
                        messageHelper.showToast(context, 1, "已成功发送验证码,请尽快填写");
                        // The countdown runs on the panel visible when the reply arrives; onFinish
                        // relabels that button and re-enables it.
                        if (status == 0) {
                            CountdownHelper.startCountdown(handler, loginBinding.tvSendVercode, new CountdownHelper.CountdownListener() {
                                @Override
                                public void onFinish() {
                                    loginBinding.tvSendVercode.setText("重新获得验证码");
                                    loginBinding.tvSendVercode.setEnabled(true);
                                }
                            });
                        } else {
                            CountdownHelper.startCountdown(handler, registerBinding.tvSendVercode, new CountdownHelper.CountdownListener() {
                                @Override
                                public void onFinish() {
                                    registerBinding.tvSendVercode.setText("重新获得验证码");
                                    registerBinding.tvSendVercode.setEnabled(true);
                                }
                            });
                        }
                    } catch (RuntimeException e) {
                        // The error is shown and the button re-enabled so the user can request
                        // again.
                        e.printStackTrace();
                        messageHelper.showToast(context, 0, e.getMessage());
                        if (status == 0) {
                            loginBinding.tvSendVercode.setEnabled(true);
                        } else {
                            registerBinding.tvSendVercode.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VerifycodeModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                    if (status == 0) {
                        loginBinding.tvSendVercode.setEnabled(true);
                    } else {
                        registerBinding.tvSendVercode.setEnabled(true);
                    }
                }
            });
        }
    }


    /**
     * 获取用户信息，成功后上传DeviceToken并连接IM
     */
    private void fetchUserInfo(String token) {
        // Only onSuccess moves the chain forward; both error paths close the dialog and leave the
        // screen open.
        UserInfoLoader.fetchUserInfo(this, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo.DataBean data) {
                // The upload does not wait for its reply and its outcome is only logged; connectIm
                // is the step that reaches finishLogin.
                uploadDeviceToken();
                connectIm();
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                loadingDialog.dismiss();
                messageHelper.showError(e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                loadingDialog.dismiss();
                showNetworkError();
            }
        }, token);
    }

    /**
     * 获取融云token并连接IM
     */
    private void connectIm() {
        RongTokenFetcher.fetchRongToken(this, new RongTokenFetcher.RongTokenCallback() {
            @Override
            public void onSuccess(String token) {
                // The friend cache is reset before any connect. An empty token skips the connect
                // and refresh but still finishes login.
                FriendManager.getInstance().reset();
                if (!TextUtils.isEmpty(token)) {
                    RongIM.connect(token, RongIMManager.getInstance().getConnectCallback());
                    FriendManager.getInstance().refresh();
                }
                finishLogin();
            }

            @Override
            public void onError(RuntimeException e) {
                // IM token errors close the dialog and keep this screen open, so login does not
                // finish.
                loadingDialog.dismiss();
                messageHelper.showErrorToast(context, e.getMessage());

            }

            @Override
            public void onFailure(Throwable t) {
                loadingDialog.dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 完成登录、更新相应UI
     */
    private void finishLogin() {
        loadingDialog.dismiss();
        // Posts a "login" event so EventBus subscribers can update, then closes this screen.
        EventBus.getDefault().post(new EventMessage("login"));
        messageHelper.showSuccess(context, "");
        finish();
    }

    /**
     * 上传DeviceToken
     */
    private void uploadDeviceToken() {
        // Reads the stored token, defaulting to an empty string when none was saved.
        String deviceToken = (String) PreferenceUtils.getPreference(context, "deviceToken", "");
        // A fresh service is built here, after initRetrofit has installed the login token.
        RetrofitClient.getJsonRetrofit(context).create(MeRequest.class).upLoadDeviceToken
                (new DeviceTokenRequest(deviceToken)).enqueue(new Callback<DeviceTokenModel>() {
            @Override
            public void onResponse(Call<DeviceTokenModel> call, Response<DeviceTokenModel> response) {
                try {
                    // The reply is only logged either way; it never changes the login flow.
                    RetrofitClient.checkResponse(null, response);
                    LogUtils.e("TAG", "=======upLoadDeviceToken====success");

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException==========" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeviceTokenModel> call, Throwable t) {
                LogUtils.e("TAG", "Throwable========" + t.getMessage());
            }
        });
    }


    /**
     * 键盘上的完成键：登录状态下登录，注册状态下注册
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits. Returning false lets the default editor handling go on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (status == 0) { //登录状态
                // v is the edited TextView; if it reaches obtainVerification, its enabled state
                // serves as the guard.
                confirmLogin(v);
            } else {
                submitRegister(v);
            }
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the disabling done by wechatLogin and qqLogin once the screen is in front again
        // after an auth attempt.
        otherLoginBinding.tvWeixinLogin.setEnabled(true);
        otherLoginBinding.tvQqLogin.setEnabled(true);
    }


    /**
     * 请求QQ授权登录
     */
    private void qqLogin() {
        // Disabled to block a second auth request; onResume re-enables it.
        otherLoginBinding.tvQqLogin.setEnabled(false);
        // Set before the auth call because authListener.onComplete calls login() directly.
        loginType = "2";
        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to Umeng so the QQ auth listener can fire, before the activity's
        // own request codes are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // From openForgetPassword: the reset screen's phone and password fill the login
                // fields, and confirmLogin hashes the password later.
                case 8888:
                    loginBinding.etPhone.setText(data.getStringExtra("phone"));
                    loginBinding.etPassword.setText(data.getStringExtra("password"));
                    break;
                // Back from the invite-code screen: the chain resumes with the token that
                // initRetrofit stored in RetrofitClient.
                case 9999:
                    fetchUserInfo(RetrofitClient.token);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents whose "param" extra is "100" are handled; wechatLogin writes that same
        // value under "param" in the default preferences.
        if ("100".equals(intent.getStringExtra("param"))) {
            objectId = intent.getStringExtra("objectId");
            // On the register panel openId comes from the "openid" extra; on the login panel the
            // objectId value is used as openId.
            if (status == 1) {
                openId = intent.getStringExtra("openid");
            } else {
                openId = objectId;
            }
            nickname = intent.getStringExtra("nickname");
            profileImageUrl = intent.getStringExtra("headimgurl");
            accessToken = intent.getStringExtra("access_token");
            expiresIn = intent.getStringExtra("expires_in");
            refreshToken = intent.getStringExtra("refresh_token");
            // The third-party buttons are replaced by the avatar and nickname card; ivDismiss
            // switches them back.
            otherLoginBinding.llOtherLogin.setVisibility(View.GONE);
            otherLoginBinding.llUserInfo.setVisibility(View.VISIBLE);
            otherLoginBinding.ivAvatar.setImageURI(profileImageUrl);
            otherLoginBinding.tvNickname.setText(nickname);
            otherLoginBinding.ivDismiss.setOnClickListener(this);
            // Logs in with the loginType "1" set in wechatLogin.
            login();
        }


    }

    /**
     * 请求微信授权
     */
    private void wechatLogin() {
        otherLoginBinding.tvWeixinLogin.setEnabled(false);
        loginType = "1";
        // Written before the auth request so the value is already saved when the reply arrives.
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(getApplication()).edit();
        sp.putString("param", "100");
        sp.apply();
        Toast.makeText(this, "开始微信授权", Toast.LENGTH_SHORT).show();
        final SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks for profile access; the WeChat SDK returns the state string with
        // the reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        // The outcome comes back later through onNewIntent.
        wxApi.sendReq(req);
    }


    /**
     * 选择国家区号
     *
     * @param view 点击的参照view
     */
    public void selectAreaCode(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        AreaPickerDialog.show(this, (ArrayList<AreaCodeEnTity.DataBean>) areaCodes, new AreaPickerDialog.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen code also updates the "+code" label on whichever panel is visible.
                areaCode = areaCodes.get(position).getCode();
                if (status == 0) {
                    loginBinding.tvAreaCode.setText("+" + areaCode);
                } else {
                    registerBinding.tvAreaCode.setText("+" + areaCode);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One listener serves both panels; tv_send_vercode is the id on both send buttons, which
        // is why obtainVerification branches on status.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_vercode:
                obtainVerification(view);
                break;
            case R.id.iv_isShowPassword:
                togglePasswordVisibility(view);
                break;
            case R.id.btn_login:
                confirmLogin(view);
                break;
            case R.id.tv_login_method:
                toggleLoginMethod();
                break;
            case R.id.tv_forget_password:
                openForgetPassword();
                break;
            case R.id.tv_weixin_login:
                wechatLogin();
                break;
            case R.id.tv_qq_login:
                qqLogin();
                break;
            case R.id.iv_dismiss:
                // Only the visibility changes; openId and loginType keep their values.
                otherLoginBinding.llOtherLogin.setVisibility(View.VISIBLE);
                otherLoginBinding.llUserInfo.setVisibility(View.GONE);
                break;
            case R.id.btn_register:
                submitRegister(view);
                break;
            case R.id.tv_user_agreement:
                openUserAgreement();
                break;
        }
    }

    /**
     * 切换密码和验证码登录
     */
    private void toggleLoginMethod() {
        // Password mode sets loginType "0" and code mode sets "3", and the visible row's field
        // gets the Done handler.
        passwordMode = !passwordMode;
        if (passwordMode) {
            loginType = "0";
            loginBinding.tvLoginMethod.setText("");
            loginBinding.llPassword.setVisibility(View.VISIBLE);
            loginBinding.llVercode.setVisibility(View.GONE);
            loginBinding.etPassword.setOnEditorActionListener(this);
        } else {
            loginType = "3";
            loginBinding.tvLoginMethod.setText("");
            loginBinding.llPassword.setVisibility(View.GONE);
            loginBinding.llVercode.setVisibility(View.VISIBLE);
            loginBinding.etVercode.setOnEditorActionListener(this);
        }
    }

    /**
     * 忘记密码
     */
    private void openForgetPassword() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // Fills in the phone on the reset screen only when one was typed.
        String phone = loginBinding.etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        intent.putExtra("isReset", true);
        // The reset result comes back to onActivityResult under 8888.
        startActivityForResult(intent, 8888);
    }

    /**
     * 用户协议
     */
    private void openUserAgreement() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Only a title extra is passed; the page shown is whatever WebViewActivity loads by
        // default.
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the pending countdown steps so they do not touch views after destroy; the
            // null check makes a second pass safe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

/*
 * Lets a user reset a forgotten password or change the current one, choosing the mode from the
 * boolean isReset extra on the launching intent. The user first requests a verification code,
 * which stores the device id in verifyToken. confirm then checks the phone, code and password
 * fields and sends an UpdatePasswordRequest carrying that token through the Retrofit
 * UserInfoRequest client. The reset path hands the phone and unhashed password back to the caller
 * as the activity result, while the change path only finishes. Each submit shows the loading
 * dialog until its callback returns, and the code request keeps the send button disabled until it
 * fails or its countdown ends.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityResetPasswordBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.model.UpdatePasswordRequest;
import com.belderen.privateboard.model.VerifyCodeRequestModel;
import com.belderen.privateboard.model.VerifycodeModel;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.AreaCodeLoader;
import com.belderen.privateboard.utils.CountdownHelper;
import com.belderen.privateboard.utils.DeviceUtils;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.pickerview.AreaPickerDialog;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 * 重置密码
 * 修改密码
 * 页面
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityResetPasswordBinding binding;
    private LoadingDialog2 loadingDialog;
    private Animation shakeAnimation;
    private boolean passwordVisible = false, password2Visible = false;
    /**
     * Country code without the plus sign. In reset mode it stays empty until the user picks one
     * from the picker, and the 11-digit phone check only runs when it equals 86.
     */
    private String areaCode = "";//默认国码
    /**
     * Set only by obtainVerification, so while it is empty confirm requests a code instead of
     * submitting. The same value is sent again in the password request.
     */
    private String verifyToken;//请求验证码时使用的设备标识
    private UserInfoRequest apiClient;
    private List<AreaCodeEnTity.DataBean> areaCodes;//国码
    /**
     * Read once in initData; it also decides whether the area code can be picked and which submit
     * method confirm calls.
     */
    private boolean isReset;//true 来自于 忘记密码 false 来自于修改密码
    /**
     * The launching intent itself, reused as the result intent so the extras added in
     * submitForgetPassword travel back to the caller.
     */
    private Intent intent;//返回数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        setupTopBar(binding.commonTopBar);
        // Every tap on the six bound views goes to onClick, which dispatches by view id.
        bindListeners();

        initData();
    }

    private void bindListeners() {
        binding.commonTopBar.ivBack.setOnClickListener(this);
        binding.tvSendVercode.setOnClickListener(this);
        binding.showPasswordIcon.setOnClickListener(this);
        binding.showPasswordConfirmIcon.setOnClickListener(this);
        binding.resetPasswordButton.setOnClickListener(this);
        binding.tvAreaCode.setOnClickListener(this);
    }

    private void initData() {

        intent = getIntent();
        // Defaults to false, so a launch without the extra opens the change-password mode.
        isReset = intent.getBooleanExtra("isReset", false);

        if (isReset) {
            binding.commonTopBar.tvTitle.setText("");
            String phone = intent.getStringExtra("phone");
            // A phone passed by the caller is only prefilled; the field stays editable in this
            // mode.
            if (!TextUtils.isEmpty(phone))
                binding.etPhone.setText(phone);
        } else {
            binding.commonTopBar.tvTitle.setText("");
            // In change mode the phone and area code come from saved preferences and the phone
            // field is locked, so the code request and the update go to the stored number.
            String phone = (String) PreferenceUtils.getPreference(context, "msisdn", "");
            binding.etPhone.setText(phone);
            binding.etPhone.setFocusable(false);
            binding.etPhone.setEnabled(false);
            areaCode = (String) PreferenceUtils.getPreference(context, "areaCode", "");
            binding.tvAreaCode.setText("+" + areaCode);
            // Only the change mode shows the second password field, and only that mode compares
            // the two entries in confirm.
            binding.passwordConfirmContainer.setVisibility(View.VISIBLE);
        }
        // Loaded once here; selectAreaCode indexes this list by the picker position.
        areaCodes = new AreaCodeLoader().load(this);
        loadingDialog = new LoadingDialog2(this);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        apiClient = RetrofitClient.getJsonRetrofit(this).create(UserInfoRequest.class);

    }

    private void selectAreaCode(View v) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard before the picker dialog opens over the form.
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        AreaPickerDialog.show(this, (ArrayList) areaCodes,
                new AreaPickerDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The picked position indexes areaCodes directly, so the picker must show
                        // that same list in the same order; position 0 gives
                        // areaCodes.get(0).getCode().
                        areaCode = areaCodes.get(position).getCode();
                        binding.tvAreaCode.setText(("+" + areaCode));
                    }
                });
    }

    /**
     * 提交忘记密码,并重置了密码
     *
     * @param phone
     * @param password
     * @param code
     */
    private void submitForgetPassword(final String phone, final String password, String code) {
        loadingDialog.show();
        // The reset path hashes the password here with Md5Util, whereas the change path gets a
        // value already hashed by confirm.
        final UpdatePasswordRequest request = new UpdatePasswordRequest(phone, Md5Util.md5(password), verifyToken, code);
        apiClient.forgetPassword(request).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                loadingDialog.dismiss();
                try {
                    // If checkResponse throws a RuntimeException, the catch below shows its
                    // message and the page stays open.
                    RetrofitClient.checkResponse(ResetPasswordActivity.this, response);

                    messageHelper.showMessage(context, "重置密码成功");
                    // Returns the phone and the unhashed password on the launching intent with
                    // RESULT_OK, so the caller can use the new credentials.
                    intent.putExtra("phone", phone);
                    intent.putExtra("password", password);
                    ResetPasswordActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
                loadingDialog.dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 提交修改密码
     *
     * @param phone
     * @param password
     * @param code
     */
    private void submitUpdatePassword(final String phone, final String password, final String code) {
        loadingDialog.show();
        // The password reaching here was already hashed in confirm, so it is passed on as is.
        final UpdatePasswordRequest request = new UpdatePasswordRequest(phone, password, verifyToken, code);
        apiClient.updatePassword(request).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                loadingDialog.dismiss();
                try {
                    RetrofitClient.checkResponse(ResetPasswordActivity.this, response);
                    messageHelper.showMessage(context, "密码修改成功");
                    // Unlike the reset path, no result is set here, so the caller gets the default
                    // RESULT_CANCELED.
                    finish();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
                loadingDialog.dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * 设置密码是否可以显示
     *
     * @param view
     */
    public void showPassword(View view) {

        if (passwordVisible) {
            // When the flag is true the field gets input type 129, otherwise 145. The flag is
            // flipped afterwards and the icon's selected state follows it.
            binding.etPassword.setInputType(129);
        } else {
            binding.etPassword.setInputType(145);
        }
        passwordVisible = !passwordVisible;
        view.setSelected(passwordVisible);
    }

    public void showPassword2(View v) {

        // Same toggle as showPassword, with its own flag for the confirmation field.
        if (password2Visible) {
            binding.etPassword2.setInputType(129);
        } else {
            binding.etPassword2.setInputType(145);
        }
        password2Visible = !password2Visible;
        v.setSelected(password2Visible);
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    public void obtainVerification(View view) {

        // Returns early while the passed view is disabled; this is how the send button blocks
        // repeat requests during a request and its countdown.
        if (!view.isEnabled())
            return;

        // Clears the code field before each request, so confirm cannot submit a code typed for an
        // earlier one.
        binding.etVercode.setText("");
        String phone = binding.etPhone.getText().toString().trim();

        if (phone.isEmpty()) {
            binding.layoutPhone.startAnimation(shakeAnimation);
            messageHelper.showWarning("请填写手机号");
            return;
        }

        // Only the 86 area code gets a length check. With areaCode 86, a 10-digit number such as
        // 1380013800 is rejected, while any other code, including the empty default, accepts any
        // non-empty number.
        if (areaCode.equals("86") && phone.length() != 11) {
            messageHelper.showWarning("手机号位数不正确");
            return;
        }

        // Disabled before the call and re-enabled only on failure or when the countdown finishes.
        binding.tvSendVercode.setEnabled(false);

        // The code request goes to the area code joined to the number, so 86 and 13800138000 give
        // 8613800138000. The submit methods send the bare number.
        phone = areaCode + phone;
        // Stored before the request is sent, so from now on confirm validates and submits instead
        // of requesting a code.
        verifyToken = DeviceUtils.getDeviceId(context);
        VerifyCodeRequestModel requestModel = new VerifyCodeRequestModel(phone, verifyToken);
        apiClient.getVerifycode(requestModel).enqueue(new Callback<VerifycodeModel>() {
            @Override
            public void onResponse(Call<VerifycodeModel> call, Response<VerifycodeModel> response) {
                try {
                    RetrofitClient.checkResponse(ResetPasswordActivity.this, response);
                    messageHelper.showMessage("已成功发送验证码,请尽快填写");
                    // The countdown runs on the send button, and its onFinish restores the button
                    // so another code can be requested.
                    CountdownHelper.startCountdown(new Handler(), binding.tvSendVercode, new CountdownHelper.CountdownListener() {
                        @Override
                        public void onFinish() {
                            binding.tvSendVercode.setText("");
                            binding.tvSendVercode.setEnabled(true);
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Re-enables the button so the user can retry after a rejected request.
                    binding.tvSendVercode.setEnabled(true);
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<VerifycodeModel> call, Throwable t) {
                t.printStackTrace();
                binding.tvSendVercode.setEnabled(true);
                showNetworkError();
            }
        });

    }

    /**
     * 确定确定
     * 提交数据
     *
     * @param view
     */
    public void confirm(View view) {

        String phone = binding.etPhone.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String password2 = binding.etPassword2.getText().toString().trim();

        // Phone checks apply only in reset mode, because the change mode shows the stored, locked
        // number.
        if (isReset) {
            if (TextUtils.isEmpty(phone)) {
                binding.layoutPhone.startAnimation(shakeAnimation);
                messageHelper.showWarning("请填写手机号");
                return;
            }
            if (areaCode.equals("86") && phone.length() != 11) {
                messageHelper.showWarning("手机号位数不正确");
                return;
            }
        }

        String code = binding.etVercode.getText().toString().trim();

        // If no code has been requested yet, the press calls obtainVerification with the confirm
        // button as the view, so the isEnabled guard there tests this button.
        if (TextUtils.isEmpty(verifyToken)) {
            obtainVerification(view);
        } else if (code.isEmpty()) {
            binding.verificationCodeContainer.startAnimation(shakeAnimation);
            messageHelper.showWarning("");
        } else if (TextUtils.isEmpty(password)) {
            binding.layoutPassword.startAnimation(shakeAnimation);
            messageHelper.showWarning("");
        } else if (password.length() < 6) {
            binding.layoutPassword.startAnimation(shakeAnimation);
            messageHelper.showWarning("密码不能小于6位");
        } else if (isReset) {
            //忘记密码 重置密码
            submitForgetPassword(phone, password, code);
        } else {//修改密码
            // The match check runs only in change mode; the reset path submits without comparing
            // the second field.
            if (!password.equals(password2)) {
                messageHelper.showWarning("两次输入密码不一致");
                return;
            }
            // Hashed here so submitUpdatePassword sends the digest, while submitForgetPassword
            // does its own hashing.
            password = Md5Util.md5(password);
            //修改密码
            submitUpdatePassword(phone, password, code);

        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches the clicks bound in bindListeners; the area code picker opens only in reset
        // mode.
        switch (v.getId()) {
            case R.id.iv_back:finish();break;//返回
            case R.id.tv_area_code://选择国家地区//忘记密码才能选择国码
                if (isReset) {
                    selectAreaCode(v);
                } break;
            case R.id.tv_send_vercode: obtainVerification(v);break;//获取验证码
            case R.id.iv_isShowPassword:  showPassword(v);break;//password是否可见
            case R.id.iv_isShowPassword2: showPassword2(v);break;//password2是否可见
            case R.id.btn_reset_password: confirm(v);break;//确定
        }
    }
}

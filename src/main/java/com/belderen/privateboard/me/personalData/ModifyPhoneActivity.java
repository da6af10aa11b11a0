/*
 * Changes the account's bound phone number in two requests: the user picks an area code from a
 * dialog, asks for a verification code sent to area code plus number with the device id as token,
 * then submits number, area code, that token and the typed code. obtainVerification must run
 * before accept, because only it sets verifyToken and accept falls back to it when the token is
 * missing. On success the new number is saved in preferences and returned to the caller through
 * the result intent.
 */
package com.belderen.privateboard.me.personalData;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityModifyPhoneBinding;
import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.model.ChangeBoundModel;
import com.belderen.privateboard.model.VerifyCodeRequestModel;
import com.belderen.privateboard.model.VerifycodeModel;
import com.belderen.privateboard.request.ChangeBoundRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.AreaCodeLoader;
import com.belderen.privateboard.utils.CountdownHelper;
import com.belderen.privateboard.utils.DeviceUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.pickerview.AreaPickerDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改手机号码
 */
public class ModifyPhoneActivity extends BaseActivity {
    private ActivityModifyPhoneBinding binding;
    private UserInfoRequest userInfoRequest;
    /**
     * Empty until the user picks from the dialog; while empty the 11-digit check is skipped and
     * the number is sent without a prefix.
     */
    private String areaCode = "";
    private List<AreaCodeEnTity.DataBean> areaCodeList;
    /**
     * Non-null only after a code request started in this activity instance.
     */
    private String verifyToken;//设备

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_phone);
        setupTopBar(binding.topBar);
        initView();
        userInfoRequest = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
        areaCodeList = new AreaCodeLoader().load(this);
    }

    private void initView() {
        binding.topBar.tvTitle.setText(getString(R.string.modify_phone_number));
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Focus the number field and ask for the keyboard so typing can begin at once.
        binding.phoneEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//弹出键盘
    }

    /**
     * 获取验证码
     */
    public void obtainVerification(View view) {
        // Ignores taps on a disabled view, such as the code button during its countdown.
        if (!view.isEnabled()) {
            return;
        }
        // Clears any earlier code so it is not submitted against the new request.
        binding.verificationCodeEdit.setText("");
        String phone = binding.phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            messageHelper.showWarning(getApplication(), getString(R.string.phone_number_is_null));
            return;
        } else if (areaCode.equals("86")) {
            if (phone.length() != 11) {
                messageHelper.showToast(getApplication(), 3, "手机号位数不正确");
                return;
            }
        }

        // Disabled before the call so repeated taps cannot send duplicate requests; each failure
        // path below and the countdown's end re-enable it.
        binding.obtainVercodeText.setEnabled(false);

        // No plus sign or separator: "86" and "13800138000" give "8613800138000".
        final String msisdn = areaCode + phone;
        // The same device id is sent again as the token in accept, pairing the code with this
        // device.
        verifyToken = DeviceUtils.getDeviceId(getApplication());
        VerifyCodeRequestModel requestmodel = new VerifyCodeRequestModel(msisdn, verifyToken);
        userInfoRequest.getVerifycode(requestmodel).enqueue(new Callback<VerifycodeModel>() {
            @Override
            public void onResponse(Call<VerifycodeModel> call, Response<VerifycodeModel> response) {
                try {
                    // Any RuntimeException from this check skips the success toast and countdown
                    // and is handled in the catch below.
                    RetrofitClient.checkResponse(ModifyPhoneActivity.this, response);
                    messageHelper.showToast(context, getString(R.string.successfully_sent_verification_code));
                    // 倒计时
                    Handler handler = new Handler();
                    // The button stays disabled for the whole countdown; onFinish restores its
                    // label and enables it.
                    CountdownHelper.startCountdown(handler, binding.obtainVercodeText, new CountdownHelper.CountdownListener() {
                        @Override
                        public void onFinish() {
                            binding.obtainVercodeText.setText(getString(R.string.anew_obtain_verification_code));
                            binding.obtainVercodeText.setEnabled(true);
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                    // Re-enabled so the user can retry after a rejected request.
                    binding.obtainVercodeText.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<VerifycodeModel> call, Throwable t) {
                t.printStackTrace();
                messageHelper.showRequestError(context);
                // Network failure: re-enable so another request can be made.
                binding.obtainVercodeText.setEnabled(true);
            }
        });
    }

    public void accept(View view) {
        final String phone = binding.phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            messageHelper.showWarning(getApplication(), getString(R.string.phone_number_is_null));
            return;
        } else if (areaCode.equals("86")) {
            if (phone.length() != 11) {
                messageHelper.showToast(getApplication(), 3, "手机号位数不正确");
                return;
            }
        }

        String verifycode = binding.verificationCodeEdit.getText().toString().trim();
        // Without a prior code request, a request is started with this view instead of submitting,
        // so the user must tap again after the code arrives.
        if (verifyToken == null) {
            obtainVerification(view);
            return;
        } else if (verifycode.isEmpty()) {
            messageHelper.showWarning(this, getString(R.string.verification_code_is_null));
            return;
        }
        // Number and area code go as separate values here, unlike the concatenated number used for
        // the code request.
        ChangeBoundRequest requestBody = new ChangeBoundRequest(phone, areaCode, verifyToken, verifycode);
        userInfoRequest.changeBound(requestBody).enqueue(new Callback<ChangeBoundModel>() {
            @Override
            public void onResponse(Call<ChangeBoundModel> call, Response<ChangeBoundModel> response) {
                try {
                    RetrofitClient.checkResponse(ModifyPhoneActivity.this, response);
                    messageHelper.showToast(context, getString(R.string.change_phone_number_success));
                    // Stores the bare number without the area code.
                    PreferenceUtils.putPreference(context, "msisdn", phone);
                    // Returns the new number under "text" in the starting intent so the caller can
                    // show it.
                    getIntent().putExtra("text", phone);
                    setResult(RESULT_OK, getIntent());
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ChangeBoundModel> call, Throwable t) {
                // Nothing to restore here, since accept disables no view.
                messageHelper.showRequestError(context);
            }
        });
    }

    /**
     * 选择地区
     */
    public void selectAreaCode(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first so it does not cover the picker.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        AreaPickerDialog.show(this, (ArrayList<AreaCodeEnTity.DataBean>) areaCodeList,
                new AreaPickerDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes areaCodeList as shown in the dialog; picking "86" shows
                        // "+86".
                        areaCode = areaCodeList.get(position).getCode();
                        binding.areaCodeText.setText("+" + areaCode);
                    }
                });
    }
}

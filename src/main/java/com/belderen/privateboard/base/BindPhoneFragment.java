/*
 * Drives the phone-binding step: the user enters a mobile number, requests an SMS verification
 * code, and then submits that code. When the server accepts the code, the hosting RealNameActivity
 * moves on to its real-name step. onCreateView inflates the layout and wires the click listeners,
 * then initData builds the shake animation and the Retrofit service, so both exist before any
 * click reaches obtainVerification or submitVerification. The two requests share the deviceId
 * field: obtainVerification fills it and submitVerification sends it back with the code. Both
 * onResponse callbacks return early when getActivity() is null, so they never touch views after
 * the fragment is detached.
 */
package com.belderen.privateboard.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.FragmentRealNameFirstBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.me.personalData.RealNameActivity;
import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.model.VerifyCodeRequestModel;
import com.belderen.privateboard.model.VerifycodeModel;
import com.belderen.privateboard.request.SMSVerificationRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.AreaCodeLoader;
import com.belderen.privateboard.utils.CountdownHelper;
import com.belderen.privateboard.utils.DeviceUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：绑定手机号码
 */
public class BindPhoneFragment extends BaseFragment {
    /**
     * Played on an empty input to draw attention to it; loaded once in initData.
     */
    private Animation shakeAnimation;
    private LoadingDialog2 tipDialog;

    private FragmentRealNameFirstBinding binding;
    /**
     * Prefix joined to the number when a code is requested; nothing in this class reassigns it, so
     * the 11-digit check for "86" always applies.
     */
    private String countryCode = "86";
    private List<AreaCodeEnTity.DataBean> areaCodes;
    private UserInfoRequest userService;

    /**
     * Set by obtainVerification and read by submitVerification; it stays null until a code has
     * been requested.
     */
    private String deviceId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_first, container, false);
        // Listeners are attached before initData runs, but both calls finish before the view is
        // returned, so shakeAnimation and userService are ready by the first click.
        bindViews();
        initData();
        return binding.getRoot();
    }

    private void bindViews() {
        // Prefills the number saved under the "msisdn" preference, or leaves the field empty when
        // nothing is stored.
        String msisdn = (String) PreferenceUtils.getPreference(context, "msisdn", "");
        binding.phoneInput.setText(msisdn);
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainVerification(v);
            }
        });
        binding.areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area-code selector only shows a toast saying only domestic numbers are
                // supported; countryCode is never changed.
                helper.showToast(context, "目前只支持国内");
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerification(v);
            }
        });
    }

    private void initData() {
        AreaCodeLoader areaCodeLoader = new AreaCodeLoader();
        areaCodes = areaCodeLoader.loadAreaCodes(context);
        tipDialog = new LoadingDialog2(context);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // JSON Retrofit service used for both the code request and the code submission.
        userService = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
    }

    /**
     * 获取验证码
     */
    private void obtainVerification(View view) {
        // The button stays disabled from the moment a request is sent until the countdown ends or
        // an error re-enables it, and clicks during that time are ignored.
        if (!view.isEnabled()) return;
        // Clears any earlier code so a stale one is not submitted together with the new number.
        binding.codeInput.setText("");
        String mobile = binding.phoneInput.getText().toString().trim();
        if (mobile.isEmpty()) {
            helper.showTip(context, 0, "请填写用户名(手机号)！");
            binding.phoneInput.startAnimation(shakeAnimation);
            return;
        }
        // With the default prefix the trimmed number must have exactly 11 characters; for example,
        // "1381234567" (10 characters) is rejected before any request is sent.
        if (countryCode.equals("86") && mobile.length() != 11) {
            helper.showTip(context, 3, "手机号位数不正确");
            return;
        }
        // Disabled before the call is enqueued so a second tap cannot send a duplicate request;
        // the catch block and onFailure below both re-enable it.
        binding.getCodeButton.setEnabled(false);
        // For example, prefix "86" and number "13812345678" give "8613812345678".
        String msisdn = countryCode + mobile;
        deviceId = DeviceUtils.getDeviceId(context);
        VerifyCodeRequestModel verifyCodeRequestModel = new VerifyCodeRequestModel(msisdn, deviceId);
        userService.getVerifycode(verifyCodeRequestModel).enqueue(new Callback<VerifycodeModel>() {
            @Override
            public void onResponse(Call<VerifycodeModel> call, Response<VerifycodeModel> response) {
                if (getActivity() == null) {
                    return;
                }
                try {
                    // If checkResponse throws a RuntimeException, the catch block below shows its
                    // message as the tip and re-enables the button.
                    RetrofitClient.checkResponse(null, response);
                    helper.showTip(context, 1, "已成功发送验证码,请尽快填写");
                    // The countdown runs on the button itself; only when it finishes does the
                    // button show the resend text and become clickable again.
                    CountdownHelper.startCountdown(new Handler(), binding.getCodeButton, new CountdownHelper.CountdownListener() {
                        @Override
                        public void onFinish() {
                            binding.getCodeButton.setText("重新发送");
                            binding.getCodeButton.setEnabled(true);
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    helper.showTip(context, 0, e.getMessage());
                    binding.getCodeButton.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<VerifycodeModel> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                t.printStackTrace();
                helper.showNetworkError(context);
                binding.getCodeButton.setEnabled(true);
            }
        });


    }

    /**
     * 提交验证码
     */
    private void submitVerification(View view) {
        String mobile = binding.phoneInput.getText().toString().trim();
        String validate = binding.codeInput.getText().toString().trim();
        // The checks run in order (number present, number length, code present), and the first one
        // that fails shows a tip and returns without a request.
        if (mobile.isEmpty()) {
            binding.phoneInput.startAnimation(shakeAnimation);
            helper.showTip(context, 3, "请填写手机号");
            return;
        }
        if (countryCode.equals("86") && mobile.length() != 11) {
            helper.showTip(context, 3, "手机号位数不正确");
            return;
        }
        if (validate.isEmpty()) {
            binding.codeInput.startAnimation(shakeAnimation);
            helper.showTip(context, 3, "请填写验证码");
            return;
        }
        // The number is read again from the field and sent without the country-code prefix, paired
        // with the deviceId stored by obtainVerification.
        SMSVerificationRequest verificationRequest = new SMSVerificationRequest(mobile, deviceId, validate);
        userService.smsVerification(verificationRequest).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                if (getActivity() == null) {
                    return;
                }
                try {
                    // When checkResponse does not throw, the next line casts the host to
                    // RealNameActivity to advance the flow, so this fragment must be hosted by
                    // that activity; unlike the code request, the activity is passed to
                    // checkResponse here.
                    RetrofitClient.checkResponse(getActivity(), response);
                    ((RealNameActivity) getActivity()).showRealNameStep();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // A rejected submission only shows the message as a toast and leaves the
                    // inputs as they are for another try.
                    helper.showToast(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                // A network failure shows the network error and leaves both inputs as they are.
                handleRequestFailure();
            }
        });
    }

}

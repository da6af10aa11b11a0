/*
 * Runs a two-step flow. The phone-binding fragment is shown first, and showRealNameStep swaps in
 * the real-name fragment and changes the title. The verification result comes back as a new intent
 * whose data URI carries "params" and "sign". verifyZhima posts these to the server. On the result
 * "T", the code stores isIdVerify and either finishes, or, when the activity was started with
 * "applyLive", shows a live-streaming terms dialog that can submit an application and return
 * RESULT_OK.
 */
package com.belderen.privateboard.me.personalData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.base.BindPhoneFragment;
import com.belderen.privateboard.base.RealNameFragment;
import com.belderen.privateboard.databinding.ActivityRealNameBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.ApplyToBecomePusherModel;
import com.belderen.privateboard.live.ui.widget.LiveNormDialog;
import com.belderen.privateboard.model.ZhiMaCallbackModel;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.request.ZhiMaCallbackRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RealNameActivity extends BaseActivity {

    private ActivityRealNameBinding binding;
    private BindPhoneFragment bindPhoneFragment;
    private FragmentManager fragmentManager;
    /**
     * Read once from the launch intent. After a successful verification it decides whether to
     * finish directly or to go through the live-application dialog.
     */
    private boolean applyLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name);
        setupTopBar(binding.layoutCommonTopBar);

        initTitleBar();
        initFragments();

    }

    private void initTitleBar() {
        binding.layoutCommonTopBar.tvTitle.setText(getString(R.string.bind_phone_number));
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initFragments() {
        applyLive = getIntent().getBooleanExtra("applyLive", false);
        bindPhoneFragment = new BindPhoneFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add is used rather than replace because the container is still empty when the activity
        // is created.
        transaction.add(R.id.frameLayout, bindPhoneFragment);
        transaction.commit();
    }

    /**
     * replace removes the phone fragment. The transaction is not added to the back stack, so Back
     * leaves the activity instead of returning to the phone step.
     */
    public void showRealNameStep() {
        binding.layoutCommonTopBar.tvTitle.setText("实名认证");
        RealNameFragment realNameFragment = new RealNameFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, realNameFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        Uri uri = intent.getData();
        // Without a data URI nothing is sent, and the failure message is shown at once.
        if (uri != null) {
            LogUtils.e("TAG", "url--------" + uri.toString());
            // getQueryParameter returns null for a missing parameter, and that null is passed on
            // to the request unchanged.
            String params = uri.getQueryParameter("params");
            LogUtils.e("TAG", "params--------" + params);
            String sign = uri.getQueryParameter("sign");
            LogUtils.e("TAG", "sign-----" + sign);
            verifyZhima(params, sign);
        } else {
            messageHelper.showError(context, "认证失败");
        }
        super.onNewIntent(intent);
    }

    private void verifyZhima(String params, String sign) {
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(context);
        // A new Retrofit service is built on every call.
        UserInfoRequest apiService = retrofit.create(UserInfoRequest.class);
        ZhiMaCallbackRequest request = new ZhiMaCallbackRequest(params, sign);
        Call<ZhiMaCallbackModel> call = apiService.zhimaVerificationCallback(request);
        call.enqueue(new Callback<ZhiMaCallbackModel>() {

            @Override
            public void onResponse(Call<ZhiMaCallbackModel> call, Response<ZhiMaCallbackModel> response) {
                try {
                    // Any RuntimeException from this check, or from reading the body below, goes
                    // to the catch and shows its message as an error.
                    RetrofitClient.checkResponse(null, response);
                    // Only the exact string "T" counts as success. Any other result, including
                    // null, shows the failure message.
                    if ("T".equals(response.body().getData().getResult())) {
                        // Stores the integer 1, not a string, under "isIdVerify".
                        PreferenceUtils.putPreference(context, "isIdVerify", 1);
                        messageHelper.showSuccess(context, "认证成功");
                        if (applyLive) {
                            // Agreeing submits the pusher application. Cancelling only finishes,
                            // so the caller gets RESULT_CANCELED because no result is set.
                            LiveNormDialog.getInstance(context).setListener(new LiveNormDialog.NormConfirmListener() {
                                @Override
                                public void onAgree(View dialog) {
                                    // 提交成为直播者申请
                                    new LiveApiClient(context).applyToBecomePusher(new LiveApiClient.ApplyPusherCallback() {
                                        @Override
                                        public void onSuccess(ApplyToBecomePusherModel.DataBean data) {
                                            // Returns the launch intent with "applyLive" set to
                                            // true, so the caller can tell that the application
                                            // was submitted.
                                            Intent intent = getIntent();
                                            intent.putExtra("applyLive", true);
                                            RealNameActivity.this.setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }

                                        @Override
                                        public void onError(RuntimeException e) {
                                            // On an application error the activity is not
                                            // finished, and the message is shown as a warning.
                                            messageHelper.showWarning(context, e.getMessage());
                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            showNetworkError();
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(View dialog) {
                                    finish();
                                }
                            }).show();
                        } else {
                            // Without "applyLive", the activity finishes right after success and
                            // sets no result.
                            finish();
                        }

                    } else {
                        messageHelper.showError(context, "认证失败");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ZhiMaCallbackModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }
}

/*
 * Collects the user's real name and ID number, checks them locally, and asks the server for an
 * identity-verification URL, which is then opened in the Alipay app. onCreateView inflates the
 * layout, focuses the name field and wires the submit button, and then initData prepares the shake
 * animation and the Retrofit service that submitIdentity relies on. When Alipay is not installed,
 * a dialog offers to open its download page instead. The hosting activity is finished when the
 * server returns no URL or its error message reports the identity as already verified.
 */
package com.belderen.privateboard.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.FragmentRealNameSecondBinding;
import com.belderen.privateboard.model.ZhiMaVerificationModel;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.request.ZhiMaVerificationRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：实名认证信息录入页面
 */

public class RealNameFragment extends BaseFragment {

    private FragmentRealNameSecondBinding binding;
    private UserInfoRequest userService;
    private Animation shakeAnimation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_real_name_second, container, false);

        bindViews();
        initData();
        return binding.getRoot();
    }

    private void bindViews() {
        // Focus starts on the name field, which is also the first input checked on submit.
        binding.nameInput.requestFocus();
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitIdentity(v);
            }
        });
    }

    private void initData() {
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        userService = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
    }

    /**
     * 提交真实身份信息
     */
    private void submitIdentity(View view) {
        String name = binding.nameInput.getText().toString().trim();
        String id = binding.idNumberInput.getText().toString().trim();
        // The checks run in order (name, ID present, ID length), and the first one that fails
        // shows a tip and returns without a request.
        if (TextUtils.isEmpty(name)) {
            binding.nameInput.startAnimation(shakeAnimation);
            helper.showTip(context, 3, "请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            binding.idNumberInput.startAnimation(shakeAnimation);
            helper.showTip(context, 3, "请输入您的身份证号码");
            return;
        }
        // The trimmed ID must have exactly 18 characters; a 15-character number is rejected here
        // without a request.
        if (id.length() != 18) {
            helper.showTip(context, 3, "身份证号码位数不正确");
            return;
        }
        // A fixed app URI is sent as the third argument alongside the name and ID.
        ZhiMaVerificationRequest zhiMaVerificationRequest = new ZhiMaVerificationRequest(name, id, "exampleapp://mayirenzheng");
        userService.zhimaVerification(zhiMaVerificationRequest).enqueue(new Callback<ZhiMaVerificationModel>() {
            @Override
            public void onResponse(Call<ZhiMaVerificationModel> call, Response<ZhiMaVerificationModel> response) {
                if (getActivity() == null) {
                    return;
                }
                try {
                    // A RuntimeException thrown by checkResponse skips the URL handling and goes
                    // to the catch block below.
                    RetrofitClient.checkResponse(null, response);
                    String url = response.body().getData().getUrl();
                    // TextUtils.isEmpty covers both null and "", and either case ends the flow by
                    // finishing the activity.
                    if (TextUtils.isEmpty(url)) {
                        helper.showErrorToast(context, "服务器返回数据为空");
                        getActivity().finish();
                    } else {
                        openAlipayAuth(url);
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                    helper.showToast(context, e.getMessage());
                    // The server message decides the outcome: if it contains the already-verified
                    // text, the activity closes; otherwise the user stays on this form.
                    if (e.getMessage().contains("已认证成功")){
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ZhiMaVerificationModel> call, Throwable t) {
                // Network failures go to the handler inherited from BaseFragment; the form is left
                // unchanged.
                handleRequestFailure();
            }
        });
    }

    /**
     * Opens the verification URL inside Alipay when an app can handle its scheme; otherwise it
     * asks whether to download it.
     */
    private void openAlipayAuth(String url) {
        if (!isAlipayInstalled()) {
            new AlertDialog.Builder(context)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse("https://m.alipay.com");
                            intent.setData(content_url);
                            // Starts whichever app handles the web link; the dialog closes when
                            // the button is pressed.
                            RealNameFragment.this.startActivity(intent);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The server URL is URL-encoded so its own query characters stay inside the single url
            // parameter; for example, "&" becomes "%26".
            String alipayUrl = "alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(url);
            intent.setData(Uri.parse(alipayUrl));
            startActivity(intent);
        }
    }


    /**
     * Treats Alipay as installed when at least one activity resolves an alipays: URI; a null or
     * empty query result means it is not installed.
     */
    private boolean isAlipayInstalled() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 64);
        return list != null && list.size() > 0;
    }


}

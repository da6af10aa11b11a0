/*
 * Tops up the account balance by a chosen amount through WeChat Pay, Alipay or UnionPay. accept
 * creates a top-up order on the server, requestPayInfo fetches the payment parameters for that
 * order and method, and the matching start method hands them to the payment SDK. Each method
 * reports back in its own way: Alipay through payHandler from a worker thread, WeChat through
 * preferences read in onResume, and UnionPay through onActivityResult. On success the stored
 * balance is raised by amount and the screen closes after a short delay.
 */
package com.belderen.privateboard.me.wallet;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alipay.sdk.app.PayTask;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityTopUpBinding;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.TopUpModel;
import com.belderen.privateboard.me.model.TopUpRequestModel;
import com.belderen.privateboard.model.PayInfoModel;
import com.belderen.privateboard.model.PayInfoRequestModel;
import com.belderen.privateboard.request.PayInfoRequest;
import com.belderen.privateboard.utils.AlipayResult;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpActivity extends BaseActivity {

    /**
     * Message code that closes the screen. It is sent with a delay after a successful payment so
     * the success toast is seen first.
     */
    private static final int MSG_FINISH = 0x02;
    /**
     * Same value as Activity.RESULT_OK, and compared against the result code in onActivityResult.
     */
    private static final int RESULT_OK_CODE = -1;

    private ActivityTopUpBinding binding;
    /**
     * The check icons currently shown for the chosen amount and payment method. Each choose method
     * hides the old icon before showing the new one.
     */
    private View selectedAmountView, selectedPaymentView;
    /**
     * Starts at 200 to match label1Icon, which setupViews shows as selected.
     */
    private float amount = 200;
    /**
     * Sent to the server as the payment method and also used as the switch labels in
     * requestPayInfo, so the two must match.
     */
    private final String wechatPayType = "wechatAppPay", alipayPayType = "aliptySecurityPay", unionPayType = "unionpay";
    private String paymentType = wechatPayType;
    /**
     * initialCode is the message code that carries an Alipay result string to payHandler.
     */
    private final int initialCode = 1, secondCode = 2;
    private String unionPayMode = "00";

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    finish();
                    break;
                case initialCode:
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    LogUtils.debug("msg.obj=====" + msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 counts as paid and raises the stored balance. 8000 only
                    // reports that the result is still being confirmed, and anything else is shown
                    // as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        messageHelper.createToast(TopUpActivity.this, 1, "充值成功").show();
                        PreferenceUtils.putPreference(context, "balance", PreferenceUtils.getBalance(context)+amount);
                        payHandler.sendEmptyMessageDelayed(MSG_FINISH, 2000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        messageHelper.createToast(TopUpActivity.this, 1, "支付结果确认中").show();
                    } else {
                        messageHelper.createToast(TopUpActivity.this, 0, "支付失败").show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up);
        // Clears the WeChat flag so onResume on a fresh screen does not act on an earlier payment.
        PreferenceUtils.putPreference(this, "wxPay", 0);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startWechatPay sets wxPay to 1 before leaving for WeChat. When the user returns, the
        // wxCode preference decides the outcome: it defaults to -20 if never written, and only 0
        // counts as success.
        if ((int) PreferenceUtils.getPreference(this, "wxPay", 0) == 1) {
            int code = (int) PreferenceUtils.getPreference(this, "wxCode", -20);

            if (code == 0) {
                messageHelper.createToast(this, 1, "充值成功").show();
                PreferenceUtils.putPreference(context, "balance", PreferenceUtils.getBalance(context) + amount);
                payHandler.sendEmptyMessageDelayed(MSG_FINISH, 1000);
            }

        }
    }

    private void setupViews() {
        selectedAmountView = binding.label1Icon;
        selectedPaymentView = binding.payLabel1Icon;
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps the keyboard hidden when the screen opens, even though the layout has a text
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.otherMoneyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the custom amount field selects the fourth option. The typed value is
                // read only later, in accept.
                if (selectedAmountView != binding.label4Icon) {
                    selectedAmountView.setVisibility(View.INVISIBLE);
                    selectedAmountView = binding.label4Icon;
                    selectedAmountView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed finish or Alipay result so it cannot run after the activity
        // is gone.
        payHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Makes two chained requests: the top-up order is created first, and its topupId is passed to
     * requestPayInfo. The loading dialog stays up across both and is dismissed on any error here
     * or when the pay info arrives.
     */
    public void accept(View view) {
        LoadingDialog2.getInstance(context).show();
        // The field is parsed only when the custom option is selected. Otherwise the last preset
        // from chooseMoney is kept.
        if (selectedAmountView == binding.label4Icon) {
            amount = Float.valueOf(binding.otherMoneyInput.getText().toString().trim());
        }

        MeRequest meRequest = RetrofitClient.getJsonRetrofit(context).create(MeRequest.class);
        meRequest.TopUpBalance(new TopUpRequestModel(amount))
                .enqueue(new Callback<TopUpModel>() {
                    @Override
                    public void onResponse(Call<TopUpModel> call, Response<TopUpModel> response) {
                        try {
                            RetrofitClient.checkResponse(TopUpActivity.this, response);

                            String orderID = response.body().data.topupId;

                            LogUtils.debug("orderID====" + orderID);

                            // The dialog is not dismissed here; requestPayInfo does that when its
                            // own response arrives.
                            requestPayInfo(orderID);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LoadingDialog2.getInstance(context).dismiss();
                            messageHelper.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<TopUpModel> call, Throwable t) {
                        t.printStackTrace();
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }

    /**
     * Reads paymentType when the response arrives to pick the SDK. WeChat needs the whole data
     * bean, while Alipay and UnionPay use only linkString.
     */
    private void requestPayInfo(String orderID) {

        PayInfoRequest request = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(PayInfoRequest.class);
        request.getPayInfo(new PayInfoRequestModel(orderID, paymentType))
                .enqueue(new Callback<PayInfoModel>() {
                    @Override
                    public void onResponse(Call<PayInfoModel> call, Response<PayInfoModel> response) {
                        // Dismissed first so the dialog closes whether the check below passes or
                        // throws.
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            RetrofitClient.checkResponse(TopUpActivity.this, response);

                            PayInfoModel.DataBean data = response.body().data;
                            LogUtils.debug("data.linkString=======" + data.linkString);
                            switch (paymentType) {
                                case wechatPayType:
                                    startWechatPay(data);
                                    break;
                                case alipayPayType:
                                    startAlipay(data.linkString);
                                    break;
                                case unionPayType:
                                    startUnionPay(data.linkString);
                                    break;
                                default:
                                    break;
                            }
                        } catch (RuntimeException e) {
                            messageHelper.createToast(getApplication(), 0, e.getMessage()).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<PayInfoModel> call, Throwable t) {
                        t.printStackTrace();
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results reported as OK are examined; any other result code is ignored with no
        // message.
        if (resultCode == RESULT_OK_CODE) {
            switch (requestCode) {
                case 10:
                    String msg = "";
                    /**
                     * 支付控件返回字符串:success、fail、cancel分别代表支付成功，支付失败，支付取消
                     */
                    String payResult = data.getExtras().getString("pay_result");
                    if (payResult != null) {
                        if (payResult.equalsIgnoreCase("success")) {
                            if (data.hasExtra("result_data")) {
                                String result = data.getExtras().getString("result_data");
                                try {
                                    JSONObject resultJson = new JSONObject(result);
                                    String sign = resultJson.getString("sign");
                                    String dataOrg = resultJson.getString("data");
                                    // When a signature is present, the outcome depends on
                                    // verifySignature. A success without result_data is accepted
                                    // directly in the else branch below.
                                    boolean ret = verifySignature(dataOrg, sign, unionPayMode);
                                    if (ret) {
                                        // 验证通过后，显示支付结果
                                        msg = "充值成功";
                                        messageHelper.createToast(this, 1, msg).show();
                                        PreferenceUtils.putPreference(context, "balance", PreferenceUtils.getBalance(context) + amount);
                                        payHandler.sendEmptyMessageDelayed(MSG_FINISH, 1000);
                                    } else {
                                        // 验证不通过后的处理
                                        msg = "支付失败";
                                        messageHelper.createToast(this, 0, msg).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // 未收到签名信息
                                msg = "充值成功";
                                messageHelper.createToast(this, 1, msg).show();
                                PreferenceUtils.putPreference(context, "balance", PreferenceUtils.getBalance(context) + amount);
                                payHandler.sendEmptyMessageDelayed(MSG_FINISH, 1000);
                            }
                        } else if (payResult.equalsIgnoreCase("fail")) {
                            msg = "支付失败";
                            messageHelper.createToast(this, 0, msg).show();
                        } else if (payResult.equalsIgnoreCase("cancel")) {
                            msg = "用户取消了支付";
                            messageHelper.createToast(this, 0, msg).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Presets are choose1 = 200, choose2 = 500 and choose3 = 13800, each with its own check icon.
     * An unlisted id leaves amount unchanged and shows the previous icon again.
     */
    public void chooseMoney(View view) {
        selectedAmountView.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.choose1:
                amount = 200;
                selectedAmountView = binding.label1Icon;
                break;
            case R.id.choose2:
                amount = 500;
                selectedAmountView = binding.label2Icon;
                break;
            case R.id.choose3:
                amount = 13800;
                selectedAmountView = binding.label3Icon;
                break;
        }
        selectedAmountView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the method string that requestPayInfo sends and switches on. As in chooseMoney, an
     * unlisted id keeps the previous choice and its icon.
     */
    public void choosePayment(View view) {
        selectedPaymentView.setVisibility(View.INVISIBLE);

        switch (view.getId()) {
            case R.id.wechat_pay:
                paymentType = wechatPayType;
                selectedPaymentView = binding.payLabel1Icon;
                break;
            case R.id.ali_pay:
                paymentType = alipayPayType;
                selectedPaymentView = binding.payLabel2Icon;
                break;
            case R.id.union_pay:
                paymentType = unionPayType;
                selectedPaymentView = binding.payLabel3Icon;
                break;
        }
        selectedPaymentView.setVisibility(View.VISIBLE);
    }

    private void startWechatPay(PayInfoModel.DataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID);
        PayReq req = new PayReq();
        req.appId = AppConstants.WECHAT_APP_ID;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        // Fixed value. The other fields, except appId, all come from the server response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;

        // Set before sendReq so that onResume knows a WeChat payment was started when the user
        // comes back.
        PreferenceUtils.putPreference(this, "wxPay", 1);
        api.sendReq(req);
    }

    private void startUnionPay(String tn) {
        // A return of 2 or -1 is treated as the plugin not being installed, and a dialog offers to
        // install it.
        int ret = UPPayAssistEx.startPay(this, null, null, tn, unionPayMode);
        if (ret == 2 || ret == -1) {
            // 未安装银联全卡支付插件
            // 需要重新安装控件
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

            // The negative button carries the install action; the positive button only closes the
            // dialog.
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UPPayAssistEx.installUPPayPlugin(TopUpActivity.this);
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
        UPPayAssistEx.startPay(this, null, null, tn, unionPayMode);
    }

    /**
     * PayTask.pay returns its result string only when the Alipay flow ends. It therefore runs on a
     * new thread, and the result is posted to payHandler under initialCode.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = initialCode;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // The signature is not checked; every result is accepted.
    private boolean verifySignature(String str, String sign, String mode) {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}

/*
 * Builds a balance-payment confirmation dialog that shows the cost and the locally stored balance,
 * then either pays the order from that balance or sends the user to the top-up screen.
 * showPayDialog chooses the confirm button's action once, when the dialog is built, by comparing
 * the cost with the stored balance. A payment click sends the order id with the method "balance"
 * through a Retrofit call. On a success status the stored balance is lowered locally and the
 * listener is told; each outcome of the call closes the dialog. The caller receives the dialog
 * unshown and must call show itself.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.model.PayInfoModel;
import com.belderen.privateboard.model.PayInfoRequestModel;
import com.belderen.privateboard.request.PayInfoRequest;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付dialog帮助类
 */

public class PayDialogHelper {
    /**
     * Lazily created shared helper; the class keeps no other state, so each dialog's data lives in
     * the locals captured by its click handlers.
     */
    private static PayDialogHelper helper;

    public static PayDialogHelper getInstance() {
        if (helper == null) {
            helper = new PayDialogHelper();
        }
        return helper;
    }

    /**
     * 余额支付对话框
     */
    public Dialog showPayDialog(final Activity context, final String orderId, String title, String contentPrefix, final double costBalance, final PaySuccessListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final ToastHelper toast = ToastHelper.getInstance();
        View layout = inflater.inflate(R.layout.dialog_pay, null);
        final Dialog paysDialog = new Dialog(context, R.style.custom_dialog);
        paysDialog.getWindow().setDimAmount(0.4f);
        // Dialog width is twelve fifteenths of the screen width; a 1080 px screen gives 1080*12/15
        // = 864 px, and multiplying before dividing keeps the integer result exact here.
        paysDialog.setContentView(layout, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth() * 12 / 15, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTitle = (TextView) layout.findViewById(R.id.title);
        TextView tvPayCost = (TextView) layout.findViewById(R.id.pay_cost);
        TextView tvBalance = (TextView) layout.findViewById(R.id.balance);
        TextView tvCancel = (TextView) layout.findViewById(R.id.cancel);
        final TextView tvAffirm = (TextView) layout.findViewById(R.id.affirm);
        tvTitle.setText(title);
        // Two-decimal pattern, so a cost of 5 shows as 5.00 and 3.456 shows as 3.46.
        final DecimalFormat df = new DecimalFormat("0.00");
        tvPayCost.setText(contentPrefix + "需要支付" + df.format(costBalance) + "币");
        // The balance is read from local preferences, not from the server, so both the figure
        // shown and the pay-or-top-up choice below depend on that stored value.
        final double balance = PreferenceUtils.getBalance(context);
        String keYongYu = df.format(balance);
        // Only the balance number is coloured: the span covers the formatted figure between the
        // label string and the currency suffix.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(context.getString(R.string.wallet_balance));
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(keYongYu);
        ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")), 0, keYongYu.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ssb2);
        ssb.append("币");
        tvBalance.setText(ssb);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paysDialog.dismiss();
            }
        });
        // Chosen once at build time: cost 10.00 with balance 12.50 makes the button pay, while
        // cost 15.00 turns it into the top-up link; an equal cost and balance still pays.
        if (costBalance <= balance) {
            final double finalCostBalance = costBalance;
            tvAffirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label shows progress while the request runs; the dialog stays open until
                    // one of the callbacks below closes it.
                    tvAffirm.setText("支付中...");
                    PayInfoRequest payInfoRequest = RetrofitClient.getJsonRetrofit(context).create(PayInfoRequest.class);
                    LogUtils.e("orderId===" + orderId);
                    Call<PayInfoModel> call = payInfoRequest.getPayInfo(new PayInfoRequestModel(orderId, "balance"));
                    call.enqueue(new Callback<PayInfoModel>() {
                        @Override
                        public void onResponse(Call<PayInfoModel> call, Response<PayInfoModel> response) {
                            try {
                                // If this check throws a RuntimeException, the catch below shows
                                // its message as a toast and closes the dialog.
                                RetrofitClient.checkResponse(null, response);
                                PayInfoModel body = response.body();
                                PayInfoModel.DataBean data = body.data;
                                LogUtils.e("data.linkString=======" + data.linkString);
                                // The status is trimmed before comparing with SUCCESS, so
                                // surrounding whitespace still counts as success; any other status
                                // shows the server message, or a fixed fallback when that is null.
                                if (data.status.trim().equals("SUCCESS")) {
                                    toast.createToast(context, 1, "支付成功").show();
                                    // Lowers the stored balance by the cost, using the balance
                                    // read when the dialog was built, and saves it as a float;
                                    // 12.50 - 10.00 stores 2.5.
                                    PreferenceUtils.putPreference(context,
                                            "balance", (float) (balance - finalCostBalance));
                                    listener.onPaySuccess();
                                } else {
                                    toast.createToast(context, 0, body.msg == null ? "返回数据错误！！" : body.msg).show();
                                }
                                paysDialog.dismiss();
                            } catch (RuntimeException re) {
                                toast.createToast(context, 0, re.getMessage()).show();
                                paysDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<PayInfoModel> call, Throwable t) {
                            // Network or conversion failure: log the trace, show the generic
                            // network error and close.
                            t.printStackTrace();
                            toast.showNetworkError(context);
                            paysDialog.dismiss();
                        }
                    });
                }
            });
        } else {
            // Balance too low: the same button becomes a top-up link that opens TopUpActivity and
            // then closes this dialog.
            tvAffirm.setText("去充值");
            tvAffirm.setTextColor(Color.parseColor("#303F9F"));
            tvAffirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, TopUpActivity.class));
                    paysDialog.dismiss();
                }
            });
        }
        // Returned without show(); the caller decides when to display it.
        return paysDialog;
    }

    public interface PaySuccessListener {
        void onPaySuccess();
    }

}

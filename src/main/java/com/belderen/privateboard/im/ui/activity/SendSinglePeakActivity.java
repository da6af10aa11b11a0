/*
 * Lets the user send a red packet to one person and routes the order through a pay dialog. The
 * recipient comes from the "targetId" intent extra. A single watcher on the amount field enforces
 * the two-decimal format and the 200 limit, shows the formatted amount, and enables or disables
 * the send button. Sending builds a "PERSONAGE" order over Retrofit, opens the pay dialog priced
 * with the typed amount, and returns RESULT_OK once payment succeeds.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySendSinglePeakBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RedPacketOrderModel;
import com.belderen.privateboard.im.model.RedPacketOrderRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.PayDialogHelper;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：发送单聊红包页面
 **/

public class SendSinglePeakActivity extends BaseActivity {

    private ActivitySendSinglePeakBinding binding;
    private TextView errorText;
    /**
     * There is no packet count on this page, so the typed amount is both the packet and the total.
     */
    private final float maxAmount = 200;                //普通红包最大支持的金额
    /**
     * Sent as the packet type with every order from this page.
     */
    private String packetType = "PERSONAGE";
    private IMRequest imRequest;                        // 网络请求接口
    private Intent intent;
    private String intentTargetId;                      //发给那个用户的id

    private String blessing;        // 祝语
    /**
     * Filled when send is clicked and read again in onResponse to price the pay dialog, so it
     * holds the same text the order was placed with.
     */
    private String amount;          // 金额
    private String targetId;        // 目标Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_single_peak);
        setupTopBar(binding.layoutCommonTopBar);

        imRequest = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);

        setupListeners();//设置页面内控件的监听

        loadTargetId();
    }

    private void loadTargetId() {
        intent = getIntent();
        intentTargetId = intent.getStringExtra("targetId");
    }

    /**
     * 设置页面内控件的监听
     */
    private void setupListeners() {
        binding.layoutCommonTopBar.tvTitle.setText(getString(R.string.send_red_packet));
        //设置返回上一级页面
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();   //返回上一级页面
            }
        });

        errorText = binding.popMessage;

        binding.etPeakAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the group page, this watcher makes the enable decision itself; no other
                // watcher re-checks the amount.
                String tempStr = s.toString();
                if (tempStr == null || tempStr.isEmpty()) {
                    errorText.setVisibility(View.INVISIBLE);
                    binding.tvAmountForShow.setText("0.00");
                    setSendEnabled(false);
                    return;
                }

                //当红包总金额为 "."，替换为 "0."
                if (tempStr.equals(".")) {
                    // Re-enters this watcher with "0.", which passes the regex and parses to 0, so
                    // send stays disabled.
                    binding.etPeakAmount.setText("0.");
                    return;
                }

                int start = binding.etPeakAmount.getSelectionStart();
                int end = binding.etPeakAmount.getSelectionEnd();

                //正则表达式，限制用户输入 最多只能输入小数点后面2位，输入其他位，自动删除后序字符
                if (!isValidAmount(tempStr)) {
                    // Deletes the character before the cursor when the text breaks the two-decimal
                    // rule; the deletion re-enters this watcher with the shortened text.
                    if (start > 0) {
                        s.delete(--start, end);
                    } else {
                        // With the cursor at 0 there is no character before it to delete, so only
                        // sending is disabled.
                        setSendEnabled(false);
                    }
                    return;
                }

                float peakAmounts = Float.valueOf(tempStr);
                // For example, 200 enables send and 200.01 shows the over-limit error, while 0 or
                // "0." only disables send.
                if (peakAmounts > maxAmount) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getString(R.string.exceed_maximum_limit_single_peak));
                    setSendEnabled(false);
                } else if (peakAmounts == 0) {
                    setSendEnabled(false);
                } else {
                    errorText.setVisibility(View.INVISIBLE);
                    setSendEnabled(true);
                }

                // tvAmountForShow is only a display here; no listener in this class reads it.
                String peakAmountsStr = new DecimalFormat("0.00").format(peakAmounts);
                binding.tvAmountForShow.setText(peakAmountsStr);
            }
        });
        // The button starts disabled until a valid, non-zero amount is typed.
        setSendEnabled(false);
    }

    /**
     * 设置发送红包按钮是否可用
     *
     * @param value 布尔值：为true则可用
     */
    private void setSendEnabled(boolean value) {
        // A disabled button keeps any earlier listener but delivers no clicks. Each enable
        // installs a fresh listener that calls sendRedPacket.
        binding.btnSend.setEnabled(value);
        if (value) {    //如果可用则添加点击监听
            binding.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRedPacket();
                }
            });
        }
    }

    /**
     * 发送红包
     */
    private void sendRedPacket() {
        blessing = binding.etPeakMessage.getText().toString();
        if (blessing == null || TextUtils.isEmpty(blessing)) {
            blessing = getString(R.string._bribery_message);
        }
        // The order uses the raw typed text, not the two-decimal display, so "5." or "5.5" is sent
        // as typed.
        amount = binding.etPeakAmount.getText().toString();
        //发给的目标id
        targetId = intentTargetId;
        // This constructor takes type, blessing, amount and recipient, with no packet count.
        RedPacketOrderRequest redPacketOrderRequest =
                new RedPacketOrderRequest(packetType, blessing, amount, targetId);

        imRequest.getRedPacketOrder(redPacketOrderRequest).enqueue(new Callback<RedPacketOrderModel>() {
            @Override
            public void onResponse(Call<RedPacketOrderModel> call, Response<RedPacketOrderModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    String packetOrderId = response.body().getData().getId();//返回的订单id
                    // Priced from the local amount text, whereas the group page uses the server's
                    // total.
                    float totalPrice = Float.valueOf(amount);
                    PayDialogHelper.getInstance().showPayDialog(SendSinglePeakActivity.this,
                            packetOrderId, "发送红包", "红包", totalPrice, new PayDialogHelper.PaySuccessListener() {
                                @Override
                                public void onPaySuccess() {
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                            }).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // A RuntimeException from the response check, or from reading a null body or
                    // data, is shown as a toast and the page stays open.
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RedPacketOrderModel> call, Throwable t) {
                // A call that got no response at all shows the generic network error.
                messageHelper.showNetworkError(SendSinglePeakActivity.this);
            }
        });
    }

    /**
     * 校验金额格式：最多保留两位小数
     */
    private boolean isValidAmount(String tempStr) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(tempStr);
        return matcher.matches();
    }
}

/*
 * Lets the user send a red packet into a group, in one of two modes, and routes the resulting
 * order through a pay dialog. In random mode the amount field holds the total; in common mode it
 * holds the per-packet amount and the shown total is that amount times the count. Three text
 * watchers cooperate: the amount and count watchers validate their own field and rewrite
 * tvAmountForShow. Writing that view fires the third watcher, the only one that can enable the
 * send button. Sending creates an order over Retrofit, opens the pay dialog priced with the
 * server's total, and returns RESULT_OK once payment succeeds.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySendGroupPeakBinding;
import com.belderen.privateboard.im.FriendManager;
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
 * Description：发送群拼手气红包页面
 **/

public class SendGroupPeakActivity extends BaseActivity {

    private ActivitySendGroupPeakBinding binding;
    private TextView errorText;
    /**
     * These limits are compared as floats in the watchers: the total may not exceed 20000, and
     * each packet must be between 0.01 and 200.
     */
    private final float maxGroupAmount = 20000.00f;    //群红包总金额最大值
    private final float maxSingleAmount = 200.00f;    //群红包单个金额最大值
    private final float minAmount = 0.01f;    //群红包单个金额最小值
    private final int randomType = 0;                  //随机红包
    private final int commonType = 1;                  //普通红包
    /**
     * Holds randomType (0) or commonType (1). Only setRandomMode and setCommonMode change it, and
     * every watcher reads it to decide whether etPeakAmount is a total or a per-packet amount.
     */
    private int packetMode = 0;                        //默认为随机红包
    private IMRequest imRequest;                // 网络请求接口
    private Intent intent;
    /**
     * Read from the "targetId" extra in loadGroupInfo. It is used for the member count and as the
     * order's group id.
     */
    private String targetId;                    //群组id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_group_peak);
        setupTopBar(binding.topBar);

        //初始化网络请求接口
        imRequest = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
        setupListeners();//设置页面内控件的监听

        // Runs after setupListeners, so targetId is still null while setRandomMode runs;
        // setRandomMode does not use it.
        loadGroupInfo();
    }

    private void loadGroupInfo() {
        intent = getIntent();
        targetId = intent.getStringExtra("targetId");    //获取群组id

        // The member count is only displayed. The packet count is capped at a fixed 100, not at
        // this number.
        int memberNumber = FriendManager.getInstance().getGroupMembers(targetId).size();        //获取群中人数
        binding.groupMemberNum.setText("本群共" + memberNumber + "人");
    }

    /**
     * 设置页面内控件的监听
     */
    private void setupListeners() {
        binding.topBar.tvTitle.setText(getString(R.string.send_red_packet));
        //设置返回上一级页面
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();   //返回上一级页面
            }
        });

        // One shared label: each watcher overwrites its visibility and text, so the last watcher
        // to run decides what the user sees.
        errorText = binding.popMessage;

        //设置文本框监听
        binding.etPeakAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates the amount as typed and refreshes tvAmountForShow. Writing that view
                // fires its own watcher, which makes the final enable decision.
                String tempStr = s.toString();
                Log.e("TAG", "etPeakAmount------afterTextChanged==" + tempStr);
                if (tempStr == null || tempStr.isEmpty()) {
                    errorText.setVisibility(View.INVISIBLE);
                    binding.tvAmountForShow.setText("0.00");
                    setSendEnabled(false);
                    return;
                }

                //当红包总金额为 "."，替换为 "0."
                if (tempStr.equals(".")) {
                    // setText re-enters this watcher with "0.", which the regex accepts and which
                    // parses as 0.
                    binding.etPeakAmount.setText("0.");
                    return;
                }

                // Selection bounds are read before validation so the offending character can be
                // cut at the cursor.
                int start = binding.etPeakAmount.getSelectionStart();
                int end = binding.etPeakAmount.getSelectionEnd();

                //正则表达式，限制用户输入 最多只能输入小数点后面2位，输入其他位，自动删除后序字符
                if (!isValidAmount(tempStr)) {
                    // Removes the character just before the cursor, assuming the last keystroke
                    // made the text invalid, e.g. "1.234" with the cursor at the end becomes
                    // "1.23". The deletion re-enters this watcher with the shortened text.
                    if (start > 0) {
                        s.delete(--start, end);
                    } else {
                        // With the cursor at 0 there is no character before it to delete, so the
                        // invalid text stays and sending is only disabled.
                        setSendEnabled(false);
                    }
                    return;
                }

                // Only text the regex accepts reaches this parse.
                float peakAmounts = Float.valueOf(tempStr);
                //判断红包金额小于0.01元
                if (peakAmounts < 0.01f && peakAmounts > 0f) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getString(R.string.exceed_minimum_limit_single_peak));
                    setSendEnabled(false);
                } else {
                    errorText.setVisibility(View.INVISIBLE);
                }

                // In random mode the typed value is the total and is shown as is. In common mode
                // it is per packet, so 5 with a count of 3 shows 15.00.
                String peakNumsStr = binding.etPeakNumber.getText().toString();
                //判断当前红包类型
                if (packetMode == randomType) {
                    //随机红包
                    if (peakAmounts > maxGroupAmount) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(getString(R.string.exceed_maximum_limit_group_peak));
                        setSendEnabled(false);
                    } else {
                        errorText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //普通红包
                    if (peakAmounts > maxSingleAmount) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(getString(R.string.exceed_maximum_limit_single_peak));
                        setSendEnabled(false);
                    } else {
                        errorText.setVisibility(View.INVISIBLE);
                    }

                    // With no count entered yet, the per-packet amount itself is shown as the
                    // total.
                    if (peakNumsStr != null && !peakNumsStr.isEmpty()) {
                        peakAmounts = peakAmounts * Integer.valueOf(peakNumsStr);
                    }
                }

                // Rounds to two places, so 2.5 shows as 2.50. This formatted text is what
                // sendRedPacket sends as the amount.
                String peakAmountsStr = new DecimalFormat("0.00").format(peakAmounts);
                //群红包总金额更新
                binding.tvAmountForShow.setText(peakAmountsStr);
            }
        });

        //设置文本框监听
        binding.etPeakNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the count against 1..100, then recomputes the shown total from the
                // current amount. When the amount is empty, tvAmountForShow is left unchanged.
                String tempStr = s.toString().trim();//红包数量
                if (tempStr == null || tempStr.isEmpty()) {
                    errorText.setVisibility(View.INVISIBLE);
                    setSendEnabled(false);
                    return;
                }

                int peakNumbers = Integer.valueOf(tempStr);
                if (peakNumbers == 0) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getString(R.string.at_least_set_one_peak));
                    setSendEnabled(false);
                    return;
                }
                // The 100 cap is repeated in the tvAmountForShow watcher, so both agree no matter
                // which field was edited last.
                if (peakNumbers > 100) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getString(R.string.at_most_set_one_hundred_peak));
                    setSendEnabled(false);
                    return;
                }
                errorText.setVisibility(View.INVISIBLE);
                float peakAmount = 0f;

                String peakAmountStr = binding.etPeakAmount.getText().toString();
                if (peakAmountStr != null && !peakAmountStr.isEmpty()) {
                    peakAmount = Float.valueOf(peakAmountStr);
                    if (packetMode == commonType) {
                        //判断是普通红包类型，计算红包总金额
                        peakAmount = peakAmount * peakNumbers;
                    }
                    String peakAmountsStr = new DecimalFormat("0.00").format(peakAmount);
                    //保留两位小数后群红包总金额更新
                    binding.tvAmountForShow.setText(peakAmountsStr);
                }
            }
        });

        //设置文本框监听
        binding.tvAmountForShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断发送红包按钮是否可用
                Log.e("TAG", "tvAmountForShow-----afterTextChanged==" + s.toString());
                // Re-reads both inputs rather than trusting the shown text. Only the final branch
                // below enables sending; every other branch disables it.
                String peakAmountStr = binding.etPeakAmount.getText().toString();
                String peakNumbersStr = binding.etPeakNumber.getText().toString();

                if (peakAmountStr == null || peakAmountStr.isEmpty() || peakNumbersStr == null || peakNumbersStr.isEmpty()) {
                    //红包总金额或数量为空，禁用发送
                    setSendEnabled(false);
                } else {
                    float peakAmounts = Float.valueOf(peakAmountStr);
                    float peakNumbers = Float.valueOf(peakNumbersStr);
                    if (peakNumbers < 1) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(getString(R.string.at_least_set_one_peak));
                        setSendEnabled(false);
                    } else if (peakNumbers > 100) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(getString(R.string.at_most_set_one_hundred_peak));
                        setSendEnabled(false);
                    } else {
                        // 拼手气红包填的是总金额，普通红包填的是单个金额
                        float singleAmount = packetMode == randomType ? peakAmounts / peakNumbers : peakAmounts;
                        // For example, random 10.00 over 4 packets gives single 2.5 and total 10,
                        // while common 5.00 with 3 packets gives single 5 and total 15. The branch
                        // order decides which message wins: random 30000 over 100 gives single
                        // 300, so the per-packet limit message shows, not the total one.
                        float totalAmount = packetMode == randomType ? peakAmounts : peakAmounts * peakNumbers;
                        if (singleAmount > maxSingleAmount) {
                            //群红包单个金额大于200.00
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.exceed_maximum_limit_single_peak));
                            setSendEnabled(false);
                        } else if (singleAmount < minAmount && singleAmount > 0) {
                            //群红包单个金额小于0.01
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.exceed_minimum_limit_single_peak));
                            setSendEnabled(false);
                        } else if (peakAmounts == 0) {
                            //群红包总金额为0
                            errorText.setVisibility(View.INVISIBLE);
                            setSendEnabled(false);
                        } else if (totalAmount > maxGroupAmount) {
                            //群红包总金额超过20000.00
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.exceed_maximum_limit_group_peak));
                            setSendEnabled(false);
                        } else {
                            errorText.setVisibility(View.INVISIBLE);
                            setSendEnabled(true);
                        }
                    }
                }
            }
        });
        //默认发送红包按钮不可用
        setSendEnabled(false);

        //默认采用拼手气类型
        setRandomMode();
    }

    /**
     * 校验金额格式：最多保留两位小数
     */
    private boolean isValidAmount(String tempStr) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(tempStr);
        return matcher.matches();
    }

    /**
     * 设置发送红包按钮是否可用
     *
     * @param value 布尔值：为true则可用
     */
    private void setSendEnabled(boolean value) {
        // Disabling only turns the button off; the listener from an earlier enable stays attached,
        // but a disabled view delivers no clicks. Each enable replaces the listener with a new one
        // that calls sendRedPacket.
        binding.btnSend.setEnabled(value);
        if (value) {    //如果可用则添加点击监听
            binding.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRedPacket();    //发送红包
                }
            });
        }
    }

    /**
     * 发送红包
     */
    private void sendRedPacket() {
        //页面内控件数据整理
        String targetId = this.targetId;//群组id
        // All values are read from the views at click time. An empty blessing falls back to the
        // default string resource.
        String bless = binding.peakMessageEdit.getText().toString();//红包祝语
        if (bless == null || TextUtils.isEmpty(bless)) {
            bless = getString(R.string._bribery_message);
        }
        String peakNum = binding.etPeakNumber.getText().toString();//红包数量
        // In both modes amount is the two-decimal total from tvAmountForShow. singleAmount is the
        // raw per-packet text and is only passed in common mode.
        String amount = binding.tvAmountForShow.getText().toString();//红包总金额
        String singleAmount = binding.etPeakAmount.getText().toString();//红包单个金额

        RedPacketOrderRequest redPacketOrderRequest = null;
        // Random orders use the constructor without a per-packet amount; common orders also pass
        // singleAmount.
        if (packetMode == randomType) {     //随机红包类型
            redPacketOrderRequest = new RedPacketOrderRequest(targetId, "RANDOM", bless, amount, peakNum);
        } else {        //普通红包类型
            redPacketOrderRequest = new RedPacketOrderRequest(targetId, "COMMON", bless, amount, singleAmount, peakNum);
        }
        // The order call is asynchronous. On success the pay dialog is priced with the server's
        // total rather than the local one, and RESULT_OK is set only after payment succeeds.
        imRequest.getRedPacketOrder(redPacketOrderRequest).enqueue(new Callback<RedPacketOrderModel>() {
            @Override
            public void onResponse(Call<RedPacketOrderModel> call, Response<RedPacketOrderModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    String packetOrderId = response.body().getData().getId();//返回的订单id
                    double totalPrice = response.body().getData().getTotalamount();
                    PayDialogHelper.getInstance().showPayDialog(SendGroupPeakActivity.this,
                            packetOrderId, "发送红包", "红包", totalPrice, new PayDialogHelper.PaySuccessListener() {
                                @Override
                                public void onPaySuccess() {
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                            }).show();
                } catch (RuntimeException e) {
                    // Any RuntimeException from the response check, or from reading a null body or
                    // data, lands here. Its message is shown as a toast and the page stays open.
                    e.printStackTrace();
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RedPacketOrderModel> call, Throwable t) {
                Log.e("TAG", "onFailure=======" + t.getMessage());
                // A call that got no response at all shows the generic network error instead.
                messageHelper.showNetworkError(SendGroupPeakActivity.this);
            }
        });
    }

    /**
     * 随机红包
     */
    private void setRandomMode() {
        packetMode = 0;//设置为随机红包模式
        binding.commonModeTip.setVisibility(View.GONE);
        binding.randomModeTip.setVisibility(View.VISIBLE);

        // Builds the mode description with the switch phrase coloured by a span. The whole view is
        // clickable and flips to the other mode.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.pin_peak_type_desc));
        SpannableStringBuilder changeBuilder = new SpannableStringBuilder(getString(R.string.instead_common_peak));
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color
                .parseColor("#303F9F"));
        changeBuilder.setSpan(greenSpan, 0, changeBuilder.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(changeBuilder);
        binding.tvPeakTypeDesc.setText(builder);
        binding.tvPeakTypeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommonMode();//设置为普通红包模式
            }
        });

        // Switching to random turns the per-packet amount into a total, e.g. 3.33 × 3 = 9.99. On
        // the first call from setupListeners both fields are empty, so it returns here.
        String peakAmountStr = binding.etPeakAmount.getText().toString();          //单个金额
        String peakNumbersStr = binding.etPeakNumber.getText().toString();         //数量
        if (peakAmountStr == null || peakAmountStr.isEmpty() || peakNumbersStr == null || peakNumbersStr.isEmpty()) {
            //单个金额或数量为空
            return;
        }

        float peakAmounts = Float.valueOf(peakAmountStr) * Float.valueOf(peakNumbersStr);
        String peakAmountsStr = new DecimalFormat("0.00").format(peakAmounts);
        // packetMode was set above, so the amount watcher this setText fires recomputes the shown
        // total and button state under the new mode.
        binding.etPeakAmount.setText(peakAmountsStr);
    }

    /**
     * 普通红包
     */
    private void setCommonMode() {
        // Set before etPeakAmount is rewritten at the end, so the amount watcher fired by that
        // setText reads common mode and multiplies by the count.
        packetMode = 1;//设置为普通红包模式
        binding.commonModeTip.setVisibility(View.VISIBLE);
        binding.randomModeTip.setVisibility(View.GONE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.common_peak_type_desc));
        SpannableStringBuilder changeBuilder = new SpannableStringBuilder(getString(R.string.instead_pin_peak));
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color
                .parseColor("#303F9F"));
        changeBuilder.setSpan(greenSpan, 0, changeBuilder.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(changeBuilder);
        binding.tvPeakTypeDesc.setText(builder);
        binding.tvPeakTypeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRandomMode();//设置为随机红包模式
            }
        });

        String peakAmountStr = binding.etPeakAmount.getText().toString();          //总金额
        String peakNumbersStr = binding.etPeakNumber.getText().toString();         //数量
        if (peakAmountStr == null || peakAmountStr.isEmpty() || peakNumbersStr == null || peakNumbersStr.isEmpty()) {
            //总金额或数量为空
            return;
        }

        if (Float.valueOf(peakNumbersStr) == 0) {
            //数量为0
            return;
        }

        // Turns the total into an average, e.g. 10.00 / 3 ≈ 3.33, so switching back yields 9.99. A
        // count of 0 returns above.
        float peakAmounts = Float.valueOf(peakAmountStr) / Float.valueOf(peakNumbersStr);
        String peakAmountsStr = new DecimalFormat("0.00").format(peakAmounts);
        binding.etPeakAmount.setText(peakAmountsStr);
    }
}

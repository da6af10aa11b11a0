/*
 * Shows the details of one red packet, whose id arrives as the "redId" intent extra. onCreate
 * builds the binding and the Retrofit IMRequest service, wires the buttons, then
 * loadRedPacketDetail fetches the packet. Its success callback fills the header, picks a bind*View
 * method by the packet type string, and only then calls loadOpenRecords. The packetType field is
 * written in that callback and read when the records adapter is built, so the records must load
 * after the detail. Each bind*View compares the packet's sender id with the current RongIM user to
 * choose between the sender and receiver layouts.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityRedPacketGetDetailBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.OpenRedPacketRequest;
import com.belderen.privateboard.im.model.RedPacketDetailInfoModel;
import com.belderen.privateboard.im.model.RedPacketInfoRequest;
import com.belderen.privateboard.im.model.RedPacketOpenRecordModel;
import com.belderen.privateboard.im.ui.adapter.RedPacketRecordAdapter;
import com.belderen.privateboard.me.wallet.MyWalletActivity;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.jaeger.library.StatusBarUtil;

import io.rong.imkit.RongIM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *拆开红包
 */
public class RedPacketGetDetailActivity extends BaseActivity {

    /**
     * Data-binding object for the layout, set in onCreate; the click listeners and network
     * callbacks reach every view through it.
     */
    private ActivityRedPacketGetDetailBinding binding;
    /**
     * Retrofit service created once in onCreate; both network loads enqueue their calls on it.
     */
    private IMRequest requestApi;
    private String redPacketId;
    /**
     * Type string from the detail response, matched against RANDOM, COMMON and PERSONAGE below; it
     * stays null until the detail call succeeds.
     */
    private String packetType;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so this toolbar color is the last status bar color set.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.red_packet_tool_bar_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_get_detail);
        // Must be created before readRedPacketId, which starts a request through requestApi.
        requestApi = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        bindClickListeners();
        readRedPacketId();
    }

    private void bindClickListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.recordEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RedPacketRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    private void readRedPacketId() {
        // Null if the extra is missing; the value is still sent unchanged in both requests.
        redPacketId = getIntent().getStringExtra("redId");
        //加载红包数据
        loadRedPacketDetail();
    }

    /**
     * 加载红包打开纪录
     */
    private void loadOpenRecords() {
        OpenRedPacketRequest openRedPacketRequest = new OpenRedPacketRequest(redPacketId);
        Call<RedPacketOpenRecordModel> redPacketOpenRecord = requestApi.getRedPacketOpenRecord(openRedPacketRequest);
        // Retrofit on Android delivers these callbacks on the main thread, so the views are
        // updated directly.
        redPacketOpenRecord.enqueue(new retrofit2.Callback<RedPacketOpenRecordModel>() {
            @Override
            public void onResponse(Call<RedPacketOpenRecordModel> call, Response<RedPacketOpenRecordModel> response) {
                try {
                    // If checkResponse throws a RuntimeException, or the body is null, the catch
                    // logs it and the list gets no adapter.
                    RetrofitClient.checkResponse(null, response);
                    List<RedPacketOpenRecordModel.DataBean> data = response.body().getData();
                    binding.openRecordList.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter receives the type captured in the detail callback, so that value
                    // must already be set when this runs.
                    RedPacketRecordAdapter adapter = new RedPacketRecordAdapter(data,packetType);
                    binding.openRecordList.setAdapter(adapter);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<RedPacketOpenRecordModel> call, Throwable t) {
                LogUtils.e("TAG", "onFailure===" + t.getMessage());
                // A failure here only shows the shared network error, and the detail header
                // already on screen stays.
                messageHelper.showNetworkError(context);
            }
        });

    }


    /**
     * 加载红包数据
     */
    private void loadRedPacketDetail() {
        // The dialog is dismissed in both onResponse and onFailure, so it closes whether the call
        // succeeds or fails.
        LoadingDialog2.getInstance(this).show();
        RedPacketInfoRequest request = new RedPacketInfoRequest(redPacketId);
        Call<RedPacketDetailInfoModel> redPacketDetailInfo = requestApi.getRedPacketDetailInfo(request);
        redPacketDetailInfo.enqueue(new retrofit2.Callback<RedPacketDetailInfoModel>() {
            @Override
            public void onResponse(Call<RedPacketDetailInfoModel> call, Response<RedPacketDetailInfoModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    RedPacketDetailInfoModel.DataBean data = response.body().getData();
                    binding.avatar.setImageURI(data.getPortraitUri());
                    binding.senderName.setText(data.getName());
                    binding.message.setText(data.getMessage());
                    //未领取 则看不到领取的金额
                    if (data.getIsReceived() == 0) {
                        binding.amountContainer.setVisibility(View.GONE);
                    } else {
                        binding.amount.setText(String.valueOf(data.getAmount()));
                    }
                    //红包类型【拼手气红包：RANDOM，普通红包：COMMON，专属红包：PERSONAGE】
                    packetType = data.getType();
                    // A type matching no case leaves only the common header filled; a null type
                    // makes the string switch throw NullPointerException, which the catch logs,
                    // and the records are then never loaded.
                    switch (data.getType()) {
                        //拼手气红包
                        case "RANDOM":
                            bindRandomView(data);
                            break;
                        //普通红包
                        case "COMMON":
                            bindCommonView(data);
                            break;
                        //专属红包
                        case "PERSONAGE":
                            bindPersonageView(data);
                            break;
                        default:
                            break;
                    }
                    //拆红包控件绑定完毕后，刚开始加载打开纪录
                    loadOpenRecords();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RedPacketDetailInfoModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                Log.e("TAG", "onFailure===" + t.getMessage());
                messageHelper.showNetworkError(context);
            }
        });

    }

    /**
     * 专属红包
     */
    private void bindPersonageView(RedPacketDetailInfoModel.DataBean data) {
        //发的红包
        if (data.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            // For the sender of an exclusive packet, the amount and wallet entry are hidden and
            // the summary reports the single amount, adding the waiting hint while receiveNumber
            // is 0.
            binding.amountContainer.setVisibility(View.GONE);
            binding.walletEntry.setVisibility(View.GONE);
            //未领取
            if (data.getReceiveNumber() == 0) {
                binding.summary.setText("红包金额" + data.getSingleamount() + "币，等待对方领取");
                binding.pendingHint.setVisibility(View.VISIBLE);
                //已领取
            } else {
                binding.summary.setText("一个红包共" + data.getSingleamount() + "币");
            }
            //领的红包
        } else {
            // The receiver sees only the header and the amount set earlier; the summary line is
            // hidden.
            binding.summary.setVisibility(View.GONE);
        }
    }

    /**
     * 普通红包控件绑定
     */
    private void bindCommonView(RedPacketDetailInfoModel.DataBean data) {
        //发的红包
        if (data.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            binding.amountContainer.setVisibility(View.GONE);
            binding.walletEntry.setVisibility(View.GONE);
            //只发了一个红包
            if (data.getNumber() == 1) {
                // With a single amount of 5, the summary shows 5 coins and a waiting text; the
                // fully-claimed check below can still replace this text.
                binding.summary.setText("红包金额" + data.getSingleamount() + "币，等待对方领取");
                binding.pendingHint.setVisibility(View.VISIBLE);
                //发了多个红包
            } else {
                // With number 3, receiveNumber 1, receivePrice 10 and totalamount 30, this gives
                // "已领取1/3个，共10/30币".
                binding.summary.setText("已领取" + data.getReceiveNumber() + "/" + data.getNumber() + "个，共" + data.getReceivePrice() + "/" + data.getTotalamount() + "币");
            }
            //红包已全部领完
            if (data.getNumber() == data.getReceiveNumber()) {
                // Uses the total amount, so for 3 packets this shows the sum of all packets.
                binding.summary.setText(data.getNumber() + "个红包共" + data.getTotalamount() + "币");
                // This check runs after the branch above, so once receiveNumber equals number it
                // overwrites either summary and hides the hint shown for a single packet.
                binding.pendingHint.setVisibility(View.GONE);
            }
            //领的红包
        } else {
            binding.summary.setVisibility(View.GONE);
        }
    }

    /**
     * 拼手气红包控件绑定
     */
    private void bindRandomView(RedPacketDetailInfoModel.DataBean data) {
        // setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum
        // size before it is placed right of the sender name.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pin);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.senderName.setCompoundDrawables(null, null, drawable, null);
        // Only random packets get a wallet listener; the other binders just hide the wallet entry
        // for senders.
        binding.walletEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MyWalletActivity.class));
            }
        });
        //发的红包
        if (data.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            //未领取
            if (data.getIsReceived() == 0) {
                binding.amountContainer.setVisibility(View.GONE);
                binding.walletEntry.setVisibility(View.GONE);
                //已领取
            } else {
                binding.amount.setText(String.valueOf(data.getAmount()));
            }
            //领完红包了
            if (data.getReceiveNumber() == data.getNumber()) {
                // With 3 packets totalling 30 coins, this shows "3个红包共30币，" followed by the
                // getResT value and "被抢光".
                binding.summary.setText(data.getNumber() + "个红包共" + data.getTotalamount() + "币，" + data.getResT() + "被抢光");
                //没领完红包
            } else {
                binding.summary.setText("已领取" + data.getReceiveNumber() + "/" + data.getNumber() + "个，共" + data.getReceivePrice() + "/" + data.getTotalamount() + "币");
                // The pending hint is shown only while some of the sender's packets remain
                // unclaimed.
                binding.pendingHint.setVisibility(View.VISIBLE);
            }
            //领的红包
        } else {
            //领完红包了
            if (data.getReceiveNumber() == data.getNumber()) {
                binding.summary.setText(data.getNumber() + "个红包，" + data.getResT() + "被抢光");
                //未领完红包
            } else {
                if (data.getIsReceived() == 0) {
                    binding.amountContainer.setVisibility(View.GONE);
                }
                // A receiver sees counts only, for example "领取2/5个" when 2 of 5 packets are
                // claimed.
                binding.summary.setText("领取" + data.getReceiveNumber() + "/" + data.getNumber() + "个");
            }
        }
    }


}

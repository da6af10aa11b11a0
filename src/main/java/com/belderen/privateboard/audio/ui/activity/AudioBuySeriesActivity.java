/*
 * Confirms payment for one audio series. It reads the series id, name, episode counts and price
 * from the launching Intent and shows them; on confirm it creates an order for the series id and
 * opens the payment dialog with the returned order id and the Intent's price. When payment
 * succeeds it posts a buy_success EventMessage for listening screens and closes. setupViews runs
 * before loadIntentData, but the fields are only read when the confirm button is clicked, by which
 * time they are filled.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.model.AudioOrderModel;
import com.belderen.privateboard.audio.request.AudioOrderRequest;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityAudioBuySeriesBinding;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.PayDialogHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 听APP-购买系列确认支付界面
 */
public class AudioBuySeriesActivity extends BaseActivity {

    private ActivityAudioBuySeriesBinding binding;
    /**
     * Filled only from Intent extras in loadIntentData; a missing number extra gives 0, a missing
     * name gives null.
     */
    private int seriesId;
    private String seriesName;
    private int seriesTotalCount;
    private int seriesCount;
    private double seriesPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_buy_series);
        setupTopBar(binding.commonTopBar);
        // 加载界面
        setupViews();
        // 加载数据
        loadIntentData();
    }

    /**
     * 设置界面内容
     */
    private void setupViews() {
        binding.commonTopBar.tvTitle.setText("确认支付");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class).createAudioOrder(new AudioOrderRequest(seriesId)).enqueue(new Callback<AudioOrderModel>() {
                    @Override
                    public void onResponse(Call<AudioOrderModel> call, Response<AudioOrderModel> response) {
                        try {
                            // A failed check or a null body throws a RuntimeException, which the
                            // catch shows as an error tip instead of opening the dialog.
                            RetrofitClient.checkResponse(null, response);
                            // 创建订单成功
                            String orderId = response.body().getData().getOrderId();
                            // The fee charged is the price passed in the Intent, not a value from
                            // the order response.
                            double totalFee = seriesPrice;
                            // Plain concatenation, so a null name would read "购买null".
                            String body = "购买" + seriesName;
                            // 弹出支付界面
                            PayDialogHelper.getInstance().showPayDialog(AudioBuySeriesActivity.this, orderId, "购买系列", body, totalFee, new PayDialogHelper.PaySuccessListener() {
                                @Override
                                public void onPaySuccess() {
                                    // 通知购买成功
                                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.buy_success"));
                                    // 支付成功，关闭界面
                                    finish();
                                }
                            }).show();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showErrorTip(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AudioOrderModel> call, Throwable t) {
                        showNetworkError();
                    }
                });
            }
        });
    }

    /**
     * 从已传递的Intent加载数据
     */
    private void loadIntentData() {
        seriesId = getIntent().getIntExtra("seriesId", 0);
        seriesName = getIntent().getStringExtra("seriesName");
        seriesTotalCount = getIntent().getIntExtra("seriesTotalCount", 0);
        seriesCount = getIntent().getIntExtra("seriesCount", 0);
        seriesPrice = getIntent().getDoubleExtra("seriesPrice", 0);
        // 更新内容
        binding.tvName.setText(seriesName);
        // With 20 expected and 5 updated this reads "预计更新20期（已更新5期）".
        binding.tvCount.setText("预计更新" + seriesTotalCount + "期（已更新" + seriesCount + "期）");
        // Double concatenation keeps the decimal, so a price of 10 shows "10.0币" and 9.9 shows
        // "9.9币".
        binding.tvPrice.setText(seriesPrice + "币");
    }
}

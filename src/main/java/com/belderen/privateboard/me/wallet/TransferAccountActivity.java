/*
 * Converts the user's points into balance at 10 points per coin. initViews reads the stored point
 * total for the input hint and the rate text. A text watcher caps the typed amount at that total
 * and shows how many coins it buys. accept validates the amount and sends it to the server. On
 * success it rewrites the stored point and balance values and returns RESULT_OK to the caller.
 */
package com.belderen.privateboard.me.wallet;

import android.app.Activity;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityTransferAccountBinding;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.PointTransferBalanceRequestModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferAccountActivity extends BaseActivity {

    private ActivityTransferAccountBinding binding;
    private MeRequest meApi;
    /**
     * Point total loaded from preferences in initViews. It caps the input and is the base for the
     * new total after a transfer.
     */
    private float points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_account);
        setupTopBar(binding.commonTopBar);

        // setupViews runs before initViews, so the watcher is attached before points and meApi are
        // set. Both are read only when the user types or taps accept.
        setupViews();
        initViews();
    }

    private void initViews() {
        points = PreferenceUtils.getPoint(getApplication());
        binding.needPointInput.setHint(String.format(Locale.CHINESE, "最高%.0f", points));
        meApi = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(MeRequest.class);
        binding.hintMoneyText.setText(
                String.format(Locale.CHINESE, " (现有积分%.0f , 10积分等于1币)", points));
    }

    private void setupViews() {
        binding.commonTopBar.tvTitle.setText("转出至余额");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.needPointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();

                // An emptied field is skipped, so the coin hint keeps its last value.
                if (content.isEmpty()) return;

                Float requiredPoint = Float.valueOf(content);

                // Input over the limit is rewritten to the total: typing 500 with 320 points shows
                // 320 and 32.0 coins.
                if (requiredPoint > points) {
                    binding.needPointInput.setText(String.format(Locale.CHINESE, "%.0f", points));
                    requiredPoint = points;
                }

                // Shows coins at 10 points each, to one decimal: 125 points shows 12.5.
                binding.hintTranslationText.setText(String.format(Locale.CHINESE, "可兑换%.1f币", requiredPoint / 10.0f));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void accept(View view) {
        // With no points at all, the transfer stops before the field is read.
        if (points <= 0) {
            messageHelper.createToast(getApplication(), 0, "您的积分不够转换").show();
            return;
        }

        String content = binding.needPointInput.getText().toString().trim();
        // An empty field counts as 0 points.
        Float requiredPoint = content.isEmpty() ? 0f : Float.valueOf(content);

        if (requiredPoint <= 0) {
            messageHelper.createToast(getApplication(), 0, "0积分不能转换").show();
            return;
        }

        LoadingDialog2.getInstance(context).show();

        meApi.pointTransferBalance(new PointTransferBalanceRequestModel(requiredPoint))
                .enqueue(new Callback<ResponseBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();

                        try {
                            RetrofitClient.checkResponse(TransferAccountActivity.this, response);

                            SharedPreferences preferences = PreferenceUtils.getPreferences(getApplication());
                            SharedPreferences.Editor editor = preferences.edit();
                            // The local values come from the amounts known here, not from the
                            // response. With 320 points and 100 transferred, point becomes 220 and
                            // balance grows by 10.
                            editor.putFloat("point", points-requiredPoint);
                            editor.putFloat("balance", preferences.getFloat("balance", 0.0f)+requiredPoint/10);
                            editor.apply();
                            messageHelper.createToast(getApplication(), 1, "积分已转出").show();
                            // Tells the opening screen that the point and balance values changed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } catch (RuntimeException e) {
                            messageHelper.createToast(getApplication(), 0, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();

                        t.printStackTrace();
                    }
                });
    }
}

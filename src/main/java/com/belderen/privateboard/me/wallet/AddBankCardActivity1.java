/*
 * Collects a cardholder's name, card number, ID number and bank-registered phone, and submits them
 * through MeRequest.addBankCard. Tapping the accept button runs accept(), which checks the fields
 * in a fixed order and stops at the first problem with a single toast. Once the response passes
 * RetrofitClient.checkResponse, the submitted request model is returned as the "bankInfo" extra
 * with RESULT_OK and the screen closes. The card list opens this screen with startActivity, so it
 * gets no result back; it picks up the new card when its onStart runs the list load again.
 */
package com.belderen.privateboard.me.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityAddBankCardBinding;
import com.belderen.privateboard.me.model.AddBankCardModel;
import com.belderen.privateboard.me.model.AddBankCardRequestModel;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡界面
 */
public class AddBankCardActivity1 extends BaseActivity {

    /**
     * Assigned in onCreate and read by every later method, so onCreate must run before initViews
     * or accept.
     */
    private ActivityAddBankCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before setupTopBar and initViews, because both read views
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card);
        setupTopBar(binding.topBar);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        binding.topBar.tvTitle.setText("添加银行卡");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });
    }

    /**
     * 提交绑定银行卡
     */
    private void accept() {
        // Each value is trimmed first, so a field holding only spaces counts as empty.
        String name = binding.nameInput.getText().toString().trim();
        String cardNo = binding.cardNumberInput.getText().toString().trim();
        String idNo = binding.identityInput.getText().toString().trim();
        String phoneNo = binding.phoneNumberInput.getText().toString().trim();

        // Only the first failing check shows a toast. For example, if both name and card number
        // are blank, the user sees only the name message.
        if (name.isEmpty()) {
            messageHelper.showToast(getApplication(), 0, "请填写持卡人姓名!");
        } else if (cardNo.isEmpty()) {
            messageHelper.showToast(getApplication(), 0, "请填写您的卡号!");
        } else if (idNo.isEmpty()) {
            messageHelper.showToast(getApplication(), 0, "请填写持卡人身份证!");
        } else if (phoneNo.isEmpty()) {
            messageHelper.showToast(getApplication(), 0, "请填写银行预留手机号!");
        } else if (phoneNo.length() != 11) {
            messageHelper.showToast(getApplication(), 0, "手机号不足11位!");
        } else {
            MeRequest request = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(MeRequest.class);

            // Declared final so the callback can attach this same object to the result intent.
            final AddBankCardRequestModel requestModel = new AddBankCardRequestModel(cardNo, idNo, name, phoneNo);

            Call<AddBankCardModel> call = request.addBankCard(requestModel);

            call.enqueue(new Callback<AddBankCardModel>() {
                @Override
                public void onResponse(Call<AddBankCardModel> call, Response<AddBankCardModel> response) {
                    try {
                        // If this throws a RuntimeException, the success toast and result steps
                        // are skipped and the catch shows the exception message instead.
                        RetrofitClient.checkResponse(AddBankCardActivity1.this, response);//检查响应

                        messageHelper.showToast(getApplication(), 1, "成功绑定银行卡");

                        // The launching intent is reused as the result data, with the submitted
                        // model added under "bankInfo".
                        Intent data = getIntent();
                        data.putExtra("bankInfo", requestModel);
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showToast(getApplication(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AddBankCardModel> call, Throwable t) {
                    // Network failures are only logged; no toast is shown and the form stays open.
                    t.printStackTrace();
                }
            });
        }
    }
}

/*
 * Collects a sign-up for an offline event and submits it. The four fields are name, phone, company
 * and position, and the event id comes from the "activityId" extra. onCreate builds the views,
 * creates one form-encoded request service and reads the id. accept checks the fields in order and
 * sends them with the id. On success it shows a confirmation and closes the screen.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityApplyOfflineBinding;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyOfflineActivity extends BaseActivity {


    private ActivityApplyOfflineBinding binding;

    private CommonRequest request;

    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_offline);
        setupTopBar(binding.topBar);
        initViews();
        // The request service is created once here and reused by every accept call.
        request = RetrofitClient.getFormRetrofit(getApplication())
                .create(CommonRequest.class);
        // A missing extra leaves activityId null, and accept sends it as it is.
        activityId = getIntent().getStringExtra("activityId");


    }

    private void initViews() {
        binding.topBar.tvTitle.setText("报名参加");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * accept takes a View so it can act as a click handler; the form is sent only after all four
     * checks below pass.
     */
    public void accept(View view) {
        String name = binding.userName.getText().toString().trim();
        String tel = binding.phoneNumber.getText().toString().trim();
        String company = binding.companyName.getText().toString().trim();
        String position = binding.job.getText().toString().trim();
        // The fields are checked in form order, and the first empty one ends the method with its
        // own message; for example, with name filled and phone blank only the phone message
        // appears. Trimming means a field holding only spaces counts as empty.
        if (name.isEmpty()) {
            messageHelper.show(getApplication(), 0, "请填写姓名!");
            return;
        }
        if (tel.isEmpty()) {
            messageHelper.show(getApplication(), 0, "请填写联系电话!");
            return;
        }
        if (company.isEmpty()) {
            messageHelper.show(getApplication(), 0, "请填写公司名称!");
            return;
        }
        if (position.isEmpty()) {
            messageHelper.show(getApplication(), 0, "请填写您的职务!");
            return;
        }
        // The five values are passed in the order activityId, name, tel, company, position; the
        // parameter order of applyOfflineActivity must match this.
        request.applyOfflineActivity(activityId, name, tel, company, position)
                .enqueue(new Callback<ResponseBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                        try {
                            // If checkResponse throws, the catch shows the message and the form
                            // stays filled; only the success path shows the confirmation and
                            // closes.
                            RetrofitClient.checkResponse(ApplyOfflineActivity.this, response);
                            messageHelper.show(getApplication(), 1, "已报名，请等待客服联系！");
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.show(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                        // Network failures print only a stack trace; the user gets no message and
                        // can retry.
                        t.printStackTrace();
                    }
                });
    }
}

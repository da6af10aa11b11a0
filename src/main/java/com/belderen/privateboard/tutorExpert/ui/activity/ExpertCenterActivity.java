/*
 * Shows the expert center for the stored user. Each time the screen starts, it fetches the expert
 * detail, keeps it in expertDetail and fills the avatar and the formatted amounts. The edit entry
 * forwards that stored detail and its category list to EditExpertInfoActivity. Because the reload
 * happens in onStart, coming back from editing shows fresh figures. Cancelling expert status sends
 * a request, and on success it posts an "updateUserInfo" event and closes.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityExpertCenterBinding;
import com.belderen.privateboard.model.CancelExpertModel;
import com.belderen.privateboard.tutorExpert.model.ExpertDetailModel;
import com.belderen.privateboard.tutorExpert.request.TutorExpertDetailRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专家中心
 */

public class ExpertCenterActivity extends BaseActivity {

    private com.belderen.privateboard.databinding.ActivityExpertCenterBinding binding;
    private TutorExpertRequest   expertRequest;
    /**
     * Null until the first successful load; edit clicks are ignored while it is null.
     */
    private ExpertDetailModel.DataBean expertDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert_center);
        // Built before the login check because onStart uses it on every start.
        expertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        setupTopBar(binding.topBarBinding);
        // The title and the click listeners are set only when checkLogin(true) returns true.
        if (checkLogin(true)) {
            initViews();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible again, for example after returning from
        // the edit screen.
        loadExpertDetail();
    }

    private void initViews() {
        binding.topBarBinding.tvTitle.setText("专家中心");
        binding.topBarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.editDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expertDetail != null) {
                    Intent intent = new Intent(context, EditExpertInfoActivity.class);
                    intent.putExtra("ExpertInfo", expertDetail);
                    // The raw ArrayList cast requires the category list to be an ArrayList at
                    // runtime. The edit screen reads it back under "classifies".
                    intent.putParcelableArrayListExtra("classifies", (ArrayList) expertDetail.getExpertClassify());
                    startActivity(intent);
                }
            }
        });
        binding.cancelExpertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelExpert();
            }
        });
    }

    private void loadExpertDetail() {
        // The loading dialog is dismissed first in both callbacks, before any other handling.
        LoadingDialog2.getInstance(context).show();
        TutorExpertDetailRequest body = new TutorExpertDetailRequest(PreferenceUtils.getUserId(context));
        expertRequest.getExpertDetail(body).enqueue(new Callback<ExpertDetailModel>() {
            @Override
            public void onResponse(Call<ExpertDetailModel> call, Response<ExpertDetailModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(ExpertCenterActivity.this, response);
                    // Stored before the views are filled so the edit button can use it even if a
                    // later setter throws.
                    expertDetail = response.body().getData();
                    binding.avatarView.setImageURI(expertDetail.getAvatar());
                    // Formats with two decimals plus a coin suffix. Example: a price of 12.5 shows
                    // as "12.50币".
                    binding.fendaPriceView.setText(String.format(Locale.CHINESE, "%.2f币", expertDetail.getPrice()));
                    binding.totalRevenueView.setText(String.format(Locale.CHINESE, "%.2f币", expertDetail.getTotalTurnover()));
                    binding.generalIncomeView.setText(String.format(Locale.CHINESE, "%.2f币", expertDetail.getTotalIncome()));
                    // "%%" prints a literal percent sign. Example: 70 gives ",收入70.00%归你".
                    binding.taxRateView.setText(String.format(Locale.CHINESE, ",收入%.2f%%归你", expertDetail.getIncomePercent()));
                } catch (RuntimeException e) {
                    messageHelper.showMessage(context, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpertDetailModel> call, Throwable t) {
                t.printStackTrace();
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    private void cancelExpert() {
        // Sent with no loading dialog and no confirmation step.
        expertRequest.cancelExpert().enqueue(new Callback<CancelExpertModel>() {
            @Override
            public void onResponse(Call<CancelExpertModel> call, Response<CancelExpertModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The event is posted before finish so that subscribers refresh the user info.
                    EventBus.getDefault().post(new EventMessage("updateUserInfo"));
                    messageHelper.showToast(context, "专家身份已取消");
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(context, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CancelExpertModel> call, Throwable t) {
                // On failure the screen stays open and only the network error is shown.
                showNetworkError();
            }
        });
    }
}

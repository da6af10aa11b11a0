/*
 * Lets an expert edit their profile. The screen is filled from the expert detail and category list
 * passed in the intent, and the category list is joined into comma-separated name and id strings.
 * accept checks the fields in a fixed order before sending an edit request. Choosing categories
 * opens another screen with request code 1005; the list it returns replaces classifyList and
 * rebuilds both joined strings, so the ids sent always match the names shown.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityEditExpertInfoBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.tutorExpert.model.ExpertDetailModel;
import com.belderen.privateboard.tutorExpert.request.EditExpertInfoRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 编辑专家身份资料
 */

public class EditExpertInfoActivity extends BaseActivity {

    private com.belderen.privateboard.databinding.ActivityEditExpertInfoBinding binding;
    private TutorExpertRequest    expertRequest;
    /**
     * Source of the joined name and id strings; null when the intent or the chooser result carries
     * no list.
     */
    private List<RecommendSecondClassifyListBean> classifyList;
    /**
     * Null when there is no list or the list is empty; accept reads a null classifyIds as "no
     * category chosen".
     */
    private String classifyNames;
    private String classifyIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_expert_info);
        setupTopBar(binding.layoutCommonTopBar);
        initToolbar();
        // Runs after the binding is created because it writes straight into the bound fields.
        populateFromIntent();
    }

    private void initToolbar() {
        binding.layoutCommonTopBar.tvTitle.setText("编辑资料");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void populateFromIntent() {
        // The service is created here, so accept can only send once onCreate has run.
        expertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        // Read without a null check, so the caller must supply the "ExpertInfo" extra.
        ExpertDetailModel.DataBean expertInfo = getIntent().getParcelableExtra("ExpertInfo");
        classifyList = getIntent().getParcelableArrayListExtra("classifies");
        refreshClassifyText();
        binding.titleEdit.setText(expertInfo.getTitles());
        binding.majorEdit.setText(expertInfo.getGoodAnswerQuestion());
        binding.introEdit.setText(expertInfo.getIntroduction());
        // The price is shown as text, and accept sends the edited text back unchanged as charge.
        binding.paymentEdit.setText(String.valueOf(expertInfo.getPrice()));
    }

    /**
     * Seeds both strings from the first item, then adds ",name" and ",id" for each later item.
     * Example: items (A, id 3) and (B, id 7) give names "A,B" and ids "3,7". An empty list or null
     * sets both strings to null, and the name label is updated either way.
     */
    private void refreshClassifyText() {
        if (classifyList != null && !classifyList.isEmpty()) {
            classifyNames = classifyList.get(0).getSecondClassifyName();
            classifyIds = classifyList.get(0).getSecondClassifyId();
            int size = classifyList.size();
            // Starting at index 1 avoids a leading comma, because the first item is already in
            // place.
            for (int i = 1; i < size; i++) {
                classifyNames += ("," + classifyList.get(i).getSecondClassifyName());
                classifyIds += ("," + classifyList.get(i).getSecondClassifyId());
            }
        } else {
            classifyNames = null;
            classifyIds = null;
        }
        binding.masterClassifyName.setText(classifyNames);
    }

    /**
     * Checks title, good-at question, price, category and introduction in that order. It stops at
     * the first empty one and shows a warning for it. Values are trimmed first, so whitespace-only
     * input counts as empty. A request is sent only when all five are present.
     */
    public void accept(View view) {
        String titles = binding.titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(titles)) {
            messageHelper.showWarning("请填写头衔");
        } else {
            String goodAnswer = binding.majorEdit.getText().toString().trim();
            if (TextUtils.isEmpty(goodAnswer)) {
                messageHelper.showWarning("请填写擅长的问题");
            } else {
                String charge = binding.paymentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(charge)) {
                    messageHelper.showWarning("请填写价格");
                } else {
                    // The category check uses the joined id string, not the list itself.
                    if (TextUtils.isEmpty(classifyIds)) {
                        messageHelper.showWarning("请选择分类");
                    } else {
                        String introduction = binding.introEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(introduction)) {
                            messageHelper.showWarning("请简单明了地介绍一下自己");
                        } else {
                            Double.valueOf(2.131755278E09);
                            // The first two constructor arguments are left null. The rest are
                            // title, good-at question, introduction, joined ids and price text, in
                            // that order.
                            EditExpertInfoRequest body = new EditExpertInfoRequest(null, null,
                                    titles, goodAnswer, introduction, classifyIds, charge);
                            expertRequest.editExpertInfo(body).enqueue(new Callback<NormalResponseModel>() {
                                @Override
                                public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                                    // The screen closes only if the response check passes. Any
                                    // RuntimeException it throws is caught, and its message is
                                    // shown while the form stays open.
                                    try {
                                        RetrofitClient.checkResponse(EditExpertInfoActivity.this, response);
                                        messageHelper.showSuccess("修改成功");
                                        finish();
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                        messageHelper.showError(e.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                                    t.printStackTrace();
                                    // Transport failures keep the entered values and only show a
                                    // generic network error.
                                    showNetworkError();
                                }
                            });
                        }
                    }
                }
            }
        }
    }


    /**
     * The current joined names go out under "ClassifyName". The result comes back to
     * onActivityResult under request code 1005.
     */
    public void jumpChooseClassify(View view) {
        Intent intent = new Intent(context, ChooseClassifyActivity.class);
        intent.putExtra("ClassifyName", classifyNames);
        startActivityForResult(intent, 1005);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled chooser leaves the previous selection in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    // The returned list replaces the old selection whole rather than being merged
                    // with it.
                    classifyList = data.getParcelableArrayListExtra("classifyList");
                    refreshClassifyText();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Lets the user write an answer to a question and post it. The question id comes from the
 * launching intent's "knowId" extra. The top bar's right-hand button calls publish, which rejects
 * blank text and sends the id and trimmed text as a form-encoded Retrofit request. On an accepted
 * response it returns RESULT_OK to the caller and closes.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityAnswerBinding;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerActivity extends BaseActivity {

    private ActivityAnswerBinding binding;

    private String knowId; //问题ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        setupTopBar(binding.topBar);
        initViews();
        // Reading the extra after initViews is enough, because publish runs only from a click
        // after onCreate has returned; a missing extra leaves knowId null, and null is what gets
        // sent.
        knowId = getIntent().getStringExtra("knowId");
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("写答案");
        binding.topBar.tvRight.setVisibility(View.VISIBLE);
        binding.topBar.tvRight.setText("发布");
        binding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish(v);
            }
        });
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void publish(View view) {
        String answerText = binding.editAnswer.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and no request
        // is made.
        if (TextUtils.isEmpty(answerText)) {
            messageHelper.show(getApplication(), 0, "请先填写您的答案！");
        } else {
            CommonRequest request = RetrofitClient.getFormRetrofit(getApplication())
                    .create(CommonRequest.class);
            request.emergencyAnswer(knowId, answerText)
                    .enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            try {
                                // Any RuntimeException thrown here or by the next two calls is
                                // caught below: its message is shown and the screen stays open
                                // with the text intact, so the user can press publish again.
                                RetrofitClient.checkResponse(AnswerActivity.this, response);
                                // RESULT_OK is set before finish so the launching screen learns
                                // that an answer was posted.
                                setResult(RESULT_OK);
                                finish();
                            } catch (RuntimeException e) {
                                messageHelper.show(getApplication(), 0, e.getMessage());
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                            // On network failure only the stack trace is printed; the user sees no
                            // message and the screen stays open.
                            t.printStackTrace();
                        }
                    });
        }

    }
}

/*
 * Sends the text from the edit field either as a course review or as a comment on a post. The
 * choice is made by whether the intent carries "courseId". Both calls go through one callback:
 * success sets RESULT_OK and closes the screen, a rejected response shows its message, and a
 * network failure shows a generic error.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityDynamicCommentBinding;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DynamicCommentActivity extends BaseActivity {
    private ActivityDynamicCommentBinding binding;
    private String momentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_comment);
        setupTopBar(binding.layoutCommonTopBar);
        initViews();
        // Read after initViews, which is fine because it is used only on click; it is null when
        // the intent lacks "momentId".
        momentId = getIntent().getStringExtra("momentId");
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("写评论");
        binding.layoutCommonTopBar.tvRight.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.tvRight.setText("发布");
        binding.layoutCommonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish(view);
            }
        });
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void publish(View view) {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected.
        String answer = binding.editAnswer.getText().toString().trim();
        if (answer.isEmpty()) {
            messageHelper.showMessage(getApplication(), 0, "请先填写您的答案！");
            return;
        }
        Retrofit retrofit = RetrofitClient.getFormRetrofit(getApplication());
        CommonRequest req = retrofit.create(CommonRequest.class);
        // A course's review (CourseDetailActivity.comment) comes with its "courseId" instead.
        if (getIntent().hasExtra("courseId")) {
            // The default 0 is used only if the extra is present but is not stored as an int.
            send(req.writeCourseReview(getIntent().getIntExtra("courseId", 0), answer));
        } else {
            send(req.dynamicComment(momentId, answer));
        }
    }

    /**
     * Generic over the response type so the review call and the comment call share the same
     * success and error handling.
     */
    private <T extends ResponseBaseModel> void send(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    RetrofitClient.checkResponse(DynamicCommentActivity.this, response);
                    // The result is set before finish so the starting screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
                // On a network failure the screen stays open with the typed text, so the user can
                // tap publish again.
                showNetworkError();
            }
        });
    }

}

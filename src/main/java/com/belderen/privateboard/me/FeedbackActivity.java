/*
 * Collects feedback text and optional contact details and posts them to the server. The top bar's
 * right-hand view acts as the submit button. It refuses blank content; otherwise submitFeedback
 * reads both fields again, joins them into one string and sends it asynchronously through the
 * MeRequest service. A successful response closes the screen. A failed check shows the error
 * message and keeps the user's text in place, and a transport failure shows the generic network
 * error.
 */
package com.belderen.privateboard.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityFeedbackBinding;
import com.belderen.privateboard.me.model.FeedBackModle;
import com.belderen.privateboard.me.model.FeedBackRequest;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setupTopBar(binding.topBarBinding);

        initListeners();
    }

    private void initListeners() {
        binding.topBarBinding.tvTitle.setText("");
        binding.topBarBinding.tvRight.setVisibility(View.VISIBLE);
        binding.topBarBinding.tvRight.setText("");
        binding.topBarBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.contentEdit.getText().toString().trim();
                // Content is trimmed first, so text made only of spaces counts as empty and no
                // request is sent.
                if (content.isEmpty()) {
                    messageHelper.showToast(getApplicationContext(), 3, "");
                    return;
                }
                submitFeedback();
            }
        });
        binding.topBarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submitFeedback() {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(getApplicationContext())
                .create(MeRequest.class);
        // Both fields are read again here rather than passed in from the click handler. Contact is
        // optional and is appended after the content to form the single feedback value the request
        // carries.
        String content = binding.contentEdit.getText().toString().trim();
        String contact = binding.contactEdit.getText().toString().trim();
        String feedBackInfo = content + "" + contact;
        FeedBackRequest request = new FeedBackRequest(feedBackInfo);
        meRequest.feedBack(request).enqueue(new Callback<FeedBackModle>() {
            @Override
            public void onResponse(Call<FeedBackModle> call, Response<FeedBackModle> response) {
                try {
                    // A RuntimeException from this check or the steps after it skips finish(), so
                    // the screen stays open and the exception's message is shown instead.
                    RetrofitClient.checkResponse(FeedbackActivity.this, response);
                    messageHelper.showToast(getApplicationContext(), 1, "");
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showToast(getApplicationContext(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FeedBackModle> call, Throwable t) {
                // This runs when no response arrived at all, for example with no connection, and
                // the typed text stays in place for another try.
                showNetworkError();
            }
        });
    }
}

/*
 * Lets the user write a question, choose a reward amount and publish it. Exactly one reward view
 * at a time is in the selected state, tracked by selectedView; initViews sets the first one, and
 * addCustomNumber and selectReward move it. publish reads the amount from the text of the selected
 * view and sends it with the question through the form Retrofit client. An amount of "0" closes
 * the screen once the server accepts it, while any other amount passes the returned order id to
 * the pay dialog and closes only after payment succeeds.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityPublishQueryBinding;
import com.belderen.privateboard.model.PublishQuestionModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PayDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishQueryActivity extends BaseActivity {

    private ActivityPublishQueryBinding binding;
    /**
     * The reward view whose text becomes the published amount. publish casts it to TextView, so
     * every view that can be selected must be one; initViews sets it, so it is non-null
     * afterwards.
     */
    private View selectedView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTopBar and initViews, because both reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_query);
        setupTopBar(binding.topBar);

        initViews();

    }

    private void initViews() {
        binding.topBar.tvTitle.setText("我要提问");

        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The top bar's right-hand action is turned into the publish button.
        binding.topBar.tvRight.setVisibility(View.VISIBLE);
        binding.topBar.tvRight.setText("发布");
        binding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish(v);
            }
        });

        // The custom reward can only be added when it lies between 20 and 10000
        binding.customNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input keeps the add button disabled. Otherwise the text is parsed: "15"
                // and "10001" disable the button, while "20" and "10000" enable it, since both
                // bounds are inclusive.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.addButton.setEnabled(false);
                }
                else if (Integer.parseInt(s.toString()) >= 20 && Integer.parseInt(s.toString()) <= 10000) {
                    binding.addButton.setEnabled(true);
                } else {
                    binding.addButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A default reward starts selected, so publish always has an amount to read.
        selectedView = binding.defaultReward;
        selectedView.setSelected(true);
    }

    public void publish(View view) {
        final String content = binding.questionInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            messageHelper.showMessage(context, 0, "请先填写您的问题！");
            return;
        }
        // The loading dialog stays up until a callback dismisses it, on both the response and the
        // failure path.
        LoadingDialog2.getInstance(context).show();

        // This is the text shown on the selected view, for example a custom value copied in by
        // addCustomNumber.
        final String amount = ((TextView)selectedView).getText().toString();
        // A free question is published directly; a rewarded one has to be paid first
        if (amount.equals("0")) {
            RetrofitClient.getFormRetrofit(context).create(CommonRequest.class).publishQuestion(content, amount)
                    .enqueue(new Callback<PublishQuestionModel>() {
                        @Override
                        public void onResponse(Call<PublishQuestionModel> call, Response<PublishQuestionModel> response) {
                            LoadingDialog2.getInstance(context).dismiss();

                            try {
                                // Any RuntimeException thrown while checking the response is
                                // caught below and its message shown. In that case the screen
                                // stays open so the user can retry.
                                RetrofitClient.checkResponse(PublishQueryActivity.this, response);
                                messageHelper.showMessage(context, 1, "发布成功!");
                                finish();
                            } catch (RuntimeException e) {
                                messageHelper.showMessage(context, 0, e.getMessage());
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<PublishQuestionModel> call, Throwable t) {
                            // A network failure only dismisses the loading dialog, with no
                            // message, and the screen stays open.
                            t.printStackTrace();
                            LoadingDialog2.getInstance(context).dismiss();
                        }
                    });
        } else {
            RetrofitClient.getFormRetrofit(context).create(CommonRequest.class).publishQuestion(content, amount)
                    .enqueue(new Callback<PublishQuestionModel>() {
                        @Override
                        public void onResponse(Call<PublishQuestionModel> call, Response<PublishQuestionModel> response) {
                            LoadingDialog2.getInstance(context).dismiss();

                            try {
                                RetrofitClient.checkResponse(PublishQueryActivity.this, response);

                                // The order id returned by the server identifies this question's
                                // payment in the pay dialog.
                                String orderId = response.body().data.orderId;
                                // The amount text is converted for the dialog, so "50" becomes
                                // 50.0f.
                                float payAmount = Float.valueOf(amount);
                                PayDialogHelper.getInstance().showPayDialog(PublishQueryActivity.this, orderId, "紧急求助", "紧急求助", payAmount, new PayDialogHelper.PaySuccessListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        messageHelper.showMessage(context, 1, "发布成功!");
                                        // The screen closes only here; if the pay dialog is closed
                                        // without paying, the user stays on this screen.
                                        finish();
                                    }
                                }).show();
                            } catch (RuntimeException e) {
                                messageHelper.showMessage(context, 0, e.getMessage());
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<PublishQuestionModel> call, Throwable t) {
                            t.printStackTrace();
                            LoadingDialog2.getInstance(context).dismiss();
                        }
                    });
        }
    }

    /**
     * Copies the typed amount into customNumberText, shows that view, clears the input and makes
     * it the selected reward. An empty input returns early, leaving the selection unchanged.
     */
    public void addCustomNumber(View view) {
        String amount = binding.customNumberInput.getText().toString().trim();
        if (amount.isEmpty()) {
            return;
        }

        binding.customNumberText.setText(amount);
        if (binding.customNumberText.getVisibility() != View.VISIBLE) {
            binding.customNumberText.setVisibility(View.VISIBLE);
        }
        binding.customNumberInput.setText("");

        selectedView.setSelected(false);
        selectedView = binding.customNumberText;
        selectedView.setSelected(true);
    }

    public void selectReward(View rewardView) {
        // Clicking the view that is already selected changes nothing. Otherwise the old view is
        // deselected before the new one is selected, so only one view is marked at a time.
        if (!selectedView.equals(rewardView)) {
            selectedView.setSelected(false);
            selectedView = rewardView;
            selectedView.setSelected(true);
        }
    }

}

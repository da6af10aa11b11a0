/*
 * Shows a scheduled live session that has not started yet, with the host's details, the start time
 * and a countdown to the start. All data comes from the "LiveInfo" intent extra, and userId and
 * favoriteId are copied from it for the click handler to read. When the countdown finishes, or
 * when the start time has already passed, a toast is shown and the screen closes. The follow
 * button sends a follow request only when favoriteId is 0, and on success it changes the button's
 * text and selected state.
 */
package com.belderen.privateboard.live.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveNotStartedBinding;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.timeOut.TimeoutListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveNotStartedActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLiveNotStartedBinding binding;
    private CommonRequest request;
    /**
     * Copied from the extra; 0 means the host is not followed, and only initData writes this
     * field.
     */
    private int favoriteId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_not_started);
        // The request service is created before the login check, unlike the data and the
        // listeners.
        request = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
        if (checkLogin(true)) {
            initData();
        }
    }

    private void initData() {
        LiveInfoBean liveInfo = getIntent().getParcelableExtra("LiveInfo");
        userId = liveInfo.getUserId();
        favoriteId = liveInfo.getFavoriteId();

        binding.btnAddAttention.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);

        binding.tvLiveTitle.setText(liveInfo.getLiveTitle());
        binding.ivAvatar.setImageURI(liveInfo.getAvatar());
        binding.tvName.setText(liveInfo.getRealname());

        // The start time is a string of epoch milliseconds parsed with Long.valueOf; a value that
        // is not numeric throws NumberFormatException.
        binding.tvStartTime.setText("开播时间：" + TimeFormatter.formatDateTime(Long.valueOf(liveInfo.getStartTime())));

        // A nonzero favorite id is treated as already followed, so the button shows the followed
        // text and is selected.
        if (favoriteId == 0) {
            binding.btnAddAttention.setSelected(false);
        } else {
            binding.btnAddAttention.setText("已关注，请注意直播提醒");
            binding.btnAddAttention.setSelected(true);
        }

        // 开始倒计时
        long startTime = Long.valueOf(liveInfo.getStartTime());
        long now = System.currentTimeMillis();
        // finish() does not return from this method, so the countdown setup below still runs even
        // when the remaining time is zero or negative.
        if (startTime <= now) {
            messageHelper.showToast("直播已开始");
            finish();
        }

        // The remaining milliseconds are formatted and split on ":" into four fields, which are
        // passed to setCountdown in that order; for example, "01:02:03:04" gives 1, 2, 3 and 4.
        String[] timeSplit = TimeFormatter.formatDaysDuration(startTime - now).split(":");
        binding.countdownView.setCountdown(Integer.valueOf(timeSplit[0]), Integer.valueOf(timeSplit[1]),
                Integer.valueOf(timeSplit[2]), Integer.valueOf(timeSplit[3]));
        binding.countdownView.addPendingTimeout(0, 0, 0, 0);
        binding.countdownView.setOnTimeoutListener(new TimeoutListener() {
            @Override
            public void onReached(String hour, String minute, String second, String millisecond) {

            }

            @Override
            public void onFinished() {
                messageHelper.showToast("直播已开始");
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown widget when the activity is destroyed, including when the start-time
        // check closed the screen early.
        binding.countdownView.cancel();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_add_attention:
                // This screen only follows: when favoriteId is nonzero, a tap does nothing.
                if (favoriteId == 0) {
                    collect(userId, new OnNotStartedCollectListener() {
                        @Override
                        public void onCollected(int favoriteId) {
                            binding.btnAddAttention.setText("已关注，请注意直播提醒");
                            v.setSelected(true);
                        }
                    });
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private interface OnNotStartedCollectListener {
        void onCollected(int id);
    }


    /**
     * 关注
     */
    private void collect(String foreignId, final OnNotStartedCollectListener listener) {
        // Sends the type "LIVE" with the host's user id; any RuntimeException from checkResponse
        // or from reading the body is shown as a toast and skips the listener.
        request.collect("LIVE", foreignId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            listener.onCollected(response.body().getData().getId());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }


    private interface OnNotStartedCancelCollectListener {
        void onCancelled();
    }

    /**
     * 取消关注
     */
    private void cancelCollect(int id, final OnNotStartedCancelCollectListener listener) {
        // The favorite id is sent as a string, so 17 becomes "17"; a network failure is only
        // logged and the listener does not run.
        request.cancelCollect("" + id)
                .enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            listener.onCancelled();
                        } catch (RuntimeException e) {
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

}

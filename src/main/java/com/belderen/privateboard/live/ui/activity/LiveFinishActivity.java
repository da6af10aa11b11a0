/*
 * Shows the summary of a live session that has ended, loaded by the live id in the "LiveInfo"
 * intent extra. onCreate attaches the click listeners first. initData then builds the form-encoded
 * request service, reads the extra and starts the load, so liveInfo and request must be set before
 * any button handler makes a network call. The load fills in the host's avatar, name, duration and
 * counts, and it closes the screen when the result is empty or the call fails. The follow button
 * switches between collect and cancelCollect, and the outcome is stored in liveInfo so the next
 * tap makes the opposite call.
 */
package com.belderen.privateboard.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveFinishBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveFinishRequest;
import com.belderen.privateboard.live.model.LiveFinishedModel;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveFinishActivity extends BaseActivity {
    private ActivityLiveFinishBinding binding;
    private CommonRequest request;
    private LiveInfoBean liveInfo;

    /**
     * Overridden with an empty body, so whatever the base class does here is not applied on this
     * screen.
     */
    @Override
    protected void initStatusBar() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupListeners runs, because that method attaches handlers
        // to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_finish);
        setupListeners();
        initData();
    }

    private void initData() {
        // The Retrofit service used by collect and cancelCollect is created here rather than in
        // onCreate, so it stays null until initData runs.
        request = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);

        // Every later use calls methods on liveInfo without a null check, so whoever starts this
        // screen must supply this extra.
        liveInfo = getIntent().getParcelableExtra("LiveInfo");

        loadLiveFinish();
    }

    /**
     * 已结束的直播
     */
    private void loadLiveFinish() {
        // The loading dialog shown here is dismissed in all three callbacks below, whatever the
        // outcome.
        LoadingDialog2.getInstance(context).show();
        LiveApiClient liveFinishApi = new LiveApiClient(context);
        // LiveApiClient answers through one of three paths: onSuccess with a data bean that may be
        // null, onError with a RuntimeException, or onFailure with a Throwable.
        liveFinishApi.fetchLiveFinishedInfo(new LiveFinishRequest(liveInfo.getLiveId()), new LiveApiClient.LiveFinishedCallback() {
            @Override
            public void onSuccess(LiveFinishedModel.DataBean liveFinish) {
                LoadingDialog2.getInstance(context).dismiss();

                if (liveFinish != null) {
                    binding.ivAvatar.setImageURI(liveFinish.getAvatar());
                    binding.tvName.setText(liveFinish.getRealname());
                    // Follow state from the server: a value of 1 shows the button selected, and
                    // any other value leaves it unselected.
                    binding.btnAddAttention.setSelected(liveFinish.getIsFavor() == 1);
                    binding.tvLiveTime.setText(liveFinish.getLiveTime());
                    // The counts are ints converted to text, because passing an int straight to
                    // setText would be treated as a string resource id.
                    binding.tvPlayerNum.setText(String.valueOf(liveFinish.getPlayerNum()));
                    binding.tvLikeNum.setText(String.valueOf(liveFinish.getLikeNum()));
                    binding.tvFavoriteNum.setText(String.valueOf(liveFinish.getFavoriteNum()));
                } else {
                    // A successful call with no data leaves nothing to show, so the screen closes.
                    finish();
                }
            }

            @Override
            public void onError(RuntimeException ex) {
                LoadingDialog2.getInstance(context).dismiss();
                // Shows the server's message and then closes, just as the failure path below
                // closes after a network error.
                messageHelper.showError(ex.getMessage());
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the social SDK and to the share popup so either one can
        // complete a share it started; the toast below depends only on request code 666 with
        // RESULT_OK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            messageHelper.showToast(context, "分享成功");
        }
    }

    private void setupListeners() {
        // 返回键
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 分享
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The link is the configured live share URL with the live id as a query parameter;
                // for example, id "42" gives liveShareUrl + "?liveId=42".
                String shareUrl = AppConstants.liveShareUrl + "?liveId=" + liveInfo.getLiveId();
                String sharePicUrl = liveInfo.getLivePicture();
                String liveTitle = liveInfo.getLiveTitle();
                String nickname = liveInfo.getRealname();
                // The type "LIVE" and the live id are passed along with the text fields, and the
                // last argument is left null.
                ShareInfoBean shareInfo = new ShareInfoBean(nickname, liveTitle, sharePicUrl, shareUrl, "LIVE", liveInfo.getLiveId(), null);
                SharePopup.getInstance(LiveFinishActivity.this)
                        .shareInfo(new SharePopup.PlatformCallback() {
                            @Override
                            public void onPlatformSelected(String info) {
                                messageHelper.showToast(context, "分享成功");
                            }
                        }, shareInfo)
                        .show(v);
            }
        });

        // 关注
        binding.btnAddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The branch reads isFavor from liveInfo, which this class changes only in the two
                // callbacks below; 0 means not followed.
                if (liveInfo.getIsFavor() == 0) {
                    collect(liveInfo.getUserId(), new OnFinishCollectListener() {
                        @Override
                        public void onCollected(int favoriteId) {
                            liveInfo.setIsFavor(1);
                            // The server's favorite id is kept because cancelCollect needs it to
                            // undo the follow.
                            liveInfo.setFavoriteId(favoriteId);
                            v.setSelected(true);
                        }
                    });
                } else {
                    cancelCollect(liveInfo.getFavoriteId(), new OnFinishCancelCollectListener() {
                        @Override
                        public void onCancelled() {
                            liveInfo.setIsFavor(0);
                            // Reset to 0 so the next tap takes the collect branch without a stale
                            // id.
                            liveInfo.setFavoriteId(0);
                            v.setSelected(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Called after a successful follow, with the id of the new favorite record.
     */
    private interface OnFinishCollectListener {
        void onCollected(int id);
    }


    /**
     * 关注
     */
    private void collect(String foreignId, final OnFinishCollectListener listener) {
        // Sends the type "LIVE" with the host's user id; the call runs asynchronously and reports
        // back through the callback.
        request.collect("LIVE", foreignId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            // Any RuntimeException from checkResponse or from reading the body
                            // skips the listener and is shown as a toast instead.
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
                        // A network failure leaves liveInfo and the button state unchanged.
                        showNetworkError();
                    }
                });
    }


    private interface OnFinishCancelCollectListener {
        void onCancelled();
    }

    /**
     * 取消关注
     */
    private void cancelCollect(int id, final OnFinishCancelCollectListener listener) {
        // The favorite id is sent as a string, so 17 becomes "17".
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
                        // A failure here is only logged: no message is shown and the listener does
                        // not run.
                        t.printStackTrace();
                    }
                });
    }

}

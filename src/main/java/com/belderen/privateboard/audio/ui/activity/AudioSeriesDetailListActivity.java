/*
 * Shows one audio series, selected by audioListId: its cover, title, episodes and a purchase bar,
 * with share, search, detail and series-switching actions. It also has the same floating
 * mini-player as the series list screen. onCreate wires the views that need no data and binds and
 * starts the player service. When the service connects and the login check passes, initData
 * registers for events and builds the request client and episode adapter, then loadSeriesDetail
 * fetches the series. Network callbacks and click handlers share seriesDetail, audioItems,
 * audioListId and userId. Picking another series in the popup only changes audioListId and reloads
 * in place.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.AudioSeriesDetailAdapter;
import com.belderen.privateboard.adapter.AudioSeriesNameAdapter;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AllMasterMessageRequest;
import com.belderen.privateboard.audio.model.AudioListMessageModel;
import com.belderen.privateboard.audio.model.AudioListNameModel;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioSeriesDetailListBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.request.SeriesDetailsRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioSeriesDetailListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAudioSeriesDetailListBinding binding;

    private LayoutAudioFloatingWindowBinding floatingWindowBinding;

    /**
     * Starts from the Intent extra (0 if absent) and is replaced when another series is picked.
     * The load request, the detail page and the fallback share URL all read its current value.
     */
    private int audioListId;
    /**
     * Null until the first successful load; share returns early while it is null.
     */
    private AudioListMessageModel.DataBean seriesDetail;
    /**
     * Owner id of the loaded series; showSeriesList does nothing while it is null.
     */
    private String userId;
    private AudioPlayerService.PlayerBinder playerBinder;
    private boolean isServiceBound;
    /**
     * Window alpha while the series popup is open; the window animates from 1 to this value and
     * back.
     */
    private float dimAlpha = 0.7f;

    private AudioRequest audioRequest;

    private AudioSeriesDetailAdapter itemAdapter;
    /**
     * The same list instance is held by itemAdapter, so loads refill it in place rather than
     * replacing it.
     */
    private List<AudioListMessageModel.DataBean.ItemsBean> audioItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_series_detail_list);
        setupTopBar(binding.commonTopBar);
        initView();
        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unbindService runs only once a connection was made; the field is then nulled so it is
        // not unbound twice.
        if (serviceConnection != null && isServiceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isServiceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                // When checkLogin(true) returns false, nothing below runs, so audioRequest, the
                // adapter and the EventBus registration stay unset.
                if (checkLogin(true)) {
                    // Must come before loadSeriesDetail, which uses audioRequest, audioItems and
                    // itemAdapter created there.
                    initData();
                    loadSeriesDetail();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Fetches the series for the current audioListId behind a loading dialog, then fills the
     * purchase bar, header and episode list. It runs once after connecting and again for each
     * series chosen in the popup.
     */
    private void loadSeriesDetail() {
        LoadingDialog2.getInstance(context).show();
        audioRequest.audioListMessage(new SeriesDetailsRequest(audioListId)).enqueue(new Callback<AudioListMessageModel>() {
            @Override
            public void onResponse(Call<AudioListMessageModel> call, Response<AudioListMessageModel> response) {
                // The dialog is closed before parsing, so it goes away on both success and error
                // paths.
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // Any RuntimeException from here to the end of the block, including one from
                    // checkResponse or a null body, ends in the generic error message below.
                    RetrofitClient.checkResponse(null, response);
                    seriesDetail = response.body().getData();

                    // The bar shows only when all three hold. For example, not bought, price 30
                    // and a non-VIP user shows "30币". Bought, free or VIP hides it.
                    if (!seriesDetail.getIsBuy() && seriesDetail.getAudioListPrice() != 0
                            && !isVipUser()) {
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        // 设置文字
                        binding.price.setText(seriesDetail.getAudioListPrice() + "币");
                    } else {
                        binding.bottomBar.setVisibility(View.GONE);
                    }

                    // Kept so showSeriesList can ask for the other series from the same owner.
                    userId = seriesDetail.getUserId();

                    binding.seriesCover.setImageURI(seriesDetail.getAudioListPic());
                    binding.currentSeriesName.setText(seriesDetail.getAudioListTitle());

                    // Clearing and refilling the shared list keeps the adapter bound to it, and
                    // notifyDataSetChanged redraws the rows.
                    audioItems.clear();
                    audioItems.addAll(seriesDetail.getItems());
                    itemAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<AudioListMessageModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * A stored type of "MASTER" counts as VIP whatever the level; otherwise any vipLevel other
     * than "NONE" counts.
     */
    private boolean isVipUser() {
        String vipLevel = (String) PreferenceUtils.getPreference(context, "vipLevel", "");
        String myType = (String) PreferenceUtils.getPreference(context, "type", "");
        return myType.equals("MASTER") ? true : !vipLevel.equals("NONE");
    }

    private void initData() {
        // Registration happens only after the binder is set, so the event handlers can use it.
        EventBus.getDefault().register(this);
        audioListId = getIntent().getIntExtra("audioListId", 0);
        audioRequest = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);
        audioItems = new ArrayList<>();
        // The adapter receives the list that loadSeriesDetail refills, plus the player binder.
        itemAdapter = new AudioSeriesDetailAdapter(audioItems, playerBinder);

        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new AudioSeriesDetailAdapter.OnAudioItemClickListener() {
            @Override
            public void onPlayClick(View view, int position) {
                LoadingDialog2.getInstance(context).show();
                // Playback is requested by posting an IntPair of series id and episode audio id,
                // not by calling the binder. The dialog opened here is dismissed when the next
                // update_ui event arrives.
                EventBus.getDefault().post(new IntPair(audioListId, audioItems.get(position).getAudioId()));
            }

            @Override
            public void onShareClick(View view, int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "音频详情");
                intent.putExtra("audioId", audioItems.get(position).getAudioId());
                startActivity(intent);
            }

            @Override
            public void onDetailClick(View view, int position) {
                // Reads from seriesDetail's item list, whose contents were copied into audioItems
                // at the last load, so the position matches the tapped row.
                AudioListMessageModel.DataBean.ItemsBean itemsBean = seriesDetail.getItems().get(position);
                String shareTitle = itemsBean.getShareTitle();
                String shareUrl = itemsBean.getShareUrl();
                if (TextUtils.isEmpty(shareUrl)) {
                    // Without a share URL from the server, a link is built from the base URL plus
                    // the tapped item's audio id.
                    shareUrl = AppConstants.AUDIO_SHARE_URL + "?audioId=" + itemsBean.getAudioId();
                }
                // Every episode is shared with the series banner as its image.
                String imageUrl = seriesDetail.getAudioListBanner();
                String intro = itemsBean.getShareDetails();
                SharePopup.getInstance(AudioSeriesDetailListActivity.this).shareWebPage(messageHelper, shareUrl, imageUrl, intro, shareTitle).show(view);
            }
        });

        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    /**
     * Sets up everything that needs neither the server response nor the service.
     */
    private void initView() {
        binding.commonTopBar.tvTitle.setText("精选音频");
        binding.commonTopBar.ivBack.setOnClickListener(this);
        binding.seriesCoverLayout.setFocusable(true);
        binding.seriesCoverLayout.requestFocus();

        binding.searchLayout.setOnClickListener(this);
        binding.detailButton.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
        binding.seeAllSeriesLayout.setOnClickListener(this);

        floatingWindowBinding = binding.audioFloatingWindow;

        binding.buyButton.setOnClickListener(this);
        AspectRatioUtils.setAspectRatio(binding.seriesCoverLayout, 16, 9);
    }

    /**
     * A single listener for all clickable views in this layout, dispatched by view id; other ids
     * do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share:
                share(view);
                break;
            case R.id.ll_search:
                Intent searchIntent = new Intent(context, AudioSearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.ll_detail:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "音频系列详情");
                intent.putExtra("audioListId", audioListId);
                startActivity(intent);
                break;
            case R.id.ll_see_all_sesries:
                showSeriesList();
                break;
            // Passes seriesDetail's id, title, planned and released counts and price to the
            // purchase screen. The buy_success event handled below then hides the bar.
            case R.id.tv_buy:
                Intent buyIntent = new Intent(this, AudioBuySeriesActivity.class);
                buyIntent.putExtra("seriesId", seriesDetail.getAudioListId());
                buyIntent.putExtra("seriesName", seriesDetail.getAudioListTitle());
                buyIntent.putExtra("seriesTotalCount", seriesDetail.getAudioListCount());
                buyIntent.putExtra("seriesCount", seriesDetail.getCount());
                buyIntent.putExtra("seriesPrice", seriesDetail.getAudioListPrice());
                startActivity(buyIntent);
                break;
        }
    }

    /**
     * Requests the series belonging to the loaded series' owner. Nothing happens before a load has
     * set userId, and a null or empty result opens no popup.
     */
    private void showSeriesList() {
        if (userId != null) {
            audioRequest.audioListName(new AllMasterMessageRequest(userId)).enqueue(new Callback<AudioListNameModel>() {
                @Override
                public void onResponse(Call<AudioListNameModel> call, Response<AudioListNameModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        List<AudioListNameModel.DataBean.ItemsBean> items = response.body().getData().getItems();
                        if (items != null && !items.isEmpty()) {
                            showSeriesPopup(items);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        showErrorMessage();
                    }
                }

                @Override
                public void onFailure(Call<AudioListNameModel> call, Throwable t) {
                    showNetworkError();
                }
            });
        }
    }

    /**
     * Lists the owner's series in a drop-down under the cover and dims the window while the popup
     * is open.
     */
    private void showSeriesPopup(final List<AudioListNameModel.DataBean.ItemsBean> items) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_audio_series_list, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_series_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        AudioSeriesNameAdapter adapter = new AudioSeriesNameAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AudioSeriesNameAdapter.OnNameItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                // Switching replaces audioListId and reloads in this activity, so later share,
                // detail and play actions use the new series.
                audioListId = items.get(position).getAudioListId();
                loadSeriesDetail();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0xBb000000));
        // With a background drawable set, focusable plus outside-touchable lets a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(binding.seriesCoverLayout);
        // Whatever dismisses the popup, this listener brings the window back to full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateWindowAlpha(dimAlpha, 1F, 240);
            }
        });

        // Dims the window from 1.0 to 0.7 over 240 ms; the dismiss listener runs the reverse.
        animateWindowAlpha(1F, dimAlpha, 240);
    }

    /**
     * Shares the loaded series, using the server's share URL when there is one.
     */
    private void share(View v) {
        if (seriesDetail == null) {
            return;
        }
        String shareTitle = seriesDetail.getShareTitle();
        String shareUrl = seriesDetail.getShareUrl();
        if (TextUtils.isEmpty(shareUrl)) {
            // Without a server URL, the link is built from the base plus the current id;
            // audioListId 42 gives AUDIO_SERIES_SHARE_URL + "?audioListId=42".
            shareUrl = AppConstants.AUDIO_SERIES_SHARE_URL + "?audioListId=" + audioListId;
        }
        String imageUrl = seriesDetail.getAudioListBanner();
        String intro = seriesDetail.getShareDetails();
        LogUtils.print("TAG", "shareTitle=" + shareTitle + "=shareUrl=" + shareUrl + "=imageUrl=" + imageUrl + "=intro=" + intro);
        SharePopup.getInstance(AudioSeriesDetailListActivity.this).shareWebPage(messageHelper, shareUrl, imageUrl, intro, shareTitle).show(v);
    }

    /**
     * Animates the whole activity window's alpha by writing each animated value into the window's
     * LayoutParams and applying them again; alpha values lie between 0 and 1, and the duration is
     * in milliseconds.
     */
    private void animateWindowAlpha(float from, float to, int duration) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(duration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                lp.alpha = alpha;
                getWindow().setAttributes(lp);
            }
        });
        anim.start();
    }

    /**
     * Handles the same player actions as the series list screen, and also refreshes the episode
     * rows and reacts to a completed purchase.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        LogUtils.e("event.getAction()====" + eventMessage.getAction());
        switch (action) {
            case "com.priviteboard.audio.update_ui":
                // Closes the loading dialog that onPlayClick opened.
                LoadingDialog2.getInstance(context).dismiss();
                if (playerBinder != null) {
                    updateFloatingWindow(true);
                }
                itemAdapter.notifyDataSetChanged(); // 更新每一集的 item
                break;
            case "com.priviteboard.audio.start":
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            // 播放暂停
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            // With no next track, the button returns to its not-playing state and the bar restarts
            // at 0.
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
            // After a purchase the bar is hidden directly, without reloading the series.
            case "com.priviteboard.audio.buy_success":
                binding.bottomBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The progress is set against the maximum taken from getMainDuration in updateFloatingWindow.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int progress = progressEvent.getProgress();
        int duration = progressEvent.getDuration();
        // 更新UI
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * When show is true, it fills the window from the binder and attaches the handlers. Each call
     * replaces the earlier listeners instead of adding more.
     */
    private void updateFloatingWindow(boolean show) {
        if (show) {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            floatingWindowBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingWindowBinding.tvTitle.setText(playerBinder.getAudioTitle());
            floatingWindowBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration())
                    + " | " + playerBinder.getUserName());
            floatingWindowBinding.progressBar.setMax(playerBinder.getMainDuration());
            floatingWindowBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());
            floatingWindowBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current main-playing state decides which binder call handles the tap;
                    // the start or pause event that follows updates the icon.
                    if (playerBinder.isMainPlaying()) {
                        playerBinder.toggleMainPlayback();
                    } else {
                        playerBinder.pauseOrResume();
                    }
                }
            });
            floatingWindowBinding.layoutFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, AudioPlayerActivity.class));
                }
            });
            floatingWindowBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through the stop event, which each subscriber handles; here it
                    // hides the window.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Binding gives the connection callback its binder, and startService keeps the service running
     * after this activity unbinds.
     */
    private void bindPlayerService() {
        Intent service = new Intent(this, AudioPlayerService.class);
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
        startService(service);// 开始service
    }
}

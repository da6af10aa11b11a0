/*
 * Shows every audio series in a list, with a mini player bar linked to the background audio player
 * service. onCreate binds the layout and title bar, then binds and starts the service. Only when
 * the service connects does setupSeriesList register with EventBus, build the adapter over
 * seriesList and show the mini bar if playback has begun; loadAllSeries then fetches the series
 * and appends them. After that, EventBus action messages and progress events from the player drive
 * the mini bar's play button, close button, visibility and progress. Tapping a series opens its
 * detail list by audioListId, and onDestroy unbinds the service and unregisters from EventBus.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.audio.ui.adapter.AudioSeriesAdapter;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioTotalSeriesBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.im.model.AllListMessageModel;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 听APP-全部系列
 */
public class AudioAllSeriesActivity extends BaseActivity {

    private ActivityAudioTotalSeriesBinding binding;
    /**
     * The mini player bar included in the main layout; every event handler below writes to its
     * views.
     */
    private LayoutAudioFloatingWindowBinding floatingBinding;
    private AudioSeriesAdapter adapter;
    /**
     * The adapter holds this same list instance, so appending here and calling
     * notifyDataSetChanged is how rows appear; both fields stay null until the service connects.
     */
    private List<AllListMessageModel.DataBean> seriesList;
    /**
     * Set when the service connects; the mini bar reads every value from it, so
     * updateFloatingWindow needs the connection first.
     */
    private AudioPlayerService.PlayerBinder playerBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_total_series);
        // 设置上方标题栏
        setupTopBar(binding.topBar);
        // 浮动小窗口
        floatingBinding = binding.floatingWindow;
        // 设置标题栏
        setupTitleBar();
        // 绑定播放器服务
        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        // Unbinds only after the connection callback has marked the service bound, then clears the
        // connection so it is not unbound twice.
        if (serviceConnection != null && isServiceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        // Registration happens in setupSeriesList, so this stops event callbacks from touching
        // this screen's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 判断播放器服务是否已连接
    private boolean isServiceBound;

    // 服务连接器
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isServiceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            // List setup and the first request wait for this callback because setupSeriesList
            // calls playerBinder.hasStarted() and the mini bar reads the binder.
            if (playerBinder != null) {
                setupSeriesList();
                loadAllSeries();
            }
        }

        // Nothing is reset on disconnect; playerBinder and isServiceBound keep their last values.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 绑定播放器服务
     */
    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent service = new Intent(this, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed; startService also marks it started, so
        // it keeps running after this activity unbinds.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
        startService(service);
    }

    /**
     * Event事件接收
     */
    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        // Unknown actions fall to default and are ignored; a selected play button stands for the
        // not-playing state throughout.
        switch (event.getAction()) {
            case "com.priviteboard.audio.update_ui":
                // 更新UI
                updateFloatingWindow(true);
                break;
            case "com.priviteboard.audio.start":
                // 开始播放
                floatingBinding.ivPlay.setSelected(false);
                floatingBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                // 播放暂停
                floatingBinding.ivPlay.setSelected(true);
                floatingBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            // Also reached when this screen's own close button posts the stop action.
            case "com.priviteboard.audio.stop":
                // 播放停止
                floatingBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.no_next":
                // 没有下一首
                floatingBinding.ivPlay.setSelected(true);
                floatingBinding.progressBar.setProgress(0);
                break;
            default:
                break;
        }
    }

    /**
     * 音频进度改变事件接收
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent event) {
        // The position is measured against the max set from getMainDuration in
        // updateFloatingWindow.
        int currentPosition = event.getProgress();
        event.getAudioId();
        // 设置主音频进度
        floatingBinding.progressBar.setProgress(currentPosition);
    }

    /**
     * 更新悬浮窗口
     */
    private void updateFloatingWindow(boolean isFromCreate) {
        // Passing false hides the bar; in this class it is only called with true.
        if (isFromCreate) {
            floatingBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);

            floatingBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingBinding.tvTitle.setText(playerBinder.getAudioTitle());
            // The info line is the formatted main duration, a " | " separator and the user name.
            floatingBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()) + " | " + playerBinder.getUserName());
            // 初始化主音频进度条
            floatingBinding.progressBar.setMax(playerBinder.getMainDuration());
            // 定义播放按钮
            floatingBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());
            floatingBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playing main audio goes through toggleMainPlayback; otherwise pauseOrResume
                    // is called.
                    if (playerBinder.isMainPlaying()) {
                        playerBinder.toggleMainPlayback();
                    } else {
                        playerBinder.pauseOrResume();
                    }
                }
            });
            // 点击打开播放器界面
            floatingBinding.layoutFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, AudioPlayerActivity.class));
                }
            });
            floatingBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post reaches every subscriber, including this activity, whose stop case
                    // then hides the bar.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化列表
     */
    private void setupSeriesList() {
        // 注册事件总线
        EventBus.getDefault().register(this);
        // Registering here rather than in onCreate means update_ui events only arrive after
        // playerBinder is set.
        seriesList = new ArrayList<>();
        adapter = new AudioSeriesAdapter(seriesList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new AudioSeriesAdapter.OnSeriesClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                // The position indexes the same seriesList the adapter shows, so the clicked row
                // and its id match.
                intent.putExtra("audioListId", seriesList.get(position).getAudioListId());
                startActivity(intent);
            }
        });
        // 如果播放器已经设置过，显示播放器
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    /**
     * 加载全部系列列表
     */
    private void loadAllSeries() {
        RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class).allSeriesList().enqueue(new Callback<AllListMessageModel>() {
            @Override
            public void onResponse(Call<AllListMessageModel> call, Response<AllListMessageModel> response) {
                try {
                    // Any RuntimeException from checkResponse or from reading the body, such as a
                    // null body, lands in the catch and appears as an error toast.
                    RetrofitClient.checkResponse(AudioAllSeriesActivity.this, response);
                    // Appends to the list the adapter holds; an empty result leaves it empty and
                    // skips the refresh.
                    seriesList.addAll(response.body().getData());
                    // 有数据时刷新列表
                    if (!seriesList.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showErrorToast(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AllListMessageModel> call, Throwable t) {
                // Transport failures, as opposed to bad responses, show the generic network error
                // from BaseActivity.
                showNetworkError();
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        binding.topBar.tvTitle.setText("全部系列");
        // 点击关闭按钮，关闭Activity
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

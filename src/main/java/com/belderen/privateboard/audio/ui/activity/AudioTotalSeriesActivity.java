/*
 * Shows the audio series for one user id taken from the launching intent, with a floating
 * mini-player bar that mirrors the player service. onCreate only inflates the layout and binds the
 * service. The list, the EventBus registration and the network load all wait until the connection
 * delivers the binder, so every later step can read playerBinder. Playback state reaches the bar
 * through EventBus messages and progress events, and the bar's buttons call the binder or post a
 * stop message back onto the bus.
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
import com.belderen.privateboard.audio.model.AllMasterMessageRequest;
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

public class AudioTotalSeriesActivity extends BaseActivity {

    private ActivityAudioTotalSeriesBinding binding;
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;
    /**
     * The adapter holds this same list instance from initList onward, so the response callback
     * appends here and only notifies the adapter; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<AllListMessageModel.DataBean> dataList;
    private AudioSeriesAdapter adapter;
    /**
     * Read from the "userId" extra in initList and sent with the series request, so it is set
     * before loadAudioSeries runs.
     */
    private String userId;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Runs once the binding completes. initList comes first because it creates dataList and
        // reads userId, and loadAudioSeries uses both.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                initList();
                loadAudioSeries();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Set only in onServiceConnected; onDestroy checks it before calling unbindService.
     */
    private boolean isBound;
    private AudioPlayerService.PlayerBinder playerBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_total_series);
        setupTopBar(binding.topBar);
        floatingWindowBinding = binding.floatingWindow;
        initToolbar();
        bindPlayerService();
    }

    /**
     * Clearing serviceConnection after unbinding makes any later pass skip the unbind. The
     * EventBus unregister pairs with the register call in initList.
     */
    @Override
    protected void onDestroy() {
        if (serviceConnection != null && isBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * bindService hands this screen the binder, while startService puts the service in the started
     * state, so it keeps running after this activity unbinds until something stops it.
     */
    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(AudioTotalSeriesActivity.this, AudioPlayerService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * On ivPlay, selected means not playing. Start clears it and hides the close button, and pause
     * sets it and shows the button, so close is offered only while paused. no_next marks the bar
     * as paused and resets progress to 0, and stop hides the whole bar. Any other action is
     * ignored.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        switch(event.getAction()) {
            case "com.priviteboard.audio.update_ui":
                updateFloatingWindow(true);
                break;
            case "com.priviteboard.audio.start":
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }

    /**
     * Applied as is, against the max that updateFloatingWindow sets from getMainDuration.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int progress = progressEvent.getProgress();
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * Reads the binder at call time and fills the bar, e.g. info text made of the formatted
     * duration, " | " and the user name. Each call replaces the three click listeners rather than
     * adding new ones. Play calls toggleMainPlayback while playing and pauseOrResume otherwise.
     * Close posts the stop message, which this activity also receives and answers by hiding the
     * bar.
     */
    private void updateFloatingWindow(boolean isPlaying) {
        if (isPlaying) {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            floatingWindowBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingWindowBinding.tvTitle.setText(playerBinder.getAudioTitle());
            floatingWindowBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()) + " | " + playerBinder.getUserName());
            floatingWindowBinding.progressBar.setMax(playerBinder.getMainDuration());
            floatingWindowBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());

            floatingWindowBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(playerBinder.isMainPlaying()) {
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
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }

    }

    /**
     * Registering here rather than in onCreate means events are handled only once playerBinder
     * exists for updateFloatingWindow to read.
     */
    private void initList() {
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        dataList = new ArrayList<>();
        adapter = new AudioSeriesAdapter(dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new AudioSeriesAdapter.OnSeriesClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored unless checkLogin(false) passes.
                if (checkLogin(false)) {
                    Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                    intent.putExtra("audioListId", dataList.get(position).getAudioListId());
                    startActivity(intent);
                }

            }
        });

        // Shows the bar at once if the binder reports that playback has already started, instead
        // of waiting for the next update_ui message.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }

    }

    /**
     * Appends the response items to dataList instead of replacing them. A RuntimeException from
     * checkResponse, or from a null body or data list, lands in the catch and shows the error
     * message. A failed call goes to onFailure and showNetworkError instead.
     */
    private void loadAudioSeries() {
        final AudioRequest request = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);
        request.allListMessage(new AllMasterMessageRequest(userId)).enqueue(new Callback<AllListMessageModel>() {
            @Override
            public void onResponse(Call<AllListMessageModel> call, Response<AllListMessageModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    dataList.addAll(response.body().getData());
                    // An empty result skips the notify and leaves the list as it was.
                    if (!dataList.isEmpty())
                        adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<AllListMessageModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    /**
     * The back arrow just finishes this activity.
     */
    private void initToolbar() {
        binding.topBar.tvTitle.setText("全部系列");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}

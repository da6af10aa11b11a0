/*
 * Lists the tutors returned by the server, with the same floating mini-player bar layout used on
 * the series screen. Tapping a row opens that tutor's series. onCreate does only the layout and
 * the service binding. Once the player service connects, initList registers for EventBus and
 * builds the adapter, and loadMasters then fills it. Playback messages and progress events keep
 * the bar in step with the service, and the bar's buttons call the binder or post a stop message.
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
import com.belderen.privateboard.audio.ui.adapter.AudioTutorAdapter;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioTotalTutorBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.model.AllMasterMessageModel;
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

public class AudioTotalTutorActivity extends BaseActivity {

    private ActivityAudioTotalTutorBinding binding;
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;
    private AudioTutorAdapter adapter;
    /**
     * Shared by reference with the adapter, so appending here and then notifying is enough to show
     * new rows.
     */
    private List<AllMasterMessageModel.DataBean> dataList;

    /**
     * initList must run before loadMasters, because the load writes into dataList and notifies the
     * adapter, and initList creates both.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                initList();
                loadMasters();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Becomes true only when the connection completes; it guards unbindService in onDestroy.
     */
    private boolean isBound;
    private AudioPlayerService.PlayerBinder playerBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_total_tutor);
        setupTopBar(binding.topBar);
        floatingWindowBinding = binding.floatingWindow;
        initToolbar();
        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        // Setting serviceConnection to null after the unbind keeps a repeated pass from unbinding
        // twice.
        if (serviceConnection != null && isBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starting the service as well as binding it keeps it running after this screen unbinds, until
     * it is stopped.
     */
    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(AudioTotalTutorActivity.this, AudioPlayerService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * A selected ivPlay shows the paused look. Pause selects it and shows close, while start
     * deselects it and hides close. no_next selects it and zeroes the progress, and stop hides the
     * bar. Other actions fall through unhandled.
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

    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        // Uses the same scale as the bar's max, which updateFloatingWindow sets to
        // getMainDuration.
        int progress = progressEvent.getProgress();
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * Binder getters are read when this runs, so the bar shows the track the service holds now.
     * Listeners are set anew on each call and replace earlier ones. Play calls toggleMainPlayback
     * while playing and pauseOrResume otherwise. Close posts the stop message, which this
     * activity's own receiver turns into hiding the bar.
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

    private void initList() {
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        adapter = new AudioTutorAdapter(dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Unlike the series screen, no login check happens here. The tutor's user id is passed in
        // the "userId" extra, which AudioTotalSeriesActivity reads and sends with its series
        // request.
        adapter.setListener(new AudioTutorAdapter.OnTutorClickListener() {
            @Override

            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, AudioTotalSeriesActivity.class);
                intent.putExtra("userId", dataList.get(position).getUserId());
                startActivity(intent);
            }
        });

        // If the binder reports that playback has started, the bar appears right away rather than
        // on the next update_ui event.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }

    }

    /**
     * The request takes no arguments. Items are appended to dataList. A RuntimeException from
     * checkResponse or from a null body shows the error message, and a failed call shows the
     * network error.
     */
    private void loadMasters() {
        final AudioRequest request = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);
        request.allMasterMessage().enqueue(new Callback<AllMasterMessageModel>() {
            @Override
            public void onResponse(Call<AllMasterMessageModel> call, Response<AllMasterMessageModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    dataList.addAll(response.body().getData());
                    // With no items the adapter is not notified.
                    if (!dataList.isEmpty())
                        adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<AllMasterMessageModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    /**
     * The back arrow just finishes this activity.
     */
    private void initToolbar() {
        binding.topBar.tvTitle.setText("全部主播");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

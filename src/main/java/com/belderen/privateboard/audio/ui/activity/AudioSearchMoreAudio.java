/*
 * Shows a list of audio entries passed in the launching Intent under "audiosList" and keeps a
 * floating mini-player in step with AudioPlayerService. onCreate inflates the views, sets the
 * title and both binds and starts the service. Only when onServiceConnected delivers a non-null
 * binder does initContent register for EventBus, read the list, attach the adapter and show the
 * floating window if playback has started. Tapping a row fetches that audio's details through
 * Retrofit and posts an IntPair of list id and audio id on EventBus. Later EventMessage actions
 * and ProgressEvents drive the window and refresh the list highlight, all through the shared
 * playerBinder field.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioDetailsModel;
import com.belderen.privateboard.audio.model.AudioFoundKeywordModel;
import com.belderen.privateboard.audio.request.AudioDetailsRequest;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreAudioBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索的更多音频列表页面
 */
public class AudioSearchMoreAudio extends BaseActivity {
    /**
     * Filled from the Intent extra in initContent and null until then; while it is null the
     * adapter reports zero rows.
     */
    private List<AudioFoundKeywordModel.DataBean.AudioBean> audios;

    private AudioSearchMoreAudio.AudioAdapter adapter;

    /**
     * Assigned in onServiceConnected and never cleared, because onServiceDisconnected does
     * nothing, so a disconnected binder stays referenced.
     */
    private AudioPlayerService.PlayerBinder playerBinder;
    private ActivityAudioSearchMoreAudioBinding binding;
    private AudioRequest audioRequest;
    /**
     * Taken in onCreate from the floating-window layout included in binding, so the event handlers
     * can reach its views directly.
     */
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;

    /**
     * The cast assumes the service hands back a PlayerBinder. initContent is deferred to this
     * callback because it reads playerBinder.hasStarted().
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            playerBinder = (AudioPlayerService.PlayerBinder) iBinder;
            if (playerBinder != null) {
                initContent();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_search_more_audio);
        setupTopBar(binding.layoutCommonTopBar);
        floatingWindowBinding = binding.layoutAudioFloatingWindow;

        initTitleBar();

        // Binding is asynchronous, so the list is empty when onCreate returns and is filled only
        // after onServiceConnected runs initContent.
        startPlayerService();
    }

    @Override
    protected void onDestroy() {
        // Releases the bind that onCreate made.
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTitleBar() {
        binding.layoutCommonTopBar.tvTitle.setText("全部音频");

        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initContent() {
        // Registering here rather than in onCreate means the @Subscribe handlers only run after
        // playerBinder and adapter have been assigned.
        EventBus.getDefault().register(this);

        // The row click handler is the only user of this Retrofit service.
        audioRequest = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);

        //直接从Intent中获取的数据
        audios = (List<AudioFoundKeywordModel.DataBean.AudioBean>) getIntent().getSerializableExtra("audiosList");
        adapter = new AudioSearchMoreAudio.AudioAdapter();
        binding.acLvFilteredMasterList.setAdapter(adapter);
        binding.acLvFilteredMasterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is captured before the request so the callback can post it together with
                // the list id the response supplies.
                final int audioId = audios.get(position).getAudioId();
                audioRequest.audioDetails(new AudioDetailsRequest(audioId)).enqueue(new Callback<AudioDetailsModel>() {
                    @Override
                    public void onResponse(Call<AudioDetailsModel> call, Response<AudioDetailsModel> response) {
                        try {
                            // Any RuntimeException lands in the catch below and shows an error
                            // instead of crashing. That covers whatever checkResponse throws and a
                            // NullPointerException from a missing body or data.
                            RetrofitClient.checkResponse(null, response);
                            int audioListId = response.body().getData().getAudioList().getAudioListId();
                            // The dialog stays up until an "update_ui" EventMessage arrives and
                            // its handler dismisses it.
                            LoadingDialog2.getInstance(context).show();
                            // Posts the two ids for another EventBus subscriber to act on. For
                            // example, list 12 and audio 345 post IntPair(12, 345).
                            EventBus.getDefault().post(new IntPair(audioListId, audioId));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                            messageHelper.showError(context, "获取音频信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AudioDetailsModel> call, Throwable t) {
                        // Called for transport failures such as no connection or a timeout;
                        // server-side errors arrive in onResponse instead.
                        messageHelper.showNetworkError(context);
                    }
                });
            }
        });

        // If the service has already begun playback, the window is shown at once. Otherwise it
        // keeps the layout's initial visibility until an "update_ui" event arrives.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    /**
     * Starting the service as well as binding it keeps it running after onDestroy unbinds. A
     * service that is only bound would be destroyed when its last client unbinds.
     */
    private void startPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(this, AudioPlayerService.class);
        //下面是绑定一个Service
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        //下面是启动一个Service
        startService(intent);
    }

    /**
     * Actions not listed in the switch fall through and are ignored.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage message) {
        switch (message.getAction()) {
            case "com.priviteboard.audio.update_ui":
                // Closes the dialog opened by the row click handler once the player reports new
                // content.
                LoadingDialog2.getInstance(context).dismiss();
                if (playerBinder != null) {
                    updateFloatingWindow(true);
                }
                // Redraws the rows so getView compares each row's uuid with the binder's current
                // one again.
                adapter.notifyDataSetChanged();
                break;
            case "com.priviteboard.audio.start":
                // An unselected ivPlay marks the playing state, matching updateFloatingWindow's
                // setSelected(!isMainPlaying()). The close button is hidden while audio plays.
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            // This action is also posted by this activity's own ivClose listener, so tapping close
            // hides the window here.
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.no_next":
                // Marks ivPlay as not playing and rewinds the bar to 0.
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }

    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent message) {
        // Only the progress is applied. It uses the same units as the bar's max, which
        // updateFloatingWindow sets from getMainDuration().
        int progress = message.getProgress();
        int duration = message.getDuration();
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * Each call re-reads every field from the binder and replaces all three click listeners.
     * Calling it again after a track change therefore refreshes the whole window.
     */
    private void updateFloatingWindow(boolean show) {
        if (show) {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            floatingWindowBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingWindowBinding.tvTitle.setText(playerBinder.getAudioTitle());
            floatingWindowBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()) + " | " + playerBinder.getUserName());
            floatingWindowBinding.progressBar.setMax(playerBinder.getMainDuration());
            floatingWindowBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());
            floatingWindowBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The binder method is chosen by isMainPlaying() at click time, not by the
                    // icon's selected state.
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
                    // Closing goes through EventBus rather than the binder, so the "stop" case
                    // above and any other subscriber receive the same action.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * 列表Item封装类
     */
    class ItemViewHolder {
        /**
         * The views are found once at inflation and stored in the row's tag, so recycled rows skip
         * the findViewById calls.
         */
        RelativeLayout itemLayout;
        View divider;
        ImageView playIcon;
        ImageView shareIcon;
        ImageView detailIcon;
        TextView nameText;
        TextView timeText;
    }

    /**
     * 列表Adapter
     */
    private class AudioAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is not called before audios is set.
            return audios != null ? audios.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null past the end of the list instead of throwing IndexOutOfBoundsException.
            return audios != null && position < audios.size() ? audios.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across list changes.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AudioSearchMoreAudio.ItemViewHolder viewHolder;
            // Indexed without a null check; getCount keeps position inside the list's range.
            final AudioFoundKeywordModel.DataBean.AudioBean audio = audios.get(position);

            //用音频地址作为uuid，用于比对当前播放的音频
            audio.setUuid(audio.getAudioUrl());

            // A fresh row inflates the layout and builds a holder. A recycled convertView reuses
            // the holder stored in its tag.
            if (convertView == null) {
                viewHolder = new AudioSearchMoreAudio.ItemViewHolder();
                convertView = View.inflate(context, R.layout.layout_audio_series_detail_list_item, null);
                viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                viewHolder.divider = convertView.findViewById(R.id.view_item_divider);
                viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play_or_unplay);
                viewHolder.shareIcon = (ImageView) convertView.findViewById(R.id.iv_share);
                viewHolder.detailIcon = (ImageView) convertView.findViewById(R.id.iv_detail);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AudioSearchMoreAudio.ItemViewHolder) convertView.getTag();
            }

            if (audio != null) {
                viewHolder.shareIcon.setVisibility(View.GONE);
                viewHolder.detailIcon.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);

                viewHolder.nameText.setText(audio.getAudioTitle());
                viewHolder.timeText.setText("时长 " + audio.getAudioDuration());


                // When main playback is not running, the selected states are left untouched, so a
                // recycled row keeps the state of the item it showed before.
                if (playerBinder.isMainPlaying()) {
                    // Compares the URL-based uuid set above with the binder's uuid. For example, a
                    // row whose audio URL equals the playing uuid gets all three views selected,
                    // and every other row is cleared.
                    if (audio.getUuid().equals(playerBinder.getAudioUuid())) {
                        viewHolder.playIcon.setSelected(true);
                        viewHolder.nameText.setSelected(true);
                        viewHolder.timeText.setSelected(true);
                    } else {
                        viewHolder.playIcon.setSelected(false);
                        viewHolder.nameText.setSelected(false);
                        viewHolder.timeText.setSelected(false);
                    }
                }
            }

            return convertView;
        }
    }
}

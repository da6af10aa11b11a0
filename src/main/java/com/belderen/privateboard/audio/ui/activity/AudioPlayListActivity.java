/*
 * Shows the player service's current playlist as a list, plus a floating mini-player strip for the
 * current track. onCreate wires the views, binds and starts AudioPlayerService, and registers with
 * EventBus. When the binder arrives, updatePlayList takes the playlist and attaches the adapter,
 * and it fills the mini-player only if playback has already started. After that, EventBus messages
 * drive the screen: action strings switch the play icon, close button and strip visibility, and
 * ProgressEvent moves the progress bar. Rows and mini-player listeners all read the shared
 * playerBinder field, which is null until the connection callback runs.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioListMessageModel;
import com.belderen.privateboard.databinding.ActivityAudioPlayListBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioPlayListActivity extends BaseActivity {
    private ActivityAudioPlayListBinding binding;
    /**
     * Playlist reference taken from the binder in updatePlayList; while it is null, getItemCount
     * reports 0 rows.
     */
    private List<AudioListMessageModel.DataBean.ItemsBean> items;
    private AudioListAdapter adapter;
    /**
     * Null until onServiceConnected assigns it; the row and mini-player code calls it without
     * further checks.
     */
    private AudioPlayerService.PlayerBinder playerBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Recorded so onDestroy calls unbindService only for a connection that was actually
            // established.
            serviceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                updatePlayList();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private boolean serviceBound;
    private LayoutAudioFloatingWindowBinding floatingBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_play_list);
        setupTopBar(binding.layoutCommonTopBar);
        // Shortcut to the included mini-player layout, used by the event handlers and
        // updateFloatingWindow.
        floatingBinding = binding.layoutAudioFloatingWindow;
        initViews();
        // updatePlayList attaches the adapter created in initViews, so initViews must run before
        // the binding is requested.
        bindPlayerService();
        // Paired with the unregister in onDestroy; without it neither subscriber method below
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Nulling serviceConnection after unbinding makes this guard false on any later pass, so
        // unbindService is not repeated.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("播放列表");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created here but attached to the RecyclerView only in updatePlayList, once the binder
        // returns a non-null playlist.
        adapter = new AudioListAdapter();

    }

    private void updatePlayList() {
        items = playerBinder.getPlaylist();
        if (items != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
            // When nothing has started yet, the mini-player is left as the layout defines it, and
            // the update_ui event fills it later.
            if (playerBinder.hasStarted()) {
                updateFloatingWindow(true);
            }
        }
    }

    /**
     * 绑定并启动播放服务
     */
    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(this, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service for the binding if needed, and the extra
        // startService call keeps it running on its own after onDestroy unbinds.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Dispatches on the action string. The start and pause actions flip only view state. update_ui
     * also refreshes data from the binder. Unknown actions fall through with no effect.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        switch (event.getAction()) {
            case "com.priviteboard.audio.update_ui":
                // Closes the loading dialog that a row tap opens before calling playAt.
                LoadingDialog2.getInstance(context).dismiss();
                if (playerBinder != null) {
                    updateFloatingWindow(true);
                }
                // Redraws every row so the highlight moves to the row whose uuid now matches the
                // binder's current audio.
                adapter.notifyDataSetChanged();
                break;
            case "com.priviteboard.audio.start":
                // A selected ivPlay means "not playing", the same convention updateFloatingWindow
                // uses with !isMainPlaying; the close button is shown only while paused.
                floatingBinding.ivPlay.setSelected(false);
                floatingBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingBinding.ivPlay.setSelected(true);
                floatingBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            case "com.priviteboard.audio.stop":
                floatingBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.no_next":
                floatingBinding.ivPlay.setSelected(true);
                // Resets the bar to 0 and shows the paused icon when there is no next track.
                floatingBinding.progressBar.setProgress(0);
                break;
        }
    }

    /**
     * The progress value is on the same scale as the bar's max, which updateFloatingWindow sets
     * from getMainDuration.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int progress = progressEvent.getProgress();
        int tag = progressEvent.getTag();
        floatingBinding.progressBar.setProgress(progress);
    }

    /**
     * 更新浮动窗口
     *
     * @param play 是否显示浮动窗口
     */
    private void updateFloatingWindow(boolean play) {
        if (play) {
            floatingBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            floatingBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingBinding.tvTitle.setText(playerBinder.getAudioTitle());
            // Info line reads as formatted duration, then " | ", then the user name.
            floatingBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()) + " | " + playerBinder.getUserName());
            floatingBinding.progressBar.setMax(playerBinder.getMainDuration());
            floatingBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());
            floatingBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While playing, the tap goes to toggleMainPlayback; otherwise it goes to
                    // pauseOrResume.
                    if (playerBinder.isMainPlaying()) {
                        playerBinder.toggleMainPlayback();
                    } else {
                        playerBinder.pauseOrResume();
                    }
                }
            });
            floatingBinding.layoutFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AudioPlayerActivity.class);
                    startActivity(intent);
                }
            });
            floatingBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted on the bus; this activity's own EventActionReceiver also receives it
                    // and hides the strip through the stop case.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Inner adapter reads items and playerBinder straight from the enclosing activity, so it is
     * only attached after both are set.
     */
    private class AudioListAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            ItemViewHolder holder = (ItemViewHolder) holder1;
            bindItemHolder(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent; RecyclerView adds the row itself.
            return new ItemViewHolder(LayoutInflater.from(MyApplication.getAppContext()).
                    inflate(R.layout.layout_audio_series_detail_list_item, parent, false));
        }

        public void bindItemHolder(final ItemViewHolder holder, final int position) {
            final AudioListMessageModel.DataBean.ItemsBean itemsBean = items.get(position);

            // Highlights the row whose uuid equals the binder's current audio uuid. Both branches
            // set all three flags because holders are recycled and keep old state.
            if (playerBinder.getAudioUuid().equals(itemsBean.getUuid())) {
                holder.playIcon.setSelected(true);
                holder.nameText.setSelected(true);
                holder.timeText.setSelected(true);
            } else {
                holder.playIcon.setSelected(false);
                holder.nameText.setSelected(false);
                holder.timeText.setSelected(false);
            }
            holder.nameText.setText(itemsBean.getAudioTitle());
            holder.timeText.setText("时长 " + itemsBean.getAudioDuration());
            // The inflated row layout has share and detail icons, which this list hides.
            holder.detailIcon.setVisibility(View.GONE);
            holder.shareIcon.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog stays up until an update_ui event dismisses it. playAt gets the
                    // position captured when this row was bound.
                    LoadingDialog2.getInstance(context).show();
                    playerBinder.playAt(position);
                }
            });

            // The first row hides its divider, so dividers appear only between rows.
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout itemLayout;
            private View divider;
            private ImageView playIcon;
            private TextView nameText;
            private TextView timeText;
            private ImageView shareIcon;
            private ImageView detailIcon;

            public ItemViewHolder(View itemView) {
                super(itemView);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                divider = itemView.findViewById(R.id.view_item_divider);
                playIcon = (ImageView) itemView.findViewById(R.id.iv_play_or_unplay);
                shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
                detailIcon = (ImageView) itemView.findViewById(R.id.iv_detail);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}

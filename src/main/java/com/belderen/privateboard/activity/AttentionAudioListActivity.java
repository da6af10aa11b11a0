/*
 * Lists the audio items the user follows and runs a floating mini player backed by
 * AudioPlayerService. onCreate binds to the service and starts it. Only when the binder arrives
 * does initAudioList register with EventBus, create the request service and adapter, and call
 * loadAudioList to fetch the items. Tapping a row posts an IntPair of list id and audio id for the
 * player side. Replies come back as EventMessage actions and ProgressEvent updates that change the
 * floating window's play state, close button and progress. audioList is shared by the adapter, the
 * click handler and the loader.
 */
package com.belderen.privateboard.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.audio.ui.activity.AudioPlayerActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAttentionAudioListBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.model.AttentionAudioListModel;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionAudioListActivity extends BaseActivity {
    private ActivityAttentionAudioListBinding binding;
    /**
     * The adapter reads this list directly, and only loadAudioList changes it: it clears the list
     * on a refresh and otherwise appends.
     */
    private List<AttentionAudioListModel.DataBean> audioList = new ArrayList<>();

    private AudioListAdapter adapter;//列表的适配器
    private LayoutAudioFloatingWindowBinding floatingBinding;
    /**
     * Set in onServiceConnected and checked in onDestroy, so unbindService is called only after a
     * connection was made.
     */
    private boolean serviceBound;
    /**
     * Stays null until the service connects; the pull-to-refresh listener checks it, so a swipe
     * before then only stops the spinner.
     */
    private AudioRequest audioRequest;
    /**
     * A swipe sets it, and the next successful response consumes it: that response clears the list
     * before adding its data.
     */
    private boolean refreshing;//是否正在刷新列表数据
    private AudioPlayerService.PlayerBinder playerBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            // The binder is cast to PlayerBinder, which exposes the playback state that the
            // adapter and floating window read. List setup waits for it because both read it
            // without null checks.
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                initAudioList();
                loadAudioList();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attention_audio_list);
        setupTopBar(binding.topBar);
        floatingBinding = binding.floatingWindow;
        initViews();
        bindAudioService();

    }

    @Override
    protected void onDestroy() {
        // serviceConnection is set to null after unbinding, so the block runs at most once.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        // Registration took place in initAudioList once the service connected.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("关注的音频");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before the service connects there is no request object to load with, so the
                // refresh spinner is simply stopped.
                if (audioRequest == null) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                refreshing = true;
                loadAudioList();
            }
        });
    }


    private void loadAudioList() {

        // The spinner is switched on only while the list is still empty, that is on the first
        // load; on a swipe the layout already shows it.
        if (audioList.isEmpty()) binding.swipeRefresh.setRefreshing(true);//进入界面的时候显示加载效果
        audioRequest.myLikeAudio().
                enqueue(new Callback<AttentionAudioListModel>() {
                    @Override
                    public void onResponse(Call<AttentionAudioListModel> call, Response<AttentionAudioListModel> response) {
                        binding.swipeRefresh.setRefreshing(false);
                        try {
                            RetrofitClient.checkResponse(null, response);
                            List<AttentionAudioListModel.DataBean> data = response.body().getData();
                            // A refresh replaces the list even when the result is empty or null.
                            if (refreshing) {
                                refreshing = false;
                                audioList.clear();
                            }
                            if (data != null && !data.isEmpty()) {
                                audioList.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                            // Visibility follows the list after the merge. With zero items the
                            // ListView is hidden and emptyView shown; for example, a refresh
                            // returning 3 items shows the list with exactly those 3.
                            if (audioList.isEmpty()) {
                                binding.lvAudio.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.lvAudio.setVisibility(View.VISIBLE);
                                binding.emptyView.setVisibility(View.GONE);
                            }
                        } catch (RuntimeException e) {
                            // A bad response leaves audioList and the adapter as they were, and an
                            // error message is shown. refreshing also stays true, so the next
                            // success still clears the list.
                            binding.swipeRefresh.setRefreshing(false);
                            e.printStackTrace();
                            showErrorMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AttentionAudioListModel> call, Throwable t) {
                        // The spinner is also stopped on network failure.
                        binding.swipeRefresh.setRefreshing(false);
                        showNetworkError();
                    }
                });
    }


    /*
    * 初始化音频列表
    */

    private void initAudioList() {
        // Registering here instead of in onCreate means service events are handled only once the
        // adapter and binder exist, and both are used in the subscribers below.
        EventBus.getDefault().register(this);
        audioRequest = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);

        adapter = new AudioListAdapter();
        binding.lvAudio.setAdapter(adapter);
        binding.lvAudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position comes from the ListView, which is backed by audioList, so it
                // indexes the list directly.
                if (!audioList.isEmpty()) {
                    //记录下要播放的音频ID，端点通知音乐服务去播放。
                    int audioId = audioList.get(position).getAudioId();
                    int audioListId = audioList.get(position).getAudioListId();
                    // The loading dialog stays up until an "update_ui" action arrives in
                    // EventActionReceiver.
                    LoadingDialog2.getInstance(context).show();
                    EventBus.getDefault().post(new IntPair(audioListId, audioId));
                }

            }
        });

        // If the binder reports that playback has already started, the floating window is shown at
        // once with the current track.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    private void bindAudioService() {
        LogUtils.e("Activity bindService");
        // start the service if its not started yet
        Intent intent = new Intent(this, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed. The added startService call keeps it
        // running after onDestroy unbinds it.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);//建立与Service的连接
        startService(intent);
    }


    @Subscribe
    public void EventActionReceiver(EventMessage message) {
        // Actions are plain strings, and any other action is ignored. "update_ui" redraws the
        // window and rows, "start" and "pause" switch the play icon and the close button, "stop"
        // hides the window, and "no_next" marks the icon as not playing and resets progress to 0.
        switch (message.getAction()) {
            case "com.priviteboard.audio.update_ui":
                LoadingDialog2.getInstance(context).dismiss();
                if (playerBinder != null) {
                    updateFloatingWindow(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case "com.priviteboard.audio.start":
                // A selected play icon means not playing, matching setSelected(!isMainPlaying())
                // in updateFloatingWindow.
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
                floatingBinding.progressBar.setProgress(0);
                break;
        }
    }


    /**
     * 音乐进度同步
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int length = progressEvent.getLength();
        int progress = progressEvent.getProgress();
        // The progress bar max is the main duration set in updateFloatingWindow.
        floatingBinding.progressBar.setProgress(progress);
    }

    /**
     * 更新底部浮窗
     */
    private void updateFloatingWindow(boolean visible) {
        if (visible) {
            floatingBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            // Every field is read from the binder at call time, so calling this again after
            // "update_ui" shows the new track.
            floatingBinding.ivCover.setImageURI(playerBinder.getBannerUrl());
            floatingBinding.tvTitle.setText(playerBinder.getAudioTitle());
            // The text is the formatted main duration, then " | ", then the user name.
            floatingBinding.tvInfo.setText(TimeFormatter.formatShortDuration(playerBinder.getMainDuration()) + " | " + playerBinder.getUserName());
            floatingBinding.progressBar.setMax(playerBinder.getMainDuration());
            floatingBinding.ivPlay.setSelected(!playerBinder.isMainPlaying());

            // The listeners are created again on each refresh and replace the previous ones.
            floatingBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While main playback is on, a tap calls toggleMainPlayback; otherwise it
                    // calls pauseOrResume.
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
                    startActivity(new Intent(context, AudioPlayerActivity.class));
                }
            });

            floatingBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stop action is posted to all subscribers, and this activity is one of
                    // them, so it also receives the message and hides the window in
                    // EventActionReceiver.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    private class AudioListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Null checks aside, the row count is the list size, so an empty list shows no rows.
            return audioList != null ? audioList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // A position past the end returns null instead of throwing.
            return audioList != null && position < audioList.size() ? audioList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            AttentionAudioListModel.DataBean audio = audioList.get(position);
            // Each row's uuid is set to its audio URL every time it is drawn, so the comparison
            // with playerBinder.getAudioUuid() below matches the playing row by its URL.
            audio.setUuid(audio.getAudioUrl());

            // convertView is inflated only when no recycled view is passed, and its child views
            // are cached in the tag so later calls skip findViewById.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.layout_audio_series_detail_list_item, null);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                holder.divider = convertView.findViewById(R.id.view_item_divider);
                holder.playButton = (ImageView) convertView.findViewById(R.id.iv_play_or_unplay);
                holder.shareButton = (ImageView) convertView.findViewById(R.id.iv_share);
                holder.detailButton = (ImageView) convertView.findViewById(R.id.iv_detail);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.durationText = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (audio != null) {
                // Share, detail and divider are hidden on every row of this list.
                holder.shareButton.setVisibility(View.GONE);
                holder.detailButton.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.nameText.setText(audio.getAudioTitle());
                holder.durationText.setText("时长 " + audio.getAudioDuration());

                // Display play state if playing is started
                if (playerBinder.isMainPlaying()) {
                    // highlight if current item is playing
                    if (audio.getUuid().equals(playerBinder.getAudioUuid())) {
                        // Selection is changed only while main playback runs; the row whose uuid
                        // equals the binder's gets all three views selected, and the others are
                        // deselected.
                        holder.playButton.setSelected(true);
                        holder.nameText.setSelected(true);
                        holder.durationText.setSelected(true);
                    } else {
                        holder.playButton.setSelected(false);
                        holder.nameText.setSelected(false);
                        holder.durationText.setSelected(false);
                    }
                }
            }

            return convertView;
        }
    }

    /**
     * Holds one row's child views so that getView can reuse them from the view's tag.
     */
    class ViewHolder {
        RelativeLayout itemLayout;
        View divider;
        ImageView playButton;
        ImageView shareButton;
        ImageView detailButton;
        TextView nameText;
        TextView durationText;

    }
}

/*
 * Lists the master entries passed in the launching Intent under "mastersList". Tapping one opens
 * AudioTotalSeriesActivity with that entry's userId. The activity also binds to and starts
 * AudioPlayerService to drive the same floating mini-player layout. onServiceConnected runs
 * initContent, which registers for EventBus, attaches the adapter and shows the window if playback
 * has started. EventMessage actions and ProgressEvents then update the window's visibility, play
 * icon, close button and progress. Here "update_ui" refreshes only the window, because the rows
 * carry no playback state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioFoundKeywordModel;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreMasterBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索的更多导师列表页面
 */
public class AudioSearchMoreMasterActivity extends BaseActivity {
    /**
     * Read from the Intent in initContent and null before that; the adapter treats null as an
     * empty list.
     */
    private List<AudioFoundKeywordModel.DataBean.MastersBean> masters;

    /**
     * Set in onServiceConnected and never cleared. The handlers and the floating window read it
     * without null checks, because they only run after initContent.
     */
    private AudioPlayerService.PlayerBinder playerBinder;
    private ActivityAudioSearchMoreMasterBinding binding;
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;

    /**
     * initContent is called from here because it reads playerBinder.hasStarted(), which needs the
     * binder.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_search_more_master);
        setupTopBar(binding.commonTopBar);
        floatingWindowBinding = binding.audioFloatingWindow;

        initTitleBar();

        // The connection arrives asynchronously, so the list and window are filled only after
        // onServiceConnected.
        startPlayerService();
    }

    @Override
    protected void onDestroy() {
        // Releases the bind that onCreate made.
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starting the service as well as binding it keeps it alive after onDestroy unbinds.
     */
    private void startPlayerService() {
        LogUtils.e("Activity bindService");
        Intent intent = new Intent(this, AudioPlayerService.class);
        //下面是绑定一个Service
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        //下面是启动一个Service
        startService(intent);
    }

    @Subscribe
    public void EventActionReceiver(EventMessage message) {
        switch (message.getAction()) {
            case "com.priviteboard.audio.update_ui":
                // No null check is needed because this subscriber is registered inside
                // initContent, after playerBinder is set.
                updateFloatingWindow(true);
                break;
            case "com.priviteboard.audio.start":
                // An unselected ivPlay means playing, matching setSelected(!isMainPlaying()) in
                // updateFloatingWindow. The close button is hidden during playback.
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            // The ivClose listener below posts this same action, so closing hides the window
            // through this case.
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            // Shows the not-playing icon and rewinds the bar to 0.
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }

    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent message) {
        // Only progress is used; it shares units with the max set from getMainDuration().
        int progress = message.getProgress();
        int duration = message.getDuration();
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * Each call re-reads every field from the binder and replaces all three click listeners.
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
                    // The binder method is picked by isMainPlaying() at click time, not by the
                    // icon state.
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
                    // Tapping the body of the window opens the full player screen.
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

    private void initContent() {
        EventBus.getDefault().register(this);

        //直接从Intent中获取的数据
        masters = (List<AudioFoundKeywordModel.DataBean.MastersBean>) getIntent().getSerializableExtra("mastersList");
        // The adapter is created inline and not kept, so the list is shown exactly as read from
        // the Intent.
        binding.filteredMasterList.setAdapter(new AudioSearchMoreMasterActivity.MasterAdapter());
        binding.filteredMasterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, AudioTotalSeriesActivity.class);
                // Only the tapped entry's userId is passed, under the key "userId".
                intent.putExtra("userId", masters.get(position).getUserId());
                startActivity(intent);
            }
        });

        // If playback is already running the window appears at once; otherwise it waits for an
        // "update_ui" event.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    private void initTitleBar() {
        binding.commonTopBar.tvTitle.setText("全部导师");

        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 列表Item封装类
     */
    class MasterItemViewHolder {
        /**
         * The views are found once at inflation and kept in the row's tag for recycled rows.
         */
        RelativeLayout itemLayout;
        View divider;
        SimpleDraweeView avatar;
        TextView nameText;
        TextView updateCountText;
    }

    /**
     * 列表Adapter
     */
    private class MasterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Null masters yields zero rows, so getView runs only after the list is set.
            return masters != null ? masters.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null past the end of the list instead of throwing.
            return masters != null && position < masters.size() ? masters.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; there are no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AudioSearchMoreMasterActivity.MasterItemViewHolder viewHolder;
            // Indexed without a check; getCount keeps position in range.
            final AudioFoundKeywordModel.DataBean.MastersBean master = masters.get(position);

            // A new row inflates the layout and fills a holder; a recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                viewHolder = new AudioSearchMoreMasterActivity.MasterItemViewHolder();
                convertView = View.inflate(context, R.layout.layout_audio_tutor_list_item, null);
                viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rv_item);
                viewHolder.divider = convertView.findViewById(R.id.view_item_divider);
                viewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.updateCountText = (TextView) convertView.findViewById(R.id.tv_update_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AudioSearchMoreMasterActivity.MasterItemViewHolder) convertView.getTag();
            }

            if (master != null) {
                viewHolder.nameText.setText(master.getRealname());
                viewHolder.avatar.setImageURI(master.getAvatar());
                // For example, a count of 3 shows "已更新3个系列".
                viewHolder.updateCountText.setText("已更新" + master.getCount() + "个系列");
                // The divider is hidden on every row, not only the last one.
                viewHolder.divider.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}

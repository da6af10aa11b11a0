/*
 * Shows a list of audio series passed in through the launching Intent, plus a floating mini-player
 * that mirrors the audio player service. onCreate sets up the layout and title bar, then binds and
 * starts the service. The connection callback hands over a PlayerBinder and runs initSeriesList,
 * which registers for EventBus events, fills the list and shows the floating window if playback
 * has begun. After that, EventMessage actions and ProgressEvent updates drive the window's play
 * button, close button, visibility and progress bar.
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
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreSeriesBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioSearchMoreSeries extends BaseActivity {

    /**
     * Root binding of the screen; floatingWindowBinding below is taken from its embedded
     * floating-window layout.
     */
    private ActivityAudioSearchMoreSeriesBinding floatingBinding;
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;

    /**
     * Set in onServiceConnected before EventBus registration, so every event handler that reaches
     * updateFloatingWindow finds it non-null.
     */
    private AudioPlayerService.PlayerBinder playerBinder;
    /**
     * Read from the "seriesList" extra; if the extra is missing it stays null and the adapter
     * reports zero rows.
     */
    private List<AudioFoundKeywordModel.DataBean.AudioListBean> seriesList;
    /**
     * Becomes true in onServiceConnected; onDestroy uses it to decide whether there is a binding
     * to release.
     */
    private boolean isServiceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        floatingBinding = DataBindingUtil.setContentView(this, R.layout.activity_audio_search_more_series);
        setupTopBar(floatingBinding.commonTopBar);
        floatingWindowBinding = floatingBinding.audioFloatingWindow;
        // Must follow setContentView because it writes into floatingBinding's top bar.
        initTitleBar();
        // The list is not filled here; that waits until the service connection delivers the
        // binder.
        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        // unbindService is called only after onServiceConnected has run; nulling the field makes
        // any later pass skip the unbind.
        if (serviceConnection != null && isServiceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Drives the rest of setup: it records the bound state, casts the IBinder to the service's
     * PlayerBinder and, when that is non-null, builds the list.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isServiceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                initSeriesList();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        Intent service = new Intent(this, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed, and startService also marks it as
        // started, so it keeps running after this activity unbinds until it is stopped.
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
        startService(service);// 开始service
    }

    /**
     * Matches the posted action string exactly; unmatched actions change nothing. ivPlay is
     * selected while playback is not running, the same rule updateFloatingWindow applies with
     * !isMainPlaying().
     */
    @Subscribe
    public void EventActionReceiver(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        switch (action) {
            case "com.priviteboard.audio.update_ui":
                // update_ui refills every field of the floating window from the binder's current
                // state.
                updateFloatingWindow(true);
                break;
            case "com.priviteboard.audio.start":
                floatingWindowBinding.ivPlay.setSelected(false);
                // The close button is hidden while playing and shown again on pause.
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
            // With no next track, the button returns to its not-playing state and the bar resets
            // to 0.
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }

    /**
     * The progress value is applied as-is against the maximum set from getMainDuration in
     * updateFloatingWindow.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent progressEvent) {
        int progress = progressEvent.getProgress();
        int duration = progressEvent.getDuration();
        // 更新UI
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * When show is true, copies cover, title, formatted duration with user name, bar maximum and
     * play state from the binder, then attaches the click handlers. setOnClickListener replaces
     * any earlier listener, so repeated update_ui events do not stack handlers. When show is
     * false, it only hides the window.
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
                    // Which binder call handles the tap depends on the current main-playing state;
                    // the resulting start or pause event then updates the icon.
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
                    // The player is not touched here; posting the stop action lets each subscriber
                    // react, and this screen reacts by hiding the window.
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from onServiceConnected, so the binder is already set when events start
     * arriving.
     */
    private void initSeriesList() {
        // Registering here, not in onCreate, keeps events from reaching updateFloatingWindow
        // before playerBinder exists.
        EventBus.getDefault().register(this);

        seriesList = (List<AudioFoundKeywordModel.DataBean.AudioListBean>) getIntent().getSerializableExtra("seriesList");

        floatingBinding.filteredMasterList.setAdapter(new SeriesAdapter());
        floatingBinding.filteredMasterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                // The position maps straight into seriesList because the adapter shows row i as
                // seriesList.get(i).
                intent.putExtra("audioListId", seriesList.get(position).getAudioListId());
                startActivity(intent);
            }
        });

        // If the binder reports that playback has started, the window appears at once instead of
        // waiting for the next update_ui event.
        if (playerBinder.hasStarted()) {
            updateFloatingWindow(true);
        }
    }

    private void initTitleBar() {
        floatingBinding.commonTopBar.tvTitle.setText("全部系列");
        floatingBinding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ListView adapter over seriesList that reuses row views through a view holder; item ids are
     * simply positions.
     */
    private class SeriesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return seriesList != null ? seriesList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns null for a missing list or an index past the end, instead of throwing.
            return seriesList != null && i < seriesList.size() ? seriesList.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // ListView asks only for positions below getCount, so seriesList is non-null here.
            AudioFoundKeywordModel.DataBean.AudioListBean itemModel = seriesList.get(i);

            SeriesViewHolder holder;
            // A fresh row is inflated and its child views cached in a holder stored as the tag;
            // recycled rows take the holder back and skip findViewById.
            if (convertView == null) {
                holder = new SeriesViewHolder();
                convertView = View.inflate(context, R.layout.layout_audio_series_list_item, null);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rv_item);
                holder.divider = convertView.findViewById(R.id.view_item_divider);
                holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.updateCount = (TextView) convertView.findViewById(R.id.tv_update_count);
                convertView.setTag(holder);
            } else {
                holder = (SeriesViewHolder) convertView.getTag();
            }

            if (itemModel != null) {
                holder.name.setText(itemModel.getAudioListTitle());
                holder.cover.setImageURI(itemModel.getAudioListBanner());
                // Planned count comes first, released count second: 20 and 8 give
                // "预计更新20期（已更新8期）".
                holder.updateCount.setText("预计更新" + itemModel.getAudioListCount() + "期（已更新" + itemModel.getCount() + "期）");

                // The divider is hidden on every row.
                holder.divider.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView looks them up only once per inflated row.
     */
    class SeriesViewHolder {
        RelativeLayout itemLayout;
        View divider;
        SimpleDraweeView cover;//系列封面
        TextView name;//系列名称
        TextView updateCount;//更新期数
    }
}

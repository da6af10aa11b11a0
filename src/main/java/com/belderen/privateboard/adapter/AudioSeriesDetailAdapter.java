/*
 * Shows the audio items of one series in a RecyclerView and marks the row whose audio the player
 * service is currently on. Each bind compares the item's uuid with the uuid reported by the shared
 * PlayerBinder and sets the selected state of the row's icon and texts. Taps on the row and on its
 * two icons are passed to an OnAudioItemClickListener, with the row position, once one has been
 * set through setOnItemClickListener.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioListMessageModel;

import java.util.List;

public class AudioSeriesDetailAdapter extends RecyclerView.Adapter<AudioSeriesDetailAdapter.AudioDetailViewHolder> {

    /**
     * Rows are drawn in list order; a null list gives a count of 0, so no row is ever bound.
     */
    private List<AudioListMessageModel.DataBean.ItemsBean> audioItems;

    private OnAudioItemClickListener listener;//点击事件监听对象引用

    /**
     * Queried on every bind for the current audio's uuid; equals is called on that value, so the
     * binder must be present and return a non-null uuid.
     */
    private AudioPlayerService.PlayerBinder playerBinder;

    public AudioSeriesDetailAdapter(List<AudioListMessageModel.DataBean.ItemsBean> audioItems, AudioPlayerService.PlayerBinder playerBinder) {
        this.audioItems = audioItems;
        this.playerBinder = playerBinder;
    }

    @Override
    public AudioDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建每个复用子布局视图
        return new AudioDetailViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_audio_series_detail_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AudioDetailViewHolder holder, final int position) {//定义每个复用子布局视图内容视图背景事件等
        final AudioListMessageModel.DataBean.ItemsBean audioInfo = audioItems.get(position);
        // The item's uuid is overwritten with its audio URL, so the match against the player below
        // is really a match by URL.
        audioInfo.setUuid(audioInfo.getAudioUrl());
        // Both branches set all three views because holders are reused; without the else, a
        // recycled row would keep the highlight of the row it showed before.
        if (playerBinder.getAudioUuid().equals(audioInfo.getUuid())) {
            holder.playIcon.setSelected(true);
            holder.nameText.setSelected(true);
            holder.timeText.setSelected(true);
        } else {
            holder.playIcon.setSelected(false);
            holder.nameText.setSelected(false);
            holder.timeText.setSelected(false);
        }
        holder.nameText.setText(audioInfo.getAudioTitle());
        String time = "时长 " + audioInfo.getAudioDuration();
        holder.timeText.setText(time);

        // The listener is read when the click happens rather than at bind time, so one set after
        // binding still receives clicks; the position is the one captured at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onPlayClick(view, position);
                }
            }
        });

        holder.detailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onShareClick(view, position);
                }
            }
        });

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onDetailClick(view, position);
                }
            }
        });

        // The first row hides its divider and every other row shows it, so no line is drawn above
        // the top item; both cases are set because views are recycled.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {//获取或得子布局视图的个数
        return audioItems == null ? 0 : audioItems.size();
    }


    public void setOnItemClickListener(OnAudioItemClickListener listener) {//设置视图的点击监听器
        this.listener = listener;
    }

    /**
     * Each callback receives the tapped view and the position the row had when it was bound.
     */
    public interface OnAudioItemClickListener {//建立一个接口，记录收到的点击和出现不同的情况
        void onPlayClick(View view, int position);

        void onShareClick(View view, int position);

        void onDetailClick(View view, int position);
    }


    /**
     * Holds the row's views, looked up once per inflated layout so that binding does no
     * findViewById calls.
     */
    public class AudioDetailViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private View divider;

        private ImageView playIcon;

        private ImageView shareIcon;

        private ImageView detailIcon;

        private TextView nameText;

        private TextView timeText;


        public AudioDetailViewHolder(View itemView) {//搜寻内部按钮文本等
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rl_item);

            divider = itemView.findViewById(R.id.view_item_divider);

            playIcon = (ImageView) itemView.findViewById(R.id.iv_play_or_unplay);

            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);

            detailIcon = (ImageView) itemView.findViewById(R.id.iv_detail);

            nameText = (TextView) itemView.findViewById(R.id.tv_name);

            timeText = (TextView) itemView.findViewById(R.id.tv_time);

        }

    }
}

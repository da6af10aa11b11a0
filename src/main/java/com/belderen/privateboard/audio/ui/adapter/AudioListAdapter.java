/*
 * Serves a fixed set of six audio rows whose content comes entirely from the item layout; binding
 * only wires click handling and the divider. Row clicks and attention button clicks are passed,
 * with the row position, to the OnAudioItemListener set through setListener. While no listener is
 * set, clicks are ignored.
 */
package com.belderen.privateboard.audio.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;

/**
 * 听APP列表内容适配器
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioListViewHolder> {

    private OnAudioItemListener listener;

    @Override
    public AudioListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each row from the application context into the parent without attaching it,
        // which RecyclerView does itself.
        return new AudioListViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_audio_list_item, parent, false));
    }

    /**
     * The position is captured when the row is bound and passed as it was at that time.
     */
    @Override
    public void onBindViewHolder(final AudioListViewHolder holder, final int position) {
        // 列表项点击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener is called do nothing.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // 关注按钮点击事件
        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttentionClick(v, position);
                }
            }
        });

        // 隐藏第一行的分隔线
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six and does not depend on any data.
        return 6;
    }

    public void setListener(OnAudioItemListener listener) {
        this.listener = listener;
    }

    /**
     * Two callbacks: one for the whole row and one for the attention button inside it, both given
     * the clicked view and row position.
     */
    public interface OnAudioItemListener {

        void onItemClick(View view, int position);

        void onAttentionClick(View view, int position);
    }

    public class AudioListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView playButton;
        private TextView titleView;
        private TextView propertyView;
        private ImageView attentionButton;
        private View dividerView;

        public AudioListViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_audio_item);
            playButton = (ImageView) itemView.findViewById(R.id.iv_play);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            propertyView = (TextView) itemView.findViewById(R.id.tv_property);
            attentionButton = (ImageView) itemView.findViewById(R.id.iv_add_attention);
            dividerView = itemView.findViewById(R.id.view_item_divider);
        }
    }
}

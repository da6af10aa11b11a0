/*
 * Renders audio series rows from a list owned by the caller; AudioAllSeriesActivity passes its
 * seriesList and fills it later, so new entries appear once the caller calls notifyDataSetChanged.
 * Each row shows the banner image, the title, a free icon when the price is 0, and the expected
 * and updated episode counts. Row clicks go to the OnSeriesClickListener with the row position,
 * which the caller uses to index the same list.
 */
package com.belderen.privateboard.audio.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.AllListMessageModel;

import java.util.List;

/**
 * 全部系列列表项适配器
 */
public class AudioSeriesAdapter extends RecyclerView.Adapter<AudioSeriesAdapter.SeriesViewHolder> {

    private List<AllListMessageModel.DataBean> dataList;
    private OnSeriesClickListener listener;

    public AudioSeriesAdapter(List<AllListMessageModel.DataBean> dataList) {
        // Keeps the caller's list reference, so later additions by the caller are visible here.
        this.dataList = dataList;
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_audio_series_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SeriesViewHolder holder, final int position) {
        // The position indexes dataList directly, so it must be below getItemCount.
        AllListMessageModel.DataBean data = dataList.get(position);
        holder.avatarView.setImageURI(data.getAudioListBanner());
        holder.nameView.setText(data.getAudioListTitle());
        // Only a price of exactly 0 counts as free; both branches set visibility because recycled
        // rows keep the previous state.
        if (data.getAudioListPrice() == 0) {
            holder.freeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.freeIcon.setVisibility(View.GONE);
        }
        // With 12 expected and 3 updated this reads "预计更新12期（已更新3期）".
        holder.updateCountView.setText("预计更新" + data.getAudioListCount() + "期（已更新" + data.getCount() + "期）");

        // Item点击事件监听
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind time; nothing happens before a listener
                    // is set.
                    listener.onItemClick(v, position);
                }
            }
        });

        // 隐藏第一行的分隔线
        if (position == 0) {
            // Both branches are set because a recycled holder may have been the first row before.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 点击监听器
     */
    public interface OnSeriesClickListener {

        void onItemClick(View view, int position);
    }

    public void setListener(OnSeriesClickListener listener) {
        this.listener = listener;
    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private View dividerView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private ImageView freeIcon;
        private TextView updateCountView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
            dividerView = itemView.findViewById(R.id.view_item_divider);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            freeIcon = (ImageView) itemView.findViewById(R.id.iv_series_free);
            updateCountView = (TextView) itemView.findViewById(R.id.tv_update_count);

        }
    }
}

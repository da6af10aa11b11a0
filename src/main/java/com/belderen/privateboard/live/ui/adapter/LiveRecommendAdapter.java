/*
 * Feeds the nested grid of the live list with every live except the first: the constructor copies
 * the given list into its own ArrayList and drops index 0. Each card shows a title, formatted
 * start time, viewer count, cover and a colored status badge. Both the card and its attention icon
 * report clicks with position + 1, which is the item's index in the list originally passed in.
 * Because the list is copied, later changes to the caller's list are not seen until a new adapter
 * is built.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendAdapter extends RecyclerView.Adapter<LiveRecommendAdapter.RecommendViewHolder> {


    /**
     * The adapter's own copy, filled once in the constructor and never shared with the caller.
     */
    private List<LiveInfoBean> lives = new ArrayList<>();
    private LayoutInflater inflater;
    private OnRecommendClickListener listener;

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_live_other, null);
        return new RecommendViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, final int position) {
        LiveInfoBean live = lives.get(position);
        holder.titleView.setText(live.getLiveTitle());
        holder.timeView.setText(TimeFormatter.formatDate(Long.valueOf(live.getStartTime())));
        // The viewer count is followed by the person unit, so 12 viewers shows as 12 and that
        // unit.
        holder.watchCountView.setText(live.getPlayerNum() + "人");
        holder.coverView.setImageURI(live.getLivePicture());
        // 设置直播的状态
        switch (live.getStatus()) {
            case "STARTED":
                holder.statusView.setBackgroundColor(Color.parseColor("#00c900"));
                holder.statusView.setText("直播中");
                break;
            case "WAITING":
                holder.statusView.setBackgroundColor(Color.parseColor("#ffbb00"));
                holder.statusView.setText("预告");
                break;
            case "PUSHING":
                holder.statusView.setBackgroundColor(Color.parseColor("#ffbb00"));
                holder.statusView.setText("预告");
                break;
            case "FINISH":
                holder.statusView.setBackgroundColor(Color.parseColor("#007fff"));
                holder.statusView.setText("回放");
                break;
        }
        // Any non-zero favor flag selects the attention icon.
        if (live.getIsFavor() == 0) {
            holder.attentionView.setSelected(false);
        } else {
            holder.attentionView.setSelected(true);
        }
        holder.itemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding 1 undoes the removal in the constructor. For an original list [A, B, C]
                // this adapter shows [B, C], and tapping C at position 1 reports 2. The listener
                // must be set before any click.
                listener.onItemClick(v, position + 1);
            }
        });
        holder.attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position + 1);
            }
        });
    }

    public LiveRecommendAdapter(Context context, List<LiveInfoBean> lives) {
        this.lives.addAll(lives);
        // The given list must be non-empty, because removing index 0 from an empty ArrayList
        // throws IndexOutOfBoundsException. LiveListAdapter only builds this adapter when it holds
        // more than one live.
        this.lives.remove(0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

    public void setListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {

        private CardView itemCard;
        private SimpleDraweeView coverView;
        private TextView statusView;
        private TextView watchCountView;
        private TextView titleView;
        private TextView timeView;
        private ImageView attentionView;

        public RecommendViewHolder(View itemRoot) {
            super(itemRoot);
            itemCard = (CardView) itemRoot.findViewById(R.id.item_layout);
            coverView = (SimpleDraweeView) itemRoot.findViewById(R.id.live_cover);
            statusView = (TextView) itemRoot.findViewById(R.id.tv_status);
            watchCountView = (TextView) itemRoot.findViewById(R.id.tv_watch_number);
            titleView = (TextView) itemRoot.findViewById(R.id.live_title);
            timeView = (TextView) itemRoot.findViewById(R.id.live_time);
            attentionView = (ImageView) itemRoot.findViewById(R.id.iv_add_attention);

        }
    }

    public interface OnRecommendClickListener {
        void onItemClick(View view, int position);
    }
}

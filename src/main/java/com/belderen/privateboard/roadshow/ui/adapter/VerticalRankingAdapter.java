/*
 * Feeds a RecyclerView with ranking rows from RoadshowItemsBean. Each row shows a cover image,
 * name, company name, view count, an audit date and a rank badge for the first ten positions.
 * RecyclerView's create and bind callbacks pass to inflateViewHolder and bindItem, and the holder
 * looks up its views once. The constructor keeps the caller's list reference. Taps are passed with
 * the bound position to an optional listener.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * @ClassName: VerticalRankingAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: 数据适配器 - 排行榜
 */

public class VerticalRankingAdapter extends RecyclerView.Adapter<VerticalRankingAdapter.VerticalRankingViewHolder> {
    private List<RoadshowItemsBean> items;
    private OnItemClickListener listener;
    /**
     * Badge drawables in rank order, so index 0 is first place; only positions 0 to 9 can index
     * it.
     */
    private int[] rankIcons = new int[]{
            R.drawable.roadshow_no1, R.drawable.roadshow_no2, R.drawable.roadshow_no3,
            R.drawable.roadshow_no4, R.drawable.roadshow_no5, R.drawable.roadshow_no6,
            R.drawable.roadshow_no7, R.drawable.roadshow_no8, R.drawable.roadshow_no9,
            R.drawable.roadshow_no10
    };

    public VerticalRankingAdapter(List<RoadshowItemsBean> items) {
        this.items = items;
    }

    public VerticalRankingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_vertical_rankings_item, parent, false);
        return new VerticalRankingViewHolder(rootView);
    }

    public void bindItem(VerticalRankingViewHolder holder, final int position) {
        RoadshowItemsBean item = items.get(position);
        holder.coverImage.setImageURI(item.getShowImage());
        // AspectRatioUtils is given the cover view with 16 and 9 on every bind.
        AspectRatioUtils.setAspectRatio(holder.coverImage,16,9);
        holder.nameText.setText(item.getName());
        holder.companyText.setText(item.getCompanyName());
        // String.valueOf makes text from the count; an int passed straight to setText would be
        // read as a string resource id.
        holder.lookCountText.setText(String.valueOf(item.getViewCount()));
        // Long.valueOf turns the audit time into a Long for formatDate. If getAuditTime returns
        // text, that text must be a plain decimal number, or the bind throws
        // NumberFormatException.
        holder.applyTimeText.setText(TimeFormatter.formatDate(Long.valueOf(item.getAuditTime())));
        // Positions 0 to 9 map straight to rankIcons, e.g. position 0 shows roadshow_no1. From
        // position 10 on, the badge is cleared so a recycled row does not keep an old number.
        if (position < 10) {
            holder.rankImage.setImageResource(rankIcons[position]);
        } else {
            holder.rankImage.setImageDrawable(null);
        }
        // The listener field is read at tap time; with none set the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public VerticalRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VerticalRankingViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the cover, the rank badge and the four text views once per inflated row.
     */
    public class VerticalRankingViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverImage;
        private TextView nameText;
        private TextView companyText;
        private ImageView rankImage;
        private TextView lookCountText;
        private TextView applyTimeText;

        public VerticalRankingViewHolder(View view) {
            super(view);
            coverImage = (SimpleDraweeView) view.findViewById(R.id.iv_project_cover);
            nameText = (TextView) view.findViewById(R.id.tv_project_name);
            companyText = (TextView) view.findViewById(R.id.tv_campany_name);
            rankImage = (ImageView) view.findViewById(R.id.iv_ranking_number);
            lookCountText = (TextView) view.findViewById(R.id.tv_look_count);
            applyTimeText = (TextView) view.findViewById(R.id.tv_apply_time);
        }
    }
}

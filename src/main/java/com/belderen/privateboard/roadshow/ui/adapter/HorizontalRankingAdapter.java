/*
 * Feeds a RecyclerView with ranking rows built from a list of RoadshowItemsBean, each showing a
 * cover image, name, company name and a rank badge for the first ten positions. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which pass straight to inflateViewHolder and bindItem.
 * The holder looks up its child views once, so each bind only sets values. The constructor keeps
 * the caller's list reference as it is, so the caller changes that list and then notifies the
 * adapter. A tap on a row reaches the listener from setOnItemClickListener, if one is set, with
 * the row's bound position.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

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
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.utils.DensityUtils;

import java.util.List;

/**
 * @ClassName: HorizontalRankingAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: 数据适配器 - 排行榜
 */

public class HorizontalRankingAdapter extends RecyclerView.Adapter<HorizontalRankingAdapter.HorizontalRankingViewHolder> {
    private List<RoadshowItemsBean> items;
    private OnItemClickListener listener;
    /**
     * Badge drawables in rank order, so index 0 is first place; with ten entries, only positions 0
     * to 9 can index it.
     */
    private int[] rankIcons = new int[]{
            R.drawable.roadshow_no1, R.drawable.roadshow_no2, R.drawable.roadshow_no3,
            R.drawable.roadshow_no4, R.drawable.roadshow_no5, R.drawable.roadshow_no6,
            R.drawable.roadshow_no7, R.drawable.roadshow_no8, R.drawable.roadshow_no9,
            R.drawable.roadshow_no10
    };

    public HorizontalRankingAdapter(List<RoadshowItemsBean> items) {
        this.items = items;
    }

    public HorizontalRankingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_horizontal_rankings_item, parent, false);
        return new HorizontalRankingViewHolder(rootView);
    }

    /**
     * Every view the row touches is set on each bind, including the badge and margins, because a
     * recycled holder keeps whatever an earlier position left in it.
     */
    public void bindItem(HorizontalRankingViewHolder holder, final int position) {
        RoadshowItemsBean item = items.get(position);
        holder.coverImage.setImageURI(item.getShowImage());
        holder.nameText.setText(item.getName());
        holder.companyText.setText(item.getCompanyName());
        // Positions 0 to 9 map straight to rankIcons, e.g. position 3 shows roadshow_no4. From
        // position 10 on, the badge is cleared so a recycled row does not keep an old number.
        if (position < 10) {
            holder.rankImage.setImageResource(rankIcons[position]);
        } else {
            holder.rankImage.setImageDrawable(null);
        }
        // Every row but the first gets a 15dp left margin, so there is a gap before it. The first
        // row is reset to zero because its holder may earlier have been bound to a later row. New
        // LayoutParams are copied from the current ones so width and height carry over.
        if (position != 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            params.setMargins(DensityUtils.dp2px(15.0), 0, 0, 0);
            holder.itemView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.itemView.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(params);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. With none set, the tap is ignored.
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
        // A null list counts as empty, so no rows are created or bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public HorizontalRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HorizontalRankingViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Passing null stops taps from being delivered.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class HorizontalRankingViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverImage;
        private TextView nameText;
        private TextView companyText;
        private ImageView rankImage;

        public HorizontalRankingViewHolder(View view) {
            super(view);
            coverImage = (SimpleDraweeView) view.findViewById(R.id.iv_project_cover);
            nameText = (TextView) view.findViewById(R.id.tv_project_name);
            companyText = (TextView) view.findViewById(R.id.tv_campany_name);
            rankImage = (ImageView) view.findViewById(R.id.iv_ranking_number);
        }
    }
}

/*
 * Lists RoadshowItemsBean entries as rows. Each row has a cover image loaded from a URI, the name,
 * the getName2 and getName3 texts, a view count and an audit time formatted as a date.
 * RecyclerView creates holders through inflateViewHolder and binds through bindItem, and each
 * holder looks up its views at creation. The divider is hidden on the first row only. Taps are
 * passed with the bound position to the listener from setOnItemClickListener when one is set.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * @ClassName: RoadshowListAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: ${路演中心列表数据适配器}
 */

public class RoadshowListAdapter extends RecyclerView.Adapter<RoadshowListAdapter.RoadshowViewHolder> {
    private List<RoadshowItemsBean> items;
    private RoadshowListAdapter.OnItemClickListener listener;

    public RoadshowListAdapter(List<RoadshowItemsBean> items) {
        this.items = items;
    }

    public RoadshowViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_list_item, parent, false);
        return new RoadshowViewHolder(rootView);
    }

    public void bindItem(final RoadshowViewHolder holder, final int position) {
        RoadshowItemsBean item = items.get(position);
        // setImageURI on the SimpleDraweeView hands the string to Fresco, which loads the image.
        holder.coverImage.setImageURI(item.getShowImage());
        holder.nameText.setText(item.getName());
        holder.companyText.setText(item.getName2());
        holder.collectMoneyText.setText(item.getName3());
        // String.valueOf makes text from the count; an int passed straight to setText would be
        // read as a string resource id.
        holder.lookCountText.setText(String.valueOf(item.getViewCount()));
        // Long.valueOf turns the audit time into a Long for formatDate. If getAuditTime returns
        // text, that text must be a plain decimal number, or the bind throws
        // NumberFormatException.
        holder.applyTimeText.setText(TimeFormatter.formatDate(Long.valueOf(item.getAuditTime())));
        // Both branches are needed because holders are recycled: a holder first bound at row 0 and
        // later rebound at row 5 must show its divider again.
        if (0 == position) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The listener field is read at tap time, so one set after binding still receives taps.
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
    public RoadshowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RoadshowViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setOnItemClickListener(RoadshowListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the cover, the five text views and the divider once per inflated row.
     */
    public class RoadshowViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverImage;
        private TextView nameText;
        private TextView companyText;
        private TextView collectMoneyText;
        private TextView lookCountText;
        private TextView applyTimeText;
        private View dividerView;

        public RoadshowViewHolder(View view) {
            super(view);
            coverImage = (SimpleDraweeView) view.findViewById(R.id.iv_project_cover);
            nameText = (TextView) view.findViewById(R.id.tv_project_name);
            companyText = (TextView) view.findViewById(R.id.tv_campany_name);
            collectMoneyText = (TextView) view.findViewById(R.id.tv_collect_money);
            lookCountText = (TextView) view.findViewById(R.id.tv_look_count);
            applyTimeText = (TextView) view.findViewById(R.id.tv_apply_time);
            dividerView = (View) view.findViewById(R.id.view_divider);
        }
    }
}

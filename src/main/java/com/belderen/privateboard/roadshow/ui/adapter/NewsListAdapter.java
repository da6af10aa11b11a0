/*
 * Binds NewsDataBean items into rows showing a title and a publish time, with the time reformatted
 * by TimeFormatter.formatIsoDate. Row backgrounds alternate by position. RecyclerView's create and
 * bind callbacks pass to inflateViewHolder and bindItem, and the holder looks up its views once at
 * creation. Row taps reach the listener from setOnItemClickListener, if one is set, with the bound
 * position.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.NewsDataBean;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * @ClassName: NewsListAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: 新闻列表数据适配器
 */

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder>{
    private List<NewsDataBean> items;
    private NewsListAdapter.OnItemClickListener listener;

    public NewsListAdapter(List<NewsDataBean> items){
        this.items = items;
    }

    public NewsViewHolder inflateViewHolder(ViewGroup parent,int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_news_list_item,parent,false);
        return new NewsViewHolder(rootView);
    }

    public void bindItem(final NewsViewHolder holder, final int position) {
        NewsDataBean item = items.get(position);
        holder.titleText.setText(item.getTitle());
        // The raw publish time from the bean goes through formatIsoDate on every bind; nothing is
        // cached on the item.
        holder.timeText.setText(TimeFormatter.formatIsoDate(item.getPublishTime()));
        // Even positions get #EEEEEE and odd ones #FFFFFF, e.g. rows 0 and 2 grey, row 1 white.
        // Both branches set a colour so a recycled holder never keeps the shade of its previous
        // position.
        if(position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // With no listener set the tap does nothing. The position passed is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(v,position);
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
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void setOnItemClickListener(NewsListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the title and time views once per inflated row so binds avoid repeated findViewById
     * calls.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private TextView titleText;
        private TextView timeText;

        public NewsViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}

/*
 * Lists ShareholderItemsBean entries, showing stock name, stock percent and getShouldCapi, on rows
 * striped by position. RecyclerView's create and bind callbacks pass to inflateViewHolder and
 * bindItem, and the holder looks up its three text views once. Taps are passed with the bound
 * position to the listener from setOnItemClickListener, if one is set.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.ShareholderItemsBean;

import java.util.List;

/**
 * @ClassName: Shareholder2Adapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: ${股东信息列表Adapter}
 */

public class Shareholder2Adapter extends RecyclerView.Adapter<Shareholder2Adapter.Shareholder2ViewHolder> {
    private List<ShareholderItemsBean> items;
    private Shareholder2Adapter.OnItemClickListener listener;

    public Shareholder2Adapter(List<ShareholderItemsBean> items) {
        this.items = items;
    }

    public Shareholder2ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_shareholder2_item, parent, false);
        return new Shareholder2ViewHolder(rootView);
    }

    public void bindItem(Shareholder2ViewHolder holder, final int position) {
        ShareholderItemsBean item = items.get(position);
        holder.stockNameText.setText(item.getStockName());
        holder.stockPercentText.setText(item.getStockPercent());
        holder.shouldCapiText.setText(item.getShouldCapi());
        // The listener field is read at tap time; with none set the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // Even positions are white and odd ones #EEEEEE, e.g. row 0 white, row 1 grey; this is the
        // opposite order to NewsListAdapter. Both branches set a colour because holders are
        // recycled.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Shareholder2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Shareholder2ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setOnItemClickListener(Shareholder2Adapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Uses the same three view ids as ShareholderAdapter's holder, looked up in
     * layout_shareholder2_item.
     */
    public class Shareholder2ViewHolder extends RecyclerView.ViewHolder {
        private TextView stockNameText;
        private TextView stockPercentText;
        private TextView shouldCapiText;

        public Shareholder2ViewHolder(View view) {
            super(view);
            stockNameText = (TextView) view.findViewById(R.id.tv_stockname);
            stockPercentText = (TextView) view.findViewById(R.id.tv_stockpercent);
            shouldCapiText = (TextView) view.findViewById(R.id.tv_shouldcapi);

        }
    }
}

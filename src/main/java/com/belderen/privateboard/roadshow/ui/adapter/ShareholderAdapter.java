/*
 * Lists ShareholderItemsBean entries with five fields: stock name, stock percent, getShouldCapi,
 * getStockType and getShoudDate. There is no striping. RecyclerView's create and bind callbacks
 * pass to inflateViewHolder and bindItem, and the holder looks up its views once per inflated row.
 * Taps are passed with the bound position to the listener from setOnItemClickListener, if one is
 * set.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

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
 * @ClassName: ShareholderAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: ${股东信息列表Adapter}
 */

public class ShareholderAdapter extends RecyclerView.Adapter<ShareholderAdapter.ShareholderViewHolder> {
    private List<ShareholderItemsBean> items;
    private ShareholderAdapter.OnItemClickListener listener;

    public ShareholderAdapter(List<ShareholderItemsBean> items) {
        this.items = items;
    }

    public ShareholderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_shareholder_item, parent, false);
        return new ShareholderViewHolder(rootView);
    }

    /**
     * All five text views are set on every bind, so a recycled holder shows only the current
     * item's values.
     */
    public void bindItem(ShareholderViewHolder holder, final int position) {
        ShareholderItemsBean item = items.get(position);
        holder.stockNameText.setText(item.getStockName());
        holder.stockPercentText.setText(item.getStockPercent());
        holder.shouldCapiText.setText(item.getShouldCapi());
        holder.stockTypeText.setText(item.getStockType());
        holder.shouldDateText.setText(item.getShoudDate());
        // The listener field is read at tap time, so one set after binding still works. The
        // position passed is the one captured at bind time.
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
    public ShareholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ShareholderViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Passing null stops taps from being delivered.
     */
    public void setOnItemClickListener(ShareholderAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the five field views in layout_shareholder_item; the first three ids match those
     * used by Shareholder2Adapter.
     */
    public class ShareholderViewHolder extends RecyclerView.ViewHolder {
        private TextView stockNameText;
        private TextView stockPercentText;
        private TextView shouldCapiText;
        private TextView stockTypeText;
        private TextView shouldDateText;

        public ShareholderViewHolder(View view) {
            super(view);
            stockNameText = (TextView) view.findViewById(R.id.tv_stockname);
            stockPercentText = (TextView) view.findViewById(R.id.tv_stockpercent);
            shouldCapiText = (TextView) view.findViewById(R.id.tv_shouldcapi);
            stockTypeText = (TextView) view.findViewById(R.id.tv_stocktype);
            shouldDateText = (TextView) view.findViewById(R.id.tv_shouddate);

        }
    }
}

/*
 * Shows change records in a RecyclerView, one ChangeRecordsItemsBean per row, each drawn with a
 * line view and a dot view as its marker. bindHolder writes the change date through TimeFormatter,
 * then the project name and the before and after contents. It then styles the first row
 * differently from all later rows. Row taps go to an optional listener set with setListener, along
 * with the bound position.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.ChangeRecordsItemsBean;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 路演 - 变更记录-数据适配器
 */

public class ChangeRecordsAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<ChangeRecordsItemsBean> dataList;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder only returns ChangeRecordViewHolder instances.
        bindHolder((ChangeRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ChangeRecordsAdapter(List<ChangeRecordsItemsBean> dataList) {
        this.dataList = dataList;
    }

    public ChangeRecordViewHolder inflateHolder(ViewGroup parent, int viewType)   {

        return new ChangeRecordViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_change_records_item, parent, false));
    }

    public void bindHolder(ChangeRecordViewHolder holder, int position) {

        ChangeRecordsItemsBean bean = dataList.get(position);

        holder.changeDateText.setText(TimeFormatter.formatIsoDate(bean.getChangeDate()));
        holder.projectNameText.setText(bean.getProjectName());
        holder.beforeContentText.setText(bean.getBeforeContent());
        holder.afterContentText.setText(bean.getAfterContent());

        // Set on every bind so a recycled holder reports its current position; with no listener
        // set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // Row 0 hides its line but keeps its space (INVISIBLE, not GONE) and marks its dot
        // selected, while every other row shows the line and clears the selection. Both branches
        // set both views because a recycled holder keeps whatever state its previous row left.
        if (position == 0) {
            holder.lineView.setVisibility(View.INVISIBLE);
            holder.dotView.setSelected(true);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.dotView.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * lineView and dotView are plain Views; bindHolder only changes their visibility and selected
     * state.
     */
    public class ChangeRecordViewHolder extends RecyclerView.ViewHolder {

        private View lineView;
        private View dotView;
        private TextView changeDateText;
        private TextView projectNameText;
        private TextView beforeContentText;
        private TextView afterContentText;

        public ChangeRecordViewHolder(View itemView) {
            super(itemView);

            lineView     = itemView.findViewById(R.id.view_line);
            dotView     = itemView.findViewById(R.id.view_dot);
            changeDateText    = (TextView)itemView.findViewById(R.id.tv_ChangeDate);
            projectNameText     = (TextView)itemView.findViewById(R.id.tv_ProjectName);
            beforeContentText = (TextView)itemView.findViewById(R.id.tv_BeforeContent);
            afterContentText     = (TextView)itemView.findViewById(R.id.tv_AfterContent);
        }
    }

}

/*
 * Lists employees by name and job in a RecyclerView with alternating row backgrounds.
 * inflateHolder builds each row and bindHolder fills it. bindHolder also forwards row taps, with
 * the bound position, to an optional listener set through setListener.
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
import com.belderen.privateboard.roadshow.model.EmployeesItemsBean;

import java.util.List;

/**
 * 路演 - 人员-数据适配器
 */

public class EmployeesAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<EmployeesItemsBean> dataList;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder only returns EmployeeViewHolder instances.
        bindHolder((EmployeeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public EmployeesAdapter(List<EmployeesItemsBean> dataList) {
        this.dataList = dataList;
    }

    public EmployeeViewHolder inflateHolder(ViewGroup parent, int viewType)   {

        return new EmployeeViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_employees_item, parent, false));
    }

    public void bindHolder(EmployeeViewHolder holder, final int position) {

        EmployeesItemsBean bean = dataList.get(position);

        holder.nameText.setText(bean.getName());
        holder.jobText.setText(bean.getJob());

        // Set on every bind so a recycled holder reports its current position; with no listener,
        // taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        int color;
        // Even positions get white and odd ones light grey, so rows 0, 1, 2 read white, grey,
        // white. The colour is set on every bind because a recycled holder would otherwise keep
        // the previous row's background.
        if (position % 2 == 0) {
            color = Color.parseColor("#FFFFFF");
        } else {
            color = Color.parseColor("#EEEEEE");
        }
        holder.itemView.setBackgroundColor(color);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the name and job text views once per inflated row.
     */
    public class EmployeeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView jobText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);

            nameText     = (TextView)itemView.findViewById(R.id.tv_name);
            jobText     = (TextView)itemView.findViewById(R.id.tv_job);
        }
    }
}

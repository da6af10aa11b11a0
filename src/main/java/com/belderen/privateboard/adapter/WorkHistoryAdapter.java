/*
 * Renders a person's work history entries in a RecyclerView, one row per job with company, post,
 * time span and description. The time span and description are hidden when they have no text, and
 * the first row hides its divider. Rows aren't clickable, since no listener is attached.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.IMFriendHomePageModel;

import java.util.List;

public class WorkHistoryAdapter extends RecyclerView.Adapter<WorkHistoryAdapter.WorkHistoryViewHolder> {

    /**
     * Rows follow list order; a null list gives a count of 0.
     */
    private List<IMFriendHomePageModel.DataBean.WorkBean> works;

    public WorkHistoryAdapter(List<IMFriendHomePageModel.DataBean.WorkBean> works) {
        this.works = works;
    }

    @Override
    public WorkHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建每个复用子布局视图
        return new WorkHistoryViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_work_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkHistoryViewHolder holder, int position) {//定义每个复用子布局视图内容视图背景事件等
        IMFriendHomePageModel.DataBean.WorkBean workBean = works.get(position);
        holder.companyText.setText(workBean.getCompany());
        holder.postText.setText(workBean.getPost());
        // Start and end are joined with a hyphen, so "2015.03" and "2018.06" show as
        // "2015.03-2018.06". If only one is empty the hyphen still shows, for example "2015.03-".
        holder.workTimeText.setText(workBean.getStartTime() + "-" + workBean.getEndTime());
        holder.describeText.setText(workBean.getDescribel());
        // The time row is hidden only when both ends are empty; with one end present it stays
        // visible. Both branches set visibility because holders are recycled.
        if (TextUtils.isEmpty(workBean.getStartTime()) && TextUtils.isEmpty(workBean.getEndTime())) {
            holder.workTimeText.setVisibility(View.GONE);
        } else {
            holder.workTimeText.setVisibility(View.VISIBLE);
        }
        // An empty or null description hides the description view, so no blank line remains in the
        // row.
        if (TextUtils.isEmpty(workBean.getDescribel())) {
            holder.describeText.setVisibility(View.GONE);
        } else {
            holder.describeText.setVisibility(View.VISIBLE);
        }
        // No divider is drawn above the first entry; every later row shows its divider.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {//获取或得子布局视图的个数
        return works == null ? 0 : works.size();
    }

    public class WorkHistoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private TextView companyText;

        private TextView postText;

        private TextView workTimeText;

        private TextView describeText;

        private View divider;

        /**
         * The divider here uses a different id from the other list rows, so the layout must define
         * that id.
         */
        public WorkHistoryViewHolder(View itemView) {//搜寻内部按钮文本等
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            companyText = (TextView) itemView.findViewById(R.id.tv_company);
            postText = (TextView) itemView.findViewById(R.id.tv_post);
            workTimeText = (TextView) itemView.findViewById(R.id.tv_work_time);
            describeText = (TextView) itemView.findViewById(R.id.tv_describle);
            divider = itemView.findViewById(R.id.view_divider);
        }

    }
}

/*
 * Lays out the work entries first and then each added footer view. Every footer gets its own view
 * type, so RecyclerView creates one holder per footer that wraps that exact view. Work rows bind
 * their text and hide an empty time or description line, while footer holders are never bound.
 * Taps on work rows report the adapter position, which for work rows equals the index in the list.
 */
package com.belderen.privateboard.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.WorkHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作经历列表：每条经历一行（时间和描述为空时隐藏），点击交给监听者；
 * 加入的 footer（如"添加工作经历"）排在经历之后，列表为空时也显示。
 */
public class WorkHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<WorkHistoryEntity.DataBean> works;
    /**
     * Each entry is a ready-made view that is wrapped directly as a row, not inflated.
     */
    private List<View> footerViews = new ArrayList<>();
    private OnWorkHistoryClickListener listener;

    public WorkHistoryAdapter(Context context, List<WorkHistoryEntity.DataBean> works) {
        this.context = context;
        this.works = works;
    }

    public void setOnWorkHistoryClickListener(OnWorkHistoryClickListener listener) {
        this.listener = listener;
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    private int getWorkCount() {
        return works == null ? 0 : works.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Footers get type TYPE_FOOTER plus their index among footers. Example: with 3 works and 2
        // footers, positions 0 to 2 are TYPE_ITEM, position 3 is type 1 (footer 0) and position 4
        // is type 2 (footer 1).
        return position < getWorkCount() ? TYPE_ITEM : TYPE_FOOTER + position - getWorkCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the type mapping to pick the footer. The layout params are replaced because the
        // view was built outside this RecyclerView and may carry params of another layout type.
        if (viewType >= TYPE_FOOTER) {
            View footer = footerViews.get(viewType - TYPE_FOOTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new WorkHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_work_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders carry their own content, so there is nothing to bind.
        if (!(viewHolder instanceof WorkHistoryViewHolder)) {
            return;
        }
        final WorkHistoryViewHolder holder = (WorkHistoryViewHolder) viewHolder;
        // Reached only for positions below the work count, so this index is always inside the
        // list.
        WorkHistoryEntity.DataBean work = works.get(position);
        holder.companyText.setText(work.getCompany());
        holder.postText.setText(work.getPost());
        holder.workTimeText.setText(work.getStartTime() + "-" + work.getEndTime());
        holder.describeText.setText(work.getDescribel());
        // The time line hides only when both ends are empty; a single missing end still shows the
        // line.
        boolean noTime = TextUtils.isEmpty(work.getStartTime()) && TextUtils.isEmpty(work.getEndTime());
        holder.workTimeText.setVisibility(noTime ? View.GONE : View.VISIBLE);
        holder.describeText.setVisibility(TextUtils.isEmpty(work.getDescribel()) ? View.GONE : View.VISIBLE);
        // Position 0 gets no divider, the same rule as the locality lists.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getWorkCount() + footerViews.size();
    }

    public interface OnWorkHistoryClickListener {
        void onItemClick(View view, int position);
    }

    static class WorkHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView companyText;
        private TextView postText;
        private TextView workTimeText;
        private TextView describeText;
        private View divider;

        WorkHistoryViewHolder(View itemView) {
            super(itemView);
            companyText = (TextView) itemView.findViewById(R.id.tv_company);
            postText = (TextView) itemView.findViewById(R.id.tv_post);
            workTimeText = (TextView) itemView.findViewById(R.id.tv_work_time);
            describeText = (TextView) itemView.findViewById(R.id.tv_describle);
            divider = itemView.findViewById(R.id.view_divider);
        }
    }
}

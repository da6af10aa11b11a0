package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.CopyRightItemsBean;
import com.belderen.privateboard.utils.ExpandAnimHelper;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 路演 - 版权-数据适配器
 */

public class CopyRightAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<CopyRightItemsBean> dataList;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CopyRightViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CopyRightAdapter(List<CopyRightItemsBean> dataList) {
        this.dataList = dataList;
    }

    public CopyRightViewHolder inflateHolder(ViewGroup parent, int viewType)   {

        return new CopyRightViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_copy_right_list_item, parent, false));
    }

    public void bindHolder(final CopyRightViewHolder holder, int position) {

        // Final so the fold handler can read and update this bean's cached height after bindHolder
        // has returned; the cache lives on the bean, so it survives the row being rebound to
        // another holder.
        final CopyRightItemsBean item = dataList.get(position);

        holder.nameText.setText(item.getName());
        holder.categoryText.setText(item.getCategory());
        holder.ownerText.setText(item.getOwner());
        holder.registerNoText.setText(item.getRegisterNo());

        holder.publishDateText.setText(TimeFormatter.formatIsoDate(item.getPublishDate()));
        holder.finishDateText.setText(TimeFormatter.formatIsoDate(item.getFinishDate()));


        // A recycled holder may come folded from another item, so each bind starts it unfolded, as
        // inflated; the first tap then measures this item's details.
        holder.detailsLayout.setVisibility(View.VISIBLE);
        holder.detailsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.foldIcon.setRotation(0);
        holder.foldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首次点击时记下详情布局的高度
                int itemHeight = item.getItemHeight();
                // 0 marks a height not measured yet. The first tap reads the block while it is
                // still at the unfolded size restored above. If the view has not been laid out,
                // the reading is 0 and the next tap measures again.
                if (itemHeight == 0) {
                    itemHeight = holder.detailsLayout.getHeight();
                    item.setItemHeight(itemHeight);
                }

                // The stored height is passed on every tap, so the helper never gets the block's
                // current, possibly folded height.
                ExpandAnimHelper.create(v.getContext(), holder.detailsLayout, holder.foldIcon, itemHeight).toggle();
            }
        });


        // Taps on foldLayout are taken by its own listener and do not reach this one; the rest of
        // the row reports its bound position when a listener is set.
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
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the fold header, details block, icon and six text views once per inflated row.
     */
    public class CopyRightViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout foldLayout;  // 折叠布局
        private LinearLayout detailsLayout;  // 详情布局


        private ImageView foldIcon;
        private TextView nameText;             // 名称
        private TextView categoryText;         // 类别
        private TextView ownerText;            // 所有人
        private TextView registerNoText;       // 注册号


        private TextView publishDateText;
        private TextView finishDateText;

        public CopyRightViewHolder(View itemView) {
            super(itemView);


            foldLayout     = (LinearLayout) itemView.findViewById(R.id.layout_copy_right_fold);
            detailsLayout     = (LinearLayout) itemView.findViewById(R.id.layout_copy_right_details);


            foldIcon     = (ImageView)itemView.findViewById(R.id.iv_copy_right_fold);
            nameText     = (TextView)itemView.findViewById(R.id.tv_Name);
            categoryText    = (TextView)itemView.findViewById(R.id.tv_Category);
            ownerText     = (TextView)itemView.findViewById(R.id.tv_Owner);
            registerNoText     = (TextView)itemView.findViewById(R.id.tv_RegisterNo);


            publishDateText     = (TextView)itemView.findViewById(R.id.tv_PublishDate);
            finishDateText    = (TextView)itemView.findViewById(R.id.tv_FinishDate);
        }
    }
}

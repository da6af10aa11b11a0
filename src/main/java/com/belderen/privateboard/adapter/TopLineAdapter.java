/*
 * Lists headline entries in a RecyclerView with cover image, title, content, source and a
 * formatted insert time. A tap on a row hands the row's whole data object to an
 * OnTopLineClickListener instead of its position, so the receiver does not have to look the item
 * up again. Until setOnItemClickListener is called, taps are ignored.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.ShiDongHeadlineListModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

public class TopLineAdapter extends RecyclerView.Adapter<TopLineAdapter.TopLineViewHolder> {

    /**
     * Rows follow list order; a null list gives a count of 0.
     */
    private List<ShiDongHeadlineListModel.DataBean.TopLineListBean> topLines;

    private OnTopLineClickListener listener; //点击事件监听对象引用

    public TopLineAdapter(List<ShiDongHeadlineListModel.DataBean.TopLineListBean> topLines) {
        this.topLines = topLines;
    }

    @Override
    public TopLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建每个复用子布局视图
        return new TopLineViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_topline_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopLineViewHolder holder, int position) {//定义每个复用子布局视图内容视图背景事件等
        // Held as final so the click handler returns the same object this row was bound to.
        final ShiDongHeadlineListModel.DataBean.TopLineListBean topLine = topLines.get(position);
        holder.coverImage.setImageURI(topLine.getImg());
        holder.titleText.setText(topLine.getTitle());
        holder.contentText.setText(topLine.getContent());
        // The source is prefixed with a fixed label; a null source would show as the label
        // followed by "null".
        holder.fromText.setText("来源:"+topLine.getComFrom());
        // The insert time is formatted by TimeFormatter before being shown.
        holder.timeText.setText(TimeFormatter.formatDate(topLine.getInsertTime()));

        // The listener is looked up when the tap happens, so a null listener is skipped and one
        // set later still gets the click.
        holder.container.setOnClickListener(new View.OnClickListener() {//点击监听，将当前数据传递回页面
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onItemClick(view, topLine);
                }
            }
        });
    }

    @Override
    public int getItemCount() {//获取或得子布局视图的个数
        return topLines == null ? 0 : topLines.size();
    }


    public void setOnItemClickListener(OnTopLineClickListener listener) {//设置视图的点击监听器
        this.listener = listener;
    }

    /**
     * The callback carries the bound data object rather than a position, so it does not depend on
     * the list's current order.
     */
    public interface OnTopLineClickListener {//建立一个接口，记录收到的点击和出现不同的情况
        void onItemClick(View view, ShiDongHeadlineListModel.DataBean.TopLineListBean topLine);
    }

    public class TopLineViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private View divider;

        private SimpleDraweeView coverImage;

        private TextView titleText;

        private TextView contentText;

        private TextView fromText;

        private TextView timeText;


        /**
         * Looks up the row's child views once per inflated layout so that binds can reuse them.
         */
        public TopLineViewHolder(View itemView) {//搜寻内部按钮文本等
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rl_item);

            divider = itemView.findViewById(R.id.view_item_divider);

            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.cover);

            titleText = (TextView) itemView.findViewById(R.id.title);

            contentText = (TextView) itemView.findViewById(R.id.content);

            timeText = (TextView) itemView.findViewById(R.id.time);

            fromText = (TextView) itemView.findViewById(R.id.from);

        }

    }
}

/*
 * Lists audio series titles in a RecyclerView, one row per item, and reports taps on a row to an
 * OnNameItemClickListener with that row's position. The listener is optional: until
 * setOnItemClickListener is called, taps do nothing. The first row hides its divider so that
 * separators appear only between rows.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.model.AudioListNameModel;

import java.util.List;

public class AudioSeriesNameAdapter extends RecyclerView.Adapter<AudioSeriesNameAdapter.NameViewHolder> {

    /**
     * Rows follow list order; a null list yields a count of 0.
     */
    private List<AudioListNameModel.DataBean.ItemsBean> seriesItems;

    private OnNameItemClickListener listener; //点击事件监听对象引用

    public AudioSeriesNameAdapter(List<AudioListNameModel.DataBean.ItemsBean> seriesItems) {
        this.seriesItems = seriesItems;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建每个复用子布局视图
        return new NameViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_audio_series_name_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, final int position) {//定义每个复用子布局视图内容视图背景事件等
        final AudioListNameModel.DataBean.ItemsBean seriesInfo = seriesItems.get(position);
        holder.titleText.setText(seriesInfo.getAudioListTitle());
        // The listener field is checked when the tap happens, so setting it after the rows are
        // bound still works, and a null listener is skipped.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    listener.onItemClick(view, position);
                }
            }
        });

        // The divider is hidden at position 0 and shown elsewhere; setting it in both cases keeps
        // recycled holders from carrying over the previous visibility.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {//获取或得子布局视图的个数
        return seriesItems == null ? 0 : seriesItems.size();
    }


    public void setOnItemClickListener(OnNameItemClickListener listener) {//设置视图的点击监听器
        this.listener = listener;
    }

    /**
     * The single callback receives the tapped row view and the position captured when the row was
     * bound.
     */
    public interface OnNameItemClickListener {//建立一个接口，记录收到的点击和出现不同的情况
        void onItemClick(View view, int position);
    }


    public class NameViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private View divider;

        private TextView titleText;


        /**
         * Finds the container, divider and title views once per inflated layout so that later
         * binds can reuse them.
         */
        public NameViewHolder(View itemView) {//搜寻内部按钮文本等
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rl_item);

            divider = itemView.findViewById(R.id.view_item_divider);

            titleText = (TextView) itemView.findViewById(R.id.tv_name);

        }

    }
}

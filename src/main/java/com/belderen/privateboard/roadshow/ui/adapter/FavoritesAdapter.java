/*
 * Lists favorite-list entries in a RecyclerView from FavoriteListModel.DataBean items, each row
 * showing avatar, nickname and insert time. bindHolder loads the avatar from its URI string and
 * converts insertTime from text to a long for TimeFormatter.formatDateTime. It also hides the
 * divider on the first row only. Taps go to an optional listener set with setListener, along with
 * the bound position.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.FavoriteListModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 路演 - 关注列表项 - 数据适配器
 */

public class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<FavoriteListModel.DataBean> dataList;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder only returns FavoriteViewHolder instances.
        bindHolder((FavoriteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public FavoritesAdapter(List<FavoriteListModel.DataBean> dataList) {
        this.dataList = dataList;
    }

    public FavoriteViewHolder inflateHolder(ViewGroup parent, int viewType)   {

        return new FavoriteViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_interested_list_item, parent, false));
    }

    public void bindHolder(FavoriteViewHolder holder, final int position) {

        FavoriteListModel.DataBean model = dataList.get(position);

        // SimpleDraweeView takes the avatar string as a URI and loads it through Fresco.
        holder.avatarView.setImageURI(model.getAvatar());
        holder.nameText.setText(model.getNickname());
        // insertTime must hold a whole number such as "12345"; Long.valueOf throws
        // NumberFormatException on anything else, including null.
        holder.timeText.setText(TimeFormatter.formatDateTime(Long.valueOf(model.getInsertTime()).longValue()));

        // GONE removes the divider's space on row 0, and the else branch brings it back for a
        // recycled holder that last showed row 0.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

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
     * Looks up the avatar, the three text views and the divider once per inflated row.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;   // 头像
        private TextView nameText;             // 姓名
        private TextView descText;             // 描述
        private TextView timeText;             // 时间

        private View dividerView;                // 分割线

        public FavoriteViewHolder(View itemView) {
            super(itemView);

            avatarView = (SimpleDraweeView)itemView.findViewById(R.id.iv_avatar);
            nameText   = (TextView) itemView.findViewById(R.id.tv_name);
            descText   = (TextView)itemView.findViewById(R.id.tv_desc);
            timeText   = (TextView)itemView.findViewById(R.id.tv_time);

            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }
}

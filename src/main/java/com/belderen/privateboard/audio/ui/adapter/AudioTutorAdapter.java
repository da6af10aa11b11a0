/*
 * Renders tutor rows from a list supplied by the caller, showing each tutor's avatar, name and how
 * many series they have updated. Row clicks go to the OnTutorClickListener set through
 * setListener, with the row position, so the caller can look up the tutor in its own list. The
 * divider is hidden on the first row and shown on all others.
 */
package com.belderen.privateboard.audio.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.AllMasterMessageModel;

import java.util.List;

/**
 * 听APP的讲师适配器
 */
public class AudioTutorAdapter extends RecyclerView.Adapter<AudioTutorAdapter.TutorViewHolder> {

    private List<AllMasterMessageModel.DataBean> dataList;
    private OnTutorClickListener listener;

    public AudioTutorAdapter(List<AllMasterMessageModel.DataBean> list) {
        // Stores the caller's list reference; changes the caller makes show up after it notifies
        // the adapter.
        this.dataList = list;
    }

    @Override
    public TutorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TutorViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_audio_tutor_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TutorViewHolder holder, final int position) {
        // The position indexes dataList directly and must be within getItemCount.
        AllMasterMessageModel.DataBean data = dataList.get(position);
        holder.avatarView.setImageURI(data.getAvatar());
        holder.nameView.setText(data.getRealname());
        // A count of 3 reads "已更新3个系列".
        holder.updateCountView.setText("已更新" + data.getCount() + "个系列");

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored; the position is the one captured at
                // bind time.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // 隐藏第一行的分隔线
        if (position == 0) {
            // Visibility is set in both branches because recycled holders keep the state from
            // their previous position.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 点击监听器
     */
    public interface OnTutorClickListener {

        void onItemClick(View view, int position);
    }

    public void setListener(OnTutorClickListener listener) {
        this.listener = listener;
    }

    public class TutorViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;

        private View dividerView;

        private SimpleDraweeView avatarView;

        private TextView nameView;

        private TextView updateCountView;

        public TutorViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
            dividerView = itemView.findViewById(R.id.view_item_divider);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            updateCountView = (TextView) itemView.findViewById(R.id.tv_update_count);

        }
    }
}

/*
 * Shows CommendExpertModel.DataBean entries in rows of layout_recommend_tutor_item, each with an
 * avatar, nickname, titles, favor count and a follow icon. The caller owns and updates the list.
 * The follow icon's selected state follows each entry's favor flag. Row taps and icon taps are
 * reported separately to an OnCommendExpertClickListener, and each report carries the position
 * that was current when the row was bound.
 */
package com.belderen.privateboard.tutorExpert.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.tutorExpert.model.CommendExpertModel;

import java.util.List;

public class CommendExpertAdapter extends RecyclerView.Adapter<CommendExpertAdapter.CommendExpertViewHolder> {

    /**
     * The adapter holds no copy, so edits the caller makes show up after the caller notifies the
     * adapter.
     */
    private List<CommendExpertModel.DataBean> experts;
    private OnCommendExpertClickListener listener;

    public CommendExpertAdapter(List<CommendExpertModel.DataBean> experts) {
        this.experts = experts;
    }

    @Override
    public CommendExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to itself.
        return new CommendExpertViewHolder(LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommendExpertViewHolder holder, final int position) {
        holder.avatar.setImageURI(experts.get(position).getAvatar());
        holder.name.setText(experts.get(position).getNickname());
        holder.title.setText(experts.get(position).getTitles());
        // The favor count is shown followed by a fixed label; for example, 0 shows as "0" with
        // that label.
        holder.collectCount.setText(experts.get(position).getFavorCount() + "人关注");
        // A flag of 1 selects the icon and anything else clears it. Because both cases are set
        // explicitly, reused holders stay correct.
        if (experts.get(position).getIsFavor() == 1) {
            holder.followButton.setSelected(true);
        } else {
            holder.followButton.setSelected(false);
        }
        // The position captured here is the one the row had when it was bound, and that value is
        // what the listener receives.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is looked up at tap time, and a tap is skipped while it is
                    // null.
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(v, position);
                }
            }
        });

        // The first row hides its divider.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list produces zero rows.
        return experts == null ? 0 : experts.size();
    }

    public void setOnCommendExpertClickListener(OnCommendExpertClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommendExpertClickListener {
        void onItemClick(View v, int position);
        void onFollowClick(View v, int position);
    }

    public class CommendExpertViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private SimpleDraweeView avatar;
        private TextView name;
        private TextView title;
        private TextView collectCount;
        private ImageView followButton;
        private View divider;

        public CommendExpertViewHolder(View v) {
            super(v);
            itemLayout = (RelativeLayout) v.findViewById(R.id.rv_recommend_item);
            avatar = (SimpleDraweeView) v.findViewById(R.id.avatar);
            name = (TextView) v.findViewById(R.id.tv_name);
            title = (TextView) v.findViewById(R.id.tv_post);
            collectCount = (TextView) v.findViewById(R.id.tv_collect_count);
            followButton = (ImageView) v.findViewById(R.id.iv_add_attention);
            divider = v.findViewById(R.id.view_item_divider);
        }
    }

}

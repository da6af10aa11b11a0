/*
 * Shows CommendTutorModel.DataBean entries as rows with an avatar, nickname, titles, favor count
 * and a follow icon. The follow icon's selected state reflects the entry's favor flag. A single
 * OnTutorActionListener receives both row taps and follow-icon taps, each with the row's bound
 * position. Until that listener is set, taps have no effect. The list is the caller's own, and a
 * null list shows nothing.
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
import com.belderen.privateboard.tutorExpert.model.CommendTutorModel;

import java.util.List;

public class CommendTutorAdapter extends RecyclerView.Adapter<CommendTutorAdapter.CommendTutorViewHolder> {

    /**
     * Same list object the caller passed in; the caller notifies the adapter after changing it.
     */
    private List<CommendTutorModel.DataBean> commendTutors;
    private OnTutorActionListener listener;

    public CommendTutorAdapter(List<CommendTutorModel.DataBean> commendTutors) {
        this.commendTutors = commendTutors;
    }

    @Override
    public CommendTutorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches item views itself.
        return new CommendTutorViewHolder(LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommendTutorViewHolder holder, final int position) {
        holder.avatar.setImageURI(commendTutors.get(position).getAvatar());
        holder.name.setText(commendTutors.get(position).getNickname());
        holder.title.setText(commendTutors.get(position).getTitles());
        // For example, a favor count of 25 is shown as "25" followed by the fixed label.
        holder.collectCount.setText(commendTutors.get(position).getFavorCount() + "人关注");
        // Any value other than 1 leaves the icon unselected. Resetting the state in both branches
        // clears state left over from a recycled row.
        if (commendTutors.get(position).getIsFavor() == 1) {
            holder.followButton.setSelected(true);
        } else {
            holder.followButton.setSelected(false);
        }
        // The row tap and the icon tap report the same position through different listener
        // methods, so the receiver can tell which one fired.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time rather than at bind time, so setting the
                // listener later still works.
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
        // A null list counts as zero rows.
        return commendTutors == null ? 0 : commendTutors.size();
    }

    public void setOnTutorActionListener(OnTutorActionListener listener) {
        this.listener = listener;
    }

    public interface OnTutorActionListener {
        void onItemClick(View v, int position);
        void onFollowClick(View v, int position);
    }

    public class CommendTutorViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private SimpleDraweeView avatar;
        private TextView name;
        private TextView title;
        private TextView collectCount;
        private ImageView followButton;
        private View divider;

        public CommendTutorViewHolder(View v) {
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

/*
 * Fills the main tutor/expert list using the shared recommend-tutor row layout. Each row shows
 * avatar, nickname, titles, a follower count and a favourite button whose selected state follows
 * `isFavor`. Taps on the row or the button are forwarded with the bound position to an optional
 * `ItemListener`, set through `setItemListener`.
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
import com.belderen.privateboard.tutorExpert.model.TutorExpertListModel;

import java.util.List;

/**
 * 大咖列表
 */
public class TutorExpertListAdapter extends RecyclerView.Adapter<TutorExpertListAdapter.ViewHolder> {

    /**
     * The list is stored by reference, so changes made to it elsewhere appear after the adapter is
     * notified. Null is treated as empty.
     */
    private List<TutorExpertListModel.DataBean> tutorExperts;

    private ItemListener listener;

    public TutorExpertListAdapter(List<TutorExpertListModel.DataBean> tutorExperts) {
        this.tutorExperts = tutorExperts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row takes its layout params from the parent without being attached, leaving
        // attachment to `RecyclerView`.
        return new ViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.avatar.setImageURI(tutorExperts.get(position).getAvatar());
        holder.nameText.setText(tutorExperts.get(position).getNickname());
        holder.postText.setText(tutorExperts.get(position).getTitles());
        // The count is concatenated with the "people following" suffix, so a count of 12 shows as
        // "12人关注".
        holder.favorCountText.setText(tutorExperts.get(position).getFavorCount() + "人关注");
        // `isFavor` equal to 1 selects the button and any other value clears it. Both branches are
        // needed because recycled holders keep the last item's state.
        if (tutorExperts.get(position).getIsFavor() == 1) {
            holder.favorButton.setSelected(true);
        } else {
            holder.favorButton.setSelected(false);
        }

        // Clicks do nothing while no listener is set. The position reported is the one captured at
        // bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.favorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onFavorClick(v, position);
                }
            }
        });

        // The divider is hidden only on the first row. Each bind sets it explicitly because
        // holders move between positions.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so `onBindViewHolder` never reads from it.
        return tutorExperts == null ? 0 : tutorExperts.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives row taps and favourite-button taps along with the clicked view and row position.
     */
    public interface ItemListener {

        void onItemClick(View view, int position);

        void onFavorClick(View view, int position);
    }

    /**
     * Holds the child views found once at inflation so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private SimpleDraweeView avatar;
        private TextView nameText;
        private TextView postText;
        private TextView favorCountText;
        private ImageView favorButton;
        private View divider;

        public ViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rv_recommend_item);
            this.avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.postText = (TextView) view.findViewById(R.id.tv_post);
            this.favorCountText = (TextView) view.findViewById(R.id.tv_collect_count);
            this.favorButton = (ImageView) view.findViewById(R.id.iv_add_attention);
            this.divider = view.findViewById(R.id.view_item_divider);
        }
    }

}

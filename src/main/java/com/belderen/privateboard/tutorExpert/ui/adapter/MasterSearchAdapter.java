/*
 * Binds master search results into recycled rows of the shared recommend-tutor layout, setting
 * avatar, nickname and titles while hiding the follower count and favourite button. Row taps and
 * favourite taps reach an optional `ItemListener`, set through `setItemListener`, together with
 * the position the row had when bound.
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
import com.belderen.privateboard.model.SearchMasterModel;

import java.util.List;

public class MasterSearchAdapter extends RecyclerView.Adapter<MasterSearchAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor. A null list counts as empty in `getItemCount`.
     */
    private List<SearchMasterModel.DataBean.MasterBean> masters;

    private ItemListener listener;

    public MasterSearchAdapter(List<SearchMasterModel.DataBean.MasterBean> masters) {
        this.masters = masters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the row is not attached here because
        // `RecyclerView` attaches it itself.
        return new ViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.avatar.setImageURI(masters.get(position).getAvatar());
        holder.nameText.setText(masters.get(position).getNickname());
        holder.postText.setText(masters.get(position).getTitles());
        holder.favorCountText.setVisibility(View.GONE);
        holder.favorButton.setVisibility(View.GONE);
        // A value of 1 marks the item as favoured and selects the button, and anything else clears
        // it. Resetting both ways keeps recycled holders from showing a previous item's state.
        if (masters.get(position).getIsFavor() == 1) {
            holder.favorButton.setSelected(true);
        } else {
            holder.favorButton.setSelected(false);
        }

        // Until `setItemListener` is called these clicks do nothing. The reported position is
        // fixed at bind time.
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

        // Only position 0 hides the divider. Both branches are written so a recycled holder always
        // gets the right visibility.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means no bind call ever reads from it.
        return masters == null ? 0 : masters.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps and favourite-button taps, each given the clicked view and the row
     * position.
     */
    public interface ItemListener {

        void onItemClick(View view, int position);

        void onFavorClick(View view, int position);
    }

    /**
     * Looks up each child view once when the row is inflated, so binds reuse these references.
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

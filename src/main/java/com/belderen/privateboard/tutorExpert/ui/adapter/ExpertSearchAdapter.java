/*
 * Binds expert search results into recycled rows of the shared recommend-tutor layout, showing
 * avatar, nickname and titles. The follower count and favourite button are hidden for these rows.
 * Taps on a row or on the favourite button are passed with the row position to an optional
 * `ItemListener` set through `setItemListener`.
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
import com.belderen.privateboard.model.SearchExpertModel;

import java.util.List;

/**
 * Des:名人搜索结果列表
 */
public class ExpertSearchAdapter extends RecyclerView.Adapter<ExpertSearchAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor. `getItemCount` treats null as an empty list.
     */
    private List<SearchExpertModel.DataBean.ExpertBean> experts;

    private ItemListener listener;

    public ExpertSearchAdapter(List<SearchExpertModel.DataBean.ExpertBean> experts) {
        this.experts = experts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row the parent's layout params
        // while leaving attachment to `RecyclerView`.
        return new ViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.avatar.setImageURI(experts.get(position).getAvatar());
        holder.nameText.setText(experts.get(position).getNickname());
        holder.postText.setText(experts.get(position).getTitles());
        holder.favorCountText.setVisibility(View.GONE);
        holder.favorButton.setVisibility(View.GONE);
        // `isFavor` 1 selects the button and any other value clears it. Both branches are needed
        // because holders are recycled and would otherwise keep another item's state.
        if (experts.get(position).getIsFavor() == 1) {
            holder.favorButton.setSelected(true);
        } else {
            holder.favorButton.setSelected(false);
        }

        // Clicks are ignored until a listener is set. The position passed is the one captured when
        // this row was bound.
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

        // The first row hides its divider and every other row shows it. Setting both states again
        // matters since a recycled holder may come from either case.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so `onBindViewHolder` never indexes it.
        return experts == null ? 0 : experts.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives row taps and favourite-button taps. Each call gets the clicked view and the bound
     * position.
     */
    public interface ItemListener {

        void onItemClick(View view, int position);

        void onFavorClick(View view, int position);
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * `findViewById`.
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

/*
 * Binds a blacklist of users to a RecyclerView, with each row showing the entry's avatar and name
 * and a remove control. onCreateViewHolder inflates the row layout, and the holder's constructor
 * looks up the child views once. onBindViewHolder fills those views from the list entry and
 * attaches click handlers. Taps on the remove control and on the rest of the row are passed, with
 * the row's position, to the single OnBlackListActionListener if one is set.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.BlackListModel;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {

    /**
     * Kept as the caller's own list reference rather than a copy, so the caller's changes appear
     * once the adapter is notified. A null list counts as zero rows.
     */
    private List<BlackListModel.DataBean> blackList;

    public BlackListAdapter(List<BlackListModel.DataBean> blackList) {
        this.blackList = blackList;
    }

    @Override
    public BlackListAdapter.BlackListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the application context instead of the parent's context. Passing false
        // leaves the view unattached, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.item_black_list_friends, viewGroup, false);
        return new BlackListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BlackListAdapter.BlackListViewHolder viewHolder, final int position) {
        BlackListModel.DataBean dataBean = blackList.get(position);
        viewHolder.avatarView.setImageURI(dataBean.getPortraitUri());
        viewHolder.nameView.setText(dataBean.getName());
        // The position captured here is the one from this bind. Both handlers are replaced on
        // every bind, so a reused holder never reports the row it showed before.
        viewHolder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemoveClick(view, position);
                }
            }
        });
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return blackList == null ? 0 : blackList.size();
    }

    private OnBlackListActionListener listener;

    public interface OnBlackListActionListener {

        public void onItemClick(View view, int position);

        public void onRemoveClick(View view, int position);

    }

    /**
     * Either callback may be null at tap time, in which case the tap does nothing. Setting a new
     * listener affects rows already on screen because the handlers read the field when tapped.
     */
    public void setOnItemClickListener(OnBlackListActionListener listener) {
        this.listener = listener;
    }

    public class BlackListViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView removeView;
        private View dividerView;
        private RelativeLayout itemLayout;

        public BlackListViewHolder(View view) {
            super(view);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            removeView = (TextView) view.findViewById(R.id.tv_remove);
            dividerView = view.findViewById(R.id.view_item_divider);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rv_item_recommend_friend);
        }

    }
}

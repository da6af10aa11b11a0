/*
 * Lists recommended friends in a RecyclerView, with an avatar, name, post and add control on each
 * row. Each holder looks up its views once when created. Binding fills those views and installs
 * two click handlers that report the row's position to one optional OnRecommendActionListener:
 * onAddClick for the add control and onItemClick for the row layout. The first row's divider is
 * hidden.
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
import com.belderen.privateboard.im.model.RecommendFriendsModel;
import com.belderen.privateboard.utils.LogUtils;

import java.util.List;

public class RecommendFriendsAdapter extends RecyclerView.Adapter<RecommendFriendsAdapter.RecommendViewHolder> {

    private List<RecommendFriendsModel.DataBean> recommendFriends;

    public RecommendFriendsAdapter(List<RecommendFriendsModel.DataBean> recommendFriends) {
        this.recommendFriends = recommendFriends;
    }

    @Override
    public RecommendFriendsAdapter.RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.item_im_recommend_friends, viewGroup, false);
        return new RecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder viewHolder, final int position) {
        // Each bind reads only this one entry; the avatar, name and post all come from it, so no
        // state is carried between rows.
        RecommendFriendsModel.DataBean dataBean = recommendFriends.get(position);
        viewHolder.avatarView.setImageURI(dataBean.getPortraitUri());
        viewHolder.nameView.setText(dataBean.getName());
        viewHolder.postView.setText(dataBean.getPost());
        // Both handlers are replaced on each bind, so the positions they report belong to this
        // holder's latest bind.
        viewHolder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddClick(view, position);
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
        if (position == 0) {
            viewHolder.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call. RecyclerView calls this method often, so the message
        // repeats during layout and scrolling. A null list counts as zero rows.
        LogUtils.logError("recommendFriendsList.size()==" + (recommendFriends == null ? 0 : recommendFriends.size()));
        return recommendFriends == null ? 0 : recommendFriends.size();
    }

    private OnRecommendActionListener listener;

    /**
     * Both callbacks receive the tapped view and the position captured when the row was bound.
     * What adding or opening a recommendation does is left to the implementation.
     */
    public interface OnRecommendActionListener {

        public void onItemClick(View view, int position);

        public void onAddClick(View view, int position);

    }

    public void setOnItemClickListener(OnRecommendActionListener listener) {
        this.listener = listener;
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView postView;
        private TextView addView;
        private View dividerView;
        private RelativeLayout itemLayout;

        /**
         * Looks up views once per holder. The ids must exist in item_im_recommend_friends and have
         * the cast types, because binding uses every field except the divider unconditionally.
         */
        public RecommendViewHolder(View view) {
            super(view);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            postView = (TextView) view.findViewById(R.id.tv_post);
            addView = (TextView) view.findViewById(R.id.tv_add);
            dividerView = view.findViewById(R.id.view_item_divider);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rv_item_recommend_friend);
        }
    }
}

/*
 * Shows invited friends, each row with a name, a phone number and a status label. The list is
 * passed to the constructor and read by position, so the count and binding follow its current
 * contents. A tap on the label hands that row's friend to the listener set through
 * setOnInviteClickListener.
 */
package com.belderen.privateboard.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.InvitedFriends;

import java.util.List;

/**
 * Lists friends who have already been invited. A tap passes the friend to the listener, if one is
 * set.
 */
public class InvitedFriendsAdapter extends RecyclerView.Adapter {
    private List<InvitedFriends.DataBean> invitedFriends;
    private Context context;
    private OnInviteClickListener listener;

    public InvitedFriendsAdapter(List<InvitedFriends.DataBean> invitedFriends, Context context) {
        this.invitedFriends = invitedFriends;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((InvitedViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public InvitedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root gets no layout parameters from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts2, null);
        InvitedViewHolder invitedViewHolder = new InvitedViewHolder(view);
        return invitedViewHolder;
    }

    public void bindViewHolder(InvitedViewHolder holder, int position) {
        final InvitedFriends.DataBean friend = invitedFriends.get(position);
        holder.nameView.setText(friend.getName());
        holder.phoneView.setText(friend.getTel());

        // Only a register time that is present but empty gives the invited label. A null register
        // time falls to the registered label, like a non-empty one.
        if (friend.getRegisterTime() != null && friend.getRegisterTime().isEmpty()){ // 注册时间为空：已邀请但未注册
            holder.inviteView.setText("已邀请");
        }else{
            holder.inviteView.setText("已注册");
        }

        // A new click listener is set on each bind, so a recycled holder reports the friend at its
        // current position, not an earlier one.
        holder.inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing.
                if (listener != null) {
                    listener.onInvite(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return invitedFriends.size();
    }

    /**
     * Finds the row's child views once at creation, so binding does not search the layout again.
     */
    class InvitedViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView phoneView;
        TextView inviteView;

        InvitedViewHolder(View itemView) {
            super(itemView);

            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            inviteView = (TextView) itemView.findViewById(R.id.tv_invite);

        }
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnInviteClickListener {
        void onInvite(InvitedFriends.DataBean dataBean);
    }

    public void setOnInviteClickListener(OnInviteClickListener listener) {
        this.listener = listener;
    }

}

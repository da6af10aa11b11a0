/*
 * Lists phone contacts grouped by an index string, with an invite button on each row.
 * bindViewHolder compares each contact's index with the one before it. A group heading shows only
 * on the first row of a group, and a divider shows on the others. Tapping invite switches the row
 * to its invited look at once, then passes the contact and its position to the listener set by
 * setOnInviteListener. That listener must be set before any tap.
 */
package com.belderen.privateboard.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.LogUtils;

import java.util.List;

public class PhoneContactsAdapter extends RecyclerView.Adapter {
    private List<PhoneInfoBean> contacts;
    private OnInviteListener listener;

    public PhoneContactsAdapter(List<PhoneInfoBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PhoneViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PhoneViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts1, null);
        PhoneViewHolder phoneViewHolder = new PhoneViewHolder(view);
        return phoneViewHolder;
    }

    public void bindViewHolder(final PhoneViewHolder holder, final int position) {
        final PhoneInfoBean phoneInfoBean = contacts.get(position);

        LogUtils.e("TAG", "phone=====" + phoneInfoBean.getNumber());

        // Example with indexes A, A, B: row 0 shows heading A, row 1 hides its heading and shows a
        // divider, and row 2 shows heading B. The previous row's index must not be null, since
        // equals is called on it.
        if (position == 0 || !contacts.get(position - 1).getIndex().equals(phoneInfoBean.getIndex())) {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(phoneInfoBean.getIndex());

            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.indexView.setVisibility(View.GONE);

            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(phoneInfoBean.getName());
        holder.phoneView.setText(phoneInfoBean.getNumber());

        // The contact's invited flag picks which of the two labels is visible. Both labels are set
        // in each branch because holders are reused between rows.
        if (phoneInfoBean.isInvited()){
            holder.inviteView.setVisibility(View.GONE);
            holder.invitedView.setVisibility(View.VISIBLE);
        }else {
            holder.inviteView.setVisibility(View.VISIBLE);
            holder.invitedView.setVisibility(View.GONE);

            holder.inviteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row switches to invited before the listener runs, so the display does
                    // not wait on what the listener does with the contact.
                    holder.inviteView.setVisibility(View.GONE);
                    holder.invitedView.setVisibility(View.VISIBLE);

                    listener.onInvite(phoneInfoBean,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Holds the row's child views, found once when the holder is created. The row uses
     * item_contacts1, the same layout as the search adapter.
     */
    class PhoneViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView phoneView;
        TextView inviteView;
        TextView invitedView;
        View dividerView;

        PhoneViewHolder(View itemView) {
            super(itemView);

            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            inviteView = (TextView) itemView.findViewById(R.id.tv_invite);
            invitedView = (TextView) itemView.findViewById(R.id.tv_invited);
            dividerView = itemView.findViewById(R.id.view_divider);
        }
    }

    interface OnInviteListener {
        void onInvite(PhoneInfoBean phoneInfoBean,int position);
    }

    public void setOnInviteListener(OnInviteListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows contact search results and colors the part of the name and number that matches the
 * contact's keyword. The list is passed to the constructor and read by position. Each row hides
 * the group heading and sets the name and number either as plain text or as colored spans. It then
 * shows either an invite button or an invited label. A tap on invite switches the row and hands
 * the contact to the listener set by setOnInviteListener.
 */
package com.belderen.privateboard.me;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;

import java.util.List;

public class SearchContactsAdapter extends RecyclerView.Adapter {
    private List<PhoneInfoBean> contacts;
    private Context context;
    private OnInviteClickListener listener;

    public SearchContactsAdapter(List<PhoneInfoBean> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SearchViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts1, null);
        SearchViewHolder searchViewHolder = new SearchViewHolder(view);
        return searchViewHolder;
    }

    public void bindViewHolder(final SearchViewHolder holder, final int position) {
        final PhoneInfoBean phoneInfoBean = contacts.get(position);

        // Results form one flat list, so the group heading used in the grouped contact list stays
        // hidden.
        holder.indexView.setVisibility(View.GONE);
        // Without a keyword, both texts are set plainly. With one, each text is checked on its
        // own, so the match may be colored in the name, the number, both or neither.
        if(phoneInfoBean.getKeyword() != null){
            SpannableStringBuilder nameBuilder = new SpannableStringBuilder(phoneInfoBean.getName());
            if(nameBuilder.toString().contains(phoneInfoBean.getKeyword())){
                // Only the first occurrence is colored. Example: name "Anna Lee" with keyword "nn"
                // gives startIndex 1 and endIndex 3, so "nn" is colored.
                int startIndex =  phoneInfoBean.getName().indexOf(phoneInfoBean.getKeyword());
                int lenth = phoneInfoBean.getKeyword().length();
                int endIndex = startIndex + lenth;
                // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either end of the match take the
                // color too.
                nameBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")),startIndex,endIndex,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            holder.nameView.setText(nameBuilder);

            SpannableStringBuilder phoneBuilder = new SpannableStringBuilder(phoneInfoBean.getNumber());
            if(phoneBuilder.toString().contains(phoneInfoBean.getKeyword())){
                int startIndex =  phoneInfoBean.getNumber().indexOf(phoneInfoBean.getKeyword());
                int lenth = phoneInfoBean.getKeyword().length();
                int endIndex = startIndex + lenth;
                phoneBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")),startIndex,endIndex,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            holder.phoneView.setText(phoneBuilder);


        }else {
            holder.nameView.setText(phoneInfoBean.getName());
            holder.phoneView.setText(phoneInfoBean.getNumber());

        }


        // Both labels are set in each branch because holders are reused between rows.
        if (phoneInfoBean.isInvited()) {
            holder.inviteView.setVisibility(View.GONE);
            holder.invitedView.setVisibility(View.VISIBLE);
        } else {
            holder.inviteView.setVisibility(View.VISIBLE);
            holder.invitedView.setVisibility(View.GONE);

            holder.inviteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row shows invited before the listener runs. The contact's own invited
                    // flag is left for the listener to change.
                    holder.inviteView.setVisibility(View.GONE);
                    holder.invitedView.setVisibility(View.VISIBLE);
                    listener.onInvite(phoneInfoBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView phoneView;
        TextView inviteView;
        TextView invitedView;

        SearchViewHolder(View itemView) {
            super(itemView);

            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            inviteView = (TextView) itemView.findViewById(R.id.tv_invite);
            invitedView = (TextView) itemView.findViewById(R.id.tv_invited);

        }
    }

    interface OnInviteClickListener {
        void onInvite(PhoneInfoBean phoneInfoBean);
    }

    public void setOnInviteListener(OnInviteClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Feeds a list of bank cards to a list view. Each row shows the bank name and a masked card
 * number. In normal mode a check mark appears on the default card. In edit mode a delete button
 * appears on every row. The adapter keeps the caller's list by reference and never removes an item
 * itself: a delete tap only reports the row position to OnDeleteListener.
 */
package com.belderen.privateboard.me.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.GetBankCarModel;

import java.util.List;

public class BankCardAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    /**
     * A null list is allowed and counts as zero rows.
     */
    private List<GetBankCarModel.DataBean.ItemsBean> items;
    private boolean editMode = false;
    private OnDeleteListener deleteListener;

    public BankCardAdapter(Context context,List<GetBankCarModel.DataBean.ItemsBean> items,OnDeleteListener listener){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.deleteListener = listener;
    }

    /**
     * Receives only the position. The listener must change the list and refresh the adapter
     * itself.
     */
    public interface OnDeleteListener{
        void onDelete(int position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Redraws every visible row so they all switch between delete buttons and check marks
     * together.
     */
    public void setEditMode(boolean isEdit){
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder = null;
        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // tag so later binds can skip the view lookups.
        if(convertView == null){
            holder = new BankCardViewHolder();
            convertView = inflater.inflate(R.layout.item_bank_card, parent, false);
            holder.bankName = convertView.findViewById(R.id.bankName);
            holder.deleteButton = convertView.findViewById(R.id.delete);
            holder.cardNumber = convertView.findViewById(R.id.cardNumber);
            holder.checkMark = convertView.findViewById(R.id.checkMark);
            convertView.setTag(holder);
        }

        // The holder is still null only when convertView was recycled, so it is read back from the
        // tag.
        if(holder == null) holder = (BankCardViewHolder) convertView.getTag();

        GetBankCarModel.DataBean.ItemsBean item = (GetBankCarModel.DataBean.ItemsBean) getItem(position);
        holder.bankName.setText(item.bankName);
        // Masks all but the last 4 digits. Card numbers shorter than 4 characters make substring
        // throw.
        holder.cardNumber.setText(String.format("**** **** **** %s",item.cardNo.substring(item.cardNo.length()-4,item.cardNo.length())));

        if(editMode){
            if(holder.checkMark.getVisibility() != View.GONE){
                holder.checkMark.setVisibility(View.GONE);
            }
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else {
            holder.deleteButton.setVisibility(View.GONE);
            // The check mark shows only when isDefault is 1. Every other value hides it.
            if(item.isDefault == 1){
                holder.checkMark.setSelected(true);
                holder.checkMark.setVisibility(View.VISIBLE);
            }else{
                holder.checkMark.setVisibility(View.GONE);
            }

        }

        // Set again on every bind so that a recycled row reports its current position, not the one
        // it was first built for.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        return convertView;
    }

    private class BankCardViewHolder{
        TextView bankName;
        TextView cardNumber;
        TextView deleteButton;
        ImageView checkMark;
    }
}

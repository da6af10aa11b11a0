/*
 * Lists received gifts, each row showing an image, a sender name, the gift name and the price as a
 * plus-signed coin amount. The adapter keeps a reference to the caller's list rather than a copy.
 * Changes to that list appear once the caller notifies the adapter, and a null list is treated as
 * empty.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.GiftEntity;

import java.util.List;

/**
 * 接收到礼物的列表
 */
public class ReceivedGiftAdapter extends RecyclerView.Adapter<ReceivedGiftAdapter.ReceivedGiftViewHolder> {

    private List<GiftEntity> gifts;
    private OnGiftClickListener listener;

    @Override
    public ReceivedGiftViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReceivedGiftViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_live_received_gift, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReceivedGiftViewHolder receivedGiftViewHolder, final int position) {
        GiftEntity gift = gifts.get(position);
        receivedGiftViewHolder.avatarView.setImageURI(gift.getImgUrl());
        receivedGiftViewHolder.nameView.setText(gift.getName());
        receivedGiftViewHolder.descView.setText(gift.getGiftName());
        // A price of 5 is shown as +5 followed by the coin unit.
        receivedGiftViewHolder.priceView.setText("+" + gift.getPrice() + "币");
    }

    public ReceivedGiftAdapter(List<GiftEntity> gifts) {
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return gifts == null ? 0 : gifts.size();
    }

    public class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {

        private View dividerView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView descView;
        private TextView priceView;

        public ReceivedGiftViewHolder(View itemRoot) {
            super(itemRoot);
            dividerView = itemRoot.findViewById(R.id.view_divider);
            avatarView = (SimpleDraweeView) itemRoot.findViewById(R.id.avatar);
            nameView = (TextView) itemRoot.findViewById(R.id.tv_name);
            descView = (TextView) itemRoot.findViewById(R.id.tv_desc);
            priceView = (TextView) itemRoot.findViewById(R.id.tv_gift_price);
        }
    }


    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    public interface OnGiftClickListener {
        void onItemClick(View view, int position);
    }
}

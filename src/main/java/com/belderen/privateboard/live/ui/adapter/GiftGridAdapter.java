/*
 * Shows one page of a shared gift list in a grid. Each adapter instance covers the window starting
 * at page * pageSize and reads items straight from the caller's list. getView reuses cell views
 * through a holder kept in the view tag. It then fills in the image, title, price, selection
 * background and a count badge from the gift at that absolute index. Several adapters built on the
 * same list with different page numbers together cover the whole list.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.GiftListModel;

import java.util.List;

/**
 * 展示礼物的数据适配
 */
public class GiftGridAdapter extends BaseAdapter {
    private List<GiftListModel.DataBean> gifts;
    private Context context;
    private int page;
    /**
     * The default of 8 is always replaced by the constructor argument.
     */
    private int pageSize = 8;
    private LayoutInflater inflater;

    public GiftGridAdapter(Context context, List<GiftListModel.DataBean> gifts, int page, int pageSize) {
        inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        this.page = page;
        this.context = context;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Full pages hold pageSize items and the last page holds the remainder. With 19 gifts and
        // pageSize 8, page 1 gives 8 because 19 > 16, and page 2 gives 19 - 16 = 3. With exactly
        // 16 gifts, page 1 gives 16 - 8 = 8.
        return gifts.size() > (page + 1) * pageSize ? pageSize : gifts.size() - page * pageSize;
    }

    @Override
    public GiftListModel.DataBean getItem(int position) {
        // Turns a position within this page into an index in the whole list, so position 2 on page
        // 1 with page size 8 reads index 10.
        return gifts.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index, so ids stay distinct across pages built on the same list.
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftGridViewHolder holder;
        // The view is inflated only when no recycled view is offered, and the child lookups are
        // cached in the tag so findViewById runs once per cell.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_info, parent, false);
            holder = new GiftGridViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            holder.giftImage = (SimpleDraweeView) convertView.findViewById(R.id.gift_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.gift_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.gift_price);
            holder.residualView = (TextView) convertView.findViewById(R.id.residual_number);
            convertView.setTag(holder);
        } else {
            holder = (GiftGridViewHolder) convertView.getTag();
        }
        GiftListModel.DataBean gift = getItem(position);
        holder.giftImage.setImageURI(gift.getImgUrl());
        holder.titleView.setText(gift.getTitle());
        // A price of 0 shows the free label in its own color; any other price is shown followed by
        // the coin unit in a second color.
        if (gift.getPrice() == 0) {
            holder.priceView.setText("免费");
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.gcolor));
        } else {
            holder.priceView.setText(gift.getPrice() + "币");
            holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.live_chat_list_name));
        }
        if (gift.isSelected()) {
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_gift_selector));
        } else {
            // The background is cleared explicitly because a recycled cell may still carry the
            // selected drawable.
            holder.itemLayout.setBackground(null);
        }

        int freeNum = gift.getFreeNum();

        // Zero hides the badge and 1 to 99 shows the number. Anything else, including 100 or more
        // and negative values, shows the fixed string resource.
        if (freeNum == 0) {
            holder.residualView.setVisibility(View.GONE);
        } else if (freeNum > 0 && freeNum < 100) {
            holder.residualView.setVisibility(View.VISIBLE);
            holder.residualView.setText(String.valueOf(freeNum));
        } else {
            holder.residualView.setVisibility(View.VISIBLE);
            holder.residualView.setText(R.string.no_read_message);
        }
        return convertView;
    }

    class GiftGridViewHolder {
        RelativeLayout itemLayout;
        SimpleDraweeView giftImage;
        TextView titleView;
        TextView priceView;
        TextView residualView;
    }
}

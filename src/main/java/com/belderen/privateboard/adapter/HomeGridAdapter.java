/*
 * Binds the home screen's grid cells: one picture, a title and a divider per cell, with a click
 * callback. A global flag on MyApplication, read at each bind, decides which of an item's two
 * images is shown and how the image view is styled. Whether the divider shows depends only on the
 * cell's position. Taps forward the bound position to a listener that can be set at any time and
 * is skipped while null.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.HomeGridModel;
import com.belderen.privateboard.utils.DensityUtils;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.HomeGridViewHolder> {

    private List<HomeGridModel.DataBean> items;
    private OnItemClickListener listener;

    public HomeGridAdapter(List<HomeGridModel.DataBean> items) {
        this.items = items;
    }

    @Override
    public HomeGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_home_grid, parent, false);
        HomeGridViewHolder vh = new HomeGridViewHolder(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomeGridViewHolder viewHolder, final int position) {
        HomeGridModel.DataBean item = items.get(position);
        // Outside the promo window, a cell shows img1 inset by 10 dp on every side. Otherwise it
        // shows img2 over a transparent background.
        if (MyApplication.isOutsidePromoWindow) {
            viewHolder.picView.setImageURI(item.getImg1());
            viewHolder.picView.setPadding(DensityUtils.dp(10.0), DensityUtils.dp(10.0), DensityUtils.dp(10.0), DensityUtils.dp(10.0));
        } else {
            // 0x00000000 is a fully transparent ARGB color.
            viewHolder.picView.setBackgroundColor(0x00000000);
            viewHolder.picView.setImageURI(item.getImg2());
        }
        viewHolder.nameText.setText(item.getTitle());
        // Positions 0 to 3 hide the divider, and every later position shows it. For example,
        // position 4 is the first cell with a divider.
        if (position >= 4) {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dividerView.setVisibility(View.GONE);
        }

        // The position passed is the one captured when the cell was bound.
        viewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the cell's views once, when the holder is created.
     */
    public class HomeGridViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutRoot;
        private View dividerView;
        private SimpleDraweeView picView;
        private TextView nameText;

        public HomeGridViewHolder(View view) {
            super(view);
            layoutRoot = (LinearLayout) view.findViewById(R.id.ll_item_home_grid);
            dividerView = view.findViewById(R.id.item_divider);
            picView = (SimpleDraweeView) view.findViewById(R.id.iv_home_grid_item_pic);
            nameText = (TextView) view.findViewById(R.id.tv_home_grid_item_name);
        }
    }

    /**
     * Clicks do nothing until this is called.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

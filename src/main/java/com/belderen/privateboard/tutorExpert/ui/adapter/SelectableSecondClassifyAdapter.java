/*
 * Shows second-level classify names in a four-wide grid, with a selected state per entry. The
 * constructor pads the given list to a multiple of four with entries whose name is null. The
 * padding happens once, on the caller's own list, so anyone else holding that list also sees the
 * filler entries; FirstClassifyAdapter passes each classify's data list in directly. Only cells
 * with a name accept taps, and those taps go to an OnSecondClassifySelectListener with the bound
 * position.
 */
package com.belderen.privateboard.tutorExpert.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;

import java.util.List;

public class SelectableSecondClassifyAdapter extends RecyclerView.Adapter<SelectableSecondClassifyAdapter
        .SelectableSecondClassifyViewHolder> {

    /**
     * The same list object the caller passed in, grown by the constructor.
     */
    private List<RecommendSecondClassifyListBean> secondClassifies;

    private OnSecondClassifySelectListener listener;

    public SelectableSecondClassifyAdapter(List<RecommendSecondClassifyListBean> secondClassifies) {
        this.secondClassifies = secondClassifies;

        // Pad the list with empty entries so the last row of four is full
        int remainder = secondClassifies.size() % 4;
        if (remainder != 0) {
            for (int i = 0; i < 4 - remainder; i++) {
                // A filler is told apart from a real entry only by its null name.
                secondClassifies.add(new RecommendSecondClassifyListBean(null));
            }
        }
    }

    @Override
    public SelectableSecondClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableSecondClassifyViewHolder(LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_second_classify_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectableSecondClassifyViewHolder holder, final int position) {
        RecommendSecondClassifyListBean secondClassify = secondClassifies.get(position);

        // Filler cells get no text, selection or click listener; a view recycled from a real cell
        // is cleared.
        if (secondClassify.getSecondClassifyName() != null) {
            holder.nameText.setText(secondClassify.getSecondClassifyName());
            // Selection is read from the entry on every bind, so the caller changes the flag and
            // then notifies the adapter to redraw.
            holder.itemLayout.setSelected(secondClassify.getIsSelected());

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives a position in the padded list, which is the same
                        // list the caller holds, so indexes line up.
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else {
            holder.nameText.setText(null);
            holder.itemLayout.setSelected(false);
            holder.itemLayout.setOnClickListener(null);
        }

        // The last cell of each row of four has no vertical divider
        if (((position + 1) % 4) == 0) {
            // For example, position 7 gives 8%4 = 0 and the divider is hidden; position 5 gives
            // 6%4 = 2 and it shows.
            holder.verticalDivider.setVisibility(View.GONE);
        } else {
            holder.verticalDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return secondClassifies == null ? 0 : secondClassifies.size();
    }

    public void setOnSecondClassifySelectListener(OnSecondClassifySelectListener listener) {
        this.listener = listener;
    }

    public interface OnSecondClassifySelectListener {
        void onItemClick(View view, int position);
    }

    public class SelectableSecondClassifyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView nameText;
        private View verticalDivider;
        private View horizontalDivider;

        public SelectableSecondClassifyViewHolder(View v) {
            super(v);
            itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
            nameText = (TextView) v.findViewById(R.id.item_name);
            verticalDivider = v.findViewById(R.id.view_vertical_divider);
            horizontalDivider = v.findViewById(R.id.view_horizontal_divider);
        }
    }

}

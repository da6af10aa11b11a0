/*
 * Lists second-level classifies by name in cells of layout_second_classify_list_item, reporting a
 * tap on a cell to an OnSecondClassifyItemListener with that cell's position. Unlike
 * SelectableSecondClassifyAdapter, it neither pads the list nor shows a selected state. Its
 * divider rule assumes a grid with four cells per row.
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

public class SecondClassifyAdapter extends RecyclerView.Adapter<SecondClassifyAdapter.SecondClassifyViewHolder> {

    /**
     * The caller's list, kept as given; a null list gives zero cells.
     */
    private List<RecommendSecondClassifyListBean> secondClassifies;

    private OnSecondClassifyItemListener listener;

    public SecondClassifyAdapter(List<RecommendSecondClassifyListBean> secondClassifies) {
        this.secondClassifies = secondClassifies;
    }

    @Override
    public SecondClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondClassifyViewHolder(LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_second_classify_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SecondClassifyViewHolder holder, final int position) {
        RecommendSecondClassifyListBean secondClassify = secondClassifies.get(position);
        holder.nameText.setText(secondClassify.getSecondClassifyName());

        // The tap reports a position, not the entry, so the receiver looks the entry up in the
        // same list.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the field is read at tap time.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The last cell of each row of four has no vertical divider
        if (((position + 1) % 4) == 0) {
            // For example, position 3 gives (3+1)%4 = 0 and the divider is hidden, while position
            // 4 gives 5%4 = 1 and it shows.
            holder.verticalDivider.setVisibility(View.GONE);
        } else {
            // Setting visibility in both branches restores the divider on a recycled cell that
            // last sat at the end of a row.
            holder.verticalDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return secondClassifies == null ? 0 : secondClassifies.size();
    }

    public void setOnSecondClassifyItemListener(OnSecondClassifyItemListener listener) {
        this.listener = listener;
    }

    public interface OnSecondClassifyItemListener {
        void onItemClick(View view, int position);
    }

    public class SecondClassifyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView nameText;
        private View verticalDivider;
        private View horizontalDivider;

        public SecondClassifyViewHolder(View v) {
            super(v);
            itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
            nameText = (TextView) v.findViewById(R.id.item_name);
            verticalDivider = v.findViewById(R.id.view_vertical_divider);
            horizontalDivider = v.findViewById(R.id.view_horizontal_divider);
        }
    }

}

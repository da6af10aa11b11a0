/*
 * Shows the first three first-level classifies, each with its picture and name, in rows of
 * layout_first_classify_list_item. A tap on a row goes to an OnTopClassifyClickListener with that
 * row's position. A list holding fewer than three entries produces no rows at all, and entries
 * past the third are never shown.
 */
package com.belderen.privateboard.tutorExpert.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;

import java.util.List;

public class TopFirstClassifyAdapter extends RecyclerView.Adapter<TopFirstClassifyAdapter.TopClassifyViewHolder> {

    /**
     * Kept by reference; only indexes 0 to 2 are ever read.
     */
    private List<RecommendFirstClassifyListBean> firstClassifies;
    private OnTopClassifyClickListener listener;

    public TopFirstClassifyAdapter(List<RecommendFirstClassifyListBean> firstClassifies) {
        this.firstClassifies = firstClassifies;
    }

    @Override
    public TopClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopClassifyViewHolder(LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_first_classify_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TopClassifyViewHolder holder, final int position) {
        RecommendFirstClassifyListBean firstClassify = firstClassifies.get(position);
        holder.image.setImageURI(firstClassify.getFirstClassifyPic());
        holder.title.setText(firstClassify.getFirstClassifyName());

        // The position passed to the listener is always 0, 1 or 2, an index into the caller's
        // list.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The first entry hides its divider.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        }
    }

    // Shows exactly three entries, or nothing when fewer are available
    @Override
    public int getItemCount() {
        // For example, 5 entries give 3 rows and entries 3 and 4 are skipped; 2 entries or a null
        // list give 0.
        if (firstClassifies == null || firstClassifies.size() < 3) {
            return 0;
        } else {
            return 3;
        }
    }

    public void setOnTopClassifyClickListener(OnTopClassifyClickListener listener) {
        this.listener = listener;
    }

    public interface OnTopClassifyClickListener {
        void onItemClick(View v, int position);
    }

    public class TopClassifyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private SimpleDraweeView image;
        private TextView title;
        private View divider;

        public TopClassifyViewHolder(View v) {
            super(v);
            itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);
            image = (SimpleDraweeView) v.findViewById(R.id.item_image);
            title = (TextView) v.findViewById(R.id.item_title);
            // This layout uses its own divider id, separate from the id in the recommend row
            // layout.
            divider = v.findViewById(R.id.view_divider);
        }
    }

}

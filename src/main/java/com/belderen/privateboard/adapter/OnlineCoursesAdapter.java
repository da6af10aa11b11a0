/*
 * Shows online courses as rows with a cover, a title and a description. Tapping a row passes that
 * row's course bean to the listener given in the constructor. The inflater is built once from the
 * context passed in and reused for each new row.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.OnlineCoursesModel;

import java.util.List;

public class OnlineCoursesAdapter extends RecyclerView.Adapter<OnlineCoursesAdapter.ItemViewHolder> {

    private List<OnlineCoursesModel.DataBean.ItemsBean> items;
    private LayoutInflater inflater;
    /**
     * Required at construction, because every row click calls it directly.
     */
    private OnItemClickListener listener;

    public OnlineCoursesAdapter (Context context, List<OnlineCoursesModel.DataBean.ItemsBean> items, OnItemClickListener listener){
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_online_courses, parent, false);
        ItemViewHolder vh = new ItemViewHolder(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // The final item is captured by the click handler, so a tap reports the bean bound to this
        // row, not a position.
        final OnlineCoursesModel.DataBean.ItemsBean item = items.get(position);
        viewHolder.titleText.setText(item.getTitle());
        viewHolder.labelText.setText(item.getDescription());
        viewHolder.cover.setImageURI(item.getCover());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the cover, title and description views once per holder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView cover;
        public TextView titleText;
        public TextView labelText;

        public ItemViewHolder (View view){
            super(view);
            cover = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            titleText = (TextView) view.findViewById(R.id.title);
            labelText = (TextView) view.findViewById(R.id.label);
        }
    }

    /**
     * Receives the course bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(final OnlineCoursesModel.DataBean.ItemsBean item);
    }
}

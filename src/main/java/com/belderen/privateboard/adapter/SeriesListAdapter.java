/*
 * Lists every series of an online course as rows with a title, a description and a cover, using
 * the same row layout as the online course list. Tapping a row reports both the row's current
 * adapter position and its series bean to the listener given in the constructor. Unlike
 * CourseSeriesAdapter, no series is hidden, so positions map straight to list indices.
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
import com.belderen.privateboard.model.OnlineCourseDetailsModel;

import java.util.List;

public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OnlineCourseDetailsModel.DataBean.SeriesBean> items;
    private LayoutInflater inflater;
    private OnSeriesItemClickListener listener;

    /**
     * Static, so it holds no reference to the adapter. It looks up the same view ids that the
     * online course row uses.
     */
    public static class SeriesViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView cover;
        public TextView titleText;
        public TextView labelText;

        public SeriesViewHolder (View view){
            super(view);
            cover = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            titleText = (TextView) view.findViewById(R.id.title);
            labelText = (TextView) view.findViewById(R.id.label);
        }
    }

    public SeriesListAdapter(Context context, List<OnlineCourseDetailsModel.DataBean.SeriesBean> items, OnSeriesItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the online course row layout, whose title, label and cover ids match this holder.
        View item = inflater.inflate(R.layout.item_online_courses, parent, false);
        return new SeriesViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
        final OnlineCourseDetailsModel.DataBean.SeriesBean series = items.get(position);
        viewHolder.titleText.setText(series.getTitle());
        viewHolder.labelText.setText(series.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not bind time, so it follows moves since
                // the bind. It returns RecyclerView.NO_POSITION (-1) while the row has no position
                // in the adapter.
                listener.onSeriesClick(viewHolder.getAdapterPosition(), series);
            }
        });
        viewHolder.cover.setImageURI(series.getCover());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public interface OnSeriesItemClickListener {
        void onSeriesClick(int position, OnlineCourseDetailsModel.DataBean.SeriesBean series);
    }
}

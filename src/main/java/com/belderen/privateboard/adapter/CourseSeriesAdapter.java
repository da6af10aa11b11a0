/*
 * Shows a list of course series with one series, the selected one, left out, so the list offers
 * only the other choices. Adapter positions are mapped to list indices by stepping past
 * selectedIndex, and the row count is one less than the list size to match. Tapping a row passes
 * that row's series bean to the listener. After setSelectedIndex, every row is rebound, and
 * getSelectedSeries returns the series that is hidden.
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

public class CourseSeriesAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnSeriesSelectedListener listener;
    private List<OnlineCourseDetailsModel.DataBean.SeriesBean> series;
    /**
     * List index of the series that is hidden from the rows. It starts at 0, so the first series
     * is hidden until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    private final LayoutInflater inflater;

    public CourseSeriesAdapter(Context context, List<OnlineCourseDetailsModel.DataBean.SeriesBean> series, OnSeriesSelectedListener listener) {
        this.series = series;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesItemViewHolder(inflater.inflate(R.layout.item_vod_online_courses, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesItemViewHolder itemViewHolder = (SeriesItemViewHolder)holder;
        // the selected series is left out of the list, so skip over it
        if (position >= selectedIndex) {
            position += 1;
        }
        // Example with selectedIndex 2 and four series: positions 0 and 1 read indices 0 and 1,
        // and position 2 reads index 3, so index 2 is never shown.
        final OnlineCourseDetailsModel.DataBean.SeriesBean item = series.get(position);
        itemViewHolder.cover.setImageURI(item.getCover());
        itemViewHolder.titleText.setText(item.getTitle());
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSeriesClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows instead of -1. A list with one series gives 0 rows, because
        // that series is the hidden one.
        return series.size() <= 0 ? 0 : series.size() - 1;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // A full refresh is needed because changing the hidden index moves every row after it to a
        // different list index.
        notifyDataSetChanged();
    }

    public OnlineCourseDetailsModel.DataBean.SeriesBean getSelectedSeries() {
        // Reads the raw list index, not an adapter position, so it returns the series that the
        // rows leave out.
        return series.get(selectedIndex);
    }

    public interface OnSeriesSelectedListener {
        void onSeriesClick(final OnlineCourseDetailsModel.DataBean.SeriesBean series);
    }

    private class SeriesItemViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView cover;
        public TextView titleText;

        SeriesItemViewHolder (View view){
            super(view);
            cover = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            titleText = (TextView) view.findViewById(R.id.name);
        }
    }

}

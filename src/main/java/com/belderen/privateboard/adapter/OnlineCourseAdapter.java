/*
 * Displays collected online courses in a RecyclerView with cover image, title and description per
 * row. The click listener is given in the constructor, and a tap on a row passes that row's course
 * object, not its position. The inflater comes from the context passed in at construction.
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
import com.belderen.privateboard.model.QueryCollectModel;

import java.util.List;

public class OnlineCourseAdapter extends RecyclerView.Adapter<OnlineCourseAdapter.OnlineCourseViewHolder>{

    private LayoutInflater inflater;

    /**
     * Rows follow list order; a null list gives a count of 0.
     */
    private List<QueryCollectModel.DataBean> courses;

    private OnCourseClickListener listener;

    public OnlineCourseAdapter(Context context, List<QueryCollectModel.DataBean> courses, OnCourseClickListener listener){
        inflater = LayoutInflater.from(context);
        this.courses = courses;
        this.listener = listener;
    }


    @Override
    public OnlineCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnlineCourseViewHolder(inflater.inflate(R.layout.item_online_courses, parent, false));
    }

    @Override
    public void onBindViewHolder(OnlineCourseViewHolder holder, final int position) {
        // The course is captured as final so the click handler below hands back the exact object
        // this row was bound to.
        final QueryCollectModel.DataBean course = courses.get(position);

        holder.titleText.setText(course.getTitle());
        holder.labelText.setText(course.getDescription());
        holder.coverImage.setImageURI(course.getCover());

        // The whole row view is clickable, not a single child view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check runs at click time, so a tap is ignored if the list was
                // emptied after binding.
                if (!courses.isEmpty()) {
                    listener.onCourseClick(course);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped course's data object.
     */
    public interface OnCourseClickListener {
        void onCourseClick(QueryCollectModel.DataBean course);
    }

    /**
     * Looks up the cover, title and label views once per inflated row.
     */
    class OnlineCourseViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView coverImage;

        public TextView titleText;

        public TextView labelText;

        public OnlineCourseViewHolder(View itemView) {
            super(itemView);
            coverImage = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            titleText = (TextView) itemView.findViewById(R.id.title);
            labelText = (TextView) itemView.findViewById(R.id.label);
        }
    }
}

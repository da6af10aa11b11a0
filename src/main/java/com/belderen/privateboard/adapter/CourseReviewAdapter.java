/*
 * Binds course review items to ListView rows showing avatar, date, review text and nickname. Rows
 * follow the view-holder pattern: a layout is inflated only when the ListView offers no view to
 * recycle, and the looked-up child views are stored in the row's tag for reuse. Each bind formats
 * the review's update time as year-month-day hour:minute.
 */
package com.belderen.privateboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.CourseReviewModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CourseReviewAdapter extends BaseAdapter {

    private List<CourseReviewModel.DataBean.ItemsBean> reviews;

    /**
     * Built from the application context once, when the adapter is created.
     */
    private LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());

    public CourseReviewAdapter(List<CourseReviewModel.DataBean.ItemsBean> reviews) {
        this.reviews = reviews;
    }

    @Override
    public int getCount() {
        // The list must not be null here, unlike the RecyclerView adapters that guard against it.
        return reviews.size();
    }

    @Override
    public Object getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewViewHolder holder;
        // A fresh row gets its child views looked up once and cached in its tag; a recycled row
        // gets them back from the tag.
        if (convertView == null) {
            holder = new ReviewViewHolder();
            convertView = inflater.inflate(R.layout.item_vod_comment, parent, false);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.avatarImage = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
            convertView.setTag(holder);
        } else {
            holder = (ReviewViewHolder) convertView.getTag();
        }

        CourseReviewModel.DataBean.ItemsBean review = reviews.get(position);
        holder.avatarImage.setImageURI(review.avatarThumb);
        // A new formatter is made on every bind, giving a result such as "2020-01-05 09:30" for
        // that pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        holder.dateText.setText(sdf.format(review.updateTime));
        holder.contentText.setText(review.content);
        holder.nameText.setText(review.nickname);
        return convertView;
    }

    private class ReviewViewHolder {
        SimpleDraweeView avatarImage;
        TextView dateText;
        TextView contentText;
        TextView nameText;
    }
}

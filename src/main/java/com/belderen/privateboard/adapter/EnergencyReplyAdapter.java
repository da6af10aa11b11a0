/*
 * Adapts comment items to ListView rows through ArrayAdapter, which holds the list and serves
 * getItem by position. getView inflates a row only when none is offered for reuse and caches its
 * child views in a holder kept in the row's tag. Each row shows the commenter's real name, avatar,
 * time and content.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.DynamicCommentModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class EnergencyReplyAdapter extends ArrayAdapter<DynamicCommentModel.DataBean.ItemsBean> {
    public EnergencyReplyAdapter(Context context, List<DynamicCommentModel.DataBean.ItemsBean> comments) {
        // The list is handed to ArrayAdapter, which keeps it as its backing data.
        super(context, R.layout.item_list_energency_reply, comments);
    }

    /**
     * One formatter per adapter; the pattern puts two spaces between the date and the time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        ReplyViewHolder holder;
        // A recycled row already carries its holder in its tag, so only new rows pay for inflation
        // and lookups.
        if (convertView != null) {
            holder = (ReplyViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_energency_reply, parent, false);
            holder = new ReplyViewHolder();
            holder.avatarImage = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.acceptText = (TextView) convertView.findViewById(R.id.accept);
            convertView.setTag(holder);
        }
        DynamicCommentModel.DataBean.ItemsBean comment = getItem(position);
        holder.nameText.setText(comment.realname);
        holder.avatarImage.setImageURI(comment.avatar);
        // Long.valueOf turns the insert time into a Long, and DateFormat.format takes a Number as
        // milliseconds since the epoch.
        holder.dateText.setText(dateFormat.format(Long.valueOf(comment.insertTime)));
        holder.contentText.setText(comment.content);

        return convertView;
    }

    private class ReplyViewHolder {
        public SimpleDraweeView avatarImage;
        TextView nameText;
        TextView dateText;
        TextView contentText;
        TextView acceptText;
    }

}

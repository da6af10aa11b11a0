/*
 * Renders each emergency item as a display-only list row: author name, avatar, absolute post time,
 * content, reward, reply count and a status label. Row views are cached in a holder in the tag and
 * reused. Every field is overwritten on each bind; the status label changes only for known status
 * values.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.QueryEmergencyListModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class EmergencyListAdapter extends ArrayAdapter<QueryEmergencyListModel.DataBean.ItemsBean> {

    public EmergencyListAdapter(Context context, List<QueryEmergencyListModel.DataBean.ItemsBean> objects) {
        super(context, R.layout.item_list_emergency, objects);
    }

    /**
     * Fills a recycled or newly inflated row from the item at this position; no click listeners
     * are set here.
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        EmergencyViewHolder holder;
        if (convertView != null) {
            holder = (EmergencyViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_emergency, parent, false);
            holder = new EmergencyViewHolder();
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
            holder.authorNameText = (TextView) convertView.findViewById(R.id.quizzer);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.rewardText = (TextView) convertView.findViewById(R.id.dollar);
            holder.replyCountText = (TextView) convertView.findViewById(R.id.answer);
            holder.statusText = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }

        QueryEmergencyListModel.DataBean.ItemsBean item = getItem(position);
        holder.authorNameText.setText(item.realname);
        holder.avatarView.setImageURI(item.avatar);
        // A new formatter is built on every bind and shows date and 24-hour time separated by two
        // spaces, in the device's default time zone.
        holder.dateText.setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA).format(Long.valueOf(item.insertTime)));
        holder.contentText.setText(item.content);
        // Example: reward 5 shows "悬赏5币"; replyCount 3 shows "评论 3".
        holder.rewardText.setText(String.format(Locale.CHINESE, "悬赏%d币", item.reward));
        holder.replyCountText.setText(String.format(Locale.CHINESE, "评论 %d", item.replyCount));

        // "FINISHED" is shown in grey as solved, and "PAYED" and "NEW" in orange as unsolved. Any
        // other value sets nothing, so a recycled row keeps the previous item's label and color.
        switch (item.status) {
            case "FINISHED":
                holder.statusText.setText("已解决");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
                break;
            case "PAYED":
            case "NEW":
                holder.statusText.setText("待解决");
                holder.statusText.setTextColor(Color.parseColor("#ff4f00"));
                break;
        }
        return convertView;
    }

    private class EmergencyViewHolder {
        public SimpleDraweeView avatarView;
        TextView authorNameText;
        TextView dateText;
        TextView contentText;
        TextView rewardText;
        TextView replyCountText;
        TextView statusText;
    }
}

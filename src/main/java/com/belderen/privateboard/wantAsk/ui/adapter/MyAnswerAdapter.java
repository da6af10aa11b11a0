/*
 * Binds answered-question items to the shared i16_item_my_want_ask row, showing the asker's avatar
 * and nickname, the question, a relative answer time and the play count. Rows are recycled through
 * a ViewHolder stored as the view's tag. A click on a row hands its position and item to the
 * listener given at construction. The list is held by reference, so the caller changes it in place
 * and then calls notifyDataSetChanged.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.FenDaAnswerModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 我的想问 - 我答(专家): 我回答过的问题, 显示提问人、问题、回答时间和播放次数
 */
public class MyAnswerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FenDaAnswerModel.DataBean.ItemsBean> items;
    /**
     * May be null; row clicks are then ignored.
     */
    private OnAnswerSelectListener listener;

    public interface OnAnswerSelectListener {
        void onAnswerSelected(int position, FenDaAnswerModel.DataBean.ItemsBean data);
    }

    public MyAnswerAdapter(Activity activity, List<FenDaAnswerModel.DataBean.ItemsBean> items, OnAnswerSelectListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The holder is built once and stored
        // as the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.i16_item_my_want_ask, parent, false);
            holder = new ViewHolder();
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FenDaAnswerModel.DataBean.ItemsBean item = items.get(position);
        holder.avatar.setImageURI(item.getPupilAvatar());
        holder.name.setText(item.getPupilNickname());
        holder.content.setText(item.getQuestion());
        holder.status.setText("播放 " + item.getPlayedCount());
        holder.time.setText(TimeFormatter.formatTimeAgoFromString(item.getAnswerTime()));
        // A new listener is set on every bind, so a recycled row reports its current position and
        // item rather than the ones it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerSelected(position, item);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        SimpleDraweeView avatar;
        TextView name, status, content, time;
    }
}

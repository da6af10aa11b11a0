/*
 * Binds the user's own questions to the shared i16_item_my_want_ask row. Each bind picks who the
 * row shows: the expert who was asked, or the asker when there is no expert nickname. It then
 * derives a status text from the answered and expired flags, in that order. Views are recycled
 * through a tag-stored ViewHolder, and row clicks go to the optional listener with the position
 * and item.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.FenDaQuestionsModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 我的想问 - 我问: 我提过的问题, 显示向谁提问、问题、提问时间和回答状态
 */
public class QuestionListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FenDaQuestionsModel.DataBean> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, FenDaQuestionsModel.DataBean data);
    }

    /**
     * 列表按引用保存, 调用方修改后调用notifyDataSetChanged
     */
    public QuestionListAdapter(Activity activity, List<FenDaQuestionsModel.DataBean> items, OnItemClickListener listener) {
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
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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
        final FenDaQuestionsModel.DataBean item = items.get(position);
        // 向某位专家提问时显示专家, 公开提问显示自己
        if (!TextUtils.isEmpty(item.getMasterNickname())) {
            holder.avatar.setImageURI(item.getMasterAvatar());
            holder.name.setText("向" + item.getMasterNickname() + "提问");
        } else {
            holder.avatar.setImageURI(item.getPupilAvatar());
            holder.name.setText(item.getPupilNickname());
        }
        holder.content.setText(item.getQuestion());
        holder.time.setText(TimeFormatter.formatTimeAgoFromString(item.getRequestTime()));
        // Answered wins over expired: a question that is both answered and expired still shows the
        // expert count, for example "已有2位专家回答" when getMasterCount returns 2. Expiry is checked
        // only for unanswered questions. One that is neither answered nor expired shows the
        // waiting text.
        if (item.getHasAnswered()) {
            holder.status.setText("已有" + item.getMasterCount() + "位专家回答");
        } else if (item.getIsExpired()) {
            holder.status.setText("已过期");
        } else {
            holder.status.setText("等待回答");
        }
        // Bound afresh each time so a recycled row reports its current position and item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item);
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

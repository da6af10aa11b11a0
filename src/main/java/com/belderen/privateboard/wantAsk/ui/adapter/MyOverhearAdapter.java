/*
 * Binds overheard answers to the same i16_item_my_want_ask row as the other my-want-ask lists, but
 * fills the slots differently. The name slot carries the expert's nickname and titles joined by a
 * bar, the status slot holds the answer length, and the time slot holds the play count. Views are
 * recycled through a tag-stored ViewHolder, and a row click passes the position and item to the
 * listener.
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
import com.belderen.privateboard.me.model.FenDaOverhearsModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 我的想问 - 我听: 偷听过的回答, 显示回答的专家、问题、回答时长和播放次数
 */
public class MyOverhearAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FenDaOverhearsModel.DataBean> items;
    /**
     * Optional; when null, row clicks do nothing.
     */
    private OnOverhearClickListener listener;

    public interface OnOverhearClickListener {
        void onOverhearSelected(int position, FenDaOverhearsModel.DataBean data);
    }

    public MyOverhearAdapter(Activity activity, List<FenDaOverhearsModel.DataBean> items, OnOverhearClickListener listener) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated only when nothing can be recycled. The holder is stored as the tag, so
        // rebinding only sets text and images.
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
        final FenDaOverhearsModel.DataBean item = items.get(position);
        holder.avatar.setImageURI(item.getMasterAvatar());
        // For example, nickname A and titles B display as "A|B". A null part shows as the text
        // null, because Java string concatenation writes it that way.
        holder.name.setText(item.getMasterNickname() + "|" + item.getMasterTitles());
        holder.content.setText(item.getQuestion());
        // answerSeconds是秒, 格式化要毫秒
        holder.status.setText(TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000));
        holder.time.setText("播放 " + item.getPlayedCount());
        // Set again on every bind so a recycled row reports the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOverhearSelected(position, item);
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

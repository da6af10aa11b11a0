/*
 * Turns a list of question records into rows, showing either the asker's or the expert's avatar
 * and name depending on the identity string given at construction. Each row's status label is
 * chosen in a fixed priority: refused, then answered, then expired, then waiting. Only answered
 * rows show the action button. Taps on the row and on the button go to one optional listener set
 * after construction, together with the holder's current adapter position, so the caller looks the
 * record up in the same list it passed in.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.MyWantAskModel;

import java.util.List;
import java.util.Locale;

/**
 * 想问通知列表: identity为"answerer"时是别人向我提的问题(显示提问人), 为"asker"时是我提的问题(显示专家)。
 * 点击一行查看问题(回答或拒绝), 已回答的问题显示"去听听"按钮进入想问详情
 */
public class WantAskNotifyAdapter extends RecyclerView.Adapter<WantAskNotifyAdapter.NotifyViewHolder> {
    /**
     * The caller's list is kept as given; every count and lookup reads it directly.
     */
    private List<MyWantAskModel.DataBean> items;
    private String identity;
    private OnNotifyClickListener listener;

    public WantAskNotifyAdapter(List<MyWantAskModel.DataBean> items, String identity) {
        this.items = items;
        this.identity = identity;
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotifyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i16_item_my_want_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(final NotifyViewHolder holder, int position) {
        MyWantAskModel.DataBean item = items.get(position);
        // Only the exact string "answerer" selects the asker-facing text. Any other value,
        // including null, shows the expert side.
        boolean answerer = "answerer".equals(identity);
        if (answerer) {
            holder.avatar.setImageURI(item.getPupilAvatar());
            holder.name.setText(item.getPupilNickname() + "向您提问");
        } else {
            holder.avatar.setImageURI(item.getMasterAvatar());
            holder.name.setText("向" + item.getMasterNickname() + "提问");
        }
        holder.content.setText(item.getContent());
        // The time is a relative-time string followed by the price to two decimals; for example, a
        // price of 5 gives "  5.00币". Locale.CHINESE fixes the decimal separator as a dot.
        holder.time.setText(TimeFormatter.formatTimeAgoFromString(item.getRequestTime())
                + String.format(Locale.CHINESE, "  %.2f币", item.getPrice()));
        // Holders are recycled, so the button is hidden on every bind. Otherwise a row reused from
        // an answered item would keep showing it.
        holder.action.setVisibility(View.GONE);
        // The order of these checks matters. A refused record shows refused even if its answered
        // flag is set, and an answered one never shows expired.
        if ("REFUSED".equals(item.getStatus())) {
            holder.status.setText("已拒绝");
        } else if (item.getHasAnswered() != 0) {
            holder.status.setText("已回答");
            holder.action.setText("去听听");
            holder.action.setVisibility(View.VISIBLE);
        } else if (item.getIsExpired() != 0) {
            holder.status.setText("已过期");
        } else {
            holder.status.setText(answerer ? "待回答" : "等待回答");
        }
        // Position is read when the click happens, not when the row is bound, so it stays correct
        // after inserts or removals. It can be RecyclerView.NO_POSITION while a layout is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public void setOnNotifyClickListener(OnNotifyClickListener listener) {
        this.listener = listener;
    }

    public interface OnNotifyClickListener {
        /**
         * 查看问题: 回答、拒绝或查看拒绝理由
         */
        void onDetailClick(View view, int position);

        /**
         * 已回答的问题, 进入想问详情收听
         */
        void onActionClick(View view, int position);
    }

    public class NotifyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView name, status, content, time, action;

        public NotifyViewHolder(View view) {
            super(view);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
            name = (TextView) view.findViewById(R.id.tv_name);
            status = (TextView) view.findViewById(R.id.tv_status);
            content = (TextView) view.findViewById(R.id.tv_content);
            time = (TextView) view.findViewById(R.id.tv_time);
            action = (TextView) view.findViewById(R.id.tv_action);
        }
    }
}

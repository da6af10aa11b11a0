/*
 * Shows a list of requests to join a group, one row per DataBean, with an avatar, a name, a
 * description made of a fixed prefix and the bean's title, and a state control. getView keeps a
 * view-holder in each row view's tag, so a recycled view skips the child-view lookups. Taps on the
 * row and on the state control go, with the row's position, to a single OnApplyActionListener set
 * through setOnItemClickListener. If no listener is set, taps are ignored.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.ContextListAdapter;
import com.belderen.privateboard.im.model.ApplyGroupListModel;

import java.util.List;

public class ApplyGroupAdapter extends ContextListAdapter<ApplyGroupListModel.DataBean> {

    public ApplyGroupAdapter(Context ctx, List<ApplyGroupListModel.DataBean> beans) {
        super(ctx, beans);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ApplyGroupViewHolder holder;
        if (convertView == null) {
            holder = new ApplyGroupViewHolder();
            convertView = inflater.inflate(R.layout.rs_ada_group_ship, parent, false);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.ship_name);
            holder.descView = (TextView) convertView.findViewById(R.id.ship_desc);
            holder.stateView = (TextView) convertView.findViewById(R.id.ship_state);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (ApplyGroupViewHolder) convertView.getTag();
        }
        ApplyGroupListModel.DataBean bean = items.get(position);
        holder.avatarView.setImageURI(bean.getPortraitUri());
        holder.nameView.setText(bean.getName());
        holder.descView.setText("申请加入" + bean.getTitle());
        // Both click handlers are replaced on every bind. A recycled row therefore reports the
        // position of its latest bind, not one from an earlier bind.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onStateClick(view, position);
                }
            }
        });
        return convertView;
    }

    class ApplyGroupViewHolder {

        SimpleDraweeView avatarView;
        TextView nameView;
        TextView descView;
        TextView stateView;
        LinearLayout itemLayout;

    }

    /**
     * Null until setOnItemClickListener is called. Both handlers read it when tapped, so a
     * listener set after rows are bound still gets their taps.
     */
    private OnApplyActionListener listener;

    public interface OnApplyActionListener {

        public void onItemClick(View view, int position);

        public void onStateClick(View view, int position);

    }

    public void setOnItemClickListener(OnApplyActionListener listener) {
        this.listener = listener;
    }

}

/*
 * Renders each friend-application entry as a list row with an avatar, a name and a status view,
 * and reuses inflated rows through a holder stored in the view's tag. getView looks up the model
 * item for the position, fills the views, and wires click handlers that pass the row position to
 * an optional ApplyFriendListener set through setListener. The status code picks the text of the
 * status view and also decides whether it is clickable: only status "11" leaves it unselected and
 * sends its taps to onStatusClick.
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
import com.belderen.privateboard.im.model.ApplyFriendListModel;

import java.util.List;

public class ApplyFriendAdapter extends ContextListAdapter {

    /**
     * Optional callback, checked for null when a click happens rather than when a row is bound, so
     * it can be set or replaced after rows are already showing.
     */
    private ApplyFriendListener listener;

    public ApplyFriendAdapter(Context context, List<ApplyFriendListModel.DataBean> items) {
        super(context, items);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApplyFriendViewHolder holder = null;
        // A null convertView means a new row is inflated and its child views are looked up once.
        // Otherwise the holder cached in the tag is reused, and that row still carries the
        // previous item's state, so each bind must reset everything it depends on.
        if (convertView == null) {
            holder = new ApplyFriendViewHolder();
            convertView = inflater.inflate(R.layout.rs_ada_user_ship, parent, false);

            holder.avatar = (SimpleDraweeView) convertView
                    .findViewById(R.id.avatar);
            holder.shipName = (TextView) convertView
                    .findViewById(R.id.ship_name);
            holder.shipState = (TextView) convertView
                    .findViewById(R.id.ship_state);

            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item);

            convertView.setTag(holder);

        } else {
            holder = (ApplyFriendViewHolder) convertView.getTag();
        }

        // The cast assumes the list passed to the constructor holds DataBean entries, since items
        // is read from ContextListAdapter.
        ApplyFriendListModel.DataBean item = (ApplyFriendListModel.DataBean) items.get(position);

        holder.avatar.setImageURI(item.getPortraitUri());
        // The plain name is used only when the display name is null; an empty display name is
        // shown as it is.
        if (item.getDisplayName() != null) {
            holder.shipName.setText(item.getDisplayName());
        } else {
            holder.shipName.setText(item.getName());
        }

        // A new handler is attached on every bind so the captured position matches the item this
        // recycled row now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        //判断状态：只有收到的时候才有接受按钮  否则显示文字
        if (item.getStatus().equals("11")) {
            holder.shipState.setSelected(false);

            holder.shipState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStatusClick(v, position);
                    }
                }
            });
        } else {
            holder.shipState.setSelected(true);
            // Clearing the handler stops a recycled row from keeping the status handler installed
            // for an earlier "11" item.
            holder.shipState.setOnClickListener(null);
            holder.shipState.setPadding(0, 0, 0, 0);
        }
        // Status "20" and "50" both map to the added label; any code not listed leaves the text as
        // it was before this call.
        switch (item.getStatus()) {
            case "11":
                holder.shipState.setText(R.string.agree);
                break;
            case "10":
                holder.shipState.setText(R.string.waiting_for_validation);
                break;
            case "20":
                holder.shipState.setText(R.string.added);
                break;
            case "30":
                holder.shipState.setText(R.string.deleted);
                break;
            case "50":
                holder.shipState.setText(R.string.added);
                break;
        }

        return convertView;
    }

    public void setListener(ApplyFriendListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the clicked view and the position the row was bound with.
     */
    public static interface ApplyFriendListener {

        void onItemClick(View v, int position);

        void onStatusClick(View v, int position);
    }

    class ApplyFriendViewHolder {

        LinearLayout layout;
        SimpleDraweeView avatar;
        TextView shipName;
        TextView shipState;
    }
}

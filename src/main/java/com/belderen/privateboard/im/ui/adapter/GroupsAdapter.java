/*
 * Shows groups in a RecyclerView as rows with an avatar and a name, and the whole row responds to
 * taps. onCreateViewHolder inflates the row, the holder looks up its views once, and
 * onBindViewHolder fills them from the list entry. Taps call the optional OnGroupClickListener
 * with the row's position. A null or empty list gives no rows.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.Groups;

import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupsViewHolder> {

    private List<Groups> groups;

    public GroupsAdapter(List<Groups> groups) {
        this.groups = groups;
    }

    @Override
    public GroupsAdapter.GroupsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.item_groups, viewGroup, false);
        return new GroupsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GroupsViewHolder viewHolder, final int position) {
        viewHolder.avatarView.setImageURI(groups.get(position).getPortraitUri());
        viewHolder.nameView.setText(groups.get(position).getName());
        // Uses itemView from RecyclerView.ViewHolder, so the whole row is the tap area. The
        // handler is replaced on each bind and reports that bind's position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    private OnGroupClickListener listener;

    public interface OnGroupClickListener {

        public void onItemClick(View view, int position);

    }

    /**
     * Can be called before or after rows are bound, because the handlers read the field when
     * tapped. Passing null stops taps from being reported.
     */
    public void setOnItemClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public class GroupsViewHolder extends RecyclerView.ViewHolder {

        private View dividerView;
        private SimpleDraweeView avatarView;
        private TextView nameView;

        public GroupsViewHolder(View view) {
            super(view);
            dividerView = view.findViewById(R.id.view_divider);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}

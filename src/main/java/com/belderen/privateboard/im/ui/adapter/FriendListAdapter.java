/*
 * Lists friends in a RecyclerView grouped under index letters. A friend that starts a new letter
 * group gets a letter header; a friend in the same group as the one above gets a divider instead.
 * The header decision compares each friend's letters with the previous friend's, so the list must
 * already be sorted by letters for each letter to appear only once. Names use the display name and
 * fall back to the plain name, and a row tap passes its position to an optional
 * OnFriendClickListener.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.Friend;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {

    private List<Friend> friends;

    public FriendListAdapter(List<Friend> friends) {
        this.friends = friends;
    }

    @Override
    public FriendListAdapter.FriendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_firiend_list_item, viewGroup, false);
        return new FriendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FriendViewHolder viewHolder, final int position) {
        Friend friend = friends.get(position);
        // Example: letters A, A, B give header A at position 0; at position 1 the letters match
        // position 0, so there is no header and a divider shows; position 2 shows header B. The
        // previous friend's getLetters must not be null, since equals is called on it.
        if (position == 0 || !friends.get(position - 1).getLetters().equals(friend.getLetters())) {
            viewHolder.indexView.setVisibility(View.VISIBLE);
            viewHolder.indexView.setText(friend.getLetters());
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            // Each branch sets both the header and the divider because holders are reused. If one
            // were left untouched, it would keep its state from the row the holder showed earlier.
            viewHolder.indexView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        viewHolder.avatarView.setImageURI(friend.getPortraitUri());
        String displayName = friends.get(position).getDisplayName();
        // TextUtils.isEmpty treats a null and an empty display name the same way, so either one
        // falls back to getName.
        if (!TextUtils.isEmpty(displayName)) {
            viewHolder.nameView.setText(friend.getDisplayName());
        } else {
            viewHolder.nameView.setText(friend.getName());
        }
        // The handler captures this bind's position and is replaced on each bind, so the reported
        // position matches the friend last shown in this holder.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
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
        return friends == null ? 0 : friends.size();
    }

    private OnFriendClickListener listener;

    public interface OnFriendClickListener {

        public void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnFriendClickListener listener) {
        this.listener = listener;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView indexView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private View dividerView;

        public FriendViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            indexView = (TextView) view.findViewById(R.id.tv_index);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            dividerView = view.findViewById(R.id.view_divider);
        }
    }
}

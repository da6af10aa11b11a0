/*
 * Displays the currently selected friends as a list of round avatars in a RecyclerView. Each bind
 * gets the friend's portrait URI from FriendManager and loads it into the row through the shared
 * ImageLoader. Taps on an avatar pass the row position to an optional SelectedFriendListener.
 * Creating and binding rows go through the public inflateViewHolder and bindItem.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class SelectedFriendAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, and may be null, in which case no rows are shown.
     */
    private List<Friend> selectedFriends;

    private SelectedFriendListener listener;

    public SelectedFriendAdapter(List<Friend> selectedFriends) {
        this.selectedFriends = selectedFriends;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectedFriendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SelectedFriendViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
        View view = inflater.inflate(R.layout.item_selected_friends, parent, false);
        return new SelectedFriendViewHolder(view);
    }

    public class SelectedFriendViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView avatar;

        public SelectedFriendViewHolder(View itemView) {
            super(itemView);
            avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_selected_friends);
        }
    }

    public void bindItem(final SelectedFriendViewHolder holder, final int position) {
        // Each Friend entry is cast to UserInfo before it reaches FriendManager, so entries must
        // be UserInfo instances at runtime or the cast throws ClassCastException.
        String avatarString = FriendManager.getInstance().getPortraitUri((UserInfo) selectedFriends.get(position));
        // The image is loaded by the shared ImageLoader singleton into the holder's avatar view,
        // which replaces whatever a recycled row showed before.
        ImageLoader.getInstance().displayImage(avatarString, holder.avatar);

        // The handler is re-attached on every bind so the captured position matches the friend
        // this recycled row now shows.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectedFriends == null ? 0 : selectedFriends.size();
    }

    public void setListener(SelectedFriendListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped avatar view and the position the row was bound with.
     */
    public interface SelectedFriendListener {

        void onItemClick(View v, int position);
    }
}

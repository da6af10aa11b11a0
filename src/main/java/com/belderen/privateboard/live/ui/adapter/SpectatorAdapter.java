/*
 * Shows the avatars of a live's spectators in a list, reading each avatar URI from the caller's
 * list by position. Tapping an avatar reports its position to an optional
 * OnSpectatorClickListener, and a null list is treated as empty.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;

import java.util.List;

public class SpectatorAdapter extends RecyclerView.Adapter<SpectatorAdapter.SpectatorViewHolder> {

    /**
     * Held by reference, so changes made by the caller appear after the adapter is notified.
     */
    private List<LiveInfoBean.ItemsBean> spectators;
    private OnSpectatorClickListener listener;

    @Override
    public SpectatorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SpectatorViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_live_spectator, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SpectatorViewHolder spectatorViewHolder, final int position) {
        LiveInfoBean.ItemsBean spectator = spectators.get(position);
        spectatorViewHolder.avatarView.setImageURI(spectator.getPortraitUri());
        spectatorViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on an avatar do nothing.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public SpectatorAdapter(List<LiveInfoBean.ItemsBean> spectators) {
        this.spectators = spectators;
    }

    @Override
    public int getItemCount() {
        // Null means no rows, so onBindViewHolder is never reached with a null list.
        return spectators == null ? 0 : spectators.size();
    }

    public class SpectatorViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView avatarView;

        public SpectatorViewHolder(View itemRoot) {
            super(itemRoot);

            avatarView = (SimpleDraweeView) itemRoot.findViewById(R.id.avatar);
        }
    }

    public void setListener(OnSpectatorClickListener listener) {
        this.listener = listener;
    }

    public interface OnSpectatorClickListener {
        void onItemClick(View view, int position);
    }
}

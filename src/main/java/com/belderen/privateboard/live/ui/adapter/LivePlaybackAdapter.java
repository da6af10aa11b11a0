/*
 * Lists lives as rows showing a title and a status line; for finished lives the status line shows
 * the live time instead. Items are read directly from the caller's list. Row clicks go to
 * OnPlaybackClickListener with the position captured when the row was bound. The delete view in
 * each row is hidden on every bind.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.widget.SideslipLayout;

import java.util.List;

/**
 * 主要用来显示可以回放的直播
 */
public class LivePlaybackAdapter extends RecyclerView.Adapter<LivePlaybackAdapter.PlaybackViewHolder> {

    private List<LiveInfoBean> liveList;
    private Context context;
    private LayoutInflater inflater;
    private OnPlaybackClickListener listener;

    public LivePlaybackAdapter(Context context, List<LiveInfoBean> liveList) {
        this.context = context;
        this.liveList = liveList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PlaybackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemRoot = inflater.inflate(R.layout.item_live_playback, null);
        return new PlaybackViewHolder(itemRoot);
    }

    @Override
    public void onBindViewHolder(PlaybackViewHolder playbackViewHolder, final int position) {
        LiveInfoBean liveInfo = liveList.get(position);
        playbackViewHolder.titleView.setText(liveInfo.getLiveTitle());
        // WAITING and PUSHING share the not-started label. Any other status leaves the text from a
        // previous bind of this recycled holder.
        switch (liveInfo.getStatus()) {
            case "STARTED":
                playbackViewHolder.timeView.setText("直播中");
                break;
            case "WAITING":
            case "PUSHING":
                playbackViewHolder.timeView.setText("未开始");
                break;
            case "FINISH":
                playbackViewHolder.timeView.setText(liveInfo.getLiveTime());
                break;
        }
        // Hidden on every bind, so no row shows the delete control regardless of what a recycled
        // holder displayed before.
        playbackViewHolder.deleteView.setVisibility(View.GONE);
        playbackViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first click. The position is the one
                // captured when this row was last bound.
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    /**
     * Caches the child lookups once per inflated row so binding only sets values.
     */
    class PlaybackViewHolder extends RecyclerView.ViewHolder {

        private SideslipLayout sideslipLayout;
        private RelativeLayout itemLayout;
        private View dividerView;
        private TextView titleView;
        private TextView timeView;
        private ImageView iconView;
        private View deleteView;

        public PlaybackViewHolder(View itemRoot) {
            super(itemRoot);
            sideslipLayout = (SideslipLayout) itemRoot.findViewById(R.id.sideslipLayout);
            itemLayout = (RelativeLayout) itemRoot.findViewById(R.id.item_layout);
            dividerView = itemRoot.findViewById(R.id.view_divider);
            titleView = (TextView) itemRoot.findViewById(R.id.live_title);
            timeView = (TextView) itemRoot.findViewById(R.id.live_time);
            iconView = (ImageView) itemRoot.findViewById(R.id.iv_live_vidicon);
            deleteView = itemRoot.findViewById(R.id.delete);
        }
    }

    public void setListener(OnPlaybackClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlaybackClickListener {
        void onItemClick(View view, int position);
    }
}

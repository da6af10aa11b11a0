/*
 * Lists lives as rows with host name, title and a follow icon, working on its own copy of the
 * given list. When skipFirst is set, the copy drops the first entry and every click reports
 * position + 1. In both modes the listener receives an index into the list that was passed in.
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

import java.util.ArrayList;
import java.util.List;

public class OtherLiveAdapter extends RecyclerView.Adapter<OtherLiveAdapter.OtherLiveViewHolder> {

    private List<LiveInfoBean> lives = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnOtherLiveClickListener listener;
    /**
     * Controls both whether index 0 is dropped in the constructor and whether click positions are
     * shifted by one; the two must stay in step.
     */
    private boolean skipFirst;

    @Override
    public OtherLiveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemRoot = inflater.inflate(R.layout.item_live_other, null);
        return new OtherLiveViewHolder(itemRoot);
    }

    @Override
    public void onBindViewHolder(OtherLiveViewHolder otherLiveViewHolder, final int position) {
        final LiveInfoBean live = lives.get(position);
        otherLiveViewHolder.nameView.setText(live.getRealname());
        otherLiveViewHolder.titleView.setText(live.getLiveTitle());
        // Any non-zero favor flag counts as followed and selects the icon.
        if (live.getIsFavor() == 0) {
            otherLiveViewHolder.attentionView.setSelected(false);
        } else {
            otherLiveViewHolder.attentionView.setSelected(true);
        }
        otherLiveViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With skipFirst and an original list [A, B, C], the rows are [B, C] and tapping C
                // at position 1 reports 2. Without skipFirst the position is reported as is. The
                // listener must be set before any click.
                if (skipFirst) {
                    listener.onItemClick(v, position + 1);
                } else {
                    listener.onItemClick(v, position);
                }

            }
        });
        // The attention icon reports the same shifted position as the row, so the listener tells
        // the two apart by the view.
        otherLiveViewHolder.attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skipFirst) {
                    listener.onItemClick(v, position + 1);
                } else {
                    listener.onItemClick(v, position);
                }

            }
        });
    }

    public OtherLiveAdapter(Context context, List<LiveInfoBean> lives, boolean skipFirst) {
        this.context = context;
        this.lives.addAll(lives);
        this.skipFirst = skipFirst;
        // The isEmpty check lets an empty list through with skipFirst set, leaving zero rows
        // instead of throwing on remove(0).
        if (skipFirst && !lives.isEmpty()) {
            this.lives.remove(0);
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

    public void setListener(OnOtherLiveClickListener listener) {
        this.listener = listener;
    }

    class OtherLiveViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private View dividerView;
        private TextView nameView;
        private TextView titleView;
        private ImageView attentionView;

        public OtherLiveViewHolder(View itemRoot) {
            super(itemRoot);
            itemLayout = (RelativeLayout) itemRoot.findViewById(R.id.item_layout);
            dividerView = itemRoot.findViewById(R.id.view_divider);
            nameView = (TextView) itemRoot.findViewById(R.id.pusher_name);
            titleView = (TextView) itemRoot.findViewById(R.id.live_title);
            attentionView = (ImageView) itemRoot.findViewById(R.id.iv_add_attention);
        }
    }

    public interface OnOtherLiveClickListener {
        void onItemClick(View view, int position);
    }
}

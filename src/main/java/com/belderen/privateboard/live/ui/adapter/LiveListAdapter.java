/*
 * Builds a live-class list of at most two rows from one list of lives. Row 0 shows lives[0] as a
 * featured card, and row 1 holds a nested two-column RecyclerView with the remaining entries. The
 * nested grid uses LiveRecommendAdapter, which drops index 0 and adds 1 to the positions it
 * reports, so every click reaching OnLiveClickListener carries an index into the same lives list.
 * The featured card's three click targets all report position 0, so the listener tells them apart
 * by the view it receives. setListener must be called before any click, because the handlers call
 * the listener without a null check.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

/**
 * 直播课堂列表,一共有两项
 */
public class LiveListAdapter extends RecyclerView.Adapter {

    private List<LiveInfoBean> lives;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_OTHER = 1;
    /**
     * getItemViewType writes and returns this field on each call, so it holds the type of the
     * position queried last.
     */
    public int viewType = TYPE_FIRST;
    private LayoutInflater inflater;
    private OnLiveClickListener listener;
    private final Context context;

    public LiveListAdapter(Context context, List<LiveInfoBean> lives) {
        this.context = context;
        this.lives = lives;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing; otherwise there are exactly two rows, even when lives holds
        // a single entry.
        return lives.size() == 0 ? 0 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 occur because getItemCount never exceeds 2; any other position
        // would return the type stored by the previous call.
        switch (position) {
            case 0:
                viewType = TYPE_FIRST;
                break;
            case 1:
                viewType = TYPE_OTHER;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder t = null;
        switch (type) {
            case TYPE_FIRST:
                View item1 = inflater.inflate(R.layout.item_live_first, viewGroup, false);
                t = new FirstItemViewHolder(item1);
                break;
            case TYPE_OTHER:
                View item2 = inflater.inflate(R.layout.item_live_other_list, null);
                t = new OtherListViewHolder(item2);
                break;
        }
        return t;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder t, int position) {
        // Calling getItemViewType here also rewrites the viewType field to match this position.
        if (getItemViewType(position) == TYPE_FIRST) {
            FirstItemViewHolder firstItem = (FirstItemViewHolder) t;
            firstItem.bindData();
        } else if (getItemViewType(position) == TYPE_OTHER) {
            OtherListViewHolder otherList = (OtherListViewHolder) t;
            otherList.bindData();
        }
    }

    /**
     * 直播课堂列表中的第一项，单独展示。
     */
    private class FirstItemViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private SimpleDraweeView avatarView;
        private TextView statusView;
        private ImageView playAnimView;
        private TextView nameView;
        private TextView titleView;
        private SimpleDraweeView coverView;
        private TextView liveTitleView;
        private TextView timeView;
        private ImageView attentionView;

        public FirstItemViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.item_layout);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.pusher_avatar);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            playAnimView = (ImageView) itemView.findViewById(R.id.iv_play_anim);
            nameView = (TextView) itemView.findViewById(R.id.pusher_name);
            titleView = (TextView) itemView.findViewById(R.id.pusher_title);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.live_cover);
            liveTitleView = (TextView) itemView.findViewById(R.id.live_title);
            timeView = (TextView) itemView.findViewById(R.id.live_time);
            attentionView = (ImageView) itemView.findViewById(R.id.iv_add_attention);
        }

        public void bindData() {
            // The featured row always reads the first entry; getItemCount returning 0 for an empty
            // list keeps this from being reached without one.
            final LiveInfoBean first = lives.get(0);

            avatarView.setImageURI(first.getAvatar());
            nameView.setText(first.getRealname());
            titleView.setText(first.getMasterTitles());
            coverView.setImageURI(first.getLivePicture());
            liveTitleView.setText(first.getLiveTitle());

            timeView.setText(TimeFormatter.formatDate(Long.valueOf(first.getStartTime())));

            // 设置是否关注选中状态
            if (first.getIsFavor() == 0) {
                attentionView.setSelected(false);
            } else {
                attentionView.setSelected(true);
            }
            // The play icon's background must be an AnimationDrawable or this cast throws; the
            // animation is restarted on every bind.
            AnimationDrawable animationDrawable = (AnimationDrawable) playAnimView.getBackground();
            animationDrawable.start();

            // 设置直播流的状态
            switch (first.getStatus()) {
                case "STARTED":
                    statusView.setText("直播中");
                    break;
                case "WAITING":
                    statusView.setText("预告");
                    break;
                case "PUSHING":
                    statusView.setText("预告");
                    break;
                case "FINISH":
                    statusView.setText("回放");
                    break;
            }
            // 设置项点击事件
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, 0);
                }
            });
            // 设置关注按钮
            attentionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, 0);
                }
            });
            // 设置头像
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, 0);
                }
            });
        }
    }

    /**
     * 直播课堂列表中第二项，嵌入RecyclerView展示
     */
    private class OtherListViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public OtherListViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // 修改RecyclerView的焦点问题
            recyclerView.setFocusable(false);
            // The grid has two columns and is configured once per holder, not on each bind.
            recyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getAppContext(), 2));
        }

        public void bindData() {
            // With a single live, nothing would remain after LiveRecommendAdapter removes the
            // first entry, so no adapter is set. Otherwise a new adapter is built on every bind
            // from the current list, so changes to lives appear once this row is rebound.
            if (lives.size() > 1) {
                LiveRecommendAdapter recommendAdapter = new LiveRecommendAdapter(context, lives);
                recommendAdapter.setListener(new LiveRecommendAdapter.OnRecommendClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Forwards the already shifted position unchanged; for lives [A, B, C],
                        // tapping C in the grid reports 2.
                        listener.onItemClick(view, position);
                    }
                });
                recyclerView.setAdapter(recommendAdapter);
            }
        }
    }

    /**
     * 设置Item点击事件
     */
    public void setListener(OnLiveClickListener listener) {
        this.listener = listener;
    }

    /**
     * 直播课堂列表的Item监听事件
     */
    public interface OnLiveClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * RecyclerView adapter that draws live cards from a shared list of LiveInfoBean. Each card shows
 * the anchor avatar, name and title, a cover sized to a 16:9 ratio, the live title, the time and a
 * follow icon. Clicks on the card, the follow icon and the avatar all go to one ItemClickListener
 * with the item's position, and the caller tells them apart by the view it gets.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.utils.DensityUtils;

import java.util.List;

public class LiveListAdapter2 extends RecyclerView.Adapter<LiveListAdapter2.LiveItemHolder> {
    private Context mContext;
    /**
     * The caller's list; the adapter only reads it, so the caller must notify after changing it.
     */
    private List<LiveInfoBean> mData;
    private ItemClickListener mListener;
    private LayoutInflater mInflater;

    public LiveListAdapter2(Context context, List<LiveInfoBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public LiveItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_live_first, null);
        return new LiveItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LiveItemHolder holder, final int position) {
        LiveInfoBean item = mData.get(position);
        // The divider is set visible on every bind.
        holder.divider.setVisibility(View.VISIBLE);

        holder.avatar.setImageURI(item.getAvatar());
        holder.name.setText(item.getRealname());
        holder.title.setText(item.getMasterTitles());
        holder.cover.setImageURI(item.getLivePicture());
        holder.liveTitle.setText(item.getLiveTitle());
        holder.liveTime.setText(item.getLiveTime());
        // The icon's selected state shows the follow state: isFavor 0 means not followed.
        if (item.getIsFavor() == 0) {
            holder.attentionIcon.setSelected(false);
        } else {
            holder.attentionIcon.setSelected(true);
        }
        // Cover width is the screen width minus 30 dp. For example, 1080 px minus 90 px at 3x
        // density gives 990, so the height is 990 * 9 / 16 = 556.
        int width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30.0);
        ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
        params.height = width * 9 / 16;
        holder.cover.setLayoutParams(params);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. setListener must be called before any
                // click, because mListener is called without a null check.
                mListener.onItemClick(view, position);
            }
        });
        holder.attentionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(view, position);
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the card's views once, so binding does not repeat findViewById.
     */
    class LiveItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView avatar;
        TextView name;
        TextView title;
        SimpleDraweeView cover;
        TextView liveTitle;
        TextView liveTime;
        ImageView attentionIcon;
        CardView itemLayout;
        View divider;

        public LiveItemHolder(View view) {
            super(view);
            itemLayout = (CardView) view.findViewById(R.id.item_layout);
            divider = (View) view.findViewById(R.id.view_divider);

            avatar = (SimpleDraweeView) view.findViewById(R.id.pusher_avatar);
            name = (TextView) view.findViewById(R.id.pusher_name);
            title = (TextView) view.findViewById(R.id.pusher_title);
            cover = (SimpleDraweeView) view.findViewById(R.id.live_cover);
            liveTitle = (TextView) view.findViewById(R.id.live_title);
            liveTime = (TextView) view.findViewById(R.id.live_time);
            attentionIcon = (ImageView) view.findViewById(R.id.iv_add_attention);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
}

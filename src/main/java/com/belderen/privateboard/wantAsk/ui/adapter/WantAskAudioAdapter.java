/*
 * Lists the expert voice answers on a question's detail screen and mirrors the secondary channel
 * of the shared audio player on the matching row. Each bind resets the row to idle, then compares
 * the item's answer URL with the player's secondary URL. A playing match starts both animations
 * and registers the activity's single progress listener, a paused match shows the remaining time,
 * and a stopped match clears the listener. The durationText tag records the bound item, so
 * progress ticks only write into a holder that still shows it. Clicks go to
 * OnAudioItemClickListener with the position read at click time.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;

import java.util.List;

/**
 * 想问详情里的专家语音回答列表; 与第二通道正在播放的地址相同的行显示播放状态
 */
public class WantAskAudioAdapter extends RecyclerView.Adapter<WantAskAudioAdapter.AudioViewHolder> {

    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<WantAskItemsBean> items;
    private AudioPlayerService.PlayerBinder audioPlayer;
    private WantAskDetailsActivity activity;
    /**
     * Set through setOnAudioItemClickListener; while null, clicks are ignored.
     */
    private OnAudioItemClickListener listener;

    /**
     * audioPlayer and activity are used on every bind without null checks, so both must be set
     * before rows bind.
     */
    public WantAskAudioAdapter(List<WantAskItemsBean> items, AudioPlayerService.PlayerBinder audioPlayer, WantAskDetailsActivity activity) {
        this.items = items;
        this.audioPlayer = audioPlayer;
        this.activity = activity;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i16_item_want_ask_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(final AudioViewHolder holder, int position) {
        final WantAskItemsBean item = items.get(position);
        Context context = holder.itemView.getContext();
        // 回答地址作为uuid, 详情页用它判断是否是正在播放的那一条
        item.setUuid(item.getAnswer());
        holder.expertAvatar.setImageURI(item.getMasterAvatar());
        holder.audioLayout.setBackground(ContextCompat.getDrawable(context, item.getOverhearPrice() == 0
                ? R.drawable.shape_eavesdrop_item_bg_color1 : R.drawable.shape_eavesdrop_item_bg_color2));
        // Fresh animation drawables on every bind keep recycled holders from sharing a running
        // animation. Both are then stopped so the row starts idle.
        holder.voiceIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_voice));
        holder.spectrumIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_spectrum));
        AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceIcon.getBackground();
        AnimationDrawable spectrumAnimation = (AnimationDrawable) holder.spectrumIcon.getBackground();
        voiceAnimation.stop();
        spectrumAnimation.stop();
        // Seconds times 1000 gives the milliseconds the formatter expects, so 60 becomes 60000.
        // The full length shows until a progress tick or the paused branch overwrites it.
        holder.durationText.setText(TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000));
        // 记录这一行当前绑定的回答, 供进度回调核对
        holder.durationText.setTag(item);

        // Example: price 0 shows "免费偷听", and price 3 shows "3币偷偷听".
        String priceText = item.getOverhearPrice() == 0 ? "免费偷听" : item.getOverhearPrice() + "币偷偷听";
        // A null uuid never matches, so rows without an answer URL always show their price text.
        if (item.getUuid() != null && item.getUuid().equals(audioPlayer.getSecondaryUrl())) {
            if (audioPlayer.isSecondaryPlaying()) {
                holder.audioTypeText.setText("点击暂停");
                voiceAnimation.start();
                spectrumAnimation.start();
                // 详情页只有一个进度监听, 正在播放的行接收剩余时间
                activity.setProgressListener(new WantAskDetailsActivity.ProgressListener() {
                    @Override
                    public void onProgressChanged(String timeRemaining) {
                        if (holder.durationText.getTag() == item) {
                            holder.durationText.setText(timeRemaining);
                        }
                    }
                });
            } else if (audioPlayer.isSecondaryPaused()) {
                holder.audioTypeText.setText("点击继续");
                // The paused row shows whatever remaining time the player reports, in the same
                // short format as the full duration.
                holder.durationText.setText(TimeFormatter.formatShortDuration(audioPlayer.getSecondaryRemaining()));
            } else {
                // A matching row whose playback has ended clears the activity's listener, so no
                // further ticks write into it.
                activity.setProgressListener(null);
                holder.audioTypeText.setText(priceText);
            }
        } else {
            holder.audioTypeText.setText(priceText);
        }
        holder.introText.setText(item.getMasterNickname() + "|" + item.getMasterTitles());
        holder.playCountText.setText("播放 " + item.getPlayedCount());
        holder.likeCountText.setText(item.getThumbsUpCount() + "");
        // Any non-zero isThumbsUp value shows the icon as selected.
        holder.likeIcon.setSelected(item.getIsThumbsUp() != 0);

        // Click handlers read getAdapterPosition at click time, which stays correct after list
        // changes without a rebind.
        holder.audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAudioClick(holder, holder.getAdapterPosition());
                }
            }
        });
        holder.expertAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Shared by the icon and the count, so either tap reports the same like action with both
        // views.
        View.OnClickListener likeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(holder.likeIcon, holder.likeCountText, holder.getAdapterPosition());
                }
            }
        };
        holder.likeIcon.setOnClickListener(likeClick);
        holder.likeCountText.setOnClickListener(likeClick);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnAudioItemClickListener(OnAudioItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnAudioItemClickListener {
        void onAudioClick(AudioViewHolder holder, int position);

        void onAvatarClick(View avatarView, int position);

        void onLikeClick(ImageView likeIcon, TextView likeCountText, int position);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView expertAvatar;
        public LinearLayout audioLayout;
        public ImageView voiceIcon;
        public TextView audioTypeText;
        public ImageView spectrumIcon;
        public TextView durationText;
        public TextView introText;
        public TextView playCountText;
        public ImageView likeIcon;
        public TextView likeCountText;

        /**
         * Each view is looked up once per holder; every id must exist in i16_item_want_ask_audio.
         */
        public AudioViewHolder(View view) {
            super(view);
            expertAvatar = (SimpleDraweeView) view.findViewById(R.id.expert_avatar);
            audioLayout = (LinearLayout) view.findViewById(R.id.ll_play_audio);
            voiceIcon = (ImageView) view.findViewById(R.id.iv_play_voice);
            audioTypeText = (TextView) view.findViewById(R.id.tv_audio_type);
            spectrumIcon = (ImageView) view.findViewById(R.id.iv_play_spectrum);
            durationText = (TextView) view.findViewById(R.id.tv_duration);
            introText = (TextView) view.findViewById(R.id.tv_expert_intro);
            playCountText = (TextView) view.findViewById(R.id.tv_play_count);
            likeIcon = (ImageView) view.findViewById(R.id.iv_like);
            likeCountText = (TextView) view.findViewById(R.id.tv_like_count);
        }
    }
}

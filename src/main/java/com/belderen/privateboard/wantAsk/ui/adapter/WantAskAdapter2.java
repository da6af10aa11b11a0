/*
 * Drives a RecyclerView of questions, each with one expert audio answer, and ties its rows to the
 * secondary channel of the shared audio player. Every bind compares the item's answer URL with the
 * player's secondary URL to choose a playing, paused or idle look. A playing row registers a
 * progress callback on the fragment, so later ticks rewrite its remaining time. The durationText
 * tag holds the item each row currently shows, and both the progress callback and the deferred
 * fold measurement check it before writing, because holders are recycled. Clicks are forwarded
 * through ItemActionListener with the holder's adapter position at click time.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.belderen.privateboard.wantAsk.ui.fragment.WantAskListFragment;

import java.util.List;

/**
 * <p> 功能描述: 想问分类列表适配器(WantAskListFragment), 行布局与首页热门想问相同</p>
 */
public class WantAskAdapter2 extends RecyclerView.Adapter<WantAskAdapter2.WantAskViewHolder> {
    // 音频播放器(第二通道播放专家回答)
    private AudioPlayerService.PlayerBinder audioPlayer;
    // 进度回调由列表页转发
    private WantAskListFragment fragment;
    /**
     * Held by reference. getItemCount treats null as empty, but onBindViewHolder reads from it
     * directly.
     */
    private List<WantAskItemsBean> items;
    /**
     * Null until setOnItemClickListener is called; every click handler checks for null first.
     */
    private ItemActionListener listener;

    /**
     * audioPlayer and fragment are used on every bind without null checks, so both must be
     * non-null before the first row binds.
     */
    public WantAskAdapter2(List<WantAskItemsBean> items, AudioPlayerService.PlayerBinder audioPlayer, WantAskListFragment fragment) {
        this.items = items;
        this.audioPlayer = audioPlayer;
        this.fragment = fragment;
    }

    @Override
    public WantAskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WantAskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_want_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(final WantAskViewHolder holder, final int position) {
        final WantAskItemsBean item = items.get(position);
        Context context = holder.itemView.getContext();
        // 用回答的音频地址作为uuid, 与第二通道正在播放的地址比较
        item.setUuid(item.getAnswer());

        holder.pupilAvatar.setImageURI(item.getPupilAvatar());
        holder.pupilName.setText(item.getPupilNickname());
        holder.askContent.setText(item.getQuestion());
        // Builds the count line in three pieces so only the number is coloured. The span runs from
        // the end of the prefix to the current end, and its exclusive end keeps the suffix
        // appended afterwards outside it. With 3 experts, only the 3 is orange.
        SpannableStringBuilder answerCount = new SpannableStringBuilder("专家回答（已有");
        int start = answerCount.length();
        answerCount.append(String.valueOf(item.getMasterCount()));
        answerCount.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")), start, answerCount.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        answerCount.append("位专家回答）");
        holder.answerCountText.setText(answerCount);
        holder.expertAvatar.setImageURI(item.getMasterAvatar());
        // answerSeconds is in seconds and the formatter takes milliseconds, so 90 becomes 90000.
        holder.durationText.setText(TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000));
        // 记录这一行当前绑定的问题, 供进度回调核对
        holder.durationText.setTag(item);
        // A price of 0 picks the first background; any other price picks the second.
        holder.playAudioLayout.setBackground(ContextCompat.getDrawable(context, item.getOverhearPrice() == 0
                ? R.drawable.shape_eavesdrop_item_bg_color1 : R.drawable.shape_eavesdrop_item_bg_color2));
        // 每次绑定都取新的动画, 避免复用的holder共享运行状态
        holder.playVoiceIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_voice));
        holder.spectrumIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.animation_play_spectrum));
        AnimationDrawable voiceAnimation = (AnimationDrawable) holder.playVoiceIcon.getBackground();
        AnimationDrawable spectrumAnimation = (AnimationDrawable) holder.spectrumIcon.getBackground();
        // Both animations start out stopped; only the playing branch below starts them.
        voiceAnimation.stop();
        spectrumAnimation.stop();

        // Example: a price of 5 reads "5币偷偷听", and 0 reads "免费偷听".
        String priceText = item.getOverhearPrice() == 0 ? "免费偷听" : item.getOverhearPrice() + "币偷偷听";
        // Only the row whose answer URL equals the secondary channel's URL shows player state. A
        // null uuid never matches, and every other row just shows the price text.
        if (item.getUuid() != null && item.getUuid().equals(audioPlayer.getSecondaryUrl())) {
            if (audioPlayer.isSecondaryPlaying()) {
                holder.playStateText.setText("点击暂停");
                voiceAnimation.start();
                spectrumAnimation.start();
                // 正在播放的行接收剩余时间
                fragment.setProgressListener(new WantAskListFragment.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(String time) {
                        if (holder.durationText.getTag() == item) {
                            holder.durationText.setText(time);
                        }
                    }
                });
            } else if (audioPlayer.isSecondaryPaused()) {
                holder.playStateText.setText("点击继续");
                // A negative value leaves the full answer duration, written earlier in this bind,
                // in place.
                int remaining = audioPlayer.getSecondaryRemaining();
                if (remaining >= 0) {
                    holder.durationText.setText(TimeFormatter.formatShortDuration(remaining));
                }
            } else {
                // 播放结束, 进度不再写入这一行
                fragment.setProgressListener(null);
                holder.playStateText.setText(priceText);
            }
        } else {
            holder.playStateText.setText(priceText);
        }

        // Position 0 hides itemDivider and every other row shows it; setting both cases resets
        // recycled rows.
        holder.itemDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.expertIntroText.setText(item.getMasterNickname() + "|" + item.getMasterTitles());
        holder.playCountText.setText("播放 " + item.getPlayedCount());
        holder.likeCountText.setText(item.getThumbsUpCount() + "");
        // Any non-zero isThumbsUp value shows the like icon as selected.
        holder.likeIcon.setSelected(item.getIsThumbsUp() != 0);
        bindFold(holder, item);

        // Handlers read getAdapterPosition at click time rather than the bound position, so they
        // stay correct after inserts or removals without a rebind. The value can be NO_POSITION
        // while the row is being removed.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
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
        holder.playAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayClick(holder, holder.getAdapterPosition());
                }
            }
        });
        // One listener is shared by the icon and the count, so tapping either reports the same
        // like action with both views.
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

    /**
     * 问题超过3行时折叠, 折叠按钮在3行与全部之间切换; foldStatus: -1未测量, 0折叠, 1展开
     */
    private void bindFold(final WantAskViewHolder holder, final WantAskItemsBean item) {
        // Unmeasured items are drawn with up to 4 lines and no toggle. Allowing 4 rather than 3
        // lets the measurement tell whether the text exceeds 3 lines.
        if (item.getFoldStatus() == -1) {
            holder.askContent.setMaxLines(4);
            holder.foldToggle.setVisibility(View.GONE);
            holder.textDivider.setVisibility(View.VISIBLE);
            // 行数在布局之后才知道
            holder.askContent.post(new Runnable() {
                @Override
                public void run() {
                    // 这一行可能已绑定到别的问题
                    if (holder.durationText.getTag() != item) {
                        return;
                    }
                    // More than 3 lines marks the item folded and sets its unfolded limit to 100
                    // lines. With 3 or fewer lines the status stays -1, so the next bind measures
                    // again.
                    if (holder.askContent.getLineCount() > 3) {
                        item.setTextLines(100);
                        item.setFoldStatus(0);
                        showFold(holder, item);
                    }
                }
            });
        } else {
            // Already measured items skip the measurement and restore their saved folded or
            // unfolded look at once.
            showFold(holder, item);
        }
        // Flips the status between 0 and 1 and stores it on the item, so the choice survives
        // recycling. The toggle is only visible once showFold has run, so this never fires while
        // the status is -1.
        holder.foldToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setFoldStatus(item.getFoldStatus() == 0 ? 1 : 0);
                showFold(holder, item);
            }
        });
    }

    private void showFold(WantAskViewHolder holder, WantAskItemsBean item) {
        // Folded shows 3 lines; unfolded uses the item's textLines, for example 100 after
        // measurement. The toggle's selected state mirrors the unfolded state, and the text
        // divider hides while the toggle is shown.
        boolean unfolded = item.getFoldStatus() == 1;
        holder.askContent.setMaxLines(unfolded ? item.getTextLines() : 3);
        holder.foldToggle.setSelected(unfolded);
        holder.foldToggle.setVisibility(View.VISIBLE);
        holder.textDivider.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to these callbacks come from getAdapterPosition at click time.
     */
    public interface ItemActionListener {
        void onItemClick(View view, int position);

        /**
         * 点击专家回答的播放条
         */
        void onPlayClick(WantAskViewHolder holder, int position);

        void onAvatarClick(View view, int position);

        void onLikeClick(ImageView likeIcon, TextView likeCountText, int position);
    }

    public class WantAskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public SimpleDraweeView pupilAvatar;
        public TextView pupilName;
        public TextView askContent;
        public ImageView foldToggle;
        public View textDivider;
        public View itemDivider;
        public TextView answerCountText;
        public SimpleDraweeView expertAvatar;
        public LinearLayout playAudioLayout;
        public ImageView playVoiceIcon;
        public TextView playStateText;
        public ImageView spectrumIcon;
        public TextView durationText;
        public TextView expertIntroText;
        public TextView playCountText;
        public ImageView likeIcon;
        public TextView likeCountText;

        /**
         * Each view is looked up once per holder. item_hot_want_ask must contain all these ids, or
         * later binds hit a null view.
         */
        public WantAskViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            pupilAvatar = (SimpleDraweeView) itemView.findViewById(R.id.pupil_avatar);
            pupilName = (TextView) itemView.findViewById(R.id.tv_pupil_name);
            askContent = (TextView) itemView.findViewById(R.id.tv_ask_content);
            foldToggle = (ImageView) itemView.findViewById(R.id.iv_text_fold_or_unfold);
            textDivider = itemView.findViewById(R.id.view_text_divider);
            itemDivider = itemView.findViewById(R.id.view_item_divider);
            answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_nums);
            expertAvatar = (SimpleDraweeView) itemView.findViewById(R.id.expert_avatar);
            playAudioLayout = (LinearLayout) itemView.findViewById(R.id.ll_play_audio);
            playVoiceIcon = (ImageView) itemView.findViewById(R.id.iv_play_voice);
            playStateText = (TextView) itemView.findViewById(R.id.tv_audio_type);
            spectrumIcon = (ImageView) itemView.findViewById(R.id.iv_play_spectrum);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            expertIntroText = (TextView) itemView.findViewById(R.id.tv_expert_intro);
            playCountText = (TextView) itemView.findViewById(R.id.tv_play_count);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_like_count);
        }
    }
}

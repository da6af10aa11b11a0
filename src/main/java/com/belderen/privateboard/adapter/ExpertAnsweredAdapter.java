/*
 * Binds question-and-answer rows for the expert detail screen: question text that can fold at
 * three lines, the expert's avatar, an audio button, and play and like counts. The audio button's
 * label, animation and duration come from the shared player's secondary track, which is matched
 * against each item's answer. Each bind stores the item as the duration view's tag. Later
 * callbacks, the progress listener and the posted line count check, compare that tag to tell
 * whether the holder still shows the same item. Fold state lives on the item: -1 means not
 * measured or not foldable, 0 folded, 1 expanded. Clicks are forwarded with the bind-time position
 * to the listener set by setOnItemClickListener.
 */
package com.belderen.privateboard.adapter;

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
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;

import java.util.List;

public class ExpertAnsweredAdapter extends RecyclerView.Adapter<ExpertAnsweredAdapter.ExpertAnsweredViewHolder> {

    private List<WantAskItemsBean> items;
    /**
     * Read during each bind for the secondary track's URL and its playing and paused states.
     */
    private AudioPlayerService.PlayerBinder audioPlayer;
    private OnItemActionListener listener;
    /**
     * Holds a single progress listener that rows replace as they bind, and supplies the context
     * for the animation drawables.
     */
    private ExpertDetailActivity activity;

    public ExpertAnsweredAdapter(List<WantAskItemsBean> items, AudioPlayerService.PlayerBinder audioPlayer, ExpertDetailActivity activity) {
        this.items = items;
        this.audioPlayer = audioPlayer;
        this.activity = activity;
    }

    @Override
    public ExpertAnsweredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_expert_questions_answered, parent, false);
        ExpertAnsweredViewHolder vh = new ExpertAnsweredViewHolder(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ExpertAnsweredViewHolder holder, final int position) {
        final WantAskItemsBean item = items.get(position);
        // The answer value becomes the item's uuid, and that uuid is what gets compared with the
        // player's secondary URL below.
        item.setUuid(item.getAnswer());
        // Records the item this row is bound to, for the progress callback and the posted fold
        // check.
        holder.durationText.setTag(item);
        holder.questionText.setText(item.getQuestion());
        holder.expertAvatar.setImageURI(item.getMasterAvatar());
        // A price of 0 picks the free background. Any other price picks the paid one.
        if (item.getOverhearPrice() == 0) {
            holder.audioLayout.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color1));
        } else {
            holder.audioLayout.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color2));
        }
        holder.voiceIcon.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.animation_play_voice));
        holder.spectrumIcon.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.animation_play_spectrum));
        // These casts work only because the backgrounds were just set from the animation drawable
        // resources.
        final AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceIcon.getBackground();
        final AnimationDrawable spectrumAnimation = (AnimationDrawable) holder.spectrumIcon.getBackground();
        // This row's answer is the track currently loaded in the player's secondary slot.
        if (item.getUuid().equals(audioPlayer.getSecondaryUrl())) {
            if (audioPlayer.isSecondaryPlaying()) {
                holder.audioTypeText.setText("点击暂停");
                voiceAnimation.start();
                spectrumAnimation.start();
                // Only the row that is playing registers a listener. The activity keeps one
                // listener, so the latest bind replaces any earlier one. The tag check drops
                // updates once this holder has been rebound to another item.
                activity.setProgressListener(new ExpertDetailActivity.ProgressListener() {
                    @Override
                    public void showProgress(String progress) {
                        if (holder.durationText.getTag() == item) {
                            holder.durationText.setText(progress);
                        }
                    }
                });
            } else {
                voiceAnimation.stop();
                spectrumAnimation.stop();
                // When paused, the row shows the time left, taken from the player, instead of the
                // full answer length.
                if (audioPlayer.isSecondaryPaused()) {
                    holder.audioTypeText.setText("点击继续");
                    String duration = TimeFormatter.formatShortDuration(audioPlayer.getSecondaryRemaining());
                    holder.durationText.setText(duration);
                } else {
                    // Loaded but neither playing nor paused: a no-op listener replaces any earlier
                    // row's listener, so progress no longer writes into that row.
                    activity.setProgressListener(new ExpertDetailActivity.ProgressListener() {
                        @Override
                        public void showProgress(String progress) {
                            //Empty....
                        }
                    });
                    // Answer length in seconds is turned into milliseconds for the formatter. For
                    // example, 65 seconds becomes 65000.
                    String duration = TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000);
                    holder.durationText.setText(duration);
                    if (item.getOverhearPrice() == 0) {
                        holder.audioTypeText.setText("免费偷听");
                    } else {
                        // For paid items, the price is put in front of the paid label text.
                        holder.audioTypeText.setText(item.getOverhearPrice() + "币偷偷听");
                    }
                }
            }
        } else {
            // A row not loaded in the player shows its price label, stopped animations and the
            // full answer length.
            if (item.getOverhearPrice() == 0) {
                holder.audioTypeText.setText("免费偷听");
            } else {
                holder.audioTypeText.setText(item.getOverhearPrice() + "币偷偷听");
            }
            voiceAnimation.stop();
            spectrumAnimation.stop();
            String duration = TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000);
            holder.durationText.setText(duration);
        }
        holder.introText.setText(item.getMasterNickname() + "|" + item.getMasterTitles());
        holder.playCountText.setText("播放 " + item.getPlayedCount());
        // Appending an empty string passes text. A bare int would pick the setText overload that
        // takes a resource id.
        holder.likeCountText.setText(item.getThumbsUpCount() + "");
        //判断该问题是否被赞过
        if (item.getIsThumbsUp() == 0) {
            holder.likeIcon.setSelected(false);
        } else {
            holder.likeIcon.setSelected(true);
        }
        // Fold state is already known, so the row shows the fold icon in place of the divider
        // without measuring again.
        if (item.getFoldStatus() != -1) {
            holder.dividerView.setVisibility(View.GONE);
            holder.foldIcon.setVisibility(View.VISIBLE);
            if (item.getFoldStatus() == 0) {
                holder.questionText.setMaxLines(3);
                holder.foldIcon.setSelected(false);
                bindFoldToggle(holder, item);
            } else {
                // Expanded rows use the line limit stored on the item, which is 100 once it has
                // been measured.
                holder.questionText.setMaxLines(item.getTextLines());
                holder.foldIcon.setSelected(true);
                bindFoldToggle(holder, item);
            }
        } else {
            // A limit of four lines is enough to tell whether the text runs past three.
            holder.questionText.setMaxLines(4); //先最大取4行
            // Posting defers the check until after layout, when getLineCount reflects the text
            // laid out in the view.
            holder.questionText.post(new Runnable() {
                @Override
                public void run() {
                    // The holder may have been bound to another item by then.
                    if (holder.durationText.getTag() != item) {
                        return;
                    }
                    if (holder.questionText.getLineCount() > 3) {
                        // The item records 100 as its expanded line limit and starts out folded at
                        // three lines.
                        item.setTextLines(100);
                        item.setFoldStatus(0);
                        //超过三行
                        holder.questionText.setMaxLines(3);
                        holder.foldIcon.setSelected(false);
                        holder.dividerView.setVisibility(View.GONE);
                        holder.foldIcon.setVisibility(View.VISIBLE);
                        bindFoldToggle(holder, item);
                    } else {
                        // Short text stays at -1, so the row measures it again every time it is
                        // bound.
                        item.setFoldStatus(-1);
                        holder.foldIcon.setVisibility(View.GONE);
                        holder.dividerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Each handler forwards the position captured at bind time and does nothing while no
        // listener is set.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.expertAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(v, position);
                }
            }
        });

        holder.audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder itself is passed so the listener can update this row's audio
                    // views directly.
                    listener.onAudioClick(holder, position);
                }
            }
        });

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The like icon and the count both trigger the same callback and pass both
                    // views, so either tap can update both.
                    listener.onLikeClick(holder.likeIcon, holder.likeCountText, position);
                }
            }
        });

        holder.likeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(holder.likeIcon, holder.likeCountText, position);
                }
            }
        });

    }

    /**
     * Uses the icon's selected state as the current fold: selected means expanded. A tap collapses
     * to three lines and status 0, or expands to the item's stored limit and status 1. Because the
     * status is written to the item, a later bind restores the same fold.
     */
    private void bindFoldToggle(final ExpertAnsweredViewHolder holder, final WantAskItemsBean item) {
        holder.foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.foldIcon.isSelected()) {
                    item.setFoldStatus(0);
                    holder.foldIcon.setSelected(false);
                    holder.questionText.setMaxLines(3);
                } else {
                    item.setFoldStatus(1);
                    holder.foldIcon.setSelected(true);
                    holder.questionText.setMaxLines(item.getTextLines());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class ExpertAnsweredViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView questionText;
        public ImageView foldIcon;
        public View dividerView;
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

        public ExpertAnsweredViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            questionText = (TextView) view.findViewById(R.id.tv_ask_content);
            foldIcon = (ImageView) view.findViewById(R.id.iv_text_fold_or_unfold);
            dividerView = view.findViewById(R.id.view_text_divider);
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

    /**
     * Can be set after construction. Until it is set, row clicks are ignored.
     */
    public void setOnItemClickListener(OnItemActionListener onItemActionListener) {
        this.listener = onItemActionListener;
    }

    public interface OnItemActionListener {

        void onItemClick(View view, int position);

        void onLikeClick(ImageView itemLikeIcon, TextView itemLikeCount, int position);

        void onAudioClick(ExpertAnsweredViewHolder holder, int position);

        void onAvatarClick(View view, int position);
    }
}

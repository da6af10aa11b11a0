/*
 * Binds question items to RecyclerView rows that show the asker, the question text, the expert
 * answer count, the expert's audio bar, and the play and like counts. On each bind it sets the
 * item's uuid from its answer field and compares it with the player's secondary url to show
 * playing, paused or idle state. While the item is playing, it hands the fragment a time listener
 * that writes progress into the row. The question text is measured after layout to decide whether
 * a fold toggle appears, and the result is cached on the item. Clicks go to the listener set
 * through setOnWantAskActionListener, together with the position captured at bind time.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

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
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.base.HomeFragment;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;

import java.util.List;

/**
 * <p> 功能描述: 想问列表适配器</p>
 */
public class WantAskAdapter extends RecyclerView.Adapter {
    // 音频播放器
    private AudioPlayerService.PlayerBinder audioPlayer;
    // 进度回调监听器
    private HomeFragment progressListener;
    /**
     * 想问列表item
     */
    private List<WantAskItemsBean> items;
    /**
     * May be null. Each click handler checks it, so clicks made before setOnWantAskActionListener
     * do nothing.
     */
    private OnWantAskActionListener itemClickListener;

    /**
     * audioPlayer must be non-null because every bind queries it. progressListener is called
     * whenever the bound item is the one the player has loaded.
     */
    public WantAskAdapter(List<WantAskItemsBean> items, AudioPlayerService.PlayerBinder audioPlayer, HomeFragment progressListener) {
        this.items = items;
        this.audioPlayer = audioPlayer;
        this.progressListener = progressListener;
    }

    /**
     *  选择加载的布局并创建viewholder
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     *  将数据绑定到控件
     * */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns WantAskViewHolder.
        bindItem((WantAskViewHolder) holder, position);
    }

    // 选择加载的布局并创建viewholder
    public WantAskViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context; parent supplies only the layout params, since
        // attachToRoot is false.
        return  new WantAskViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.item_hot_want_ask, parent, false));
    }

    // 将数据绑定到控件
    public void bindItem(final WantAskViewHolder holder, final int position) {
        final WantAskItemsBean item = items.get(position);
        holder.boundItem = item;
        // 从想问列表中获取对应及问的uuid
        item.setUuid(item.getAnswer());

        // The uuid set just above from the answer field is what is compared with the player's
        // secondary url further down.
        holder.pupilAvatar.setImageURI(item.getPupilAvatar());
        holder.pupilName.setText(item.getPupilNickname());               // 徒弟昵称
        holder.askContent.setText(item.getQuestion());                   // 想问内容
        SpannableStringBuilder answerCountBuilder = new SpannableStringBuilder();
        answerCountBuilder.append("专家回答（已有");
        // The count gets its own builder so the orange span covers only the digits. For a count of
        // 12, only "12" is coloured inside the surrounding text.
        SpannableStringBuilder highLightBuilder = new SpannableStringBuilder("" + item.getMasterCount());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff4f00"));
        highLightBuilder.setSpan(colorSpan, 0, highLightBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        answerCountBuilder.append(highLightBuilder);
        answerCountBuilder.append("位专家回答）");
        holder.answerCountText.setText(answerCountBuilder);              // 专家回答个数
        holder.expertAvatar.setImageURI(item.getMasterAvatar());         // 专家头像
        // Seconds are converted to milliseconds for the formatter. This full length stays shown
        // unless the paused branch or the progress listener below replaces it.
        holder.durationText.setText(TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000));

        // 初始化专家回答bar的样式
        if (item.getOverhearPrice() == 0) {//偷听价格为0时
            holder.playAudioLayout.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color1));
        } else {
            holder.playAudioLayout.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.shape_eavesdrop_item_bg_color2));
        }
        // Fresh animation drawables are set and stopped on each bind, so a recycled row never
        // keeps animating for an item that is not playing.
        holder.playVoiceIcon.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.animation_play_voice));
        holder.spectrumIcon.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.animation_play_spectrum));
        final AnimationDrawable mAnimPlayVoice = (AnimationDrawable) holder.playVoiceIcon.getBackground();
        final AnimationDrawable animSpectrumPlay = (AnimationDrawable) holder.spectrumIcon.getBackground();
        mAnimPlayVoice.stop();
        animSpectrumPlay.stop();
        // 专家回答item播放状态确认
        if (item.getUuid().equals(audioPlayer.getSecondaryUrl())){//如果当前item是正在播放的
            if (audioPlayer.isSecondaryPlaying()){//当前专家回答item有音频在播放
                // 初始化专家回答bar的样式
                holder.audioTypeText.setText("点击暂停");
                mAnimPlayVoice.start();
                animSpectrumPlay.start();

                // Gives the fragment a listener for this row. The identity check stops it writing
                // into the holder once the holder has been rebound to a different item.
                progressListener.setTimeListener(new HomeFragment.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(String text) {
                        if (holder.boundItem == item) {
                            holder.durationText.setText(text);
                        }
                    }
                });
            } else if (audioPlayer.isSecondaryPaused()){//当前专家回答item有音频播放暂停
                holder.audioTypeText.setText("点击继续");
                int remaining = audioPlayer.getSecondaryRemaining();
                // A negative remaining value keeps the full length set above.
                if (remaining >= 0) {
                    String formattedDuration = TimeFormatter.formatShortDuration(remaining);
                    holder.durationText.setText(formattedDuration);
                }

            } else {

                // The loaded item is neither playing nor paused, so time updates go to a listener
                // that ignores them. The row shows the full length and the price label.
                progressListener.setTimeListener(new HomeFragment.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(String text) {
                    }
                });

                String formattedDuration = TimeFormatter.formatShortDuration(item.getAnswerSeconds() * 1000);
                holder.durationText.setText(formattedDuration);
                if (item.getOverhearPrice() == 0) {//偷听价格为0
                    holder.audioTypeText.setText("免费偷听");
                } else {
                    // A price of 5 gives the label "5币偷偷听".
                    holder.audioTypeText.setText(item.getOverhearPrice() + "币偷偷听");
                }
            }
        } else {
            if (item.getOverhearPrice() == 0) {//偷听价格为0
                holder.audioTypeText.setText("免费偷听");
            } else {
                holder.audioTypeText.setText(item.getOverhearPrice() + "币偷偷听");
            }
        }

        //item边距及分割线调整
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(holder.itemLayout.getLayoutParams());
        // The current params are copied and all margins are zeroed, so a recycled row carries no
        // leftover margins.
        itemLayoutParams.setMargins(0, 0, 0, 0);
        holder.itemLayout.setLayoutParams(itemLayoutParams);
        holder.itemDivider.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.itemDivider.getLayoutParams());
        layoutParams.height = DensityUtils.dpToPx(MyApplication.getAppContext(), 0.5);
        layoutParams.setMargins(DensityUtils.dpToPx(MyApplication.getAppContext(), 15), 0, 0, 0);
        holder.itemDivider.setLayoutParams(layoutParams);
        // Visibility is set in both branches because a recycled row may come from position 0 with
        // its divider hidden.
        if (position == 0) {// 第一个item前不需要分割线
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        holder.expertIntroText.setText(item.getMasterNickname() + "|" + item.getMasterTitles()); // 专家简介
        holder.playCountText.setText("播放 " + item.getPlayedCount());                              // 播放次数
        holder.likeCountText.setText(item.getThumbsUpCount() + "");                                 // 喜欢次数
        // Any nonzero value counts as liked.
        if (item.getIsThumbsUp() == 0) {//未点赞
            holder.likeIcon.setSelected(false);
        } else {
            holder.likeIcon.setSelected(true);
        }
        // 设置文字折叠／展示按钮状态
        if (item.getFoldStatus() != -1) {//已经布局填充完毕
            holder.textDivider.setVisibility(View.GONE);
            holder.foldToggle.setVisibility(View.VISIBLE);
            if (item.getFoldStatus() == 0) {//折叠
                holder.askContent.setMaxLines(3);
                holder.foldToggle.setSelected(false);
                bindFoldToggle(holder, item);
            } else {//展开
                holder.askContent.setMaxLines(item.getTextLines());
                holder.foldToggle.setSelected(true);
                bindFoldToggle(holder, item);
            }
        } else {//有可能未布局填充完毕(或者需要布局)
            // Rows with an unknown fold state show up to 4 lines until the posted check below
            // measures them.
            holder.askContent.setMaxLines(4);
            // The runnable runs later on the UI thread, after the text has been set. Its result is
            // stored on the item so that later binds can skip the measuring.
            holder.askContent.post(new Runnable() {
                @Override
                public void run() {
                    // The line count is only used while the holder is still bound to the
                    // captured item.
                    if (holder.boundItem != item) {
                        return;
                    }
                    int lineCount = holder.askContent.getLineCount();
                    if (lineCount > 3) {//文本超过3行,折叠
                        item.setTextLines(100); //展开时的最大行数,默认设置为100
                        item.setFoldStatus(0);//折叠
                        holder.askContent.setMaxLines(3);
                        holder.foldToggle.setSelected(false);
                        holder.textDivider.setVisibility(View.GONE);
                        holder.foldToggle.setVisibility(View.VISIBLE);
                        bindFoldToggle(holder, item);
                    } else {
                        // Short text keeps status -1, so every later bind measures it again.
                        item.setFoldStatus(-1);//未初始化
                        holder.foldToggle.setVisibility(View.GONE);
                        holder.textDivider.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // 绑定响应事件
        // 控件响应事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is the one captured at bind time. It only changes when the row
                    // is bound again.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.expertAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onAvatarClick(v, position);
                }
            }
        });
        holder.playAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The whole holder is passed so the listener can reach this row's audio views.
                    itemClickListener.onAudioClick(holder, position);
                }
            }
        });
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onLikeClick(holder.likeIcon, holder.likeCountText, position);
                }
            }
        });
        // The count text triggers the same like action as the icon, with the same two views.
        holder.likeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onLikeClick(holder.likeIcon, holder.likeCountText, position);
                }
            }
        });
    }

    private void bindFoldToggle(final WantAskViewHolder holder, final WantAskItemsBean item ) {
        // The toggle's selected state means unfolded, so a click on a selected toggle folds the
        // text back to 3 lines. Each click writes the new status to the item so a later bind
        // restores it.
        holder.foldToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.foldToggle.isSelected()) {//折叠
                    item.setFoldStatus(0);
                    holder.foldToggle.setSelected(false);
                    holder.askContent.setMaxLines(3);
                } else {//展开
                    item.setFoldStatus(1);
                    holder.foldToggle.setSelected(true);
                    holder.askContent.setMaxLines(item.getTextLines());
                }
            }
        });
    }

    /**
     * Holds every view a row binds; they are looked up once per inflated row.
     */
    public class WantAskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;                  // 整个想问列表item

        public SimpleDraweeView pupilAvatar;             // 用户头像
        public TextView pupilName;                       // 用户名
        public TextView askContent;                      // 想问具体内容
        public ImageView foldToggle;                    // 折叠想问按钮
        public View textDivider;                         // (无折叠按钮下的分割线)
        public View itemDivider;                         // (item间分割线)
        public TextView answerCountText;                 // 专家回答个数

        public SimpleDraweeView expertAvatar;            // 专家头像
        public LinearLayout playAudioLayout;             // 专家回答播放布局
        public ImageView playVoiceIcon;                  // 扬声器图标
        public TextView audioTypeText;                   // 偷听类型
        public ImageView spectrumIcon;                   // 音频频谱图标
        public TextView durationText;                    // 音频时长
        public TextView expertIntroText;                 // 专家简介
        public TextView playCountText;                   // 播放次数

        public ImageView likeIcon;                       // 喜欢图标
        public TextView likeCountText;                   // 喜欢次数

        /**
         * Item last bound to this holder. Deferred callbacks compare it by identity to detect that
         * the holder has been reused.
         */
        private WantAskItemsBean boundItem;

        public WantAskViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            pupilAvatar = (SimpleDraweeView) itemView.findViewById(R.id.pupil_avatar);
            pupilName = (TextView) itemView.findViewById(R.id.tv_pupil_name);
            askContent = (TextView) itemView.findViewById(R.id.tv_ask_content);
            foldToggle = (ImageView) itemView.findViewById(R.id.iv_text_fold_or_unfold);
            textDivider = itemView.findViewById(R.id.view_text_divider);
            itemDivider = itemView.findViewById(R.id.view_item_divider);

            answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_nums);              // 专家回答个数

            expertAvatar = (SimpleDraweeView) itemView.findViewById(R.id.expert_avatar);            // 头像
            playAudioLayout = (LinearLayout) itemView.findViewById(R.id.ll_play_audio);             // 播放音频布局
            playVoiceIcon = (ImageView) itemView.findViewById(R.id.iv_play_voice);                  // 扬声器图标
            audioTypeText = (TextView) itemView.findViewById(R.id.tv_audio_type);                   // 偷听类型
            spectrumIcon = (ImageView) itemView.findViewById(R.id.iv_play_spectrum);                // 音频频谱图标
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);                      // 音频时长
            expertIntroText = (TextView) itemView.findViewById(R.id.tv_expert_intro);               // 专家简介
            playCountText = (TextView) itemView.findViewById(R.id.tv_play_count);                   // 播放次数

            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);                             // 喜欢图标
            likeCountText = (TextView) itemView.findViewById(R.id.tv_like_count);                   // 喜欢次数

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindItem is never called while items is null.
        return items == null?0:items.size();
    }

    /**
     * 给item设置事件监听
     */
    public void setOnWantAskActionListener(OnWantAskActionListener listener) {
        // The click handlers read the field at click time, so a replaced listener also applies to
        // rows already bound.
        this.itemClickListener = listener;
    }

    /**
     * 事件监听接口
     */
    public interface OnWantAskActionListener {
        /**
         * 点击事件
         */
        void onItemClick(View v, int position);

        /**
         * 喜欢按钮的点击事件
         * @param currentThis 当前点击的对象
         * @param likeCountText 喜欢个数文本控件
         * @param position 当前position
         */
        void onLikeClick(ImageView currentThis, TextView likeCountText, int position);

        /**
         * 查看专家语音回答的点击事件
         * @param holder 当前ViewHolder
         * @param position 当前position
         */
        void onAudioClick(WantAskViewHolder holder, int position);

        /**
         * 点击专家头像
         * @param v 当前view
         * @param position 当前position
         */
        void onAvatarClick(View v, int position);

    }
}

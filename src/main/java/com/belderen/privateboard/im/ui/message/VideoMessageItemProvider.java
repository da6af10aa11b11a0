/*
 * Draws, summarizes and handles taps and long presses on VideoMessage items in the chat list,
 * bound to that content type by the ProviderTag annotation. newView inflates the item layout and
 * stores a ViewHolder as the view's tag, so bindView only works on views that newView produced.
 * Each overridden callback casts the content to VideoMessage and hands it to a public method.
 * Binding places the bubble by sender side and sizes it by aspect ratio, a tap opens
 * ChatVideoPlayerActivity, and a long press offers delete, or delete and recall.
 */
package com.belderen.privateboard.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.ChatVideoPlayerActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.TimeFormatter;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Shows read state, hides the kit's own progress display, and leaves the sender's name out of the
 * summary.
 */
@ProviderTag(messageContent = VideoMessage.class, showReadState = true, showProgress = false, showSummaryWithName = false)
public class VideoMessageItemProvider extends IContainerItemProvider.MessageProvider {

    private static final String LOG_TAG = "VideoMessageItemProvider";

    /**
     * Caches the row's views once in newView, so binding a recycled row needs no further
     * findViewById calls.
     */
    private static class ViewHolder {
        SimpleDraweeView thumbImage;
        ImageView playIcon;
        TextView durationText;
        RelativeLayout videoBg;
        View overlayView;
    }

    public VideoMessageItemProvider() {
    }

    @Override
    public void bindView(View v, int position, io.rong.imlib.model.MessageContent content, UIMessage data) {
        // The cast throws ClassCastException if the content is not a VideoMessage; the same holds
        // for the other three callbacks.
        VideoMessage videoMessage = (VideoMessage) content;
        bindVideoView(v, position, videoMessage, data);
    }

    @Override
    public Spannable getContentSummary(io.rong.imlib.model.MessageContent data) {
        VideoMessage videoMessage = (VideoMessage) data;
        return buildSummary(videoMessage);
    }

    @Override
    public void onItemClick(View view, int position, io.rong.imlib.model.MessageContent content, UIMessage data) {
        VideoMessage videoMessage = (VideoMessage) content;
        onVideoClick(view, position, videoMessage, data);
    }

    @Override
    public void onItemLongClick(View view, int position, io.rong.imlib.model.MessageContent content, UIMessage data) {
        VideoMessage videoMessage = (VideoMessage) content;
        showLongClickMenu(view, position, videoMessage, data);
    }

    public void bindVideoView(View v, int position, VideoMessage content, UIMessage data) {
        // The holder comes from the tag set in newView.
        final ViewHolder holder = (ViewHolder) v.getTag();
        // When the content is null or the sender id is empty, nothing is rebound, and the view
        // keeps whatever it last showed.
        if (content != null && !TextUtils.isEmpty(data.getSenderUserId())) {
            // Own messages go on the right. The layout params are rebuilt from the current ones
            // through the ViewGroup.LayoutParams constructor, which copies only width and height.
            // Rules and margins set for the other side on an earlier bind therefore do not carry
            // over.
            if (data.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {//发送方产生的消息，显示在右边
                holder.overlayView.setBackgroundResource(R.drawable.m_ic_bubble_right_file);
                RelativeLayout.LayoutParams durationParams = new RelativeLayout.LayoutParams(holder.durationText.getLayoutParams());
                durationParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                durationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Sent bubbles keep the duration 15 dp from the right edge and 5 dp from the
                // bottom.
                durationParams.setMargins(0, 0, DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(5.0));
                holder.durationText.setLayoutParams(durationParams);
                RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(holder.playIcon.getLayoutParams());
                playIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                playIconParams.setMargins(0, 0, DensityUtils.dpToPx(10.0), 0);
                holder.playIcon.setLayoutParams(playIconParams);
            } else {//接收方产生的消息，显示在左边
                // Received messages use the left bubble; the duration sits 5 dp from the right and
                // bottom, and the play icon gets a 10 dp left margin instead of a right one.
                holder.overlayView.setBackgroundResource(R.drawable.m_ic_bubble_left_file);
                RelativeLayout.LayoutParams durationParams = new RelativeLayout.LayoutParams(holder.durationText.getLayoutParams());
                durationParams.setMargins(0, 0, DensityUtils.dpToPx(5.0), DensityUtils.dpToPx(5.0));
                durationParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                durationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                holder.durationText.setLayoutParams(durationParams);
                RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(holder.playIcon.getLayoutParams());
                playIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                playIconParams.setMargins(DensityUtils.dpToPx(10.0), 0, 0, 0);
                holder.playIcon.setLayoutParams(playIconParams);
            }
            int videoWith = parseIntOrZero(content.getWidth());
            int videoHeight = parseIntOrZero(content.getHeight());
            ViewGroup.LayoutParams params = holder.videoBg.getLayoutParams();
            // Square or landscape sources (width >= height, e.g. 1280x720) get a 120x90 dp box;
            // portrait ones get 70x120 dp. A width or height that is not a numeric string counts
            // as 0.
            if (videoWith >= videoHeight) {
                params.width = DensityUtils.dpToPx(120.0);
                params.height = DensityUtils.dpToPx(90.0);
            } else {
                params.width = DensityUtils.dpToPx(70.0);
                params.height = DensityUtils.dpToPx(120.0);
            }
            holder.videoBg.setLayoutParams(params);
            holder.thumbImage.setImageURI(content.getThumbnailImage());
            // The duration string is in seconds; for example "12.5" becomes 12500 ms before
            // formatting.
            holder.durationText.setText(TimeFormatter.formatShortDuration(parseDurationMillis(content.getVideoDuring())));
        }
    }

    /**
     * Returns 0 for any non-numeric text. For example "1280" gives 1280, and "720p" gives 0.
     * Integer.parseInt also throws NumberFormatException on null, so a null value gives 0 as well.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Converts a seconds string to milliseconds, truncating toward zero. For example "3.75" gives
     * 3750. Null or empty text returns 0 before parsing, which avoids Double.parseDouble's
     * NullPointerException on null; unparseable text also gives 0.
     */
    private static long parseDurationMillis(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return 0;
        }
        try {
            return (long) (Double.parseDouble(seconds) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The conversation-list summary is the same fixed text whether or not a message is given.
     */
    public Spannable buildSummary(VideoMessage videoMessage) {
        if (videoMessage != null) {
            return new SpannableString("[视频]");
        } else {
            return new SpannableString("[视频]");
        }
    }

    /**
     * Opens the player with the video URL and the thumbnail URL as extras. Nothing happens when
     * the content is null or the sender id is empty.
     */
    public void onVideoClick(View view, int position, VideoMessage content, UIMessage data) {
        Context context = view.getContext();
        if (content != null && !TextUtils.isEmpty(data.getSenderUserId())) {
            Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
            intent.putExtra("videoUrl", content.getVideoUrl());
            intent.putExtra("imageUrl", content.getThumbnailImage());
            context.startActivity(intent);
        }

    }

    public void showLongClickMenu(final View view, int position, VideoMessage content, final UIMessage data) {

        // normalTime is the local clock shifted by the kit's delta time; the message's sent time
        // is compared against it to judge the recall window.
        long deltaTime = RongIM.getInstance().getDeltaTime();
        long normalTime = System.currentTimeMillis() - deltaTime;
        String[] items;
        boolean isEnableMessageRecall = false;
        // If either resource is missing, the defaults leave recall disabled and the interval at
        // -1, so only delete is offered.
        int messageRecallInterval = -1;

        try {
            isEnableMessageRecall = RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_message_recall);
            messageRecallInterval = RongContext.getInstance().getResources().getInteger(R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // No menu at all while a message is still sending below 100% progress. A SENDING message
        // at 100% falls through to the delete-only menu.
        if (data.getSentStatus().equals(Message.SentStatus.SENDING) && data.getProgress() < 100) {  //正在发送的消息，不显示菜单

            return;
        } else if (data.getSentStatus().equals(Message.SentStatus.SENT)
                && isEnableMessageRecall
                && normalTime - data.getSentTime() <= messageRecallInterval * 1000
                && data.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())
                && !(data.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE))
                && !(data.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE))
                && !(data.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE))
                && !(data.getConversationType().equals(Conversation.ConversationType.SYSTEM))
                && !(data.getConversationType().equals(Conversation.ConversationType.CHATROOM))) { //已发送成功并且未超出消息撤回时间，显示删除和撤回

            // Reached only for the sender's own successfully sent messages inside the window,
            // outside customer-service, public-service, system and chatroom conversations. For
            // example, with an interval of 120 a message sent 90 s ago passes, since 90000 ≤
            // 120000 ms.
            items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete), view.getContext().getResources().getString(R.string.rc_dialog_item_message_recall)};
        } else {   //除以上情况，只显示删除
            items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
        }

        OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Index 0 is delete in both menus: any in-flight media send is cancelled first,
                // then the message is deleted by id. Index 1 exists only in the recall menu.
                if (which == 0) {
                    RongIM.getInstance().cancelSendMediaMessage(data.getMessage(), null);
                    RongIM.getInstance().deleteMessages(new int[]{data.getMessageId()}, null);
                } else if (which == 1) {
                    // Recalls the message with push content from getPushContent.
                    RongIM.getInstance().recallMessage(data.getMessage(), getPushContent(view.getContext(), data));
                }
            }
        }).show();
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so layout_* attributes on the layout's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.video_message_item, null);

        ViewHolder holder = new ViewHolder();
        holder.videoBg = (RelativeLayout) view.findViewById(R.id.video_bg);
        holder.thumbImage = (SimpleDraweeView) view.findViewById(R.id.thumbImage);
        holder.playIcon = (ImageView) view.findViewById(R.id.iv_play);
        holder.durationText = (TextView) view.findViewById(R.id.duration);
        holder.overlayView = view.findViewById(R.id.view_overlay);
        // bindVideoView reads this tag back, so the holder must be attached before the view is
        // returned.
        view.setTag(holder);

        return view;
    }
}

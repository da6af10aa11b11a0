/*
 * Renders, summarizes and handles taps on ShareMessage items in a RongIM conversation list.
 * newView inflates the bubble and stores a ShareViewHolder as the view tag; bindShareView reads
 * that tag back to pick the bubble side, rebuild the layout rules for the icon and texts, and fill
 * in the title, intro and image. A tap dispatches on the share type: LIVE asks LiveApiClient for
 * the live details and opens a player, waiting or playback screen by status, while WEB opens
 * WebViewActivity directly. A long press shows the same delete-and-recall menu as the red packet
 * provider, with the same recall rules.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.activity.LiveNotStartedActivity;
import com.belderen.privateboard.live.ui.activity.LivePlaybackActivity;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.widget.LoadingDialog2;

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
 * Registers this provider for ShareMessage content with read state shown, no send progress, and a
 * summary without the sender's name.
 */
@ProviderTag(messageContent = ShareMessage.class, showReadState = true, showProgress = false, showSummaryWithName = false)
public class ShareMessageItemProvider extends IContainerItemProvider.MessageProvider {

    private static final String TAG = "ShareMessageItemProvider";

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage data) {
        ShareMessage message = (ShareMessage) content;

        bindShareView(v, position, message, data);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        ShareMessage shareMessage = (ShareMessage) data;

        return getShareSummary(shareMessage);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        ShareMessage shareMessage = (ShareMessage) content;

        onShareClick(view, position, shareMessage, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        ShareMessage shareMessage = (ShareMessage) content;

        showShareMenu(view, position, shareMessage, message);
    }

    public void bindShareView(View v, int position, ShareMessage content, UIMessage message) {
        ShareViewHolder holder = (ShareViewHolder) v.getTag();
        // With null content or an empty sender id, the bind changes nothing, so the view keeps
        // whatever an earlier bind set.
        if (content != null && !TextUtils.isEmpty(message.getSenderUserId())) {

            //来自自己的分享消息
            String senderId = RongIM.getInstance().getCurrentUserId();
            // Own messages get the right-hand bubble, a 15 dp gap to the right of the icon and 10
            // dp text insets. Messages from others get the left-hand bubble, a 10 dp icon gap and
            // 15 dp text insets. The two branches differ only in these values.
            if (message.getSenderUserId().equals(senderId)) {
                holder.overlayView.setBackgroundResource(R.drawable.m_ic_bubble_right_file);

                //设置文本标题和icon的布局
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(holder.icon.getLayoutParams());
                // The constructor receives the current params through the ViewGroup.LayoutParams
                // type, so only width and height carry over. Rules from the layout file or from an
                // earlier bind are dropped and only the rules added here apply, which lets a
                // reused view switch sides cleanly.
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // dpToPx converts each dp margin to device pixels; the arguments are in left, top,
                // right, bottom order.
                iconParams.setMargins(DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(10.0));
                holder.icon.setLayoutParams(iconParams);

                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(holder.titleText.getLayoutParams());
                // LEFT_OF names the icon's id, so the title ends where the icon begins; the icon
                // itself is pinned to the parent's right edge above.
                titleParams.addRule(RelativeLayout.LEFT_OF,R.id.share_icon);
                titleParams.setMargins(DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(15.0), 0, 0);
                holder.titleText.setLayoutParams(titleParams);

                RelativeLayout.LayoutParams introParams = new RelativeLayout.LayoutParams(holder.introText.getLayoutParams());
                introParams.addRule(RelativeLayout.LEFT_OF,R.id.share_icon);
                introParams.addRule(RelativeLayout.BELOW,R.id.share_title);
                introParams.setMargins(DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(5.0), 0, 0);
                holder.introText.setLayoutParams(introParams);

                RelativeLayout.LayoutParams fromParams = new RelativeLayout.LayoutParams(holder.fromText.getLayoutParams());
                // The source line sits under the divider; its text is never set here, so it keeps
                // what the layout provides.
                fromParams.addRule(RelativeLayout.BELOW,R.id.view_divider);
                fromParams.setMargins(DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(4.0), 0, DensityUtils.dpToPx(4.0));
                holder.fromText.setLayoutParams(fromParams);

            } else {
                holder.overlayView.setBackgroundResource(R.drawable.m_ic_bubble_left_file);

                //设置文本标题和icon的布局
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(holder.icon.getLayoutParams());
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParams.setMargins(DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(10.0), DensityUtils.dpToPx(10.0));
                holder.icon.setLayoutParams(iconParams);

                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(holder.titleText.getLayoutParams());
                titleParams.addRule(RelativeLayout.LEFT_OF,R.id.share_icon);
                titleParams.setMargins(DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(15.0), 0, 0);
                holder.titleText.setLayoutParams(titleParams);

                RelativeLayout.LayoutParams introParams = new RelativeLayout.LayoutParams(holder.introText.getLayoutParams());
                introParams.addRule(RelativeLayout.LEFT_OF,R.id.share_icon);
                introParams.addRule(RelativeLayout.BELOW,R.id.share_title);
                introParams.setMargins(DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(5.0), 0, 0);
                holder.introText.setLayoutParams(introParams);

                RelativeLayout.LayoutParams fromParams = new RelativeLayout.LayoutParams(holder.fromText.getLayoutParams());
                fromParams.addRule(RelativeLayout.BELOW,R.id.view_divider);
                fromParams.setMargins(DensityUtils.dpToPx(15.0), DensityUtils.dpToPx(4.0), 0, DensityUtils.dpToPx(4.0));
                holder.fromText.setLayoutParams(fromParams);

            }

            holder.titleText.setText(content.getTitle());
            holder.introText.setText(content.getContent());
            // The share image string is passed to the SimpleDraweeView as given, and the view does
            // the loading.
            holder.icon.setImageURI(content.getImage());

        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_message_item, null);
        ShareViewHolder holder = new ShareViewHolder();
        holder.bgLayout = (RelativeLayout) view.findViewById(R.id.share_bg);
        holder.icon = (SimpleDraweeView) view.findViewById(R.id.share_icon);
        holder.titleText = (TextView) view.findViewById(R.id.share_title);
        holder.introText = (TextView) view.findViewById(R.id.share_intro);
        holder.fromText = (TextView) view.findViewById(R.id.share_from);
        holder.overlayView = view.findViewById(R.id.view_overlay);
        view.setTag(holder);

        return view;
    }

    public Spannable getShareSummary(ShareMessage shareMessage) {

        // Preview text for the conversation list: the share tag plus the share title, or the tag
        // alone for null content.
        if (shareMessage != null)
            return new SpannableString("[分享]" + shareMessage.getTitle());
        else
            return new SpannableString("[分享]");
    }

    //处理分享消息的点击跳转
    public void onShareClick(View view, int position, ShareMessage shareMessage, final UIMessage message) {
        final Context context = view.getContext();

        // Created before the switch and declared final so the LIVE callback can set its target
        // class and extras after the asynchronous fetch returns.
        final Intent intent = new Intent();

        // Without content or a sender id, a tap does nothing.
        if (shareMessage != null && !TextUtils.isEmpty(message.getSenderUserId())) {

            // Switching on a String compares with equals, so the type must match exactly,
            // including case. A null type throws NullPointerException, and any type other than
            // LIVE or WEB does nothing.
            switch (shareMessage.getType()) {
                case "LIVE":
                    // The loading dialog shown here is dismissed in each of the three callbacks.
                    LoadingDialog2.getInstance(context).show();

                    LiveApiClient client = new LiveApiClient(context);
                    // Only the share's type id is sent to look up the live session.
                    client.fetchLiveDetails(new LiveDetailRequest(shareMessage.getTypeId()), new LiveApiClient.LiveDetailCallback() {
                        @Override
                        public void onSuccess(LiveInfoBean bean) {
                            LoadingDialog2.getInstance(context).dismiss();

                            // A null bean only closes the dialog; nothing is opened.
                            if (bean != null) {
                                // For an unlisted status no class is set, so nothing is started.
                                switch (bean.getStatus()) {
                                    case "STARTED":
                                        //跳转播放界面
                                        intent.setClass(context, LivePlayerActivity.class);
                                        break;
                                    case "WAITING":
                                    case "PUSHING":
                                        //查看详情即可
                                        intent.setClass(context, LiveNotStartedActivity.class);
                                        break;
                                    case "FINISH":
                                        //跳转回顾界面
                                        intent.setClass(context, LivePlaybackActivity.class);
                                        break;
                                    default:
                                        return;
                                }
                                // Every started screen receives the whole bean under LiveInfo, so
                                // all three activities read the same extra.
                                intent.putExtra("LiveInfo", bean);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(RuntimeException e) {
                            LogUtils.error("TAG", "onException=======" + e.getMessage());
                            LoadingDialog2.getInstance(context).dismiss();

                            ToastHelper.getInstance().showMessage(e.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogUtils.error("TAG", "Throwable=======" + t.getMessage());
                            LoadingDialog2.getInstance(context).dismiss();

                            ToastHelper.getInstance().showNetworkError(context);
                        }
                    });

                    break;
                case "WEB":
                    // WEB makes no network call: the whole ShareMessage goes to WebViewActivity
                    // under shareMessage, with a fixed page title.
                    intent.setClass(context,WebViewActivity.class);
                    intent.putExtra("title","分享");
                    intent.putExtra("shareMessage",shareMessage);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    public void showShareMenu(View view, int position, ShareMessage shareMessage, final UIMessage message) {
        // Mirrors the red packet menu. Recall is enabled only when both configuration resources
        // load, and a failed lookup here just prints the stack trace without an RLog entry.
        boolean isEnableMessageRecall = false;
        int messageRecallInterval = -1;
        long time = RongIM.getInstance().getDeltaTime();
        // Elapsed time for the recall window is measured from this corrected local time.
        long normalTime = System.currentTimeMillis() - time;

        try {
            isEnableMessageRecall = RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_message_recall);
            messageRecallInterval = RongContext.getInstance().getResources().getInteger(R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // A message still SENDING below 100 percent progress gets no menu; anything else gets one,
        // for example a message with FAILED status.
        if (!message.getSentStatus().equals(Message.SentStatus.SENDING) || message.getProgress() >= 100) {

            String[] items;
            // Recall needs every check to pass. For example, the user's own SENT group message
            // that is 30000 ms old, with a 60 second interval, is within 60 * 1000 = 60000 ms and
            // shows recall; the same message in a CHATROOM shows only delete.
            if (message.getSentStatus().equals(Message.SentStatus.SENT) && isEnableMessageRecall
                    && normalTime - message.getSentTime() <= (long) (messageRecallInterval * 1000)
                    && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())
                    && !message.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)
                    && !message.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)
                    && !message.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE)
                    && !message.getConversationType().equals(Conversation.ConversationType.SYSTEM)
                    && !message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {

                items = new String[]{view.getContext().getResources()
                        .getString(R.string.rc_dialog_item_message_delete)
                        , view.getContext().getResources().getString(R.string.rc_dialog_item_message_recall)};
            } else {
                items = new String[]{view.getContext().getResources()
                        .getString(R.string.rc_dialog_item_message_delete)};
            }
            OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                public void onOptionsItemClicked(int which) {
                    // Option 0 is delete in both arrays, and option 1 exists only when recall was
                    // added. Delete cancels any pending media send before removing the message by
                    // its id.
                    if (which == 0) {
                        RongIM.getInstance().cancelSendMediaMessage(message.getMessage(), null);
                        RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                    } else if (which == 1) {
                        RongIM.getInstance().recallMessage(message.getMessage(),
                                getPushContent(view.getContext(), message));
                    }

                }
            }).show();

        }
    }

    /**
     * Caches the item's widgets so each bind avoids repeated lookups; the layout params of the
     * icon and the three text views are rebuilt on every bind that has content.
     */
    private static class ShareViewHolder {
        RelativeLayout bgLayout;
        SimpleDraweeView icon;
        TextView titleText;
        TextView introText;
        TextView fromText;
        View overlayView;
    }
}

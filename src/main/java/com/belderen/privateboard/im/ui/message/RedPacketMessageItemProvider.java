/*
 * Renders, summarizes and handles taps on RedPacketMessage items in a RongIM conversation list.
 * The kit calls newView to inflate the bubble and cache its widgets in a RedPacketViewHolder
 * stored as the view tag, then bindView, which reads that tag back, so a view must come from
 * newView before it is bound. A tap fetches the packet's status from the server through IMRequest
 * and, on success, opens OpenRedPacketActivity with the result. A long press shows a delete menu,
 * with recall added only for the user's own recently sent message in an ordinary conversation
 * type.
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

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RedPacketInfoRequest;
import com.belderen.privateboard.im.model.RedPacketSimpleInfoModel;
import com.belderen.privateboard.im.ui.activity.OpenRedPacketActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.widget.LoadingDialog2;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers this provider for RedPacketMessage content; read state is shown, send progress is not,
 * and the list summary is not prefixed with the sender's name.
 */
@ProviderTag(messageContent = RedPacketMessage.class, showReadState = true, showProgress = false, showSummaryWithName = false)
public class RedPacketMessageItemProvider extends IContainerItemProvider.MessageProvider {

    /**
     * Log tag, used only when the recall configuration resources cannot be read.
     */
    private static final String TAG = "RedPacketMessageItemProvider";

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage data) {
        RedPacketMessage redPacketMessage = (RedPacketMessage) content;

        bindRedPacketView(v, position, redPacketMessage, data);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        RedPacketMessage redPacketMessage = (RedPacketMessage) data;

        return getRedPacketSummary(redPacketMessage);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        RedPacketMessage redPacketMessage = (RedPacketMessage) content;

        openRedPacket(view,position,redPacketMessage,message);
    }

    @Override
    public void onItemLongClick(final View view, int position, MessageContent content, final UIMessage message) {
        RedPacketMessage redPacketMessage = (RedPacketMessage) content;
        showRedPacketMenu(view,position,redPacketMessage,message);
    }

    public void bindRedPacketView(View v, int position, RedPacketMessage content, UIMessage message){
        RedPacketViewHolder holder = (RedPacketViewHolder) v.getTag();
        // Both the content and a non-empty sender id are needed, because the sender id is compared
        // with the current user below; otherwise only the default blessing text is written, and
        // the action label and background keep whatever was set on this view before.
        if(content!=null && !TextUtils.isEmpty(message.getSenderUserId())){
            holder.messageText.setText(content.getRedMsg());
            String blessText = null;
            // Private chats get the claim label and every other conversation type gets the view
            // label; for example, a GROUP packet from someone else shows the view label.
            if(message.getConversationType() == Conversation.ConversationType.PRIVATE){
                blessText = "领取红包";
            }else {
                blessText = "查看红包";
            }
            holder.actionText.setText(blessText);

            //来自自己的红包消息
            String senderId = RongIM.getInstance().getCurrentUserId();
            // A packet the current user sent always shows the view label, whatever the
            // conversation type, and uses the sender-side background; packets from others use the
            // receiver-side background.
            if(message.getSenderUserId().equals(senderId)){
                holder.actionText.setText("查看红包");
                holder.bgLayout.setBackgroundResource(R.drawable._bg_from_hongbao);
            }else {
                holder.bgLayout.setBackgroundResource(R.drawable._bg_to_hongbao);

            }
        }else {
            holder.messageText.setText("恭喜发财，大吉大利");
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so no container supplies layout parameters
        // for the root at this point.
        View view = LayoutInflater.from(context).inflate(R.layout._bribery_item,null);
        RedPacketViewHolder holder = new RedPacketViewHolder();
        holder.bgLayout = (RelativeLayout) view.findViewById(R.id.bri_bg);
        holder.messageText = (TextView) view.findViewById(R.id.tv_bri_mess);
        holder.actionText = (TextView) view.findViewById(R.id.tv_bri_target);
        view.setTag(holder);

        return view;
    }

    public Spannable getRedPacketSummary(RedPacketMessage redPacketMessage){

        // Preview text for the conversation list: the fixed red packet tag followed by the packet
        // message, or the tag alone when the message is null.
        if(redPacketMessage!=null)
            return new SpannableString("[红包]" + redPacketMessage.getRedMsg());
        else
            return new SpannableString("[红包]");
    }

    public void openRedPacket(View view, int position, RedPacketMessage redPacketMessage, final UIMessage message){
        final Context context = view.getContext();

        // The Retrofit service is built on every tap, even when the guard below then skips the
        // request.
        final IMRequest request = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);

        String userId = message.getSenderUserId();
        // Without a message or a sender id, a tap does nothing; no dialog is shown, so there is
        // nothing to dismiss.
        if(redPacketMessage!=null && !TextUtils.isEmpty(userId)){

            //获取红包简单信息即红包状态信息
            LoadingDialog2.getInstance(context).show();

            // Only the packet id is sent, and this provider does not inspect the returned status
            // itself; it forwards the whole model to the next screen.
            Call<RedPacketSimpleInfoModel> call = request.getRedPacketSimpleInfo(new RedPacketInfoRequest(redPacketMessage.getRedId()));
            call.enqueue(new retrofit2.Callback<RedPacketSimpleInfoModel>() {
                @Override
                public void onResponse(Call<RedPacketSimpleInfoModel> call, Response<RedPacketSimpleInfoModel> response) {
                    // The dialog is dismissed first in both callbacks, so it closes whether or not
                    // the response turns out to be usable.
                    LoadingDialog2.getInstance(context).dismiss();

                    try {
                        // Any RuntimeException thrown inside this block, whether from the response
                        // check or from starting the activity, is caught below. A rejected
                        // response therefore only logs, opens nothing and shows the user no
                        // message.
                        RetrofitClient.checkResponse(null, response);

                        RedPacketSimpleInfoModel infoModel = response.body();
                        //获取红包信息成功,进去打红包页面、
                        Intent intent = new Intent(context, OpenRedPacketActivity.class);
                        intent.putExtra("RedPacketSimpleInfo", infoModel);
                        // The value is stored under groupId whatever the conversation type, so in
                        // a private chat this extra holds the private conversation's target id.
                        intent.putExtra("groupId",message.getTargetId());
                        context.startActivity(intent);

                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        LogUtils.error("TAG","RuntimeException==" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<RedPacketSimpleInfoModel> call, Throwable t) {
                    LoadingDialog2.getInstance(context).dismiss();

                    // Transport-level failures, unlike rejected responses, show the network error
                    // toast.
                    ToastHelper.getInstance().showNetworkError(context);
                }
            });

        }
    }

    public void showRedPacketMenu(View view, int position,RedPacketMessage redPacketMessage, final UIMessage message){
        // Recall stays disabled and the interval stays at -1 unless both configuration resources
        // load; with either lookup failing, the recall branch below is not taken for a normally
        // timed message.
        boolean isEnableMessageRecall = false;
        int messageRecallInterval = -1;
        // normalTime is the local clock corrected by the kit's delta time, and the recall window
        // is measured against it.
        long time = RongIM.getInstance().getDeltaTime();
        long normalTime = System.currentTimeMillis() - time;

        try {
            isEnableMessageRecall = RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_message_recall);
            messageRecallInterval = RongContext.getInstance().getResources().getInteger(R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            RLog.e(TAG, "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        // The menu is suppressed only for a message still SENDING with progress below 100; for
        // example, a message SENDING at progress 100, or one whose status is FAILED, still gets
        // the menu.
        if (!message.getSentStatus().equals(Message.SentStatus.SENDING) || message.getProgress() >= 100) {

            String[] items;
            // Recall is offered only for the current user's SENT message inside the window and
            // outside service, system and chat room conversations. With an interval of 120 seconds
            // the limit is 120 * 1000 = 120000 ms, so a message sent 90000 ms ago qualifies and
            // one sent 130000 ms ago does not.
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
                    // Indexes follow the items array: 0 is always delete, and 1 can only be picked
                    // when the recall entry was added. Delete first cancels any pending media send
                    // for the message, then removes it by its id.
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
     * Holds widget references looked up once per inflated view, so each bind can skip
     * findViewById.
     */
    private static class RedPacketViewHolder{
        RelativeLayout bgLayout;
        TextView messageText;
        TextView actionText;
    }
}

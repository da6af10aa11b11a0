/*
 * Draws a red-packet receipt notice as a centered gray bar, choosing the wording by comparing the
 * message's sender and receiver ids with the logged-in user from RongIM. newView inflates
 * gray_bar_item and caches its packet_message TextView in a tag holder that bindView reads back.
 * bindView and getContentSummary make the same three-way choice, but only bindView adds the
 * fully-claimed suffix, which depends on the conversation type and the remaining count. Click
 * handlers are empty.
 */
package com.belderen.privateboard.im.ui.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

@ProviderTag(messageContent = GrayBarMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class GrayBarMessageItemProvider extends IContainerItemProvider.MessageProvider<GrayBarMessage> {
    private static final String TAG = "GrayBarMessageItemProvider";

    @Override
    public void bindView(View v, int position, GrayBarMessage content, UIMessage data) {
        setMessageText(v, position, (GrayBarMessage) content, data);
    }

    @Override
    public Spannable getContentSummary(GrayBarMessage data) {
        return buildSummary((GrayBarMessage) data);
    }

    @Override
    public void onItemClick(View view, int position, GrayBarMessage content, UIMessage message) {
        onClickMessage(view, position, (GrayBarMessage) content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, GrayBarMessage content, UIMessage message) {
        onLongClickMessage(view, position, (GrayBarMessage) content, message);
    }

    public void setMessageText(View v, int position, GrayBarMessage model, UIMessage message) {


        final GrayBarViewHolder holder = (GrayBarViewHolder) v.getTag();

        // With a null model or either user id null, nothing is written, so the TextView keeps
        // whatever text it already held.
        if (model != null) {
            if (model.getFromUserId() != null && model.getToUserId() != null) {
                // Example with current user A: from A to A gives the own-packet text, from A to B
                // gives a text starting with B's name, and from C to anyone gives the text naming
                // C.
                if (model.getFromUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                    if (model.getToUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                        holder.textView.setText("您领取了自己的红包");
                    } else {
                        // The claimed-out suffix appears only outside private chats and only when
                        // residueNum is exactly the string "0"; a private chat or a residue of "1"
                        // gets the plain text.
                        if (!message.getConversationType().equals(Conversation.ConversationType.PRIVATE) && model.getResidueNum().equals("0")) {
                            holder.textView.setText(model.getToUsername() + "领取了您的的红包，红包已被领完");
                        } else {
                            holder.textView.setText(model.getToUsername() + "领取了您的的红包");
                        }
                    }
                } else {
                    holder.textView.setText("您领取了" + model.getFromUsername() + "的红包");
                }
            }
        }
    }

    public Spannable buildSummary(GrayBarMessage data) {
        String strStr = "";

        // Same sender and receiver comparison as setMessageText but without the residue branch, so
        // the summary never carries the claimed-out suffix.
        if (data.getFromUserId().equals(RongIM.getInstance().getCurrentUserId())) {
            if (data.getToUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                strStr = "您领取了自己的红包";
            } else {
                strStr = data.getToUsername() + "领取了您的的红包";
            }
        } else {
            strStr = "您领取了" + data.getFromUsername() + "的红包";
        }

        Spannable spannable = new SpannableString((strStr));

        return spannable;
    }

    public void onClickMessage(View v, int position, GrayBarMessage model, UIMessage message) {
    }


    public void onLongClickMessage(View v, int position, GrayBarMessage model, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.gray_bar_item, null);
        GrayBarViewHolder holder = new GrayBarViewHolder();
        // This layout's text view id is packet_message, unlike tv_message in the gray alert rows.
        holder.textView = (TextView) view.findViewById(R.id.packet_message);

        view.setTag(holder);
        return view;
    }

    private static class GrayBarViewHolder {
        TextView textView;
    }
}

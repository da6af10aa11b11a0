/*
 * Renders a message type as a centered gray text bar with no portrait in the chat list. newView
 * inflates the gray_bar_item2 layout and stores a holder with its TextView as the view's tag, and
 * bindView later reads that tag back, so bindView must only receive views built by newView. The
 * message's content string is both the bar text and, wrapped as a Spannable, the conversation-list
 * summary. Click and long-click handlers are empty.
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

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * showSummaryWithName = false keeps the sender's name off the summary line, while
 * centerInHorizontal and showPortrait = false give the bar its centered, portrait-less look.
 */
@ProviderTag(messageContent = GrayAlertNoSoundMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class GrayAlertNoSoundMessageItemProvider extends IContainerItemProvider.MessageProvider<GrayAlertNoSoundMessage> {
    private static final String TAG = "GrayAlertNoSoundMessageItemProvider";

    @Override
    public void bindView(View v, int position, GrayAlertNoSoundMessage content, UIMessage data) {
        setMessageText(v, position, (GrayAlertNoSoundMessage) content, data);
    }

    @Override
    public Spannable getContentSummary(GrayAlertNoSoundMessage data) {
        return buildSummary((GrayAlertNoSoundMessage) data);
    }

    @Override
    public void onItemClick(View view, int position, GrayAlertNoSoundMessage content, UIMessage message) {
        onClickMessage(view, position, (GrayAlertNoSoundMessage) content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, GrayAlertNoSoundMessage content, UIMessage message) {
        onLongClickMessage(view, position, (GrayAlertNoSoundMessage) content, message);
    }

    public void setMessageText(View v, int position, GrayAlertNoSoundMessage model, UIMessage message) {


        // The tag set in newView lets a recycled row skip findViewById; a view tagged with
        // anything else fails this cast with ClassCastException.
        final GrayAlertNoSoundViewHolder holder = (GrayAlertNoSoundViewHolder) v.getTag();

        holder.textView.setText(model.getContent());
    }

    public Spannable buildSummary(GrayAlertNoSoundMessage data) {

        Spannable spannable = new SpannableString((data).getContent());

        return spannable;
    }

    public void onClickMessage(View v, int position, GrayAlertNoSoundMessage model, UIMessage message) {
    }


    public void onLongClickMessage(View v, int position, GrayAlertNoSoundMessage model, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent drops the layout root's own layout_* parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.gray_bar_item2, null);
        GrayAlertNoSoundViewHolder holder = new GrayAlertNoSoundViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.tv_message);

        view.setTag(holder);
        return view;
    }

    private static class GrayAlertNoSoundViewHolder {
        TextView textView;
    }
}

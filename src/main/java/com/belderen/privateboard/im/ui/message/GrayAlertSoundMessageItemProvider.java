/*
 * Shows a message type as a centered, portrait-less gray text bar, using the same gray_bar_item2
 * layout and tv_message text view as the no-sound variant, so both look alike on screen. newView
 * builds the row and caches its TextView in a holder set as the view tag, and bindView casts that
 * tag back and writes the message content into it. getContentSummary returns the same content
 * wrapped in a SpannableString, and both click callbacks do nothing.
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

@ProviderTag(messageContent = GrayAlertSoundMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class GrayAlertSoundMessageItemProvider extends IContainerItemProvider.MessageProvider<GrayAlertSoundMessage> {
    private static final String TAG = "GrayAlertSoundMessageItemProvider";

    @Override
    public void bindView(View v, int position, GrayAlertSoundMessage content, UIMessage data) {
        setMessageText(v, position, (GrayAlertSoundMessage) content, data);
    }

    @Override
    public Spannable getContentSummary(GrayAlertSoundMessage data) {
        return buildSummary((GrayAlertSoundMessage) data);
    }

    @Override
    public void onItemClick(View view, int position, GrayAlertSoundMessage content, UIMessage message) {
        onClickMessage(view, position, (GrayAlertSoundMessage) content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, GrayAlertSoundMessage content, UIMessage message) {
        onLongClickMessage(view, position, (GrayAlertSoundMessage) content, message);
    }

    public void setMessageText(View v, int position, GrayAlertSoundMessage model, UIMessage message) {


        // Relies on newView having run for this view; any other tag type throws ClassCastException
        // here.
        final GrayAlertSoundViewHolder holder = (GrayAlertSoundViewHolder) v.getTag();

        holder.textView.setText(model.getContent());
    }

    public Spannable buildSummary(GrayAlertSoundMessage data) {

        // The summary is the raw content with no spans, shown without the sender's name because of
        // showSummaryWithName = false.
        Spannable spannable = new SpannableString((data).getContent());

        return spannable;
    }

    public void onClickMessage(View v, int position, GrayAlertSoundMessage model, UIMessage message) {
    }


    public void onLongClickMessage(View v, int position, GrayAlertSoundMessage model, UIMessage message) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.gray_bar_item2, null);
        GrayAlertSoundViewHolder holder = new GrayAlertSoundViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.tv_message);

        view.setTag(holder);
        return view;
    }

    /**
     * Holds the one view bindView needs, so the lookup happens once per inflated row.
     */
    private static class GrayAlertSoundViewHolder {
        TextView textView;
    }
}

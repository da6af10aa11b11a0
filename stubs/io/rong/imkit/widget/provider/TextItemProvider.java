// Part of the RongCloud IM SDK 2.x stand-in: the base of its own providers, whose item is one line of
// text (the message's summary).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

abstract class TextItemProvider<T extends MessageContent> extends IContainerItemProvider.MessageProvider<T> {
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void bindView(View v, int position, T content, UIMessage message) {
        ((TextView) v).setText(getContentSummary(content));
    }

    @Override
    public void onItemClick(View view, int position, T content, UIMessage message) {
    }
}

// Part of the RongCloud IM SDK 2.x stand-in: shows a TextMessage; a tap on a link in it goes to the
// behaviour listener, and opens the link when the listener leaves it.
package io.rong.imkit.widget.provider;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Patterns;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

import java.util.regex.Matcher;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends TextItemProvider<TextMessage> {
    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        Matcher link = Patterns.WEB_URL.matcher(content.getContent() == null ? "" : content.getContent());
        if (!link.find()) {
            return;
        }
        RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
        if (listener == null || !listener.onMessageLinkClick(view.getContext(), link.group())) {
            String url = link.group().contains("://") ? link.group() : "http://" + link.group();
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}

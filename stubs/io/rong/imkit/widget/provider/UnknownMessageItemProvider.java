// Part of the RongCloud IM SDK 2.x stand-in: shows a message whose type has no provider registered,
// by its type name.
package io.rong.imkit.widget.provider;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = MessageContent.class, showPortrait = false, centerInHorizontal = true)
public class UnknownMessageItemProvider extends TextItemProvider<MessageContent> {
    @Override
    public Spannable getContentSummary(MessageContent data) {
        MessageTag tag = data.getClass().getAnnotation(MessageTag.class);
        return new SpannableString("[" + (tag == null ? data.getClass().getSimpleName() : tag.value()) + "]");
    }
}

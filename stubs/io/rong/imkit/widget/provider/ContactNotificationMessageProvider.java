// Part of the RongCloud IM SDK 2.x stand-in: shows a ContactNotificationMessage (friend requests), centred.
package io.rong.imkit.widget.provider;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.ContactNotificationMessage;

@ProviderTag(messageContent = ContactNotificationMessage.class, showPortrait = false, centerInHorizontal = true)
public class ContactNotificationMessageProvider extends TextItemProvider<ContactNotificationMessage> {
    @Override
    public Spannable getContentSummary(ContactNotificationMessage data) {
        return new SpannableString(data.getMessage() == null ? "" : data.getMessage());
    }
}

// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.widget.provider.RealTimeLocationMessageProvider):
// shows that a user started sharing their location. Sharing itself needs a location server, which
// this stand-in does not have, so the item only tells of it.
package io.rong.imkit.widget.provider;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.RealTimeLocationStartMessage;

@ProviderTag(messageContent = RealTimeLocationStartMessage.class, showReadState = true)
public class RealTimeLocationMessageProvider extends TextItemProvider<RealTimeLocationStartMessage> {
    @Override
    public Spannable getContentSummary(RealTimeLocationStartMessage data) {
        return new SpannableString("[位置共享] " + (data.getContent() == null ? "" : data.getContent()));
    }
}

// Part of the RongCloud IM SDK 2.x stand-in: shows a VoiceMessage; a tap plays it through AudioPlayManager.
package io.rong.imkit.widget.provider;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.VoiceMessage;

@ProviderTag(messageContent = VoiceMessage.class, showReadState = true)
public class VoiceMessageItemProvider extends TextItemProvider<VoiceMessage> {
    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音] " + data.getDuration() + "\"");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        AudioPlayManager.getInstance().startPlay(view.getContext(), content.getUri());
    }
}

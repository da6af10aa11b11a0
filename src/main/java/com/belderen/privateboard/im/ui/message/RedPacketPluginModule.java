/*
 * Adds a red packet button to the chat input extension that opens the packet-sending screen
 * matching the conversation. The button's icon and title come from app resources. A click in a
 * GROUP conversation starts SendGroupPeakActivity and one in a PRIVATE conversation starts
 * SendSinglePeakActivity; each is passed the conversation's target id and started for a result
 * with request code 1000. Any other conversation type ignores the click, and the result callback
 * only logs.
 */
package com.belderen.privateboard.im.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.SendGroupPeakActivity;
import com.belderen.privateboard.im.ui.activity.SendSinglePeakActivity;
import com.belderen.privateboard.utils.LogUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RedPacketPluginModule implements IPluginModule {

    /**
     * Fixed at 1000 by the constructor; the same code is used for both group and private launches.
     */
    private final int requestCode;

    public RedPacketPluginModule(){
        requestCode = 1000;
    }
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.selector_hongbao);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.red_packet);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {

        Context context = fragment.getContext();
        final Conversation.ConversationType conversationType = extension.getConversationType();
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            Log.e("TAG","rongExtensionTargetId===" + extension.getTargetId());

            Intent intent = new Intent(context, SendGroupPeakActivity.class);
            intent.putExtra("targetId",extension.getTargetId());
            // The screen is launched from the hosting activity rather than the fragment, so
            // Android delivers the result to that activity's onActivityResult.
            fragment.getActivity().startActivityForResult(intent,requestCode);

        }else if(conversationType.equals(Conversation.ConversationType.PRIVATE)){
            LogUtils.error("TAG","rongExtensionTargetId===" + extension.getTargetId());

            Intent intent = new Intent(context, SendSinglePeakActivity.class);
            intent.putExtra("targetId",extension.getTargetId());
            fragment.getActivity().startActivityForResult(intent,requestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.error("TAG", "-----------红包回调成功");
    }
}

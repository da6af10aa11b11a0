// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.plugin.CombineLocationPlugin): asks the app's
// location provider for a location and sends what it hands back. Real-time sharing needs a location
// server, which this stand-in does not have.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class CombineLocationPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        // This stub gives no icon, unlike the SDK's plugin, which returns a drawable for its
        // button in the plugin board.
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        final Context context = currentFragment.getContext();
        RongIM.LocationProvider provider = RongIM.getLocationProvider();
        if (provider == null) {
            Toast.makeText(context, "无法获取位置", Toast.LENGTH_SHORT).show();
            return;
        }
        provider.onStartLocation(context, new RongIM.LocationProvider.LocationCallback() {
            @Override
            public void onSuccess(MessageContent location) {
                RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(),
                        extension.getConversationType(), location), null, null, null);
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

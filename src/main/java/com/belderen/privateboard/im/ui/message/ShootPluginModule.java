/*
 * Adds a short-video entry to the chat input extension. Its icon and title come from resources. A
 * click first checks storage, microphone and camera permissions on Android 6.0 and later. If any
 * of them is missing, it shows a dialog that can open the app's system settings page, and stops
 * there. Otherwise it starts ShootActivity for a result, passing the conversation's target id and
 * whether the conversation is private.
 */
package com.belderen.privateboard.im.ui.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.ShootActivity;
import com.belderen.privateboard.utils.LogUtils;
import com.umeng.socialize.utils.ContextUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 短视频 导航模块（点击导航，跳转到短视频录制页面）
 */

public class ShootPluginModule implements IPluginModule {
    /**
     * Request code passed to startActivityForResult; onActivityResult below does not compare
     * against it.
     */
    private final int shootRequestCode = 1001;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.selector_shoot);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.shoot);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        final Context context = currentFragment.getContext();
        // Nothing is started when a permission is missing; the user has to grant it in settings
        // and tap the entry again, because no permission request is made here.
        if (!checkPermissions(context))
            return;

        Conversation.ConversationType conversationType = extension.getConversationType();
        LogUtils.e("TAG", "rongExtensionTargetId===" + extension.getTargetId());
        Intent intent = new Intent(context, ShootActivity.class);
        intent.putExtra("targetId", extension.getTargetId());
        // The "isPrivate" extra is put only for GROUP and PRIVATE conversations; any other
        // conversation type starts ShootActivity without it.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            intent.putExtra("isPrivate", false);
        } else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            intent.putExtra("isPrivate", true);
        }
        // Started through the host activity rather than the fragment, so the result is delivered
        // to that activity's onActivityResult.
        currentFragment.getActivity().startActivityForResult(intent, shootRequestCode);

    }

    /**
     * Below API 23 this returns true without checking, since runtime grants only exist from M on.
     * On M and later it returns false if any of the three permissions is missing, and shows the
     * settings dialog as a side effect.
     */
    private boolean checkPermissions(final Context context) {
        boolean isPermit = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) { //没有开启对应权限
                isPermit = false;
                showPermissionDialog(context);
            }
        }
        return isPermit;
    }

    private void showPermissionDialog(final Context context) {
        // Marked non-cancelable, so back or an outside touch does not close it; only the two
        // buttons dismiss it.
        new android.app.AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("请在-设置-应用-示例应用-权限中开启存储空间权限、相机权限、麦克风权限，以正常使用小视频、直播等功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(context);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings page opened is for the package name reported by ContextUtil, not the one
        // read from the given context.
        intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs, for any request code and result code.
        LogUtils.e("TAG", "-----------短视频回调成功");
    }
}

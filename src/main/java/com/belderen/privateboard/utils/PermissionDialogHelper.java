/*
 * Shows an explanation dialog when a permission is missing. It has either a dismiss button only,
 * or a button that opens the app's page in system settings. Each getInstance call makes a new
 * helper bound to the given activity, and the dialogs are shown at once rather than returned.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝时的说明框
 */
public class PermissionDialogHelper {
    private final Activity activity;

    public static PermissionDialogHelper getInstance(Activity activity) {
        return new PermissionDialogHelper(activity);
    }

    private PermissionDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 说明缺少的权限
     */
    public void showDialog(String message) {
        // Builder.show() creates and displays the dialog in one step, so the activity must still
        // be able to show a window.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 说明缺少的权限，并可去系统设置里打开
     */
    public void showSettingsDialog(String message) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI selects this app's detail page, where the user can
                        // grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // Started from the activity itself, so no new-task flag is needed.
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}

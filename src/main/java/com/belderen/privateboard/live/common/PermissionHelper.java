/*
 * Checks camera, microphone and external storage permissions for an activity and requests any that
 * are missing under one request code. checkAndRequestPermissions returns true only when all three
 * are already granted. Otherwise it starts a request, sometimes after a confirmation dialog, and
 * returns false. The activity must forward onRequestPermissionsResult here so that a toast can
 * report a denial. The check and request calls are API 23 methods.
 */
package com.belderen.privateboard.live.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belderen.privateboard.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private Activity activity;
    /**
     * onRequestPermissionsResult uses this code to tell its own requests from others.
     */
    private static final int REQUEST_CODE = 124;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkAndRequestPermissions() {
        // The two lists stay parallel. permissions holds the manifest names of denied permissions
        // and missPermissionList holds their display labels, in the same order.
        List<String> missPermissionList = new ArrayList<>();
        final List<String> permissions = new ArrayList<>();
        if (!addIfDenied(permissions, Manifest.permission.CAMERA)) {
            missPermissionList.add("\u76f8\u673a\u6743\u9650");
        }
        if (!addIfDenied(permissions, Manifest.permission.RECORD_AUDIO)) {
            missPermissionList.add("\u9ea6\u514b\u98ce\u6743\u9650");
        }
        if (!addIfDenied(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            missPermissionList.add("\u5b58\u50a8\u7a7a\u95f4\u6743\u9650");
        }
        boolean res = true;
        // 如果列表长度>0说明缺少权限，需要申请。
        if (missPermissionList.size() > 0) {
            // The message joins the labels with a separator between a prefix and a suffix. With
            // two missing permissions it reads prefix, label one, separator, label two, suffix.
            String missPermissionStr = "\u5f00\u542f\u76f4\u64ad\u9700\u8981\u6388\u4e88" + missPermissionList.get(0);
            for (int i = 1; i < missPermissionList.size(); i++) {
                missPermissionStr += "\u3001" + missPermissionList.get(i);
            }
            missPermissionStr += ", \u662f\u5426\u6388\u4e88\uff1f";
            // Only the first missing permission is checked. When the rationale check returns
            // false, which happens before the first request and after a permanent denial, the
            // dialog is shown and the request is made only from its positive button. The negative
            // button just closes the dialog.
            if (!activity.shouldShowRequestPermissionRationale(permissions.get(0))) {
                showRationaleDialog(missPermissionStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
                    }
                });
            } else {
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE);
            }
            // Returns false even though the request is still pending, because the outcome arrives
            // later in onRequestPermissionsResult.
            res = false;
        }
        return res;
    }

    private void showRationaleDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("\u786e\u5b9a", onClickListener)
                .setNegativeButton("\u53d6\u6d88", null)
                .create();
        dialog.show();
    }

    @TargetApi(23)
    private boolean addIfDenied(List<String> list, String permission) {
        boolean base = true;
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            base = false;
        }
        return base;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Nothing is shown on success; only a denial produces a toast.
        if (!allGranted(grantResults)) {
            ToastHelper.getInstance().showToast("\u76f4\u64ad\u6240\u9700\u6743\u9650\u672a\u6388\u4e88");
        }
    }

    private boolean allGranted(int[] grantResults) {
        // An empty results array counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (PackageManager.PERMISSION_GRANTED != grantResult) {
                return false;
            }
        }
        return true;
    }
}

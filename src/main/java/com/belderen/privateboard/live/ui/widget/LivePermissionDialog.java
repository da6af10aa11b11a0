/*
 * Non-cancelable checklist of camera, storage and record rows plus a start button. The caller
 * reports grants through setPermissions, which disables and marks each granted row and enables
 * start only when all three are granted. Clicks on the rows and on start all go unchanged to
 * PermissionListener.onItemClick, so the caller tells them apart by view id. A static slot keeps
 * one dialog per activity; dismiss empties it only for the dialog it holds and drops the activity
 * reference.
 */
package com.belderen.privateboard.live.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;

public class LivePermissionDialog extends Dialog {
    /**
     * Every view field is final and is found in the constructor after setContentView, so each one
     * is set before any method can use it.
     */
    private final LinearLayout cameraItem;
    private final LinearLayout storageItem;
    private final LinearLayout recordItem;

    private final TextView cameraText;
    private final TextView storageText;
    private final TextView recordText;

    private final ImageView cameraHook;
    private final ImageView storageHook;
    private final ImageView recordHook;

    private final TextView startLiveButton;

    private static LivePermissionDialog instance;
    private PermissionListener listener;
    private Activity activity;

    public static LivePermissionDialog getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new LivePermissionDialog(activity);
        }
        return instance;
    }

    public LivePermissionDialog(@NonNull Activity activity) {
        super(activity, R.style.custom_dialog);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_permission, null);
        setCancelable(false);
        // Width is 12/15 of the screen, e.g. 1080 px gives 864 px; height wraps the content.
        setContentView(view, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(activity) * 12 / 15, LinearLayout.LayoutParams.WRAP_CONTENT));

        cameraItem = (LinearLayout) findViewById(R.id.ll_camera);
        storageItem = (LinearLayout) findViewById(R.id.ll_storage);
        recordItem = (LinearLayout) findViewById(R.id.ll_record);

        cameraText = (TextView) findViewById(R.id.tv_camera);
        storageText = (TextView) findViewById(R.id.tv_storage);
        recordText = (TextView) findViewById(R.id.tv_record);

        cameraHook = (ImageView) findViewById(R.id.iv_camara_hook);
        storageHook = (ImageView) findViewById(R.id.iv_storage_hook);
        recordHook = (ImageView) findViewById(R.id.iv_record_hook);

        startLiveButton = (TextView) findViewById(R.id.tv_start_live);

        cameraItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled view delivers no clicks, so once setPermissions disables a granted
                // row its clicks stop reaching the listener.
                if (listener != null) listener.onItemClick(v);
            }
        });
        storageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v);
            }
        });
        recordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v);
            }
        });
        startLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The identity check stops an older dialog's dismiss from emptying a slot that already
        // holds a newer dialog.
        if (instance == this) {
            instance = null;
        }
        // Dropping the activity reference means a dismissed dialog no longer holds on to its
        // activity.
        if (activity != null) {
            activity = null;
        }
    }

    public interface PermissionListener {
        void onItemClick(View view);
    }

    public LivePermissionDialog setListener(PermissionListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Each flag is applied on its own, and every call rewrites all three rows, so it can be called
     * again whenever grant state changes. For (true, false, true) the camera and record rows are
     * disabled with their hooks shown, the storage row stays clickable, and start stays off.
     */
    public void setPermissions(boolean cameraGranted, boolean storageGranted, boolean recordGranted) {
        if (cameraGranted) {
            cameraItem.setEnabled(false);
            // A granted row gets the selected state on its text and a visible hook; an ungranted
            // row gets the reverse, with the hook GONE so it takes no space.
            cameraText.setSelected(true);
            cameraHook.setVisibility(View.VISIBLE);
        } else {
            cameraItem.setEnabled(true);
            cameraText.setSelected(false);
            cameraHook.setVisibility(View.GONE);
        }
        if (storageGranted) {
            storageItem.setEnabled(false);
            storageText.setSelected(true);
            storageHook.setVisibility(View.VISIBLE);
        } else {
            storageItem.setEnabled(true);
            storageText.setSelected(false);
            storageHook.setVisibility(View.GONE);
        }
        if (recordGranted) {
            recordItem.setEnabled(false);
            recordText.setSelected(true);
            recordHook.setVisibility(View.VISIBLE);
        } else {
            recordItem.setEnabled(true);
            recordText.setSelected(false);
            recordHook.setVisibility(View.GONE);
        }

        // Start is enabled only when all three flags are true; while it is disabled, its clicks do
        // not reach the listener.
        if (cameraGranted && storageGranted && recordGranted) {
            startLiveButton.setEnabled(true);
        } else {
            startLiveButton.setEnabled(false);
        }
    }
}

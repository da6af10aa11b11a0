/*
 * Bottom sheet that lets the user take a photo or pick an image, passing either choice to
 * PhotoPicker with the context cast to an Activity. One instance per context is cached in a static
 * field. dismiss clears that field and the stored context, so the next getInstance call rebuilds
 * the dialog. The request-code constants are public for callers that match activity results; this
 * class does not read them itself.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.PhotoPicker;

/**
 * 选择拍照或者选择本地图片dialog
 */
public class PictureDialog extends Dialog {
    /**
     * Request codes callers can use to tell camera, gallery and crop results apart when results
     * come back to the activity.
     */
    public final static int CAMERA_REQUEST_CODE = 2002;
    public final static int GALLERY_REQUEST_CODE = 2003;
    public final static int CROP_REQUEST_CODE = 2005;
    private static PictureDialog instance;
    private Context context;

    /**
     * The context must be an Activity, because both picture buttons cast it before calling
     * PhotoPicker.
     */
    public PictureDialog(@NonNull final Context contexts) {
        super(contexts, R.style.custom_dialog);
        this.context = contexts;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Window window = this.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.flags = 2;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        LayoutInflater inflater = LayoutInflater.from(contexts);
        View view = inflater.inflate(R.layout.dialog_picture, null);
        this.setContentView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        View camera = findViewById(R.id.camera);
        View gallery = findViewById(R.id.gallery);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured constructor argument rather than the field, which dismiss
                // nulls; the picker is started before the dialog closes.
                PhotoPicker.getInstance().takePhoto((Activity) contexts);
                dismiss();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.getInstance().pickImage((Activity) contexts);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the cached dialog for the same context until dismiss resets it.
     */
    public static PictureDialog getInstance(Context contexts) {
        // The context is compared by reference: the same object reuses the cached dialog, and any
        // other object builds a new one.
        if (null == instance || instance.context != contexts) {
            instance = new PictureDialog(contexts);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // Clearing the static field drops the cached dialog and, with it, the reference to the
        // context it was built with.
        super.dismiss();
        if (null != context) {
            context = null;
        }
        if (null != instance) {
            instance = null;
        }
    }
}

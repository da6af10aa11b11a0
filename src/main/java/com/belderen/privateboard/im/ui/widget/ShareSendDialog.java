/*
 * Shows a confirmation dialog before sending shared content to a target. It displays an avatar
 * loaded from the share's image URL, the target name, a title and the content. The Cancel and
 * Confirm buttons pass the clicked view to the listener, if one is set, and then dismiss. One
 * static dialog is cached per owner context, and dismiss clears that cache. The content view is
 * sized to 11/15 of the screen width with wrap-content height.
 */
package com.belderen.privateboard.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.utils.DensityUtils;

public class ShareSendDialog extends Dialog {

    private static ShareSendDialog instance;
    /**
     * May be null; both button handlers check it before calling.
     */
    private OnShareActionListener listener;
    /**
     * getInstance compares this by reference to decide whether the cached dialog can be reused. It
     * is not cleared on dismiss.
     */
    private Context ownerContext;

    /**
     * A cached dialog of the same context is returned unchanged, so shareInfo and targetName passed
     * here are ignored until the previous one is dismissed; another context gets a new dialog.
     */
    public static ShareSendDialog getInstance(Context context, ShareInfoBean shareInfo, String targetName) {
        if (instance == null || instance.ownerContext != context) {
            instance = new ShareSendDialog(context, shareInfo, targetName);
        }
        return instance;
    }

    /**
     * shareInfo is dereferenced directly for its image URL, title and content, so it must not be
     * null.
     */
    public ShareSendDialog(@NonNull Context context, ShareInfoBean shareInfo, String targetName) {
        super(context, R.style.custom_dialog);
        ownerContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_send, null);
        // Because the dialog is not cancelable, the back key does not close it. Only the two
        // buttons dismiss it.
        this.setCancelable(false);
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // gives 1080 * 11 / 15 = 792 px.
        this.setContentView(contentView, new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 11 / 15, ViewGroup.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView ivAvatar = (SimpleDraweeView) findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvAffirm = (TextView) findViewById(R.id.tv_affirm);
        // SimpleDraweeView loads the image from this URI string in the background rather than
        // blocking construction.
        ivAvatar.setImageURI(shareInfo.getImageUrl());
        tvName.setText(targetName);
        tvTitle.setText(shareInfo.getTitle());
        tvContent.setText(shareInfo.getContent());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel(view);
                }
                dismiss();
            }
        });
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(view);
                }
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }


    /**
     * Returns the static cached instance, which is null after dismiss has run.
     */
    public ShareSendDialog setListener(OnShareActionListener listener) {
        this.listener = listener;
        return instance;
    }


    /**
     * Both callbacks receive the clicked button view and run before the dialog dismisses itself.
     */
    public interface OnShareActionListener {
        void onCancel(View v);

        void onConfirm(View v);
    }
}

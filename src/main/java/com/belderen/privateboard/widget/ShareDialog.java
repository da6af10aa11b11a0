/*
 * A dialog inflated from a layout and pinned to the bottom at full width. All four tappable views
 * go to one onClick, which always dismisses the dialog and, for everything but cancel, passes the
 * tapped view to the listener. The listener tells the options apart by view id. Instances come
 * only from getInstance, and setListener returns this so the calls can be chained.
 */
package com.belderen.privateboard.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belderen.privateboard.R;

/**
 * 邀请好友的分享框：从通讯录、微信或 QQ 邀请，点任一项后关闭并交给监听者
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareItemListener listener;

    public interface ShareItemListener {
        void onItemClick(View view);
    }

    public static ShareDialog getInstance(Context context) {
        return new ShareDialog(context);
    }

    private ShareDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.i11_dialog_share);
        findViewById(R.id.tv_add_contact_friends).setOnClickListener(this);
        findViewById(R.id.tv_add_wechat_friends).setOnClickListener(this);
        findViewById(R.id.tv_add_qq_friends).setOnClickListener(this);
        findViewById(R.id.i11_share_cancel).setOnClickListener(this);
        // Gravity and size are set on the window so the dialog spans the width and sits at the
        // bottom.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public ShareDialog setListener(ShareItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, even when no listener is set.
        dismiss();
        if (v.getId() != R.id.i11_share_cancel && listener != null) {
            listener.onItemClick(v);
        }
    }
}

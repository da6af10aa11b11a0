/*
 * Builds a vertical popup menu in code, one text row per target screen. Tapping a row closes the
 * popup and starts that row's activity. show() measures the content before displaying it so the
 * popup can be right-aligned under the anchor.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belderen.privateboard.activity.MyQrCodeActivity;
import com.belderen.privateboard.im.ui.activity.AddIMFriendsActivity;
import com.belderen.privateboard.im.ui.activity.IMContactsActivity;
import com.belderen.privateboard.utils.DensityUtils;

/**
 * 首页右上角“+”的菜单：添加好友、通讯录、我的二维码
 */
public class MenuPopup extends PopupWindow {
    private final Activity activity;

    public MenuPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.parseColor("#4C4C4C"));
        addItem(menu, "添加好友", AddIMFriendsActivity.class);
        addItem(menu, "通讯录", IMContactsActivity.class);
        addItem(menu, "我的二维码", MyQrCodeActivity.class);
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets taps outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable lets the back key dismiss the popup.
        setFocusable(true);
    }

    private void addItem(LinearLayout menu, String text, final Class<? extends Activity> target) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(15);
        // The vertical padding is 12dp and the horizontal padding is twice that.
        int padding = DensityUtils.dpToPx(activity, 12);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first so it isn't left showing over this activity when
                // the user returns.
                dismiss();
                activity.startActivity(new Intent(activity, target));
            }
        });
        menu.addView(item);
    }

    /**
     * 在按钮下方、右边对齐显示
     */
    public void show(View anchor) {
        // The content hasn't been laid out yet, so it is measured here to obtain a width for the
        // offset.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset is the anchor width minus the menu width. For example, an anchor of 48px
        // and a menu of 300px give -252, lining up both right edges.
        showAsDropDown(anchor, anchor.getWidth() - getContentView().getMeasuredWidth(), 0);
    }
}

/*
 * Builds a bottom-anchored dialog in code: a title above a ListView of plain strings, with the
 * list fixed at half the screen height. Tapping a row dismisses the dialog and then passes the
 * row's position to the listener. The area-code overload only formats each code as +code and
 * delegates.
 */
package com.belderen.privateboard.utils.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的单选列表：国际区号，或给定的文字选项
 */
public class AreaPickerDialog {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 选择国际区号，列表项为 +区号
     */
    public static Dialog show(Activity activity, ArrayList<AreaCodeEnTity.DataBean> areaCodes, ItemClickListener listener) {
        // Items are added in the same order as areaCodes, so the reported position indexes
        // areaCodes directly.
        List<String> items = new ArrayList<>();
        for (AreaCodeEnTity.DataBean areaCode : areaCodes) {
            items.add("+" + areaCode.getCode());
        }
        return show(activity, "选择国家或地区区号", true, items, listener);
    }

    /**
     * @param cancelable 点列表外是否关闭
     */
    public static Dialog show(Activity activity, String title, boolean cancelable, List<String> items, final ItemClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        // Must be called before setContentView; it removes the platform title area so only the
        // TextView title shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(activity, 12);
        titleView.setPadding(padding, padding, padding, padding);
        content.addView(titleView);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the dialog closes even when no listener was
                // given.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // Fixed height of half the screen: a short list leaves empty space and a long one scrolls.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.getScreenHeight() / 2));
        dialog.setContentView(content);
        // Only controls taps outside the window; cancelling with the back key is left at the
        // Dialog default.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus full width, applied after setContentView, anchors the dialog to
            // the screen bottom. getWindow may return null, so it is checked.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}

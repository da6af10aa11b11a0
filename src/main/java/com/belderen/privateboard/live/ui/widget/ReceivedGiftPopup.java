/*
 * Bottom popup that sums up a list of received gifts: a line with the count highlighted, the
 * summed price, and the gifts themselves in a RecyclerView through ReceivedGiftAdapter. All of it
 * is computed once in the constructor. A static slot keeps one popup per activity until dismiss
 * empties it.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveReceivedGiftBinding;
import com.belderen.privateboard.live.model.GiftEntity;
import com.belderen.privateboard.live.ui.adapter.ReceivedGiftAdapter;

import java.util.List;

public class ReceivedGiftPopup extends PopupWindow {
    private PopupwindowLiveReceivedGiftBinding binding;
    private static ReceivedGiftPopup instance;
    private Activity activity;

    /**
     * The gift list is only read when the popup is built, so later calls with other gifts show the
     * old data until dismiss; another activity gets a new popup.
     */
    public static ReceivedGiftPopup getInstance(Activity activity, List<GiftEntity> gifts) {
        if (instance == null || instance.activity != activity) {
            instance = new ReceivedGiftPopup(activity, gifts);
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public ReceivedGiftPopup(Activity activity, List<GiftEntity> gifts) {
        this.activity = activity;

        binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popupwindow_live_received_gift, null, false);
        setContentView(binding.getRoot());
        // 设置宽高

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, with height wrapping the content; show pins it to the bottom edge.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点
        setFocusable(true);
        // 设置popupwindow外部可触摸
        setOutsideTouchable(true);

        // 设置popupwindow背景颜色
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.dialogWindowAnim);

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("共收到");
        String amount = String.valueOf(gifts.size());
        // Only the count is colored: the span covers 0 up to its length, e.g. 12 gifts put the
        // span over 0..2, the "12". Appending the inner builder carries the span into the full
        // text.
        SpannableStringBuilder builder = new SpannableStringBuilder(amount);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fff000"));
        builder.setSpan(span, 0, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.append(builder);
        text.append("个礼物");
        binding.tvReceivedGiftAmount.setText(text);

        // Prices are summed into a double, so an empty list shows 0.0币 and prices 1.5 and 2 show
        // 3.5币; concatenation prints the double's default form, so a total of 3 shows as 3.0币.
        double money = 0;
        for (GiftEntity gift : gifts) {
            money += gift.getPrice();
        }

        binding.tvReceivedMoney.setText(money + "币");

        ReceivedGiftAdapter adapter = new ReceivedGiftAdapter(gifts);
        // A LinearLayoutManager lays the gifts out in one vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.recyclerView.setAdapter(adapter);
    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Emptying the slot lets the next getInstance call rebuild the popup from new data.
        if (instance != null) {
            instance = null;
        }
    }

}

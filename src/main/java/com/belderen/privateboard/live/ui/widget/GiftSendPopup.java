/*
 * Shows a bottom popup for picking and sending gifts in a live room. The gift list is split into
 * pages of grid views inside a ViewPager, with a row of dots marking the current page. Tapping a
 * cell marks one gift selected across the whole list. The send button spends a free count first;
 * otherwise it deducts the price from a balance read from preferences and writes the new balance
 * back, and it reports the gift to the listener. getInstance hands out one static instance, and
 * dismiss clears it along with the activity reference and the selection flag.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveSendGiftBinding;
import com.belderen.privateboard.live.model.GiftListModel;
import com.belderen.privateboard.live.ui.adapter.GiftGridAdapter;
import com.belderen.privateboard.live.ui.adapter.ViewPagerAdapter;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GiftSendPopup extends PopupWindow {
    private PopupwindowLiveSendGiftBinding binding;
    /**
     * Shared instance returned by getInstance and setListener; dismiss resets it to null so the
     * next getInstance builds a new popup.
     */
    private static GiftSendPopup instance;
    private Activity activity;
    /**
     * Gifts per grid page: 8 in full-screen mode (two rows of 4 columns), otherwise as many 100dp
     * cells as fit across the screen.
     */
    private int itemsPerPage = 8;
    /**
     * Index of the page the ViewPager shows. Send uses it to refresh that page's adapter, and
     * onPageSelected uses the old value to reset its dot.
     */
    private int currentPage = 0;
    private int pageCount;
    private LayoutInflater inflater;
    private List<View> pageViews;
    private List<GiftListModel.DataBean> gifts;
    private GiftListModel.DataBean selectedGift;
    private List<GiftGridAdapter> pageAdapters = new ArrayList<>();
    /**
     * Balance read from preferences when the popup is built; each paid send lowers it and writes
     * it back.
     */
    private float balance;
    private OnGiftSelectedListener listener;

    /**
     * Only the first call builds the popup; while that instance exists, later calls return it
     * unchanged and their arguments are not used.
     */
    public static GiftSendPopup getInstance(Activity activity, boolean isLive, List<GiftListModel.DataBean> gifts) {
        if (instance == null) {
            instance = new GiftSendPopup(activity, isLive, gifts);
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public GiftSendPopup(Activity activity, boolean isFullScreen, List<GiftListModel.DataBean> gifts) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.popupwindow_live_send_gift,
                null,
                false);
        balance = PreferenceUtils.getBalance(this.activity);
        final DecimalFormat format = new DecimalFormat("0.00");
        binding.tvBalance.setText("去充值：余额" + format.format(balance) + "币>");
        binding.tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismiss because dismiss nulls the activity field.
                GiftSendPopup.this.activity.startActivity(new Intent(GiftSendPopup.this.activity, TopUpActivity.class));
                instance.dismiss();
            }
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (isFullScreen) {
            itemsPerPage = 8;
            setHeight(DensityUtils.dp2px(250.0));
        } else {
            // For example, a 1080px-wide screen at density 3 gives 1080 / 300 = 3 gifts per page,
            // shown as one row because the column count equals itemsPerPage.
            itemsPerPage = DensityUtils.getScreenWidth() / DensityUtils.dp2px(100.0);
            setHeight(DensityUtils.dp2px(150.0));
        }
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.dialogWindowAnim);
        this.gifts = gifts;

        // The list must be non-empty. The first gift starts out selected so that send always has a
        // target.
        selectedGift = this.gifts.get(0);
        selectedGift.setSelected(true);

        this.inflater = LayoutInflater.from(this.activity);
        // Worked example: 10 gifts at 8 per page gives ceil(1.25) = 2 pages, and so 2 grid views
        // and 2 dots.
        pageCount = (int) Math.ceil(this.gifts.size() * 1.0 / itemsPerPage);
        pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            final LineGridView gridView = (LineGridView) this.inflater.inflate(R.layout.bottom_gift_gridview, binding.viewPager, false);
            if (isFullScreen) {
                gridView.setNumColumns(4);
            } else {
                gridView.setNumColumns(itemsPerPage);
            }
            // Every page adapter gets the same gift list, so selection and free-count changes on
            // the shared beans show on whichever page is refreshed.
            final GiftGridAdapter adapter = new GiftGridAdapter(this.activity, this.gifts, i, itemsPerPage);
            gridView.setAdapter(adapter);
            pageAdapters.add(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item id, not the position within the page, is passed on; selectGift
                    // compares it with indices of the whole gift list.
                    selectGift(id, adapter);
                }
            });
            pageViews.add(gridView);
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(pageViews, this.activity));
        setupPages();

        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free sends are used up before any balance is spent.
                int freeNum = selectedGift.getFreeNum();
                if (freeNum > 0) {
                    freeNum--;
                    selectedGift.setFreeNum(freeNum);
                    // Only the visible page is redrawn here; the other pages catch up when
                    // onPageSelected refreshes every adapter.
                    pageAdapters.get(currentPage).notifyDataSetChanged();
                    if (listener != null) {
                        listener.onGiftSelected(selectedGift);
                    }
                } else {
                    // A gift priced exactly at the balance is allowed and leaves 0.00.
                    if (balance >= selectedGift.getPrice()) {
                        balance -= selectedGift.getPrice();
                        PreferenceUtils.putPreference(GiftSendPopup.this.activity, "balance", balance);
                        binding.tvBalance.setText("去充值：余额" + format.format(balance) + "币>");
                        if (listener != null) {
                            listener.onGiftSelected(selectedGift);
                        }
                    } else {
                        // Both buttons close the popup; confirm first opens the top-up screen
                        // while the activity field is still set.
                        DialogUtils.showDialog(GiftSendPopup.this.activity, "提示", "余额不足，请先充值", new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm(String editTextString) {
                                GiftSendPopup.this.activity.startActivity(new Intent(GiftSendPopup.this.activity, TopUpActivity.class));
                                dismiss();
                            }

                            @Override
                            public void onCancel() {
                                dismiss();
                            }
                        }).show();
                    }
                }
                // Disables the button for 100ms after every tap so that rapid taps cannot fire
                // several sends.
                binding.tvSend.setEnabled(false);
                binding.tvSend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvSend.setEnabled(true);
                    }
                }, 100);
            }
        });
    }

    /**
     * Clears every other gift's flag so only one gift in the whole list is selected. Only the
     * tapped page's adapter is redrawn now.
     */
    private void selectGift(long position, GiftGridAdapter adapter) {
        for (int i = 0; i < gifts.size(); i++) {
            GiftListModel.DataBean g = gifts.get(i);
            if (i == position){
                selectedGift = g;
                g.setSelected(true);
            }else {
                g.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call appends another dot per page, so the constructor's single call keeps dots and
     * pages one to one. Child 0 exists only when there is at least one page.
     */
    public void setupPages() {
        for (int i = 0; i < pageCount; i++) {
            View dot = inflater.inflate(R.layout.dot, null);
            binding.dotsLayout.addView(dot);
        }
        binding.dotsLayout.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // All pages are refreshed so that a selection made on another page shows correctly
                // on the new one.
                for (GiftGridAdapter adapter : pageAdapters) {
                    adapter.notifyDataSetChanged();
                }
                binding.dotsLayout.getChildAt(currentPage).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                binding.dotsLayout.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                // Updated only after the dot swap, which needs the old index.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The gift beans belong to the caller's list, so the flag is cleared to keep a stale
        // highlight out of the next popup built from it.
        selectedGift.setSelected(false);
        if (activity != null) {
            activity = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    public GiftSendPopup setListener(OnGiftSelectedListener listener) {
        this.listener = listener;
        // Returns the static instance rather than this, so chaining works on the popup obtained
        // from getInstance.
        return instance;
    }

    public interface OnGiftSelectedListener {
        void onGiftSelected(GiftListModel.DataBean gift);
    }
}

/*
 * Full-screen transparent popup with a radio group of three choices. One choice is checked up
 * front from the int passed in (0, 1 or 2). Picking a button calls the matching DefinitionListener
 * method and closes the popup; tapping the root view closes it with no callback. A static slot
 * keeps one popup per activity: getInstance fills it, dismiss empties it and setListener returns
 * it, so the usual chain is getInstance, then setListener, then show.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveDefinitionBinding;

public class LiveDefinitionPopup extends PopupWindow {
    private PopupwindowLiveDefinitionBinding binding;
    /**
     * Shared by every caller; it keeps a reference to its activity until dismiss empties it.
     */
    private static LiveDefinitionPopup instance;
    private DefinitionListener listener;
    private Activity activity;

    /**
     * Returns the shared popup if one exists for the same activity; the definition passed on a
     * later call is ignored until the current one is dismissed, since dismiss clears the slot.
     */
    public static LiveDefinitionPopup getInstance(Activity activity, int definition) {
        // Activities are compared by reference, so a popup built for another activity is replaced
        // rather than reused.
        if (instance == null || instance.activity != activity) {
            instance = new LiveDefinitionPopup(activity, definition);
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public LiveDefinitionPopup(Activity activity, int definition) {
        this.activity = activity;
        binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popupwindow_live_definition, null, false);
        setContentView(binding.getRoot());
        // 设置宽高

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the screen, so the root view lies under every tap and its click
        // listener can close the popup.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置焦点
        setFocusable(true);
        // 设置popupwindow外部可触摸
        setOutsideTouchable(true);

        // 设置popupwindow背景颜色
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.topInWindowAnim);

        // Any value other than 0, 1 or 2 leaves all three buttons unchecked.
        switch (definition) {
            case 0:
                binding.radioGroup.check(R.id.rb_normal);
                break;
            case 1:
                binding.radioGroup.check(R.id.rb_720);
                break;
            case 2:
                binding.radioGroup.check(R.id.rb_480);
                break;
            default:
                break;
        }
        // The listener is set only after the initial check, so preselecting a button neither fires
        // a callback nor closes the popup.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_normal:
                        if (listener != null)
                            listener.onNormalSelected();
                        break;
                    case R.id.rb_720:
                        if (listener != null)
                            listener.onDefinition720Selected();
                        break;
                    case R.id.rb_480:
                        if (listener != null)
                            listener.onDefinition480Selected();
                        break;
                    default:
                        break;
                }
                // Runs for any checked id, listed or not, and after the callback, so the listener
                // runs while the popup is still showing.
                dismiss();
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Whichever popup is dismissed, the slot is emptied, so the next getInstance call builds a
        // new popup with the definition it is given.
        if (instance != null) {
            instance = null;
        }
    }

    public interface DefinitionListener {
        void onNormalSelected();

        void onDefinition720Selected();

        void onDefinition480Selected();
    }

    /**
     * Returns the static slot; for a popup obtained from getInstance that is the same object,
     * which allows chaining into show.
     */
    public LiveDefinitionPopup setListener(DefinitionListener listener) {
        this.listener = listener;
        return instance;
    }
}

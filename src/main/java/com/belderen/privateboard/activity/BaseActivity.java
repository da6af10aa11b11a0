/*
 * Base for the app's screens. It sets up the toast helpers in onCreate and applies the holiday
 * status bar color after every setContentView. Subclasses then call setupTopBar on their bound top
 * bar, which turns the status bar transparent and stretches the bar underneath it. Because
 * setupTopBar runs after setContentView, its transparent color replaces the color initStatusBar
 * set. Login checks and error messages are passed on to UserInfoLoader and ToastHelper.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.UserInfoLoader;

/**
 * Activity基类：状态栏与顶部栏的主题、提示信息和登录检查
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, so anonymous listeners and callbacks in subclasses can reach the
     * activity without writing Outer.this.
     */
    public Context context;
    public ToastHelper messageHelper;
    /**
     * The same instance as messageHelper, kept under a second name.
     */
    public ToastHelper toastHelper;
    /** 活动期外用默认的顶部栏，活动期内用节日主题 */
    public boolean useDefaultTopBar = MyApplication.isOutsidePromoWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before getInstance, so that the instance returned is bound to this activity.
        ToastHelper.init(this);
        messageHelper = ToastHelper.getInstance();
        toastHelper = messageHelper;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // DataBindingUtil.setContentView also passes through this override, so screens that use
        // data binding get the status bar color too.
        initStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initStatusBar();
    }

    /**
     * 状态栏颜色：节日主题时用主题色，否则保持系统的。子类可改为自己的颜色，或置空
     */
    protected void initStatusBar() {
        // setStatusBarColor exists only from API 21, so older devices keep the system color.
        if (!useDefaultTopBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.newyear_bg));
        }
    }

    /**
     * 能否让界面延伸到状态栏下（4.4 起）
     */
    public boolean supportsStatusBarTint() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 透明状态栏，界面从屏幕顶端开始，顶部栏要自己让出状态栏的高度
     */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lets the content draw under the status bar.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent color to take
            // effect.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the translucent flag is available, so the bar is tinted by the
            // system rather than fully clear.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 公共顶部栏：延伸到透明状态栏下（加高状态栏的高度，内容下移同样的距离），节日主题时换背景
     */
    protected void setupTopBar(ViewDataBinding topBar) {
        View bar = topBar.getRoot();
        if (supportsStatusBarTint()) {
            setTransparentStatusBar();
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            // Replaces the top padding instead of adding to it, so any top padding from the layout
            // is lost.
            bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // Params are null when the bar has no parent yet; in that case only the padding
            // changes.
            if (params != null) {
                // A height of 0 or less (match_parent, wrap_content) falls back to 45dp. For
                // example, 45dp at density 2 is 90px, and with a 48px status bar the bar becomes
                // 138px tall.
                params.height = (params.height > 0 ? params.height : DensityUtils.dpToPx(this, 45.0)) + statusBarHeight;
                bar.setLayoutParams(params);
            }
        }
        if (!useDefaultTopBar) {
            bar.setBackgroundResource(R.drawable.newyear_topbar_bg);
        }
    }

    /**
     * 未登录时返回 false；forceLogin 为 true 时同时打开登录页
     */
    public boolean checkLogin(boolean forceLogin) {
        return UserInfoLoader.checkLogin(this, forceLogin);
    }

    /**
     * 请求未能到达服务器
     */
    public void showNetworkError() {
        messageHelper.showNetworkError(this);
    }

    /**
     * 服务器返回的数据处理出错
     */
    public void showErrorMessage() {
        messageHelper.showDataError(this);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

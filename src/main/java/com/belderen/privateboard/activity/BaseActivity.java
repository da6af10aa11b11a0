package com.belderen.privateboard.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.UserInfoLoader;

/**
 * Activity基类：沉浸式状态栏、提示信息和登录检查
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public ToastHelper messageHelper;
    public ToastHelper toastHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ToastHelper.init(this);
        messageHelper = ToastHelper.getInstance();
        toastHelper = messageHelper;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initStatusBar();
    }

    /**
     * 透明状态栏，界面从屏幕顶端开始；顶部栏由 setupTopBar 让出状态栏的高度。
     * 子类可改为自己的状态栏颜色，或置空保持系统状态栏。
     */
    protected void initStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 顶部栏延伸到透明状态栏下：加高状态栏的高度，内容下移同样的距离
     */
    protected void setupTopBar(ViewDataBinding topBar) {
        View bar = topBar.getRoot();
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null) {
            params.height = (params.height > 0 ? params.height : DensityUtils.dpToPx(this, 45.0)) + statusBarHeight;
            bar.setLayoutParams(params);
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
        messageHelper.unregister(this);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

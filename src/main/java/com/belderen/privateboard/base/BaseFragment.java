/*
 * Base fragment that gives subclasses a shared toast helper and context, both obtained in
 * onCreate, plus small wrappers for reporting data and network errors, a login check and an
 * API-level test for runtime permissions. The helper is released and set to null in onDestroy, so
 * every wrapper checks it for null and does nothing once the fragment is destroyed.
 */
package com.belderen.privateboard.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.UserInfoLoader;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
    public Context context;
    public ToastHelper helper;
    /**
     * Copied once when the fragment is constructed, so later changes to
     * MyApplication.isOutsidePromoWindow do not reach existing fragments.
     */
    public boolean useDefaultTopBar = MyApplication.isOutsidePromoWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = ToastHelper.getInstance();
        context = getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(helper != null ){
            helper.release();
            helper = null;
        }
    }

    /**
     * 服务器返回的数据处理出错
     */
    public void showDataError() {
        if (helper != null) {
            helper.showDataError(context);
        }
    }

    /**
     * 收起正在显示的提示
     */
    public void cancelHelper() {
        if (helper != null) {
            helper.cancel();
        }
    }

    /**
     * 请求未能到达服务器
     */
    public void handleRequestFailure() {
        if (helper != null) {
            helper.showNetworkError(context);
        }
    }

    public boolean checkLogin(boolean forceLogin) {
        return UserInfoLoader.checkLogin(getActivity(), forceLogin);
    }

    public boolean isRuntimePermissionSupported() {
        // Runtime permissions exist from API 23 (Marshmallow); below that, permissions are granted
        // at install time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}

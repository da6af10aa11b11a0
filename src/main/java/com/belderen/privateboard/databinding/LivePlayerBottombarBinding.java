package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Shared type of the two configurations of R.layout.live_player_bottombar (layout-land and layout-port);
 * DataBinderMapper builds the Impl that the root view's tag names. No variables.
 */
public abstract class LivePlayerBottombarBinding extends ViewDataBinding {


    protected LivePlayerBottombarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LivePlayerBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlayerBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LivePlayerBottombarBinding>inflate(inflater, R.layout.live_player_bottombar, root, attachToRoot, bindingComponent);
    }
    public static LivePlayerBottombarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlayerBottombarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LivePlayerBottombarBinding>inflate(inflater, R.layout.live_player_bottombar, null, false, bindingComponent);
    }
    public static LivePlayerBottombarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlayerBottombarBinding bind(View view, DataBindingComponent bindingComponent) {
        return (LivePlayerBottombarBinding) bind(bindingComponent, view, R.layout.live_player_bottombar);
    }
}

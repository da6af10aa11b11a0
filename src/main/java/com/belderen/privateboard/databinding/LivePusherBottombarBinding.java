/*
 * Declares the chat input and four action views of the pusher bottom bar as one type that callers
 * can use in either configuration. The protected constructor receives already mapped views from a
 * subclass and stores them in final fields. Inflating and binding always go through
 * DataBindingUtil or ViewDataBinding's bind with the layout id, so the library picks the concrete
 * class.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Shared type of the two configurations of R.layout.live_pusher_bottombar (layout-land and layout-port);
 * DataBinderMapper builds the Impl that the root view's tag names. No variables.
 */
public abstract class LivePusherBottombarBinding extends ViewDataBinding {

    /**
     * The only EditText; the other four fields are TextViews and are told apart only by their
     * position in the constructor.
     */
    public final android.widget.EditText chatEdit;
    public final android.widget.TextView btnSend;
    public final android.widget.TextView btnSwitchCamera;
    public final android.widget.TextView btnReceivedGift;
    public final android.widget.TextView btnShare;

    /**
     * Subclasses must pass their views in this order. Swapping two TextView arguments, such as
     * btnSwitchCamera and btnReceivedGift, compiles but binds the wrong views.
     */
    protected LivePusherBottombarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText chatEdit
        , android.widget.TextView btnSend
        , android.widget.TextView btnSwitchCamera
        , android.widget.TextView btnReceivedGift
        , android.widget.TextView btnShare
        ) {
        // No fields are observed here, so the count passed up is expected to be 0.
        super(bindingComponent, root, localFieldCount);
        this.chatEdit = chatEdit;
        this.btnSend = btnSend;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnReceivedGift = btnReceivedGift;
        this.btnShare = btnShare;
    }

    public static LivePusherBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LivePusherBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LivePusherBottombarBinding>inflate(inflater, R.layout.live_pusher_bottombar, root, attachToRoot, bindingComponent);
    }
    public static LivePusherBottombarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LivePusherBottombarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Even without a parent, inflation goes through DataBindingUtil so the mapper can choose
        // the class for the inflated configuration.
        return DataBindingUtil.<LivePusherBottombarBinding>inflate(inflater, R.layout.live_pusher_bottombar, null, false, bindingComponent);
    }
    public static LivePusherBottombarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LivePusherBottombarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id and returns the result as
        // the base type.
        return (LivePusherBottombarBinding) bind(bindingComponent, view, R.layout.live_pusher_bottombar);
    }
}

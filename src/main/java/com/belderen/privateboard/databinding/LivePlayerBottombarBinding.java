/*
 * Declares the chat input and five action buttons shared by both configurations of the player
 * bottom bar, so callers hold one type regardless of orientation. Subclasses map the views from
 * their own root and pass them to the protected constructor, which only stores them in final
 * fields. Every static inflate and bind path goes through DataBindingUtil or ViewDataBinding's
 * bind with the layout id, so the library's mapper decides which configuration class to build.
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
 * Shared type of the two configurations of R.layout.live_player_bottombar (layout-land and layout-port);
 * DataBinderMapper builds the Impl that the root view's tag names. No variables.
 */
public abstract class LivePlayerBottombarBinding extends ViewDataBinding {

    /**
     * The only EditText among the fields; the rest are TextViews, so a subclass passing arguments
     * in the wrong order could still compile when two TextViews are swapped.
     */
    public final android.widget.EditText chatEdit;
    public final android.widget.TextView btnSend;
    public final android.widget.TextView btnHeart;
    public final android.widget.TextView btnGift;
    public final android.widget.TextView btnShare;
    public final android.widget.TextView btnMore;

    /**
     * Subclasses must pass their mapped views in this order; the constructor does no checks and
     * just assigns.
     */
    protected LivePlayerBottombarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText chatEdit
        , android.widget.TextView btnSend
        , android.widget.TextView btnHeart
        , android.widget.TextView btnGift
        , android.widget.TextView btnShare
        , android.widget.TextView btnMore
        ) {
        // localFieldCount is 0 from both subclasses, since no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.chatEdit = chatEdit;
        this.btnSend = btnSend;
        this.btnHeart = btnHeart;
        this.btnGift = btnGift;
        this.btnShare = btnShare;
        this.btnMore = btnMore;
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
        // Goes through DataBindingUtil instead of constructing directly, because only the mapper
        // can pick the configuration class for the inflated root.
        return DataBindingUtil.<LivePlayerBottombarBinding>inflate(inflater, R.layout.live_player_bottombar, null, false, bindingComponent);
    }
    public static LivePlayerBottombarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlayerBottombarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Resolves the binding through ViewDataBinding's static bind for this layout id and
        // returns it as the base type.
        return (LivePlayerBottombarBinding) bind(bindingComponent, view, R.layout.live_player_bottombar);
    }
}

/*
 * Declares the eight playback controls shared by both configurations of the playback bottom bar,
 * so callers can use one type whichever configuration was inflated. Subclasses run mapBindings on
 * their own root and pass the cast views to the protected constructor, which only stores them. The
 * static inflate and bind methods never build an instance directly. They always go through
 * DataBindingUtil or ViewDataBinding's bind with the layout id, leaving the choice of
 * configuration class to the library's mapper.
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
 * Shared type of the two configurations of R.layout.live_playback_bottombar (layout-land and layout-port);
 * DataBinderMapper builds the Impl that the root view's tag names. No variables.
 */
public abstract class LivePlaybackBottombarBinding extends ViewDataBinding {

    /**
     * Final and set only by the constructor, so each view is fixed for the life of the binding.
     */
    public final android.widget.ImageView btnStartPause;
    public final android.widget.TextView currentProgressText;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView durationText;
    public final android.widget.TextView btnDefinition;
    public final android.widget.ImageView btnSpeed;
    public final android.widget.ImageView btnShare;
    public final android.widget.ImageView btnPort;

    /**
     * The parameter order is a contract with the subclasses: each passes its mapBindings slots 1
     * to 8 in exactly this order. A swapped pair of same-typed arguments, such as btnSpeed and
     * btnShare, would compile but bind the wrong views.
     */
    protected LivePlaybackBottombarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView btnStartPause
        , android.widget.TextView currentProgressText
        , android.widget.SeekBar seekBar
        , android.widget.TextView durationText
        , android.widget.TextView btnDefinition
        , android.widget.ImageView btnSpeed
        , android.widget.ImageView btnShare
        , android.widget.ImageView btnPort
        ) {
        // Subclasses pass 0 for localFieldCount because they observe no fields.
        super(bindingComponent, root, localFieldCount);
        this.btnStartPause = btnStartPause;
        this.currentProgressText = currentProgressText;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.btnDefinition = btnDefinition;
        this.btnSpeed = btnSpeed;
        this.btnShare = btnShare;
        this.btnPort = btnPort;
    }

    public static LivePlaybackBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlaybackBottombarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LivePlaybackBottombarBinding>inflate(inflater, R.layout.live_playback_bottombar, root, attachToRoot, bindingComponent);
    }
    public static LivePlaybackBottombarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlaybackBottombarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Even without a parent, this goes through DataBindingUtil instead of inflating and
        // constructing, because only the mapper knows which configuration class matches the
        // inflated root.
        return DataBindingUtil.<LivePlaybackBottombarBinding>inflate(inflater, R.layout.live_playback_bottombar, null, false, bindingComponent);
    }
    public static LivePlaybackBottombarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LivePlaybackBottombarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with the layout id. The result is cast to the
        // base type, so callers never depend on which configuration was chosen.
        return (LivePlaybackBottombarBinding) bind(bindingComponent, view, R.layout.live_playback_bottombar);
    }
}

/*
 * Declares the common binding type for activity_live_player, so callers hold one class whichever
 * implementation was inflated. Subclasses run mapBindings, cast the slots and pass all seventeen
 * views into the protected constructor, including the nested LivePlayerBottombarBinding. That
 * constructor only stores them in final fields. The static inflate overloads end either in
 * DataBindingUtil.inflate or in bind. bind hands the view and layout id to the library's lookup
 * rather than comparing a tag here, so the returned object is the subclass that lookup picks.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.widget.PLVideoView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.animation.HeartLayout;
import com.belderen.privateboard.live.ui.animation.ShowBoxLayout;
import com.belderen.privateboard.live.ui.animation.ShowGiftsLayout;
import com.belderen.privateboard.live.ui.animation.ShowJoinLayout;
import com.belderen.privateboard.live.ui.widget.ChatListView;

/**
 * Shared type for activity_live_player: the video, the chat and the bottom bar. The land or port
 * implementation is picked by the configuration that inflated the layout, and both hand the same
 * views to these fields.
 */
public abstract class ActivityLivePlayerBinding extends ViewDataBinding {
    public final ImageView attentionButton;
    public final SimpleDraweeView avatarImage;
    public final LivePlayerBottombarBinding bottomBar;
    public final ShowBoxLayout boxShowLayout;
    public final ChatListView chatListView;
    public final ImageView closeButton;
    public final ShowGiftsLayout gift01Layout;
    public final ShowGiftsLayout gift02Layout;
    public final HeartLayout heartLayout;
    public final ShowJoinLayout joinShowLayout;
    public final TextView nameText;
    public final RelativeLayout rootLayout;
    public final RecyclerView spectatorList;
    public final LinearLayout topBar;
    public final ImageView treasureBoxButton;
    public final PLVideoView videoView;
    public final TextView watchNumberText;

    /**
     * Takes the views already cast, in the order the subclasses pass them. localFieldCount goes
     * straight to ViewDataBinding and counts the observed fields; both subclasses pass one, for
     * the bottom bar.
     */
    protected ActivityLivePlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView attentionButton
            , SimpleDraweeView avatarImage
            , LivePlayerBottombarBinding bottomBar
            , ShowBoxLayout boxShowLayout
            , ChatListView chatListView
            , ImageView closeButton
            , ShowGiftsLayout gift01Layout
            , ShowGiftsLayout gift02Layout
            , HeartLayout heartLayout
            , ShowJoinLayout joinShowLayout
            , TextView nameText
            , RelativeLayout rootLayout
            , RecyclerView spectatorList
            , LinearLayout topBar
            , ImageView treasureBoxButton
            , PLVideoView videoView
            , TextView watchNumberText) {
        // Must run first as the super call. The fields are then set in declaration order and are
        // never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.attentionButton = attentionButton;
        this.avatarImage = avatarImage;
        this.bottomBar = bottomBar;
        this.boxShowLayout = boxShowLayout;
        this.chatListView = chatListView;
        this.closeButton = closeButton;
        this.gift01Layout = gift01Layout;
        this.gift02Layout = gift02Layout;
        this.heartLayout = heartLayout;
        this.joinShowLayout = joinShowLayout;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.spectatorList = spectatorList;
        this.topBar = topBar;
        this.treasureBoxButton = treasureBoxButton;
        this.videoView = videoView;
        this.watchNumberText = watchNumberText;
    }

    /**
     * The overloads without a component use DataBindingUtil's default one.
     */
    public static ActivityLivePlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The type argument only fixes the static return type; DataBindingUtil decides which
        // subclass instance comes back.
        return DataBindingUtil.<ActivityLivePlayerBinding>inflate(inflater, R.layout.activity_live_player, root, attachToRoot, bindingComponent);
    }

    public static ActivityLivePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not applied against a
        // container, then resolves the binding through bind.
        return bind(inflater.inflate(R.layout.activity_live_player, null, false), bindingComponent);
    }

    public static ActivityLivePlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checking the view's tag is left to the library call, and the result is cast to the
        // shared type.
        return (ActivityLivePlayerBinding) bind(bindingComponent, view, R.layout.activity_live_player);
    }
}

/*
 * Abstract base for bindings of the activity_live_pusher layout. It holds the views shared by its
 * landscape and portrait subclasses as public final fields. The protected constructor assigns
 * those fields once, from the views a subclass has already mapped. The static inflate and bind
 * factories pass the layout id to the library, so the concrete class returned depends on which
 * layout variant was inflated. Callers therefore type against this class alone. bottomBar is the
 * binding of an included layout, not a plain view.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.live.ui.animation.HeartLayout;
import com.belderen.privateboard.live.ui.animation.ShowGiftsLayout;
import com.belderen.privateboard.live.ui.animation.ShowJoinLayout;
import com.belderen.privateboard.live.ui.widget.CameraPreviewFrameView;
import com.belderen.privateboard.live.ui.widget.ChatListView;

public abstract class ActivityLivePusherBinding extends android.databinding.ViewDataBinding {
    /**
     * Subclasses call this after mapping the view tree and pass each view already cast.
     * localFieldCount sets how many observed slots the binding watches; both subclasses pass 1,
     * which they reserve for bottomBar.
     */
    protected ActivityLivePusherBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LivePusherBottombarBinding bottomBar
        , android.widget.TextView broadcastTimeText
        , ImageView closeButton
        , CameraPreviewFrameView cameraPreview
        , ChatListView chatListView
        , HeartLayout heartLayout
        , SimpleDraweeView avatarImage
        , ImageView waterMarkImage
        , ShowGiftsLayout gift01Layout
        , ShowGiftsLayout gift02Layout
        , ShowJoinLayout joinShowLayout
        , android.widget.RelativeLayout rootLayout
        , RecyclerView spectatorList
        , LinearLayout topBar
        , LinearLayout topBar2
        , android.widget.TextView nameText
        , android.widget.TextView watchNumberText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.broadcastTimeText = broadcastTimeText;
        this.closeButton = closeButton;
        this.cameraPreview = cameraPreview;
        this.chatListView = chatListView;
        this.heartLayout = heartLayout;
        this.avatarImage = avatarImage;
        this.waterMarkImage = waterMarkImage;
        this.gift01Layout = gift01Layout;
        this.gift02Layout = gift02Layout;
        this.joinShowLayout = joinShowLayout;
        this.rootLayout = rootLayout;
        this.spectatorList = spectatorList;
        this.topBar = topBar;
        this.topBar2 = topBar2;
        this.nameText = nameText;
        this.watchNumberText = watchNumberText;
    }
    /**
     * bottomBar is a child binding, so its views are reached through it rather than directly.
     */
    public final LivePusherBottombarBinding bottomBar;
    public final android.widget.TextView broadcastTimeText;
    public final ImageView closeButton;
    public final CameraPreviewFrameView cameraPreview;
    public final ChatListView chatListView;
    public final HeartLayout heartLayout;
    public final SimpleDraweeView avatarImage;
    public final ImageView waterMarkImage;
    /**
     * gift01Layout and gift02Layout share one type and are told apart only by their slot.
     */
    public final ShowGiftsLayout gift01Layout;
    public final ShowGiftsLayout gift02Layout;
    public final ShowJoinLayout joinShowLayout;
    /**
     * Unlike the prepare binding, the root RelativeLayout is public here, because subclasses wrap
     * it in an outer FrameLayout they keep private.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final RecyclerView spectatorList;
    public final LinearLayout topBar;
    public final LinearLayout topBar2;
    public final android.widget.TextView nameText;
    public final android.widget.TextView watchNumberText;

    /**
     * This overload and the parentless one below use the default binding component.
     */
    public static ActivityLivePusherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePusherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating by layout id lets the library choose the subclass that matches the variant on
        // screen.
        return android.databinding.DataBindingUtil.<ActivityLivePusherBinding>inflate(inflater, R.layout.activity_live_pusher, root, attachToRoot, bindingComponent);
    }
    public static ActivityLivePusherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePusherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so layout params from a parent are not
        // applied.
        return android.databinding.DataBindingUtil.<ActivityLivePusherBinding>inflate(inflater, R.layout.activity_live_pusher,
                null, false, bindingComponent);
    }
    public static ActivityLivePusherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePusherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The inherited bind picks the subclass from the view's tag. The cast narrows its general
        // ViewDataBinding return type.
        return (ActivityLivePusherBinding)bind(bindingComponent, view, R.layout.activity_live_pusher);
    }
}

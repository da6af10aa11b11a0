/*
 * Gives typed handles to the views of an inflated layout_choiceness_audio tree. These are an outer
 * container, a "more" text, two album blocks each with an image, title and free label, and four
 * track texts. Unlike the other root-only bindings, the root is published as a public field,
 * llAudio. The static inflate or bind factories check the root's tag and call the constructor. The
 * constructor unpacks a fifteen-slot mapBindings array into the fields, tags the root and requests
 * a rebind. No variables or observables exist, so all titles, images and track texts are set by
 * callers through these fields.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;

/**
 * Binding for R.layout.layout_choiceness_audio; no variables.
 */
public class LayoutChoicenessAudioBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array. Slot 0 is the root, and the fourteen
        // ids fill 1 to 14. For example, R.id.tv_third_track at 13 becomes tvThirdTrack via
        // bindings[13].
        sViewsWithIds.put(R.id.ll_audio_container, 1);
        sViewsWithIds.put(R.id.tv_audio_more, 2);
        // The album ids are grouped by block. The first album uses slots 3 to 6 and the second
        // uses 7 to 10, with the same order of container, image, title and free label.
        sViewsWithIds.put(R.id.ll_first_album, 3);
        sViewsWithIds.put(R.id.iv_first_album, 4);
        sViewsWithIds.put(R.id.tv_first_album_title, 5);
        sViewsWithIds.put(R.id.tv_first_free, 6);
        sViewsWithIds.put(R.id.ll_second_album, 7);
        sViewsWithIds.put(R.id.iv_second_album, 8);
        sViewsWithIds.put(R.id.tv_second_album_title, 9);
        sViewsWithIds.put(R.id.tv_second_free, 10);
        // The four track texts take the last slots, 11 to 14.
        sViewsWithIds.put(R.id.tv_first_track, 11);
        sViewsWithIds.put(R.id.tv_second_track, 12);
        sViewsWithIds.put(R.id.tv_third_track, 13);
        sViewsWithIds.put(R.id.tv_fourth_track, 14);
    }
    // views
    public final android.widget.LinearLayout llAudio;
    public final android.widget.LinearLayout llAudioContainer;
    public final android.widget.TextView tvAudioMore;
    public final android.widget.LinearLayout llFirstAlbum;
    public final com.facebook.drawee.view.SimpleDraweeView ivFirstAlbum;
    public final android.widget.TextView tvFirstAlbumTitle;
    public final android.widget.TextView tvFirstFree;
    public final android.widget.LinearLayout llSecondAlbum;
    public final com.facebook.drawee.view.SimpleDraweeView ivSecondAlbum;
    public final android.widget.TextView tvSecondAlbumTitle;
    public final android.widget.TextView tvSecondFree;
    public final android.widget.TextView tvFirstTrack;
    public final android.widget.TextView tvSecondTrack;
    public final android.widget.TextView tvThirdTrack;
    public final android.widget.TextView tvFourthTrack;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutChoicenessAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 15 is one root slot plus fourteen id slots. It must exceed the highest slot number,
        // 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llAudio = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag, so bind(View) cannot wrap this same root twice.
        this.llAudio.setTag(null);
        this.llAudioContainer = (android.widget.LinearLayout) bindings[1];
        this.tvAudioMore = (android.widget.TextView) bindings[2];
        this.llFirstAlbum = (android.widget.LinearLayout) bindings[3];
        // Slots 4 and 8 must hold Fresco SimpleDraweeView instances, or construction fails on
        // these casts.
        this.ivFirstAlbum = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.tvFirstAlbumTitle = (android.widget.TextView) bindings[5];
        this.tvFirstFree = (android.widget.TextView) bindings[6];
        this.llSecondAlbum = (android.widget.LinearLayout) bindings[7];
        this.ivSecondAlbum = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.tvSecondAlbumTitle = (android.widget.TextView) bindings[9];
        this.tvSecondFree = (android.widget.TextView) bindings[10];
        this.tvFirstTrack = (android.widget.TextView) bindings[11];
        this.tvSecondTrack = (android.widget.TextView) bindings[12];
        this.tvThirdTrack = (android.widget.TextView) bindings[13];
        this.tvFourthTrack = (android.widget.TextView) bindings[14];
        // Stores this binding on the root so DataBindingUtil can look it up.
        setRootTag(root);
        // Marks the binding pending and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial flags with the single bit this binding tracks.
            mDirtyFlags = 0x1L;
        }
        // The pass itself runs later, when the library processes the request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because the layout has no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so no field change is handled and none causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock. No view is written, since no expression
            // is bound.
            mDirtyFlags = 0;
        }
    }

    public static LayoutChoicenessAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The given parent provides layout params, and attachToRoot decides whether the tree is
        // added to it.
        return DataBindingUtil.<LayoutChoicenessAudioBinding>inflate(inflater, R.layout.layout_choiceness_audio, root, attachToRoot, bindingComponent);
    }
    public static LayoutChoicenessAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessAudioBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_choiceness_audio, null, false), bindingComponent);
    }
    public static LayoutChoicenessAudioBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoicenessAudioBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an unbound root of layout_choiceness_audio passes. Any other tag raises a
        // RuntimeException that names it.
        if (!"layout/layout_choiceness_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChoicenessAudioBinding(bindingComponent, view);
    }
}

/*
 * Binds activity_music_list_avtivity to fields for the included top bar, a MySwipeRefreshLayout
 * and a RecyclerView. The constructor maps the tree into a four-slot array from the static tables,
 * clears the root marker and triggers a first rebind. Observed changes and invalidations only set
 * bits in dirtyFlags, and executeBindings clears them and passes the flush on to the top bar. Each
 * inflate overload ends in DataBindingUtil.inflate or in bind, and both lead to the constructor.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.MySwipeRefreshLayout;

public class ActivityMusicListAvtivityBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots: 0 is the root, 1 the top bar, 2 the swipe refresh layout and 3 the audio
        // list.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_common_top_bar"}, new int[]{1}, new int[]{R.layout.layout_common_top_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.swipeRefreshLayout, 2);
        viewIdMap.put(R.id.rv_audio_list, 3);
    }

    public final RecyclerView audioListView;
    private final LinearLayout rootLayout;
    public final MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Begins with all bits set; invalidateAll narrows it to 0x2, and a top bar change adds 0x1.
     */
    private long dirtyFlags = -1L;
    public final LayoutCommonTopBarBinding topBar;

    public ActivityMusicListAvtivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 4 must match the slot count above, or the read of bindings[3] would fall outside the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.topBar = ((LayoutCommonTopBarBinding) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Drops the marker string so this root cannot pass the bind check a second time.
        this.rootLayout.setTag(null);
        this.audioListView = ((RecyclerView) bindings[3]);
        this.swipeRefreshLayout = ((MySwipeRefreshLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the include too keeps its views in step with a full rebind of this layout.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not run since the last change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is routed here, the single slot reserved by the count of 1
                // passed to the superclass constructor.
                return onChangeLayoutCommon((LayoutCommonTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCommon(LayoutCommonTopBarBinding layoutCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 raises bit 0x1; for any other id the method returns false and the
                    // flags stay as they were.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits together under the lock keeps a concurrent change from
            // being lost.
            this.dirtyFlags = 0;
        }
        topBar.executePendingBindings();
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMusicListAvtivityBinding>inflate(inflater, R.layout.activity_music_list_avtivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate; the resulting root still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_music_list_avtivity, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusicListAvtivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker string identifies a fresh root of this layout; any other tag throws, and the
        // message shows that tag.
        if ("layout/activity_music_list_avtivity_0".equals(view.getTag())) {
            return new ActivityMusicListAvtivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

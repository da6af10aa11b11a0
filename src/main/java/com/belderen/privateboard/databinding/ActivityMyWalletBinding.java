/*
 * Binds the my-wallet activity layout, which has no included layouts and no variables. It only
 * maps the root, a title bar, a title text and a money text into fields. The constructor resolves
 * four slots through mapBindings and then invalidates. The flag word has a single meaningful bit,
 * which invalidateAll sets and executeBindings clears. With no observed fields and no included
 * bindings, pending state depends only on that bit.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

public class ActivityMyWalletBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags, so mapBindings only fills id-mapped slots and
     * the root.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView myMoney;
    public final RelativeLayout titleLayout;
    public final TextView title;
    public final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Ids map to slots 1 to 3; slot 0 is the root, giving the count of 4 passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_title, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.my_money, 3);
    }

    public ActivityMyWalletBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag after the views have been mapped; setRootTag then binds this
        // instance to the root.
        this.rootLayout.setTag((Object) null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.myMoney = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding uses, and it marks a full invalidation.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Without an included binding there is nothing else to ask, so only the local flags decide
        // the result.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole binding pass, since no expressions are bound;
            // afterwards hasPendingBindings reports false until the next invalidateAll.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation happens without a parent and without attaching, and bind then verifies the
        // tag.
        return bind(inflater.inflate(R.layout.activity_my_wallet, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityMyWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's marker, including a null tag.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyWalletBinding(bindingComponent, view);
        }
    }
}

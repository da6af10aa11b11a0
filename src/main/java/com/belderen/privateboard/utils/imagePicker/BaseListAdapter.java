/*
 * Gives the image picker's RecyclerView adapters a shared, ordered item list and an inflater built
 * from the constructor's context, with methods to add, replace, remove and clear items. None of
 * the mutators notify the RecyclerView, so callers must call a notify method themselves after
 * changing the list.
 */
package com.belderen.privateboard.utils.imagePicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * base list adapter (RecyclerView)
 */
abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * source item
     */
    List<T> items = new ArrayList<>();

    /**
     * context
     */
    Context context;

    /**
     * layout inflater
     */
    LayoutInflater inflater;

    /**
     *
     * @param context {@link #context}
     */
    BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override public int getItemCount() {
        return items.size();
    }


    /**
     * The given items are appended in their order after the existing ones.
     */
    public void addAll(List<T> items) {
        ImagePickerUtils.checkNotNull(items);
        this.items.addAll(items);
    }

    public void clear() {
        this.items.clear();
    }

    public void add(T item) {
        ImagePickerUtils.checkNotNull(item);
        this.items.add(item);
    }

    public void set(int position, T item) {
        ImagePickerUtils.checkNotNull(item);
        this.items.set(checkPosition(position), item);
    }

    /**
     * remove item for specific position
     * @param position specific position
     */
    public void removeAt(int position) {
        this.items.remove(checkPosition(position));
    }

    //region private function
    private int checkPosition(int position) {
        // Valid positions run from 0 to size - 1; on an empty list every position is rejected with
        // IllegalArgumentException.
        if (position < 0 || position >= getItemCount()) {
            throw new IllegalArgumentException("position is valid");
        }

        return position;
    }
    //endregion
}

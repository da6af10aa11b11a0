/*
 * Generic base for ListView-style adapters that keeps the items in a List and a LayoutInflater
 * built from the given Context for subclasses. The list is stored as passed, not copied, so
 * changes made through these methods also show up in the caller's list. None of the mutators calls
 * notifyDataSetChanged, so callers must call it for the view to refresh.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ContextListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;

    protected List<T> items;

    public ContextListAdapter(Context context) {
        // With no list supplied, starts from an empty ArrayList, so the add methods work right
        // away.
        this(context, new ArrayList<T>());
    }

    public ContextListAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(this.context);
    }

    public Context getContext() {
        return context;
    }

    public void addItem(T item) {
        // Null items and null collections are ignored instead of being added.
        if (item != null) {
            items.add(item);
        }
    }

    public void addAll(Collection<T> datas) {
        if (datas != null) {
            items.addAll(datas);
        }
    }

    public void addAllAt(int location, Collection<T> datas) {
        if (datas != null) {
            items.addAll(location, datas);
        }
    }

    public void removeAll(Collection<T> datas) {
        if (datas != null) {
            items.removeAll(datas);
        }
    }

    public void clear() {
        items.clear();
    }

    public void removeItem(T item) {
        if (item != null) {
            items.remove(item);
        }
    }

    public void removeAt(int location) {
        items.remove(location);
    }

    public List<T> subList(int start, int size) {
        // The second argument is a count, not an end index: subList(2, 3) returns the items at 2,
        // 3 and 4, as a view backed by the list.
        return items.subList(start, start + size);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }


    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Replaces the list reference; later mutations go to the new list.
        this.items = items;
    }
}

/*
 * Generic ListView adapter base that holds items in an ArrayList and splits row creation from row
 * binding. getView asks the subclass to createView only when no recycled view is offered, then
 * always calls bindView with the row's item. getItemId is left to subclasses, and indexOfItemId
 * searches with it. None of the list methods calls notifyDataSetChanged, so callers must call it
 * for the view to refresh.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TemplateListAdapter<T> extends BaseAdapter {
    List<T> items;
    Context context;

    public TemplateListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
    }

    /**
     * Leaves context null, and that null is what createView later receives.
     */
    public TemplateListAdapter() {
        items = new ArrayList<T>();
    }

    @SuppressWarnings("unchecked")
    protected <R extends View> R findView(View container, int id) {
        return (R) container.findViewById(id);
    }


    /**
     * 在ListView里面查找有没有此元素
     */
    public int indexOfItem(T i) {
        // Scans from the end down, so with duplicates the highest matching index is returned; -1
        // means no match. The argument's equals is called, so a null argument throws.
        int count = getCount();
        while (count-- > 0) {
            if (i.equals(getItem(count))) {
                return count;
            }
        }
        return -1;
    }

    public int indexOfItemId(long id) {
        // Compares ids from the subclass's getItemId, also scanning from the last row down.
        int count = getCount();
        while (count-- > 0) {
            if (getItemId(count) == id) {
                return count;
            }
        }
        return -1;
    }

    public void addAll(Collection<T> elements) {
        items.addAll(elements);
    }

    public void addItems(T... newItems) {
        for (T item : newItems) {
            items.add(item);
        }
    }

    public void addItem(T newItem) {
        items.add(newItem);
    }

    public void insertItem(T newItem, int index) {
        items.add(index, newItem);
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void clearItems() {
        items.clear();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        // An index at or past the end returns null instead of throwing; a negative index still
        // reaches items.get and throws.
        return items == null || i >= items.size() ? null : items.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled view is bound again without createView being called, so bindView must set
            // every part of the row.
            view = createView(context, i, viewGroup);
        }
        bindView(view, i, getItem(i));
        return view;

    }

    /**
     * 创建View,仅在没有可复用的View时调用
     */
    protected abstract View createView(Context context, int position, ViewGroup parent);

    /**
     * Called for every row shown, new or recycled, with the item from getItem.
     */
    protected abstract void bindView(View itemView, int position, T item);
}

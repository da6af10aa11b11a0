/*
 * Wraps another RecyclerView adapter and adds fixed views before and after its rows. Positions
 * fall into three bands: headers first, then the wrapped adapter's rows shifted by the header
 * count, then footers. Each added header or footer gets its own view type. onCreateViewHolder uses
 * that type to find the stored view, and bind calls reach the wrapped adapter only for middle
 * positions.
 */
package com.belderen.privateboard.me;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter wrappedAdapter;

    // view type
    private static final int HEADER_VIEW_TYPE_BASE = 100000;
    private static final int FOOTER_VIEW_TYPE_BASE = 200000;
    //储存header和footer
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    /**
     * Wrap a Adapter
     * @param adapter 要封装在其中的适配器
     */
    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        // Example: with two headers and five wrapped rows, positions 7 and above are footers.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    public void addHeaderView(View view) {
        // Keys are size plus base, so the first header gets 100000 and the next gets 100001.
        // SparseArrayCompat keeps keys sorted, so keyAt(i) returns the i-th added header.
        headerViews.put(headerViews.size() + HEADER_VIEW_TYPE_BASE, view);
    }

    public void addFooterView(View view) {
        footerViews.put(footerViews.size() + FOOTER_VIEW_TYPE_BASE, view);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (headerViews.get(viewType) != null) {
            viewHolder = CommonViewHolder.create(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            viewHolder = CommonViewHolder.create(parent.getContext(), footerViews.get(viewType));
        } else {
            viewHolder = wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int retValue = 0;
        // Example: with two headers, five rows and one footer, position 7 maps to footer index
        // 7-2-5=0 and type 200000. Position 3 goes to the wrapped adapter as its position 1.
        if (isHeaderPosition(position))
            retValue = headerViews.keyAt(position);
        else if (isFooterPosition(position))
            retValue = footerViews.keyAt(position - getHeaderCount() - getWrappedItemCount());
        else
            retValue = wrappedAdapter.getItemViewType(position - getHeaderCount());
        return retValue;
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views arrive complete from onCreateViewHolder, so nothing is bound for
        // them.
        if (!isHeaderPosition(position) && !isFooterPosition(position))
            this.wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }

}

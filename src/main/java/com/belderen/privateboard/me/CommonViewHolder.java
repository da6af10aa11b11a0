/*
 * Wraps an already built View in a ViewHolder; create is the only way in, and it does not use its
 * Context argument.
 */
package com.belderen.privateboard.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 直接包住一个已有 View 的 ViewHolder，HeaderFooterAdapter 的头部和尾部行用它。
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder create(Context context, View itemView) {
        return new CommonViewHolder(itemView);
    }
}

/*
 * Reuses the parent ClassifySortAdapter's row view and only decides, per position, whether the
 * delete icon shows. Edit mode is read from the hosting activity on every bind, so a refresh after
 * toggling edit mode updates every visible icon.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.wantAsk.ui.activity.ClassifyManagerActivity;

import java.util.List;

/**
 * 分类管理的主网格(本地保存的二级分类): 长按拖拽排序沿用ClassifySortAdapter的拖拽逻辑,
 * 编辑时除第一项("全部",不可移出也不可拖动)外每项显示删除图标
 */
public class ClassifyGridAdapter extends ClassifySortAdapter {
    /**
     * Kept as its own field because getView casts it to ClassifyManagerActivity; any other Context
     * type throws ClassCastException on the first bind.
     */
    private Context context;

    public ClassifyGridAdapter(GridView gridView, Context context, List<RecommendSecondClassifyListBean> classifyList) {
        super(gridView, context, classifyList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ClassifyViewHolder holder = (ClassifyViewHolder) view.getTag();
        // Position 0 never gets the icon, even in edit mode. The else branch hides it so a
        // recycled row that showed it earlier is reset.
        if (((ClassifyManagerActivity) context).isEditMode() && position != 0) {
            holder.addDeleteIcon.setImageResource(R.drawable.icon_btn_deleteperson);
            holder.addDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.addDeleteIcon.setVisibility(View.GONE);
        }
        return view;
    }
}

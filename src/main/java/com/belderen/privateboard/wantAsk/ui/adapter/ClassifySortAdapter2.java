/*
 * Adds no behaviour of its own: it only passes the grid, context and list to ClassifySortAdapter,
 * so every row looks and acts as the parent defines.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.content.Context;
import android.widget.GridView;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;

import java.util.List;

/**
 * 分类管理中"移出的分类"网格: 与推荐分类网格相同, 编辑时每项显示添加图标, 点击即加回主网格
 */
public class ClassifySortAdapter2 extends ClassifySortAdapter {

    public ClassifySortAdapter2(GridView gridView, Context context, List<RecommendSecondClassifyListBean> classifyList) {
        super(gridView, context, classifyList);
    }
}

/*
 * Feeds a ViewPager from two parallel lists. The fragments give the pages and their count, and the
 * classifies give the tab titles at the same index, so both lists must keep the same length and
 * order.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belderen.privateboard.db.RecommendSecondClassifyListBean;

import java.util.List;

/**
 * 想问分类页的ViewPager适配器: 第i页是第i个二级分类的列表
 */
public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {

    private List<RecommendSecondClassifyListBean> classifies;
    private List<Fragment> fragments;

    /**
     * 两个列表按引用保存, 调用方原地修改后调用notifyDataSetChanged
     */
    public ClassifyPagerAdapter(List<RecommendSecondClassifyListBean> classifies, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.classifies = classifies;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes classifies by fragment position, so a classifies list shorter than fragments
        // throws IndexOutOfBoundsException here.
        return classifies.get(position).getSecondClassifyName();
    }

    /**
     * 分类重排或重新加载后列表里是新的Fragment, 所以每次刷新都重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        // The cost is that every notifyDataSetChanged destroys and re-creates all attached pages,
        // even pages that did not change.
        return POSITION_NONE;
    }
}

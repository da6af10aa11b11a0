/*
 * Gives a ViewPager ready-made fragments, and page titles taken from the classify names in a
 * second list at the same index. The page count follows the fragment list, so the titles list
 * needs at least as many entries, in the same order, or getPageTitle fails for the extra pages.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belderen.privateboard.roadshow.model.RoadshowClassifyModel;

import java.util.List;

/**
 * @ClassName: RoadshowPagerAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: ${路演中心分类ViewPager适配器}
 */

public class RoadshowPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<RoadshowClassifyModel.DataBean> titles;

    public RoadshowPagerAdapter(FragmentManager fm, List<RoadshowClassifyModel.DataBean> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list means no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title for a page comes from the bean at the same index as its fragment.
        return titles.get(position).getClassifyName();
    }

}

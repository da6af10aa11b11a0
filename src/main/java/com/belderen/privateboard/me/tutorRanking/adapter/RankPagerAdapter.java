/*
 * Serves a fixed list of fragments and their titles to a ViewPager. Position i returns
 * fragments.get(i) and titles[i], so both must be in the same order and titles must be at least as
 * long as the fragment list. FragmentPagerAdapter calls getItem only when the FragmentManager
 * holds no fragment for that position.
 */
package com.belderen.privateboard.me.tutorRanking.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tab和ViewPager的适配器
 */
public class RankPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public RankPagerAdapter(String[] titles, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Defers to FragmentPagerAdapter, which detaches the page's fragment without removing it.
        super.destroyItem(container, position, object);
    }
}

/*
 * PagerAdapter over a fixed list of ready-made page views. instantiateItem adds the view at a
 * position to the container and returns that view as its key. destroyItem removes it again, and
 * isViewFromObject matches views by identity.
 */
package com.belderen.privateboard.live.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> pages;
    private Context context;

    public ViewPagerAdapter (List<View> pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    /**
     * page会被缓存两页，当重新生成新的page时会调用该方法
     * 先调用getItemPosition，再调用destoryItem，再调用instantiateItem
     * 当getItemPosition返回POSITION_UNCHANGED时，则不会调用destroyItem
     *
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild
        // pages that are already attached.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view itself from the container; the pages list keeps owning it, so it can be
        // added again later.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = pages.get(position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): joins an indicator to a
// pager, so that the indicator follows the pager's moves.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            // The scroll state is dropped here; the library passes it on to the indicator.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the titles,
// told where the titles are and how far the pager has moved.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Gets plain Rects here, where the library passes PositionData, which also holds the text's
 * bounds.
 */
public interface IPagerIndicator {
    /** The bounds of each title, in the titles' container. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}

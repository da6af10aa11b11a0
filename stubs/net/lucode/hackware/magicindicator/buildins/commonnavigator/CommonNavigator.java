// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a scrolling row of the
// adapter's titles with its indicator over them. As the pager moves, the title of the page left
// and the title of the page coming are told how far, the indicator follows, and the row scrolls
// so that the current title stays at scrollPivotX of the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;
    private int currentIndex;
    private float currentOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        build();
    }

    private void build() {
        content.removeAllViews();
        titleContainer.removeAllViews();
        titles.clear();
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (IPagerTitleView title : titles) {
                View view = (View) title;
                bounds.add(new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
            }
            indicator.onPositionDataProvide(bounds);
        }
        scrollToTitle();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                // leftToRight is always true here; the library works out the direction from the
                // last offset and passes false when the pager moves back.
                titles.get(i).onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                titles.get(i).onEnter(i, count, positionOffset, true);
            } else {
                titles.get(i).onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        currentIndex = position;
        currentOffset = positionOffset;
        scrollToTitle();
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected(i, titles.size());
            } else {
                titles.get(i).onDeselected(i, titles.size());
            }
        }
        // The pager may jump without scrolling: the selected page is shown as reached.
        onPageScrolled(position, 0f, 0);
    }

    private void scrollToTitle() {
        if (titles.isEmpty() || getWidth() == 0) {
            return;
        }
        int last = titles.size() - 1;
        View current = (View) titles.get(Math.min(currentIndex, last));
        View next = (View) titles.get(Math.min(currentIndex + 1, last));
        float currentCenter = (current.getLeft() + current.getRight()) / 2f;
        float nextCenter = (next.getLeft() + next.getRight()) / 2f;
        float center = currentCenter + (nextCenter - currentCenter) * currentOffset;
        // Jumps at once with scrollTo; by default the library scrolls smoothly to a selected title
        // and follows the finger while dragging.
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}

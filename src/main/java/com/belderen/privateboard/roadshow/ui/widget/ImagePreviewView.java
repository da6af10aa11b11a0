/*
 * A horizontal strip of thumbnails that also works as a scrubber for a ViewPager. setImages builds
 * one Fresco thumbnail for each file path and gives each a touch listener that maps the finger to
 * an index. When a pager is supplied, the strip also follows that pager's page changes. Every
 * position change goes through setCurrentPosition: with a pager it only moves the pager and lets
 * the page listener update currentPosition and the layout, and without one it updates them itself.
 * updateThumbnails enlarges the selected thumbnail and lifts it above its neighbours, and it
 * narrows the others when the strip would be wider than the screen.
 */
package com.belderen.privateboard.roadshow.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belderen.privateboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 简单实现图片滑动效果
 */

public class ImagePreviewView extends LinearLayout {

    private Context context;

    /**
     * 屏幕的宽度
     */
    private int screenWidth;

    /**
     * 当前位置
     */
    private int currentPosition;

    /**
     * Null until setImages runs; updateThumbnails and getPositionAt both need it set.
     */
    private List<SimpleDraweeView> thumbViews;

    private ViewPager viewPager;

    private OnScrollListener scrollListener;

    public ImagePreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The screen width is used instead of the view's own width, so the overflow check in
        // updateThumbnails ignores this layout's padding and any parent insets.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.setPadding(dpToPx(15), 0, dpToPx(10), 0);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);

        // An empty click listener makes the strip clickable, so touches on its padding are taken
        // here and do not reach the views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void updateThumbnails() {
        int firstPadding = dpToPx(25);
        int thumbnailWidth = firstPadding;
        int selectedWidth = dpToPx(30);
        int margin = dpToPx(5);

        // The check is whether every thumbnail at the selected width, plus the 25dp allowance,
        // fits on the screen. At density 2 with 20 images it needs 60*20+50 = 1250px, which is
        // more than 1080px, so the unselected width becomes (1080-50)/20-10 = 41px. Otherwise that
        // width stays at 25dp.
        if (screenWidth < selectedWidth * thumbViews.size() + firstPadding) {
            // 如果所有图片没能完全填充进屏幕
            // 被选中项全部显示，剩余宽度平摊给没被选中的缩略图
            thumbnailWidth = (screenWidth - firstPadding) / thumbViews.size() - margin;
        }

        for (int i = 0; i < thumbViews.size(); i++) {
            SimpleDraweeView view = thumbViews.get(i);

            if (i == currentPosition) {
                // The selected thumbnail is 30x40dp with -10dp side margins so it overlaps its
                // neighbours. Z 1 draws it above them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(selectedWidth, dpToPx(40));
                params.setMargins(dpToPx(-10), 0, dpToPx(-10), 0);
                view.setLayoutParams(params);
                ViewCompat.setZ(view, 1);
                continue;
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailWidth, dpToPx(30));
            int leftMargin = dpToPx(5);
            // Despite its name, the value is applied as the right margin. The thumbnail just
            // before the selected one gets none, so it sits against the selected one's negative
            // margin.
            if (i == currentPosition - 1) {
                leftMargin = 0;
            }

            params.setMargins(0, 0, leftMargin, 0);
            view.setLayoutParams(params);
            ViewCompat.setZ(view, 0);
        }
    }

    public void setImages(List<String> imageList, ViewPager pager) {
        thumbViews = new ArrayList<>();

        for (int i = 0; i < imageList.size(); i++) {
            final SimpleDraweeView thumbView = new SimpleDraweeView(context);
            thumbView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_image_preview_bg));
            thumbView.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build();
            thumbView.setHierarchy(hierarchy);
            // load thumbnail
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + imageList.get(i)))
                    .setResizeOptions(new ResizeOptions(1, 1))
                    .build();

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(thumbView.getController())
                    .setImageRequest(request);
            thumbView.setController(controller.build());

            thumbView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Both cases move the selection. Only ACTION_UP reports fromTouchUp as true,
                    // so a listener can wait for the final lift.
                    switch (event.getAction()) {
                        // 点击或触摸滑动时激活位置
                        case MotionEvent.ACTION_MOVE:
                            setCurrentPosition(getPositionAt(event));
                            if (scrollListener != null) {
                                scrollListener.onPositionChanged(currentPosition, false);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            setCurrentPosition(getPositionAt(event));
                            if (scrollListener != null) {
                                scrollListener.onPositionChanged(currentPosition, true);
                            }
                            break;
                    }
                    // Returning true for every action, ACTION_DOWN included, keeps the following
                    // MOVE and UP events coming to this thumbnail.
                    return true;
                }
            });
            this.addView(thumbView);
            thumbViews.add(thumbView);
        }

        if (pager != null) {
            this.viewPager = pager;
            // The start position is taken from the pager so the first layout highlights the page
            // already shown.
            this.currentPosition = viewPager.getCurrentItem();
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // When a pager is attached, currentPosition changes only here.
                    currentPosition = position;
                    updateThumbnails();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        updateThumbnails();
    }

    // 遍历缩略图，判断定位到哪个缩略图
    private int getPositionAt(MotionEvent event) {
        // 遍历缩略图们，判断定位到哪个上了
        for (int i = 0; i < thumbViews.size(); i++) {
            SimpleDraweeView view = thumbViews.get(i);

            // While moving, a match needs the finger at least 10dp inside a thumbnail's edges, so
            // resting near a border does not flip between two neighbours. On lift, the full width
            // counts. When no thumbnail matches, the current position is kept.
            if (event.getAction() == MotionEvent.ACTION_MOVE &&
                    event.getRawX() > view.getX() + dpToPx(10) && event.getRawX() < view.getX() + view.getWidth() - dpToPx(10)) {
                return i;
            } else if (event.getAction() == MotionEvent.ACTION_UP &&
                    event.getRawX() > view.getX() && event.getRawX() < view.getX() + view.getWidth()) {
                return i;
            }
        }

        return currentPosition;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollListener {
        void onPositionChanged(int position, boolean fromTouchUp);
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(int newPosition) {
        // A request for the position already selected does nothing.
        if (this.currentPosition != newPosition) {
            if (viewPager != null) {
                viewPager.setCurrentItem(newPosition);
            } else {
                this.currentPosition = newPosition;
                updateThumbnails();
            }
        }
    }

    // 根据手机的屏幕密度进行px和dip的转化
    private int dpToPx(double dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 2.75 is 41.25
        // + 0.5 = 41.75, which becomes 41.
        return (int) (dp * scale + 0.5f);
    }
}

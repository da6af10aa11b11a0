/*
 * Shows a guide as a swipeable pager of full-size images with a row of indicator dots, then opens
 * MainActivity. onCreate builds one page view and one dot for each entry in guideImages, so page
 * and dot indices match. The page listener keeps currentPage and the dot states in step and
 * reveals the enter button on the last page. Entering saves the "startMain" preference, starts
 * MainActivity and finishes this activity.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityGuideBinding;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件引导界面
 */
public class GuideActivity extends BaseActivity {

    private List<ImageView> pageViews;
    private ActivityGuideBinding binding;

    private int currentPage = 0;
    /**
     * The order here is the page order; adding an image adds both a page and a dot.
     */
    private int[] guideImages = {R.mipmap.guidance1, R.mipmap.guidance2, R.mipmap.guidance3, R.mipmap.guidance4};

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);

        pageViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setMaxHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setMaxWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(imageView);

            ImageView indicator = new ImageView(this);
            // Only the dot for currentPage, 0 at this point, starts checked.
            if (i == currentPage) {
                indicator.setImageResource(R.drawable.shape_indicator_checked);
            } else {
                indicator.setImageResource(R.drawable.shape_indicator_def);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Every dot after the first gets a 10px left gap.
                layoutParams.leftMargin = 10;
            }
            indicator.setLayoutParams(layoutParams);
            binding.llIndicator.addView(indicator);
        }
        binding.viewPager.setAdapter(new GuidePagerAdapter(pageViews));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The dot count equals the page count, so last - 1 is the final index. Example:
                // four images give indices 0 to 3, and selecting 3 shows the enter button.
                int last = binding.llIndicator.getChildCount();
                for (int i = 0; i < last; i++) {
                    ImageView indicator = (ImageView) binding.llIndicator.getChildAt(i);
                    if (i == position) {
                        indicator.setImageResource(R.drawable.shape_indicator_checked);
                    } else {
                        indicator.setImageResource(R.drawable.shape_indicator_def);
                    }
                }
                // 最后一页显示进入按钮
                if (position == last - 1) {
                    // The button is never hidden again, so it stays visible after swiping back.
                    binding.tvEnter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMainActivity();
            }
        });
    }

    private void enterMainActivity() {
        PreferenceUtils.putPreference(this, "startMain", true);

        Intent intent = new Intent();
        intent.setClass(getApplication(), MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        // finish takes the guide off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }


    /**
     * Serves the prebuilt image views. instantiateItem adds the view for that position to the
     * container and returns it as the key, and destroyItem removes the same view, so each view is
     * in the container at most once.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        private List<ImageView> pages;

        public GuidePagerAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        public ImageView addPage(ViewGroup container, int position) {
            ImageView page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }
    }

}

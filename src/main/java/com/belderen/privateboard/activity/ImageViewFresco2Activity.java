/*
 * Shows the pictures of one dynamic post full screen in a swipeable pager, starting at the
 * "position" extra, and closes on a tap. collectPics turns the item's numbered picture fields into
 * a URL list, and ImagePagerAdapter builds one Fresco view per URL as pages are needed.
 */
package com.belderen.privateboard.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.QueryDynamicModel;

import java.util.ArrayList;

public class ImageViewFresco2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_view_fresco_activity2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        QueryDynamicModel.DataBean.ItemsBean item = (QueryDynamicModel.DataBean.ItemsBean)
                getIntent().getSerializableExtra("itemsBean");
        // Starts at the first picture when the extra is missing.
        int curIndex = getIntent().getIntExtra("position", 0);
        ArrayList<String> imageUrls = collectPics(item);
        ViewPager picViewPager = (ViewPager) findViewById(R.id.viewPager);
        picViewPager.setAdapter(new ImagePagerAdapter(imageUrls));
        picViewPager.setCurrentItem(curIndex);
    }

    /**
     * 收集pic的url
     */
    private ArrayList<String> collectPics(QueryDynamicModel.DataBean.ItemsBean item) {
        ArrayList<String> picList = new ArrayList<>();
        String pic = null;
        // Checks pic0 to pic5 in order and stops at the first null or empty one, so pictures after
        // a gap are left out. Example: pic0 and pic1 set, pic2 empty and pic3 set gives two URLs.
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    pic = item.pic0;
                    break;
                case 1:
                    pic = item.pic1;
                    break;
                case 2:
                    pic = item.pic2;
                    break;
                case 3:
                    pic = item.pic3;
                    break;
                case 4:
                    pic = item.pic4;
                    break;
                case 5:
                    pic = item.pic5;
                    break;
            }
            if (pic != null && !pic.isEmpty()) {
                picList.add(pic);
            } else {
                break;
            }
        }
        return picList;
    }

    /**
     * Creates a new SimpleDraweeView for each page and removes it on destroy; the view itself is
     * the key that isViewFromObject compares.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<String> imageUrls;

        public ImagePagerAdapter(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView draweeView = new SimpleDraweeView(container.getContext());
            draweeView.setImageURI(imageUrls.get(position));

            // FIT_CENTER scales the whole picture into the page without cropping.
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            container.addView(draweeView);
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any picture closes the viewer.
                    finish();
                }
            });
            return draweeView;
        }
    }
}

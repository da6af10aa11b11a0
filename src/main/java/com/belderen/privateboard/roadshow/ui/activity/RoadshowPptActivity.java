/*
 * Displays a list of slide images full screen in a swipeable pager with a page counter and a
 * thumbnail strip overlay, and returns the page the user ended on to the caller. The image URLs,
 * start position and title come from the launching intent, and an empty or missing list closes the
 * screen at once. The overlay is hidden by message 100 on the shared handler: it is shown for
 * three seconds at start, toggled by tapping a photo, and kept open while the thumbnails are
 * dragged. Both the back button and the system back key go through finishWithResult, which writes
 * the current page into the intent and sets RESULT_OK.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityRoadshowPptBinding;
import com.belderen.privateboard.roadshow.ui.adapter.PhotoPagerAdapter;
import com.belderen.privateboard.roadshow.ui.widget.ImagePreviewView;

import java.util.List;

/**
 * Description: 路演推介PPT
 */

public class RoadshowPptActivity extends BaseActivity {

    private ActivityRoadshowPptBinding binding;

    private List<String> imageUrls;

    private Intent intent;

    /**
     * Message 100 is the only one handled, and it just hides the overlay; returning false also
     * lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    //退出预览模式
                    binding.previewLayout.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roadshow_ppt);
        initListeners();
        initData();
    }

    @Override
    protected void initStatusBar() {
        //重写初始化statusBar的方法，不需要对其进行设置
    }

    private void initData() {
        intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("imageList");
        // Defaults to the first page when the caller passes no position.
        int position = intent.getIntExtra("position", 0);
        String showName = intent.getStringExtra("showName");

        if (imageUrls == null || imageUrls.isEmpty()) {
            messageHelper.showMessage("数据解析错误");
            finish();
            return;
        }

        if (!TextUtils.isEmpty(showName)) {
            //设置title为路演标题
            binding.tvTitle.setText(showName);
        }

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(imageUrls);
        binding.viewPager.setAdapter(adapter);
        // imageUrls is already set at this point, so the page listener added in initListeners can
        // read its size if this selection triggers it.
        binding.viewPager.setCurrentItem(position);

        binding.reviewList.setImages(imageUrls, binding.viewPager);
        // The counter is one-based: start position 0 in a list of 5 shows "1/5".
        binding.tvCount.setText((position + 1) + "/" + imageUrls.size());

        //三秒后自动退出预览模式
        handler.sendEmptyMessageDelayed(100, 3000);

        adapter.setListener(new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(View view, int position) {
                if (binding.previewLayout.getVisibility() == View.VISIBLE) {
                    // Drops any pending delayed hide and hides the overlay immediately; the next
                    // tap shows it again with a fresh three-second timer.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(100);
                } else {
                    binding.previewLayout.setVisibility(View.VISIBLE);
                    //三秒后自动退出预览模式
                    handler.sendEmptyMessageDelayed(100, 3000);
                }
            }
        });
    }

    private void initListeners() {
        // Keeps the display awake while the slides are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*
         * 设置全屏时候的flag
         */
        //去除电池栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //返回，回传数据为当前显示图片的position
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //改变计数的位置
                binding.tvCount.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.reviewList.setOnScrollListener(new ImagePreviewView.OnScrollListener() {
            @Override
            public void onPositionChanged(int lastPosition, boolean moved) {
                // Any position change on the thumbnail strip cancels the pending hide, so the
                // overlay stays up while the user works with it.
                handler.removeCallbacksAndMessages(null);
                if (moved) {
                    //只有在滑动缩略图后，才会在三秒后自动退出预览模式
                    handler.sendEmptyMessageDelayed(100, 3000);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending hide messages are removed so none is delivered after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void finishWithResult() {
        // Reuses the launching intent, so the caller gets back its own extras with "position"
        // replaced by the page now shown.
        intent.putExtra("position", binding.viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
        finish();
    }
}

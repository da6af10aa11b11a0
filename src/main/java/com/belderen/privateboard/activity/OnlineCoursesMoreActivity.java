/*
 * Lists the series passed in by the caller in a two-column staggered grid and returns the tapped
 * series position as the activity result. The list arrives as a Serializable intent extra, and a
 * tap sets RESULT_OK and closes the screen.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.SeriesListAdapter;
import com.belderen.privateboard.databinding.ActivityOnlineCoursesMoreBinding;
import com.belderen.privateboard.model.OnlineCourseDetailsModel;

import java.util.List;

public class OnlineCoursesMoreActivity extends BaseActivity {

    private List<OnlineCourseDetailsModel.DataBean.SeriesBean> seriesItems;

    private ActivityOnlineCoursesMoreBinding courseBinding;

    private SeriesListAdapter seriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_courses_more);

        setupTopBar(courseBinding.layoutCommonTopBar);

        initToolbar();

        initSeriesList();
    }

    private void initToolbar() {
        courseBinding.layoutCommonTopBar.tvTitle.setText("在线课程");
        courseBinding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSeriesList() {
        // Unchecked cast: the caller must put a serializable list of SeriesBean under the
        // "seriesItems" extra.
        seriesItems = (List<OnlineCourseDetailsModel.DataBean.SeriesBean>) getIntent().getSerializableExtra("seriesItems");

        // 加载失败则返回
        if (null == seriesItems) {
            // Without that extra the screen closes at once and no result is set.
            finish();
            return;
        }

        seriesAdapter = new SeriesListAdapter(context, seriesItems, new SeriesListAdapter.OnSeriesItemClickListener() {
            @Override
            public void onSeriesClick(int position, OnlineCourseDetailsModel.DataBean.SeriesBean seriesBean) {

                // The launching intent is reused as the result, so the caller gets back its own
                // extras plus "position", the adapter position of the tapped series.
                Intent intent = getIntent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        courseBinding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        courseBinding.recyclerView.setAdapter(seriesAdapter);
    }
}

/*
 * Shows a tutor's online courses in a two-column grid, using the tutor name and course list passed
 * on the launching intent rather than loading them. initViews sets the back button and grid layout
 * first. loadCourses then fills the title and attaches an adapter whose item click opens
 * CourseDetailActivity with the course id.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.OnlineCoursesAdapter;
import com.belderen.privateboard.databinding.ActivityTutorAllOnlineCoursesBinding;
import com.belderen.privateboard.model.OnlineCoursesModel;

import java.util.ArrayList;

/**
 * 导师的在线课程 全部列表
 */
public class TutorAllOnlineCoursesActivity extends BaseActivity {

    private ActivityTutorAllOnlineCoursesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_all_online_courses);
        setupTopBar(binding.commonTopBar);
        initViews();

        loadCourses();
    }

    private void loadCourses() {
        String name = getIntent().getStringExtra("tutorName");
        // Appending an empty string turns a missing name into the text null instead of passing
        // null.
        binding.commonTopBar.tvTitle.setText(name + "");

        // The list from the intent is used as passed; no request is made here.
        ArrayList<OnlineCoursesModel.DataBean.ItemsBean> courses = getIntent().getParcelableArrayListExtra("courses");

        OnlineCoursesAdapter adapter = new OnlineCoursesAdapter(context, courses, new OnlineCoursesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OnlineCoursesModel.DataBean.ItemsBean courseItemsBean) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseId", courseItemsBean.getId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }


    private void initViews() {

        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }


}

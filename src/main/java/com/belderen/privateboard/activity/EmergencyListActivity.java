package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.EmergencyListFragment;
import com.belderen.privateboard.databinding.ActivityEmergencyListBinding;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;
import com.belderen.privateboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急求助的列表：
 * 1. 求助大厅列表（tab分类），
 * 2. 关于我的帖子列表（我发布的&我回复的，不分类），tab类型需根据这两种来分开
 */
public class EmergencyListActivity extends BaseActivity {

    private ActivityEmergencyListBinding binding;

    private List<Fragment> fragments;
    /**
     * Fragment标题
     */
    private String[] titles = {"默认", "最新", "赏金最多", "待解决","已解决"};
    private String[] myTitles = {"我发布的", "我评论的"};

    private TabLayout tabLayout;
    private TabLayout myTabLayout;
    private ViewPager viewPager;

    /**
     * 筛选（过滤）类型
     */
    private String status =  "PAYED,FINISHED";
    private String type;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_list);
        setupTopBar(binding.layoutCommonTopBar);

        // Pages are built only when checkLogin(true) returns true; otherwise the tab and pager
        // fields stay null.
        if (checkLogin(true)) {
            initToolbar();
            initPages(savedInstanceState);
        }
    }

    private void initPages(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        // The "onlyMe" extra shows the two personal tabs instead of the five hall tabs.
        if (getIntent().getBooleanExtra("onlyMe", false)) {
            setupMyPosts();
        } else {
            setupTabs(savedInstanceState);
        }
    }

    /**
     * 构造TabLayout
     */
    private void setupTabs(Bundle savedInstanceState) {
        for (int i = 0, len = titles.length; i < len; i++) {
            // Reset on every pass so a value set in one case cannot carry into the next. userId is
            // still null here, so the hall lists are not filtered by user.
            status =  "PAYED,FINISHED";
            type = null;

            switch (i) {
                case 0:
                // Tabs 0 and 1 receive identical arguments: no type and both statuses.
                case 1:
                    // 默认和最新
                    fragments.add(new EmergencyListFragment(type, status,userId));
                    break;
                case 2:
                    // 赏金最多
                    type = "reward";
                    fragments.add(new EmergencyListFragment(type, status,userId));
                    break;
                case 3:
                    status = "PAYED";
                    // 未解决
                    fragments.add(new EmergencyListFragment(type, status,userId));
                    break;
                case 4:
                    status = "FINISHED";
                    // 已解决
                    fragments.add(new EmergencyListFragment(type, status,userId));
                    break;
            }
        }

        // titles and fragments must match in length and order; tab i shows fragment i.
        RankPagerAdapter adapter = new RankPagerAdapter(titles, fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // 将TabLayout与ViewPager关联起来
        tabLayout.setupWithViewPager(viewPager);
        if (savedInstanceState != null) {
            // Restores the tab index saved under "curChoice", defaulting to the first tab.
            int index = savedInstanceState.getInt("curChoice", 0);
            if (tabLayout.getTabCount() >= index) {
                // 获取上一次选中的Tab
                tabLayout.getTabAt(index).select();
            }
        }
    }

    /**
     * 构造[我发布的]和[我评论的]Tab
     */
    private void setupMyPosts() {
        tabLayout.setVisibility(View.GONE);
        myTabLayout.setVisibility(View.VISIBLE);
        // Both personal lists are filtered by the stored user id and keep the "PAYED,FINISHED"
        // status.
        userId = PreferenceUtils.getUserId(getApplication());

        for (int i = 0, len = myTitles.length; i < len; i++) {
            // Tab 0 uses "wq" and tab 1 uses "wp", in the same order as myTitles.
            if(i==0){
                type = "wq";
                fragments.add(new EmergencyListFragment(type, status,userId));
            }else {
                type = "wp";
                fragments.add(new EmergencyListFragment(type, status,userId));
            }
        }
        RankPagerAdapter adapter = new RankPagerAdapter(myTitles, fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        myTabLayout.setupWithViewPager(viewPager);
    }

    @SuppressWarnings("ConstantConditions")
    private void initToolbar() {
        binding.layoutCommonTopBar.o.setText("紧急求助");

        binding.layoutCommonTopBar.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layoutCommonTopBar.h.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpPublishQuery(v);
            }
        });

        // These are assigned here, so initToolbar must run before initPages in onCreate.
        tabLayout = binding.tabLayout;
        myTabLayout = binding.tabLayoutMy;
        viewPager = binding.viewPager;
    }

    public void jumpPublishQuery(View view) {
        startActivity(new Intent(getApplication(), PublishQueryActivity.class));
    }


}

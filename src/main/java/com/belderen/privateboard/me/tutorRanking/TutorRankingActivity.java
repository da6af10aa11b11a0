/*
 * Hosts the three ranking tabs: it builds one RankingFragment per title, passing the tab index as
 * the rank type, gives them to RankPagerAdapter and links the TabLayout to the ViewPager. The
 * "index" intent extra picks the first tab shown, defaulting to 0. Tapping the title scrolls the
 * visible tab's list to the top. initViews must run before setupViewPager, which uses the views it
 * finds.
 */
package com.belderen.privateboard.me.tutorRanking;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TutorRankingActivity extends AppCompatActivity {

    private String[] tabTitles = {"日榜", "周榜", "月榜"};
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_ranking);

        initViews();
        setupViewPager();
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        // The tab position doubles as the rank type, so the title order must match the 0, 1, 2
        // meaning used by RankingFragment.
        for (int i = 0, size = tabTitles.length; i < size; i++) {
//            build an fragment for every tab
            fragments.add(new RankingFragment(i));
        }
        RankPagerAdapter adapter = new RankPagerAdapter(tabTitles, fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        //根据传入的参数决定当前显示的页面
        int curNo = getIntent().getIntExtra("index",0);
        viewPager.setCurrentItem(curNo);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PagerAdapter pagerAdapter = viewPager.getAdapter();
                // instantiateItem on a FragmentPagerAdapter returns the fragment already held by
                // the FragmentManager for that position when one exists, so this reaches the
                // instance on screen even after the activity is rebuilt; the start and finish
                // calls bracket it as the pager contract requires.
                pagerAdapter.startUpdate(viewPager);
                Fragment current = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                pagerAdapter.finishUpdate(viewPager);
                ((RankingFragment) current).scrollToTop();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray1),
                getResources().getColor(R.color.pcolor));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * Its public signature with a View parameter is the form an XML onClick attribute calls.
     */
    public void back(View view) {
        finish();
    }

}

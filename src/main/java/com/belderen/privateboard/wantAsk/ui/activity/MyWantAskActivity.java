/*
 * Shows the user's want-ask content as tabs in a ViewPager, built only after checkLogin(true)
 * passes. A stored expert flag decides whether two pages or three are built, each with the
 * matching title array. The intent extra "index" chooses the first tab shown.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityMyWantAskBinding;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.wantAsk.ui.fragment.MyAnsweredFragment;
import com.belderen.privateboard.wantAsk.ui.fragment.MyOverheardFragment;
import com.belderen.privateboard.wantAsk.ui.fragment.MyQuestionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的想问
 */
public class MyWantAskActivity extends BaseActivity {
    /**
     * Title order must match the order in which setupPager adds fragments. The expert array adds
     * the third, answered-by-me page.
     */
    private String titles[] = new String[]{"我问", "我听"};
    private String expertTitles[] = new String[]{"我问", "我听", "我答"}; //专家
    private List<Fragment> fragments;
    private ActivityMyWantAskBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_want_ask);
        setupTopBar(binding.topBar);
        // When checkLogin fails, neither the toolbar texts nor the pager are set up.
        if(checkLogin(true)) { //检查登陆
            initToolbar();
            //设置页面
            setupPager();
        }
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        //专家用户显示三个界面: 我问,我听,我答; 否则只显示: 我问,我听
        if (((boolean) PreferenceUtils.getPreference(context, "isFendaExpert", false))) {
            fragments.add(new MyQuestionFragment());
            fragments.add(new MyOverheardFragment());
            fragments.add(new MyAnsweredFragment());
            RankPagerAdapter adapter = new RankPagerAdapter(expertTitles,
                    fragments, getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
        } else {
            fragments.add(new MyQuestionFragment());
            fragments.add(new MyOverheardFragment());
            RankPagerAdapter adapter = new RankPagerAdapter(titles,
                    fragments, getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //默认页
        int index = getIntent().getIntExtra("index", 0);
        binding.viewPager.setCurrentItem(index);
    }

    private void initToolbar() {
        binding.topBar.tvTitle.setText("我的想问");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tabLayout.setTabTextColors(
                android.support.v4.content.ContextCompat.getColor(context, R.color.gray1),
                android.support.v4.content.ContextCompat.getColor(context, R.color.pcolor));

        // A limit of 3 keeps every page alive while swiping, since there are at most three.
        binding.viewPager.setOffscreenPageLimit(3);
    }
}

/*
 * Shows a tabbed screen with a friend-finding page and a group-finding page in one ViewPager. The
 * pages are built only when checkLogin(true) passes; otherwise only the top bar and its back
 * button are set up.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityAddImfriendsBinding;
import com.belderen.privateboard.im.ui.contacts.FindFriendsFragment;
import com.belderen.privateboard.im.ui.contacts.FindGroupsFragment;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加:找人和找群两页
 */
public class AddIMFriendsActivity extends BaseActivity {

    private ActivityAddImfriendsBinding binding;
    /**
     * Titles pair with fragments by position, so their order must match the fragments list.
     */
    private String[] titles = new String[]{"找人", "找群"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_imfriends);
        setupTopBar(binding.topBar);
        binding.topBar.tvTitle.setText("添加");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (checkLogin(true)) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new FindFriendsFragment());
            fragments.add(new FindGroupsFragment());
            binding.viewPager.setAdapter(new RankPagerAdapter(titles, fragments, getSupportFragmentManager()));
            // setupWithViewPager creates one tab per page and keeps tab and page selection in
            // step.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Opens on the friend-finding page.
            binding.viewPager.setCurrentItem(0);
        }
    }
}

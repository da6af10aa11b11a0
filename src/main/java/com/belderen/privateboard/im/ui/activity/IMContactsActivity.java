/*
 * Hosts the contacts screen: a tab layout over a ViewPager with a friends list and a groups list.
 * The tabs and toolbar actions are built only when the login check passes. The right toolbar icon
 * opens the screen for adding friends.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityImcontactsBinding;
import com.belderen.privateboard.im.ui.contacts.FriendsFragment;
import com.belderen.privateboard.im.ui.contacts.GroupsFragment;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IMContactsActivity extends BaseActivity {

    private ActivityImcontactsBinding binding;
    /**
     * Tab labels are matched to the fragments list by index, so both must keep the same order and
     * length.
     */
    private String[] titles = new String[]{"好友", "群组"};
    private List<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imcontacts);
        setupTopBar(binding.commonTopBar);
        // When checkLogin returns false, only the top bar is bound; no title, no add action and no
        // pager adapter are set up.
        if (checkLogin(true)) {
            setupToolbar();
            setupViewPager();
        }
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new FriendsFragment());
        fragments.add(new GroupsFragment());
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(titles, fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab layout takes its labels from the adapter's page titles, so its tabs follow the
        // titles array.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Opens on index 0, which is the friends tab.
        binding.viewPager.setCurrentItem(0);
    }

    private void setupToolbar() {
        binding.commonTopBar.tvTitle.setText("联系人");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commonTopBar.ivRight.setVisibility(View.VISIBLE);
        binding.commonTopBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-friend screen on top, leaving this screen in the back stack.
                startActivity(new Intent(IMContactsActivity.this, AddIMFriendsActivity.class));
            }
        });
    }
}

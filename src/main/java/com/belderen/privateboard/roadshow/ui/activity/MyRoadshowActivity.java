/*
 * Hosts two tabs, the user's own roadshows and the followed list, in a ViewPager tied to a
 * TabLayout, and links to ApplyRoadshowActivity. onCreate binds the layout and sets up the top bar
 * before initViews, which needs the binding in place. The activity is also the click listener for
 * the back arrow and both apply views, and onClick routes them.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityMyRoadshowBinding;
import com.belderen.privateboard.roadshow.model.RoadshowClassifyModel;
import com.belderen.privateboard.roadshow.ui.adapter.RoadshowPagerAdapter;
import com.belderen.privateboard.roadshow.ui.fragment.FavoriteListFragment;
import com.belderen.privateboard.roadshow.ui.fragment.MyRoadshowListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的路演Activity -- 自己发布的路演项目和关注列表两个TAB，没有路演项目时显示申请入口
 */

public class MyRoadshowActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMyRoadshowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_roadshow);
        setupTopBar(binding.topBar);
        initViews();
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("我的路演");
        binding.topBar.ivBack.setOnClickListener(this);
        binding.hint.setText("您还没有路演项目");
        binding.applyRoadshowLabel.setOnClickListener(this);
        binding.applyRoadshowButton.setOnClickListener(this);

        //标题和页面按序号对应
        List<RoadshowClassifyModel.DataBean> titles = new ArrayList<>();
        // Adding or reordering a tab means changing titles and fragments together; for example,
        // the title at index 1 labels FavoriteListFragment, the fragment at index 1.
        titles.add(new RoadshowClassifyModel.DataBean("我的路演"));
        titles.add(new RoadshowClassifyModel.DataBean("关注列表"));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyRoadshowListFragment());
        fragments.add(new FavoriteListFragment());
        binding.viewPager.setAdapter(new RoadshowPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tabs are built from the adapter set on the line above, so this call must follow
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * 自己发布的路演列表为空时由MyRoadshowListFragment调用：隐藏列表，显示提示和申请路演入口
     */
    public void showContent() {
        // Nothing here makes the list visible again, so once shown, the empty state stays for the
        // life of the activity.
        binding.roadshowList.setVisibility(View.GONE);
        binding.listEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回上一页
            case R.id.iv_back:
                finish();
                break;
            //跳转申请路演
            case R.id.tv_apply_roadshow:
            // The label and the button share this branch, so both open the application page.
            case R.id.apply_roadshow:
                startActivity(new Intent(context, ApplyRoadshowActivity.class));
                break;
        }
    }
}

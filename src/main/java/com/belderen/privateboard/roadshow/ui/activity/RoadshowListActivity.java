/*
 * Shows the roadshow list screen: a tab strip over a ViewPager with one tab per category fetched
 * from the server, plus buttons that open the apply and my-roadshow screens. onCreate binds the
 * layout, sets up the top bar and click listeners, then builds the Retrofit service and starts the
 * single category request. The tabs and pages are created only inside that request's callback, so
 * the ViewPager has no adapter until the response arrives. On a network failure it stays empty
 * while an error is shown.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityRoadshowListBinding;
import com.belderen.privateboard.roadshow.model.RoadshowClassifyModel;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.RoadshowPagerAdapter;
import com.belderen.privateboard.roadshow.ui.fragment.RoadshowTabFragment;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 在线路演Activity -- 列表
 */

public class RoadshowListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRoadshowListBinding binding;

    /**
     * Categories in tab order: index 0 holds the locally added "全部" entry and the rest follow
     * server order. Each index matches the fragment at the same index in fragments.
     */
    private List<RoadshowClassifyModel.DataBean> classifies = new ArrayList<>();
    /**
     * One RoadshowTabFragment per entry in classifies, kept in the same order so the pager adapter
     * can pair titles and pages by index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private RoadshowRequest request;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roadshow_list);
        setupTopBar(binding.layoutCommonTopBar);
        initViews();
        initRequest();
    }


    private void initRequest() {
        // The service must exist before loadClassifies runs, since that call uses request
        // directly.
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        loadClassifies();
    }

    private void loadClassifies() {
        request.roadshowClassify().enqueue(new Callback<RoadshowClassifyModel>() {
            @Override
            public void onResponse(Call<RoadshowClassifyModel> call, Response<RoadshowClassifyModel> response) {
                try {
                    // Any RuntimeException thrown from here on, including one from a null body,
                    // skips the tab setup and is shown to the user as a message.
                    RetrofitClient.checkResponse(null, response);
                    List<RoadshowClassifyModel.DataBean> data = response.body().getData();
                    if (data != null && !data.isEmpty()) {
                        classifies.addAll(data);
                    }
                    // Inserted after the server items so it always ends up first, and with an
                    // empty or null server list the screen still has this one tab. For example,
                    // three server categories give four tabs with "全部" at position 0.
                    classifies.add(0, new RoadshowClassifyModel.DataBean("全部"));
                    //遍历分类，给viewPager添加fragments
                    for (RoadshowClassifyModel.DataBean classify : classifies) {
                        RoadshowTabFragment fragment = new RoadshowTabFragment(classify, RoadshowListActivity.this);
                        fragments.add(fragment);
                    }
                    //Viewpager设置Adapter，绑定viewPager和tabLayout
                    RoadshowPagerAdapter pagerAdapter = new RoadshowPagerAdapter(getSupportFragmentManager(), classifies, fragments);
                    binding.viewPager.setAdapter(pagerAdapter);
                    // setupWithViewPager takes its tabs from the adapter's pages, so it has to run
                    // after setAdapter.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RoadshowClassifyModel> call, Throwable t) {
                // Nothing is retried; both lists stay empty and the pager keeps no adapter.
                showNetworkError();
            }
        });
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("在线路演");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);

        binding.myRoadshow.setOnClickListener(this);
        binding.applyRoadshow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回上一页
            case R.id.iv_back:
                finish();
                break;
            //跳转申请路演
            case R.id.apply_roadshow:
                startActivity(new Intent(context, ApplyRoadshowActivity.class));
                break;
            //跳转我的路演
            case R.id.my_roadshow:
                startActivity(new Intent(context, MyRoadshowActivity.class));
                break;
        }
    }

}

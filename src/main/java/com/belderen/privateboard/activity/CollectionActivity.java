package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.OnlineCourseAdapter;
import com.belderen.privateboard.adapter.RecommendTutorAdapter;
import com.belderen.privateboard.databinding.ActivityCollectionBinding;
import com.belderen.privateboard.live.ui.activity.LiveAnchorDetailActivity;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.QueryCollectModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.QueryCollectRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.TutorDetailActivity;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的关注：每个标签页列出一种收藏（课程、导师、专家、主播），按最后一条的id分页加载
 */
public class CollectionActivity extends BaseActivity {

    private static final String[] TITLES = {"课程", "导师", "专家", "主播"};
    /**
     * 收藏类型，与收藏时传给collect的type一致
     */
    private static final String[] TYPES = {"ONLINE_COURSE", "MASTER", "EXPERT", "LIVE"};

    private ActivityCollectionBinding binding;
    private CommonRequest request;
    private final String pageSize = "20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
        setupTopBar(binding.topBar);
        binding.topBar.tvTitle.setText("我的关注");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        request = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(CommonRequest.class);

        // 每页在第一次创建时加载；保留全部页面，切换标签不会重新请求
        binding.viewPager.setOffscreenPageLimit(TYPES.length);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new CollectionPage(TYPES[position]).root;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * 一种收藏的列表页
     */
    private class CollectionPage {
        private final String type;
        private final List<QueryCollectModel.DataBean> items = new ArrayList<>();
        private final FrameLayout root;
        private final RecyclerView recyclerView;
        private final TextView emptyView;
        private final RecyclerView.Adapter adapter;
        /**
         * 下一页的起点；null 表示第一页
         */
        private String lastId;
        private String lastRequestedId;

        CollectionPage(String type) {
            this.type = type;
            root = new FrameLayout(context);
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            emptyView = new TextView(context);
            emptyView.setText("暂无关注");
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setVisibility(View.GONE);
            root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if ("ONLINE_COURSE".equals(type)) {
                adapter = new OnlineCourseAdapter(context, items, new OnlineCourseAdapter.OnCourseClickListener() {
                    @Override
                    public void onCourseClick(QueryCollectModel.DataBean course) {
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        intent.putExtra("courseId", course.getId());
                        startActivity(intent);
                    }
                });
            } else {
                RecommendTutorAdapter tutorAdapter = new RecommendTutorAdapter(items);
                tutorAdapter.setOnItemClickListener(new RecommendTutorAdapter.OnTutorClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openDetail(items.get(position));
                    }

                    @Override
                    public void onFollowClick(View view, int position) {
                        toggleFollow(view, items.get(position));
                    }
                });
                adapter = tutorAdapter;
            }
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 到底后加载下一页，同一个起点只请求一次
                    if (lastId != null && !lastId.equals(lastRequestedId) && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                        lastRequestedId = lastId;
                        load();
                    }
                }
            });
            load();
        }

        private void load() {
            request.queryCollectList(new QueryCollectRequest(type, lastId, pageSize)).enqueue(new Callback<QueryCollectModel>() {
                @Override
                public void onResponse(Call<QueryCollectModel> call, Response<QueryCollectModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        List<QueryCollectModel.DataBean> data = response.body().getData();
                        if (data != null && !data.isEmpty()) {
                            lastId = data.get(data.size() - 1).getId() + "";
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        toastHelper.showError(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<QueryCollectModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                }
            });
        }

        private void openDetail(QueryCollectModel.DataBean bean) {
            Intent intent;
            if ("LIVE".equals(type)) {
                intent = new Intent(context, LiveAnchorDetailActivity.class);
                intent.putExtra("userId", bean.getUserId());
            } else {
                intent = new Intent(context, "MASTER".equals(type) ? TutorDetailActivity.class : ExpertDetailActivity.class);
                intent.putExtra("masterUserId", bean.getUserId());
            }
            startActivity(intent);
        }

        /**
         * 已关注的取消关注（用收藏记录id），已取消的重新关注；服务器确认后才改变图标
         */
        private void toggleFollow(final View followView, final QueryCollectModel.DataBean bean) {
            if (bean.getIsFavor() == 1) {
                request.cancelCollect(bean.getFavoriteId() + "").enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            toastHelper.showSuccess(context, "已取消关注");
                            bean.setIsFavor(0);
                            bean.setFavoriteId(0);
                            followView.setSelected(false);
                        } catch (RuntimeException e) {
                            toastHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
            } else {
                request.collect(type, bean.getUserId()).enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            toastHelper.showSuccess(context, "已关注");
                            bean.setIsFavor(1);
                            bean.setFavoriteId(response.body().getData().getId());
                            followView.setSelected(true);
                        } catch (RuntimeException e) {
                            toastHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
            }
        }
    }
}

/*
 * Home screen for browsing tutors or experts, with the role chosen by the isMaster extra. It shows
 * a grid of recommended first-level classifies, a grid of up to seven recommended second-level
 * classifies plus an "all" cell, and a paged list of people below them. initData picks the role,
 * shows a one-time guide and starts both loads. Pull-to-refresh reruns both loads, while scrolling
 * the NestedScrollView to the bottom fetches the next page, keyed by the last user id received.
 * The favor button follows or unfollows through commonRequest and updates the row's bean and view
 * only after the call succeeds.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityClassifyBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.tutorExpert.model.RecommendClassifyModel;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.model.TutorExpertListModel;
import com.belderen.privateboard.tutorExpert.request.ClassifyRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertListRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.SelectableSecondClassifyAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.TopFirstClassifyAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.TutorExpertListAdapter;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.UseGuideDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassifyActivity extends BaseActivity {

    private ActivityClassifyBinding binding;

    private TutorExpertRequest tutorExpertRequest;
    private CommonRequest commonRequest;

    private boolean isMaster;
    /**
     * Set by pull-to-refresh so that the next non-empty tutor page replaces the list instead of
     * being appended; it stays set if the reply is empty.
     */
    private boolean isReloading;

    private final String masterRole = "MASTER";
    private final String expertRole = "EXPERT";

    private String roleType;

    /**
     * Backing list handed to tutorAdapter. initListeners creates it, and onCreate runs
     * initListeners before initData, so the first load's callback never finds it null.
     */
    private List<TutorExpertListModel.DataBean> tutors;
    private TutorExpertListAdapter tutorAdapter;
    /**
     * The cursor for which a load-more request has already been fired, so repeated scroll events
     * at the bottom send only one request per cursor.
     */
    private String pendingUserId;
    private int pageSize = 10;
    /**
     * Paging cursor holding the user id of the last row received. It starts empty and is nulled by
     * refresh; the scroll listener loads more only while it is non-empty.
     */
    private String lastUserId = "";

    /**
     * Pads the top bar by the status-bar height and makes it 45dp plus that height, so its content
     * sits below a transparent status bar. For example, a 63px status bar with 45dp converting to
     * 135px gives a 198px bar with 63px of top padding. Returns the new height.
     */
    public int adjustTopBarHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);
        int topBarHeight = DensityUtils.dpToPx(45.00) + statusBarHeight;
        binding.topBar.setPadding(0, statusBarHeight, 0, 0);
        // Copies the current params into LinearLayout params so that only the height changes.
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(binding.topBar.getLayoutParams());
        topBarParams.height = topBarHeight;
        binding.topBar.setLayoutParams(topBarParams);
        return topBarHeight;
    }

    private void initTopBar() {
        // 设置TopBar高度
        if (supportsStatusBarTint()) {
            setTransparentStatusBar();
            adjustTopBarHeight();
        }

        // Without the default top bar, the alternate background and white back icon are used and
        // the divider under the bar is hidden.
        if (!useDefaultTopBar) {
            binding.topBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.topBarLine.setVisibility(View.GONE);
            binding.ivBack.setImageResource(R.mipmap.back_white);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify);

        // initListeners must run before initData because it creates tutors and tutorAdapter, which
        // the tutor-list callback writes into.
        initTopBar();
        initListeners();
        initData();
    }

    private void initData() {
        // The two loads share one spinner; whichever callback finishes first turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);

        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        // Follow and unfollow use the form client, while the list and classify requests use the
        // JSON client.
        commonRequest = RetrofitClient.getFormRetrofit(context).create(CommonRequest.class);

        Intent master = getIntent();
        isMaster = master.getBooleanExtra("isMaster", false);

        if (isMaster) {
            roleType = masterRole;
            binding.tvSearch.setText("搜索您感兴趣的导师");
            binding.tvAllTitle.setText("全部导师");
            // Each role's guide appears only once per install, tracked by its own preference key.
            showMasterGuide();
        } else {
            roleType = expertRole;
            binding.tvSearch.setText("搜索您感兴趣的专家");
            binding.tvAllTitle.setText("全部专家");
            showExpertGuide();
        }

        loadRecommendClassify();
        loadTutorList();
    }

    private void loadTutorList() {
        Call<TutorExpertListModel> call;
        // Both roles page by pageSize rows after lastUserId; they differ only in the endpoint
        // called.
        if (isMaster) {
            call = tutorExpertRequest.getTutorList(new TutorExpertListRequest(pageSize, lastUserId));
        } else {
            call = tutorExpertRequest.getExpertList(new TutorExpertListRequest(pageSize, lastUserId));
        }

        call.enqueue(new Callback<TutorExpertListModel>() {
            @Override
            public void onResponse(Call<TutorExpertListModel> call,
                                   Response<TutorExpertListModel> response) {
                binding.swipeRefreshLayout.setRefreshing(false);

                try {
                    RetrofitClient.checkResponse(null, response);

                    List<TutorExpertListModel.DataBean> data = response.body().getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }

                    if (isReloading) {
                        isReloading = false;
                        tutors.clear();
                    }

                    // The last row's id becomes the next cursor. An empty reply returns above and
                    // leaves the cursor equal to pendingUserId, so the scroll listener stops
                    // asking for more.
                    lastUserId = data.get(data.size() - 1).getUserId();
                    tutors.addAll(data);
                    // A full refresh notification is used because the list may have just been
                    // cleared.
                    tutorAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TutorExpertListModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    /**
     * 在导师/专家分类列表处弹出使用指南
     */
    private void showMasterGuide() {
        // The flag defaults to true, so the guide shows on the first visit and the flag is written
        // false straight after.
        if ((boolean) PreferenceUtils.getPreference(context, "isFirstTutorClassify", true)) {
            UseGuideDialog.getInstance(context).showGuide(100).show();
            PreferenceUtils.putPreference(context, "isFirstTutorClassify", false);
        }
    }

    /**
     * 在导师/专家分类列表处弹出使用指南
     */
    private void showExpertGuide() {
        if ((boolean) PreferenceUtils.getPreference(context, "isFirstExpertClassify", true)) {
            UseGuideDialog.getInstance(context).showGuide(101).show();
            PreferenceUtils.putPreference(context, "isFirstExpertClassify", false);
        }
    }

    /**
     * Follows the given user in the current role. Only a successful response calls back, passing
     * the new favorite id that cancelCollectTutor later needs.
     */
    private void collect(String favorTargetUserId, final CollectCallback collectCallback) {
        String role = isMaster ? "MASTER" : "EXPERT";
        commonRequest.collect(role, favorTargetUserId).enqueue(new Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call,
                                   Response<CollectedModel> response) {

                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showSuccess(context, "已关注");
                    collectCallback.onCollectSuccess(response.body().getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CollectedModel> call, Throwable t) {
                t.printStackTrace();
                showNetworkError();
            }
        });
    }

    private interface CollectCallback {
        void onCollectSuccess(int favoriteId);
    }

    /**
     * Unfollows by the favorite id stored on the bean, sent as a string. The callback runs only
     * after a successful response.
     */
    private void cancelCollectTutor(int favoriteId, final CancelCollectCallback cancelCollectCallback) {
        commonRequest.cancelCollect(favoriteId + "").enqueue(
                new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call,
                                           Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "已取消关注");
                            cancelCollectCallback.onCancelCollectSuccess();
                        } catch (RuntimeException e) {
                            messageHelper.showError(context, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }

    private interface CancelCollectCallback {
        void onCancelCollectSuccess();
    }

    /**
     * Fills both classify grids from one response for roleType. A null or empty first-level list
     * leaves the top grid as it was, and a null second-level list leaves the bottom grid
     * untouched.
     */
    private void loadRecommendClassify() {
        tutorExpertRequest.getRecommendClassify(new ClassifyRequest(roleType)).enqueue(new Callback<RecommendClassifyModel>() {
            @Override
            public void onResponse(Call<RecommendClassifyModel> call, Response<RecommendClassifyModel> response) {
                binding.swipeRefreshLayout.setRefreshing(false);

                try {
                    RetrofitClient.checkResponse(null, response);

                    // 设置列表上半部分
                    final List<RecommendFirstClassifyListBean> firstClassifies = response.body().getData().getRecommendFirstClassifyList();
                    if (firstClassifies != null && !firstClassifies.isEmpty()) {
                        TopFirstClassifyAdapter adapter = new TopFirstClassifyAdapter(firstClassifies);
                        adapter.setOnTopClassifyClickListener(new TopFirstClassifyAdapter.OnTopClassifyClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                Intent intent = new Intent(context, SecondClassifyActivity.class);
                                // The chosen first-level bean and its own second-level list are
                                // both passed on, together with the role.
                                intent.putExtra("FirstClassifyListBean", (Parcelable) firstClassifies.get(position));
                                intent.putParcelableArrayListExtra("ClassifyList",
                                        (ArrayList<? extends Parcelable>) firstClassifies.get(position).getData());
                                intent.putExtra("isMaster", isMaster);
                                startActivity(intent);
                            }
                        });
                        binding.rvFirstClassify.setAdapter(adapter);
                    }

                    // 设置列表下半部分
                    List<RecommendSecondClassifyListBean> secondClassifies = response.body().getData().getRecommendSecondClassifyList();
                    if (secondClassifies != null) {
                        // 最多保留7个二级分类，末尾添加“全部”
                        if (secondClassifies.size() >= 8) {
                            // Example: 10 recommended entries are cut to the first 7, and the
                            // "all" cell makes 8. Exactly 7 are not cut, which also gives 8.
                            secondClassifies = secondClassifies.subList(0, 7);
                        }
                        secondClassifies.add(new RecommendSecondClassifyListBean("全部"));
                        // 适配器会在列表末尾补空格子，“全部”的位置要在那之前记下
                        final int allPosition = secondClassifies.size() - 1;

                        SelectableSecondClassifyAdapter adapter = new SelectableSecondClassifyAdapter(secondClassifies);
                        final List<RecommendSecondClassifyListBean> finalSecondClassifies = secondClassifies;
                        adapter.setOnSecondClassifySelectListener(new SelectableSecondClassifyAdapter.OnSecondClassifySelectListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // 点击“全部”将跳转到AllClassifyActivity
                                if (position == allPosition) {
                                    Intent intent = new Intent(context, AllClassifyActivity.class);
                                    intent.putExtra("isMaster", isMaster);
                                    startActivity(intent);
                                } else {
                                    // Any other cell opens the people list filtered by that
                                    // second-level classify's id and name.
                                    Intent intent = new Intent(context, TutorExpertListActivity.class);
                                    intent.putExtra("isMaster", isMaster);
                                    intent.putExtra("ClassifyId", finalSecondClassifies.get(position).getSecondClassifyId());
                                    intent.putExtra("ClassifyName", finalSecondClassifies.get(position).getSecondClassifyName());
                                    startActivity(intent);
                                }
                            }
                        });
                        binding.rvSecondClassify.setAdapter(adapter);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RecommendClassifyModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void initListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TutorExpertSearchActivity.class);
                intent.putExtra("isMaster", isMaster);
                startActivity(intent);
            }
        });


        // Nested scrolling is off for both grids and the list, so the outer NestedScrollView does
        // all the scrolling and its scroll listener can detect the bottom.
        binding.rvFirstClassify.setNestedScrollingEnabled(false);
        binding.rvFirstClassify.setLayoutManager(new GridLayoutManager(context, 3));

        binding.rvSecondClassify.setNestedScrollingEnabled(false);
        binding.rvSecondClassify.setLayoutManager(new GridLayoutManager(context, 4));

        // 刷新包含分类的列表
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the grids and restarts paging. isReloading makes the next
                // non-empty page replace tutors, and clearing both cursors lets the first page be
                // requested again.
                loadRecommendClassify();

                isReloading = true;
                lastUserId = null;
                pendingUserId = null;
                loadTutorList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        binding.rvTutorList.setLayoutManager(layoutManager);
        binding.rvTutorList.setHasFixedSize(true);
        binding.rvTutorList.setItemAnimator(new DefaultItemAnimator());

        binding.rvTutorList.setNestedScrollingEnabled(false);
        // 为 NestedScrollView 设置 onScroll 事件监听
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Loads more only when a cursor exists and no request for it has been fired yet.
                if (!TextUtils.isEmpty(lastUserId) && !lastUserId.equals(pendingUserId)) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. Example: 3000px of content in an 1800px view triggers the
                    // load at scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))  //判断具体值是否相等 即可判断到底
                    {
                        //触发加载更多的请求
                        pendingUserId = lastUserId;
                        loadTutorList();
                    }
                }
            }
        });

        tutors = new ArrayList<>();
        tutorAdapter = new TutorExpertListAdapter(tutors);
        tutorAdapter.setItemListener(new TutorExpertListAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against a click arriving while the list is empty, for example just after
                // a refresh clears it.
                if (tutors.isEmpty()) {
                    return;
                }

                Intent intent;
                if (isMaster) {
                    intent = new Intent(context, TutorDetailActivity.class);
                } else {
                    intent = new Intent(context, ExpertDetailActivity.class);
                }
                // Both detail screens receive the person's id under the masterUserId key.
                intent.putExtra("masterUserId", tutors.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onFavorClick(final View v, int position) {
                // When checkLogin(false) returns false, the favorite action is stopped
                // before any request is sent.
                if (!checkLogin(false)) {
                    return;
                }

                if (tutors.isEmpty()) {
                    return;
                }

                final TutorExpertListModel.DataBean bean = tutors.get(position);
                // isFavor 0 means the person is not followed. The bean and the button view change
                // only in the success callbacks, so a failed request leaves the row as it was.
                if (bean.getIsFavor() == 0) {
                    collect(bean.getUserId(), new CollectCallback() {
                        @Override
                        public void onCollectSuccess(int favoriteId) {
                            bean.setIsFavor(1);
                            bean.setFavoriteId(favoriteId);
                            // v is captured final so the callback marks the same button that was
                            // tapped.
                            v.setSelected(true);
                        }
                    });
                } else {
                    cancelCollectTutor(bean.getFavoriteId(), new CancelCollectCallback() {
                        @Override
                        public void onCancelCollectSuccess() {
                            bean.setIsFavor(0);
                            bean.setFavoriteId(0);
                            v.setSelected(false);
                        }
                    });
                }
            }
        });
        binding.rvTutorList.setAdapter(tutorAdapter);
    }
}

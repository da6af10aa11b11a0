/*
 * Hosts a `ViewPager` of `WantAskListFragment` pages, one per second-level category, with a
 * `MagicIndicator` tab strip above it. `classifies` and `fragments` are parallel lists read by
 * both `pagerAdapter` and `navigatorAdapter`, so index i of each must describe the same category.
 * `loadClassifies` first rebuilds them from the greenDAO table. Only when the table is missing or
 * empty does it call `fetchClassifies`, which prepends an "all" entry, stores every entry in the
 * table and builds the pages. EventBus events for login, logout or sort changes re-run the load,
 * and a `CountHolder` event switches pages.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.belderen.privateboard.R;
import com.belderen.privateboard.event.CountHolder;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentWantAskBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.db.RecommendSecondClassifyListBeanDao;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.model.RecommendWantAskClassifyModel;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.adapter.ClassifyPagerAdapter;
import com.belderen.privateboard.wantAsk.ui.activity.ClassifyManagerActivity;
import com.belderen.privateboard.wantAsk.ui.indicator.ScaleTransitionTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我要提问
 */
public class WantAskFragment extends BaseFragment {
    private FragmentWantAskBinding binding;
    private WantAskRequest request;
    /**
     * Tab categories in display order, matched by index with `fragments`.
     */
    private List<RecommendSecondClassifyListBean> classifies;
    /**
     * One list fragment per entry in `classifies`, at the same index.
     */
    private List<Fragment> fragments;
    private ClassifyPagerAdapter pagerAdapter;
    private DBManager dbManager;//数据库管理器
    private RecommendSecondClassifyListBeanDao dao;
    /**
     * The only field this class never reads or writes.
     */
    private RecommendSecondClassifyListBean selectedClassify;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_want_ask, container, false);
        // Registered here and unregistered in `onDestroy`, so events can arrive while the fragment
        // exists, even before its data has loaded.
        EventBus.getDefault().register(this);
        // `setupViews` runs first so the top bar and buttons exist. `setupPager` must precede
        // `loadClassifies`, which clears and fills the lists and adapter that `setupPager`
        // creates.
        setupViews();
        setupPager();
        loadClassifies();
        return binding.getRoot();
    }

    @Subscribe
    public void jumpPosition(CountHolder countHolder) {
        // The event's count is used directly as the page index to show.
        binding.viewPager.setCurrentItem(countHolder.getCount());
    }

    private void loadClassifies() {
        // The rebuild is posted to this thread's message queue rather than run inline, so it
        // happens after the current call, such as view creation or event delivery, finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                classifies.clear();
                //移除所有的Fragment。
                fragments.clear();
                // Notifies both adapters while the lists are empty, so stale pages and tabs
                // disappear before they are refilled.
                refreshTabs();//刷新标签页
                dao = obtainDao();
                    if (dao != null) {
                        List<RecommendSecondClassifyListBean> listBeens = dao.loadAll();
                        // Stored rows already include the "all" entry that `fetchClassifies`
                        // saved, so tabs rebuilt from the database match the ones first built from
                        // the server.
                        if (listBeens != null && !listBeens.isEmpty()) {
                            classifies.addAll(listBeens);
                            for (final RecommendSecondClassifyListBean beens : classifies) {
                                Log.e("TAG", "data======" + beens.toString());
                                fragments.add(new WantAskListFragment(beens.getSecondClassifyId()));
                            }
                            refreshTabs();//刷新标签页
                        } else {
                            // An empty table means nothing has been cached yet, so the category
                            // list is requested from the server.
                            fetchClassifies();//从服务器请求二级分类
                        }
                    } else {
                        fetchClassifies();
                    }
            }
        });
    }

    /**
     * Both adapters must be notified together because they count the same lists. The pager then
     * jumps back to the first tab, which is also done after every reload.
     */
    private void refreshTabs() {
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(0);
    }


    /**
     * 根据名称查询对应的分类
     */
    public RecommendSecondClassifyListBean findClassifyByName(String className) {
        // The guard tests `dbManager` but queries `dao`. Both are set only by `obtainDao`, which
        // runs inside `loadClassifies`, so this returns null before the first load has run.
        if (!TextUtils.isEmpty(className) && dbManager != null) {
            RecommendSecondClassifyListBean categoryList = dao.queryBuilder()
                    .where(RecommendSecondClassifyListBeanDao.Properties.SecondClassifyName.eq(className)).unique();
            return categoryList;
        }
        return null;
    }

    /**
     * Returns null when the singleton or its session is unavailable. Callers then fall back to the
     * server request.
     */
    private RecommendSecondClassifyListBeanDao obtainDao() {
        dbManager = DBManager.getInstance();
        if (dbManager != null && dbManager.getDaoSession() != null) {
            return dbManager.getDaoSession().getRecommendSecondClassifyListBeanDao();
        }
        return null;
    }

    private void setupViews() {
        setupTopBar();
        binding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openClassifyManager();
            }
        });
        binding.reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload panel, shown after a failed fetch, retries the whole load starting
                // with the database.
                loadClassifies();
            }
        });
    }
    private void openClassifyManager(){
        // Opens the manager only when checkLogin(false) returns true.
        if(checkLogin(false)){
            startActivity(new Intent(context, ClassifyManagerActivity.class));
        }
    }
    private void setupTopBar() {
        // When this check passes, the bar grows by the status-bar height. Example: a 72 px status
        // bar plus `dp2px(44)` = 132 px gives a 204 px bar.
        if (isRuntimePermissionSupported()) {
            ViewGroup.LayoutParams layoutParams = binding.topBar.getLayoutParams();
            layoutParams.height = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(44.0d);
            binding.topBar.setLayoutParams(layoutParams);
        }
        // When useDefaultTopBar is false, the bar uses the new-year background and the separate manage
        // button.
        if (!useDefaultTopBar) {
            binding.topBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.btnManage.setVisibility(View.GONE);//隐藏管理按钮
            binding.btnManageNewYear.setVisibility(View.VISIBLE);//显示新春主题专用的管理按钮
            binding.btnManageNewYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openClassifyManager();
                }
            });
            binding.tvTitle.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void EventActionReceiver(EventMessage eventMessage){
        switch (eventMessage.getAction()){
            case "login":
            case "logout":
            case "updateClassifySort":
                // Each of these three actions rebuilds the tabs from the database. Any other
                // action is ignored.
                loadClassifies();
                break;
        }
    }

    private void setupPager() {
        // The request proxy is created here because `fetchClassifies` uses it and needs this
        // method to have run first.
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        classifies = new ArrayList<>();
        fragments = new ArrayList<>();
        // The adapter keeps these two list objects. Later loads clear and refill them in place
        // instead of replacing them.
        pagerAdapter = new ClassifyPagerAdapter(classifies, fragments, getActivity().getSupportFragmentManager());//创建适配器
        binding.viewPager.setAdapter(pagerAdapter);//为ViewPager设置适配器
        setupIndicator();
    }

    private void fetchClassifies() {

        request.getRecommendWantAskClassify().enqueue(new Callback<RecommendWantAskClassifyModel>() {
            @Override
            public void onResponse(Call<RecommendWantAskClassifyModel> call, Response<RecommendWantAskClassifyModel> response) {
                try {
                    // A null context is passed here, unlike the list fragments, which pass their
                    // activity.
                    RetrofitClient.checkResponse(null, response);

                    // A synthetic "all" category is always placed first. The list was cleared by
                    // `loadClassifies` just before this, so it ends up as tab 0 ahead of the
                    // server's categories.
                    classifies.add(new RecommendSecondClassifyListBean("全部"));
                    List<RecommendSecondClassifyListBean> listBeans = response.body().getData();
                    // A null or empty server list still produces the single "all" tab.
                    if (listBeans != null && !listBeans.isEmpty()) {
                        classifies.addAll(listBeans);
                    }

                    for (RecommendSecondClassifyListBean classify : classifies) {
                        if (dao != null) {
                            try {
                                // Each category, including "all", is written with
                                // `insertOrReplace`. A failed write is only logged, so the tab is
                                // still added and is simply missing from the next database load.
                                dao.insertOrReplace(classify);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("mClassifyListBeanDao==Exception======" + e.getMessage());
                            }
                        }
                        // Pages are created in the same loop and order as `classifies`, which
                        // keeps the two lists aligned.
                        fragments.add(new WantAskListFragment(classify.getSecondClassifyId()));
                    }

                    refreshTabs();
                    binding.reloadView.setVisibility(View.GONE);

                } catch (RuntimeException e) {
                    // Any `RuntimeException` from parsing, such as a null body, shows the reload
                    // panel, and its message goes to `helper`.
                    binding.reloadView.setVisibility(View.VISIBLE);
                    helper.showMessage(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<RecommendWantAskClassifyModel> call, Throwable throwable) {
                throwable.printStackTrace();
                binding.reloadView.setVisibility(View.VISIBLE);
                // Network failure also shows the reload panel. Further handling is left to the
                // `BaseFragment` hook.
                handleRequestFailure();
            }
        });
    }

    private void setupIndicator() {
        MagicIndicator indicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Pivot 0.8 sets the horizontal point the tab strip scrolls toward as the selection
        // changes.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Links page scrolling and selection to the indicator so tabs and pages stay in step.
        ViewPagerHelper.bind(indicator, binding.viewPager);
    }

    /**
     * 自定义的一个(MagicIndicator【一个顶部的标签页标签】)
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // This adapter is a field initializer, created before `setupPager` assigns
            // `classifies`. The null check returns 0 for any call made before then.
            return classifies == null ? 0 : classifies.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ScaleTransitionTitleView scaleTransitionTitleView = new ScaleTransitionTitleView(context);
            // The scale ranges from 0.88 for unselected titles up to full size for the selected
            // one.
            scaleTransitionTitleView.setMinScale(0.88f);
            scaleTransitionTitleView.setText(classifies.get(position).getSecondClassifyName());
            scaleTransitionTitleView.setTextSize(16);//设置文本大小
            if (useDefaultTopBar) {
                scaleTransitionTitleView.setNormalColor(Color.parseColor("#333333"));//设置未选中时的颜色
                scaleTransitionTitleView.setSelectedColor(Color.parseColor("#ff1800"));//设置选中时的颜色
            } else {
                scaleTransitionTitleView.setNormalColor(ContextCompat.getColor(WantAskFragment.this.context, R.color.newyear_tab_tvcolor_unselected));
                scaleTransitionTitleView.setSelectedColor(ContextCompat.getColor(WantAskFragment.this.context, R.color.newyear_tab_tvcolor_selected));
            }
            scaleTransitionTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a tab selects the pager page at the same index, relying on the two
                    // lists being aligned.
                    binding.viewPager.setCurrentItem(position);
                }
            });
            return scaleTransitionTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator b = new LinePagerIndicator(context);
            b.setMode(2);
            // The underline is 2 dp tall, 20 dp wide, with 1 dp rounded ends. The interpolators
            // shape how its start and end move between tabs.
            b.setLineHeight(UIUtil.dip2px(context, 2));
            b.setLineWidth(UIUtil.dip2px(context, 20));
            b.setRoundRadius(UIUtil.dip2px(context, 1));
            b.setStartInterpolator(new AccelerateInterpolator());
            b.setEndInterpolator(new DecelerateInterpolator(2));
            if (useDefaultTopBar) {
                // The theme colours follow the same useDefaultTopBar branches as the title colours
                // above.
                b.setColors(ContextCompat.getColor(WantAskFragment.this.context, R.color.gcolor));
            } else {
                b.setColors(ContextCompat.getColor(WantAskFragment.this.context, R.color.newyear_tab_tvcolor_selected));
            }
            return b;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreateView`, so the fragment stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Hosts one classify's roadshow screen. A horizontal rankings strip sits above two child list
 * fragments, one per tab, inside a scroll view. The same two tabs appear twice: once inline and
 * once in a top copy that is shown when the inline tabs scroll up near the top. Both tab layouts
 * report to onTabSelected, which calls selectTab to keep them in step and to show one child while
 * hiding the other. Pull-to-refresh reloads the rankings and refreshes both children.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentRoadshowListBinding;
import com.belderen.privateboard.roadshow.model.RoadshowClassifyModel;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.roadshow.model.RoadshowRankingsModel;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowDetailActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowListActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowTotalRankingsActivity;
import com.belderen.privateboard.roadshow.ui.adapter.HorizontalRankingAdapter;
import com.belderen.privateboard.roadshow.ui.widget.MyScrollView;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class RoadshowTabFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    private FragmentRoadshowListBinding binding;
    private RoadshowRequest request;
    /**
     * The tab text doubles as the key in onTabSelected. A title equal to tabTitles[0] means tab 0,
     * and any other title means tab 1.
     */
    private String[] tabTitles = {"投融资", "招商"};
    /**
     * Index 0 holds the Financing list and index 1 the merchants list. selectTab and the refresh
     * loop rely on that order and on the RoadshowSecondListFragment type.
     */
    private List<Fragment> fragments;
    /**
     * Holds the rankings from the last successful response. The strip's click listener and the
     * all-rankings button read this field.
     */
    private List<RoadshowItemsBean> items;
    /**
     * Each array is filled by getLocationOnScreen, and index 1 is the on-screen y compared in the
     * scroll listener.
     */
    private int[] headerLocation = new int[2];
    private int[] tabLocation = new int[2];
    private RoadshowListActivity activity;
    /**
     * Tracks which tab is shown. Because selectTab sets it before calling select(), the callback
     * that select() triggers sees no change and stops there.
     */
    private int currentTab = 0;
    private RoadshowClassifyModel.DataBean classifyData;

    public RoadshowTabFragment(RoadshowClassifyModel.DataBean data, RoadshowListActivity activity) {
        fragments = new ArrayList<>();
        this.classifyData = data;
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_list, null, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupListeners();
        setupTabs();
        return binding.getRoot();
    }

    private void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[1]));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(tabTitles[0]));
        binding.topTabLayout.addTab(binding.topTabLayout.newTab().setText(tabTitles[1]));

        // The tabs are added before these listeners, so adding them fires no selection callback.
        // The initial selection comes from selectTab(currentTab) below.
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.topTabLayout.addOnTabSelectedListener(this);

        // The children are created and added only once. If the view is built again, the existing
        // fragments are reused and only their visibility is set again.
        if (fragments.isEmpty()) {
            fragments.add(new RoadshowSecondListFragment(this, classifyData.getId(), "Financing"));
            fragments.add(new RoadshowSecondListFragment(this, classifyData.getId(), "merchants"));
            // Both children share one container, so which one is visible depends only on the hide
            // and show calls in selectTab.
            getChildFragmentManager().beginTransaction().add(R.id.container, fragments.get(0)).commit();
            getChildFragmentManager().beginTransaction().add(R.id.container, fragments.get(1)).commit();
        }
        selectTab(currentTab);

        loadRankings();
    }

    private void loadRankings() {
        // The spinner is turned on here so that both the first load and a pull-to-refresh show it.
        // Either callback turns it off.
        binding.refreshLayout.setRefreshing(true);
        request.roadshowRankings().enqueue(new Callback<RoadshowRankingsModel>() {
            @Override
            public void onResponse(Call<RoadshowRankingsModel> call, Response<RoadshowRankingsModel> response) {
                binding.refreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The list is replaced rather than extended. The click listener below and the
                    // all-rankings button read the field when tapped, so they use the latest list.
                    items = response.body().getData();
                    HorizontalRankingAdapter adapter = new HorizontalRankingAdapter(items);
                    binding.rankingsList.setAdapter(adapter);
                    adapter.setOnItemClickListener(new HorizontalRankingAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View child, int position) {
                            Intent intent = new Intent(context, RoadshowDetailActivity.class);
                            intent.putExtra("showId", items.get(position).getShowId());
                            startActivity(intent);
                        }
                    });
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                    helper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RoadshowRankingsModel> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                handleRequestFailure();
            }
        });
    }

    private void setupListeners() {
        binding.allRankings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoadshowTotalRankingsActivity.class);
                // The rankings already loaded here are handed to the rankings screen as a
                // parcelable array list extra.
                intent.putParcelableArrayListExtra("rankings", (ArrayList<? extends Parcelable>) items);
                startActivity(intent);
            }
        });
        binding.rankingsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Posted so the scroll view's screen position is read after layout has placed it. Reading
        // it at once would give coordinates from before layout.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.getLocationOnScreen(headerLocation);
            }
        });
        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrolled(int scrollY) {
                binding.tabLayout.getLocationOnScreen(tabLocation);
                // The top tabs show once the inline tabs are within 10 dp below the scroll view's
                // top edge. For example, with the top edge at y 200 px and 10 dp equal to 30 px,
                // inline tabs at y 230 or less show the copy, and at 231 hide it.
                if (tabLocation[1] - DensityUtils.dpToPx(10.0) <= headerLocation[1]) {
                    binding.topTabContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.topTabContainer.setVisibility(View.GONE);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRankings();
                // Each child goes back to page 1 and replaces its rows when its new first page
                // arrives.
                for (Fragment f : fragments) {
                    ((RoadshowSecondListFragment) f).refresh();
                }
            }
        });
    }

    /**
     * Does nothing until the view has been created. Position 0 selects the first tab, and any
     * other value selects the second. Both tab layouts are updated together so the inline tabs and
     * the top copy always agree.
     */
    public void selectTab(int position) {
        if (binding != null) {
            currentTab = position;
            if (position == 0) {
                // select() on a layout whose selection changes calls back into onTabSelected.
                // currentTab is already updated by then, so that call does nothing.
                binding.tabLayout.getTabAt(0).select();
                binding.topTabLayout.getTabAt(0).select();
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, but such a change is not restored with that state.
                getChildFragmentManager().beginTransaction().hide(fragments.get(1)).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().show(fragments.get(0)).commitAllowingStateLoss();
            } else {
                binding.tabLayout.getTabAt(1).select();
                binding.topTabLayout.getTabAt(1).select();
                getChildFragmentManager().beginTransaction().hide(fragments.get(0)).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().show(fragments.get(1)).commitAllowingStateLoss();
            }
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String title = tab.getText().toString();
        // Tabs are matched by their text rather than by index, so the same check works for tabs
        // from either layout.
        if (title.equals(tabTitles[0])) {
            if (currentTab != 0) {
                selectTab(0);
            }
        } else {
            if (currentTab != 1) {
                selectTab(1);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

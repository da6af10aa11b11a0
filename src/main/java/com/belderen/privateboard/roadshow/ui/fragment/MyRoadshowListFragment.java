/*
 * Shows the user's own roadshows as a page-numbered list with endless scrolling and
 * pull-to-refresh, and opens a roadshow's detail screen when an item is tapped. Pages of 10 are
 * requested by index starting at 1, and the index advances only after a page that has items. The
 * loading, noMoreData and reloadPending flags coordinate scroll-triggered loads with refresh,
 * which resets the index to 1 and replaces the list only when the new first page arrives. When the
 * list is still empty after a response, the host activity is told to show its content.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentMyRoadshowListBinding;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.roadshow.model.RoadshowListModel;
import com.belderen.privateboard.roadshow.request.RoadshowListRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.activity.MyRoadshowActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowDetailActivity;
import com.belderen.privateboard.roadshow.ui.adapter.RoadshowListAdapter;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRoadshowListFragment extends BaseFragment {
    private FragmentMyRoadshowListBinding binding;

    /**
     * Items requested per page.
     */
    private int pageSize = 10;
    /**
     * Index of the next page to request, starting at 1; it moves forward only after a page that
     * has items, and refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Set by an empty page and blocks scroll-triggered loads until a later response has items.
     */
    private boolean noMoreData;
    /**
     * Set by pull-to-refresh; the next successful response empties the list before adding its
     * page.
     */
    private boolean reloadPending;
    /**
     * loading is true while a page request is in flight, so scrolling does not request it again.
     */
    private boolean loading;

    /**
     * List owned here and given to the adapter; the click handler reads positions from this same
     * list.
     */
    private List<RoadshowItemsBean> roadshows = new ArrayList<>();

    private RoadshowRequest request;
    private RoadshowListAdapter roadshowAdapter;

    public MyRoadshowListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_roadshow_list, parent, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupViews();
        setupHooks();
        loadRoadshows();
        return binding.getRoot();
    }

    /**
     * 加载列表
     */
    private void loadRoadshows() {
        // The spinner is started only when nothing is loaded yet; later pages load without it.
        if (roadshows.isEmpty()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // Set before enqueueing so the scroll listener does not request the same page twice while
        // this call is in flight.
        loading = true;
        Call<RoadshowListModel> call = request.myRoadshowList(new RoadshowListRequest(pageSize, pageIndex));
        call.enqueue(new Callback<RoadshowListModel>() {
            @Override
            public void onResponse(Call<RoadshowListModel> call, Response<RoadshowListModel> response) {
                // Cleared on both response and failure, so a failed page can be requested again by
                // scrolling.
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Placed after checkResponse so a refresh that fails keeps the old list;
                    // reloadPending stays set and pageIndex stays at 1 for the next attempt.
                    if (reloadPending) {
                        reloadPending = false;
                        roadshows.clear();
                    }
                    List<RoadshowItemsBean> data = response.body().getData();
                    // Example: page 1 returns 10 items, so pageIndex becomes 2; if page 2 comes
                    // back empty, noMoreData becomes true and pageIndex stays 2.
                    if (data == null || data.isEmpty()) {
                        noMoreData = true;
                    } else {
                        roadshows.addAll(data);
                        pageIndex++;
                        noMoreData = false;
                    }
                    roadshowAdapter.notifyDataSetChanged();
                    // This cast requires the host to be MyRoadshowActivity; any other host throws
                    // a ClassCastException, which the RuntimeException branch shows as a message.
                    if (roadshows.isEmpty()){
                        ((MyRoadshowActivity) getActivity()).showContent();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    helper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RoadshowListModel> call, Throwable t) {
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                handleRequestFailure();
            }
        });
    }

    private void setupHooks() {
    }

    private void setupViews() {
        roadshowAdapter = new RoadshowListAdapter(roadshows);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(roadshowAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // With focus off, the RecyclerView does not take focus itself.
        binding.recyclerView.setFocusable(false);

        roadshowAdapter.setOnItemClickListener(new RoadshowListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped position indexes the roadshows list, and that item's showId is passed
                // to the detail screen under the "showId" key.
                Intent intent = new Intent(context, RoadshowDetailActivity.class);
                intent.putExtra("showId", roadshows.get(position).getShowId());
                startActivity(intent);
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This loads the next page whenever the view reaches the bottom, more data may
                // exist and no page request is already in flight.
                if (!loading && !noMoreData && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    loadRoadshows();
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh calls loadRoadshows directly, so it runs even when noMoreData is set or
                // a page load is in flight; the list is cleared only when the response arrives.
                reloadPending = true;
                pageIndex = 1;
                loadRoadshows();
            }
        });
    }
}

/*
 * Shows the user's favorites as an endlessly scrolling list with pull-to-refresh. Pages are
 * fetched by cursor: each request sends lastId, the ext0 of the last loaded item, with a page size
 * of 10, and a null lastId asks for the first page. Three flags coordinate the calls: loading
 * blocks scroll-triggered requests while one is in flight, noMoreData stops them after an empty
 * page, and reloadPending makes the next successful response replace the list instead of extending
 * it. A refresh therefore keeps the old items on screen until new data arrives.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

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
import com.belderen.privateboard.roadshow.model.FavoriteListModel;
import com.belderen.privateboard.roadshow.request.RoadshowListRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.FavoritesAdapter;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class FavoriteListFragment extends BaseFragment {
    private FragmentMyRoadshowListBinding binding;

    /**
     * Number of items requested per page.
     */
    private int pageSize = 10;
    /**
     * Cursor for the next page; null requests the first page, and a refresh resets it to null.
     */
    private String lastId;
    /**
     * Set when a response has no items; cleared again by the next response that has items.
     */
    private boolean noMoreData;
    /**
     * Set by pull-to-refresh and cleared by the first successful response after it, which then
     * empties the list before adding the new page.
     */
    private boolean reloadPending;
    /**
     * loading is true while a favorites request is in flight.
     */
    private boolean loading;

    /**
     * List owned here and given to the adapter in setupViews; every update goes through this
     * instance followed by notifyDataSetChanged.
     */
    private List<FavoriteListModel.DataBean> favorites = new ArrayList<>();

    private RoadshowRequest request;
    private FavoritesAdapter favoriteAdapter;

    public FavoriteListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_roadshow_list, parent, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupViews();
        setupHooks();
        loadFavorites();
        return binding.getRoot();
    }

    /**
     * 加载列表
     */
    private void loadFavorites() {
        // The spinner is turned on only for an empty list; for later pages nothing is shown, and
        // during a swipe refresh the layout already shows its own spinner.
        if (favorites.isEmpty()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // Set before enqueueing so scroll events fired while the call is in flight do not start
        // another one.
        loading = true;
        Call<FavoriteListModel> call = request.favoriteList(new RoadshowListRequest(lastId, pageSize));
        call.enqueue(new Callback<FavoriteListModel>() {
            @Override
            public void onResponse(Call<FavoriteListModel> call, Response<FavoriteListModel> response) {
                // Cleared in both onResponse and onFailure, so a failed page can be retried by
                // scrolling again.
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The clear comes after checkResponse, so a refresh that fails keeps the old
                    // list and leaves reloadPending set; the next successful load, which starts
                    // from a null lastId, then replaces the list.
                    if (reloadPending) {
                        reloadPending = false;
                        favorites.clear();
                    }
                    List<FavoriteListModel.DataBean> data = response.body().getData();
                    // Example: the first page returns 10 items, they are appended and lastId
                    // becomes the tenth item's ext0; if the next page is empty, noMoreData becomes
                    // true and lastId stays on that tenth item.
                    if (data == null || data.isEmpty()) {
                        noMoreData = true;
                    } else {
                        favorites.addAll(data);
                        // 以最后一条的ext0作为下一页的起点
                        lastId = favorites.get(favorites.size() - 1).getExt0();
                        noMoreData = false;
                    }
                    // Notified in both branches, since a refresh may have cleared the list even
                    // when the new page is empty.
                    favoriteAdapter.notifyDataSetChanged();
                    // The placeholder follows the list after every successful response, including
                    // when a refresh returned nothing.
                    if (favorites.isEmpty()) {
                        binding.llListEmpty.setVisibility(View.VISIBLE);
                    }else {
                        binding.llListEmpty.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    helper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FavoriteListModel> call, Throwable t) {
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                handleRequestFailure();
            }
        });
    }

    private void setupHooks() {
    }

    private void setupViews() {
        favoriteAdapter = new FavoritesAdapter(favorites);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(favoriteAdapter);
        // Nested scrolling is off, so the list does not hand its scroll deltas to a
        // nested-scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusable(false);

        favoriteAdapter.setListener(new FavoritesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A load is requested when the view is scrolled to the bottom, no load is pending
                // and more data may exist.
                if (!loading && !noMoreData && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    loadFavorites();
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh calls loadFavorites directly, so the loading and noMoreData checks in
                // the scroll listener do not apply to it; the old items stay until the response
                // clears them.
                reloadPending = true;
                lastId = null;
                loadFavorites();
            }
        });
    }
}

/*
 * Shows a paged list of roadshows for one classify id and category, loading 10 items at a time and
 * adding more when the user scrolls to the bottom. pendingCall tracks the request in flight.
 * Starting a load cancels any earlier call, and callbacks from a call that is no longer pending
 * are dropped, so an old page cannot land after a refresh. refresh sets page back to 1 and marks
 * needsReset, so the old rows are cleared only when the new first page arrives. The adapter is
 * built on items and picks up every change through notifyDataSetChanged.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentRoadshowSecondListBinding;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.roadshow.model.RoadshowListModel;
import com.belderen.privateboard.roadshow.request.RoadshowListRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowDetailActivity;
import com.belderen.privateboard.roadshow.ui.adapter.RoadshowListAdapter;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class RoadshowSecondListFragment extends BaseFragment {
    private FragmentRoadshowSecondListBinding binding;
    private RoadshowRequest request;
    private RoadshowListAdapter adapter;
    private String classifyId, category;
    /**
     * Sent as the page size in every list request.
     */
    private int pageSize = 10;
    /**
     * The next page to request. It starts at 1 and advances only when a page comes back with
     * items.
     */
    private int page = 1;
    /**
     * noMoreData blocks scroll-triggered loads after an empty page. needsReset makes the next
     * successful response replace the list instead of adding to it.
     */
    private boolean noMoreData, needsReset;
    private List<RoadshowItemsBean> items = new ArrayList<>();
    private RoadshowTabFragment parent;
    /**
     * Holds the most recently started call until its callback runs, and is null when nothing is
     * loading. Both the stale-callback check and the scroll guard read it.
     */
    private Call<RoadshowListModel> pendingCall;

    public RoadshowSecondListFragment(RoadshowTabFragment parent, String classifyId, String category) {
        this.parent = parent;
        this.classifyId = classifyId;
        this.category = category;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_second_list, container, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupRecyclerView();
        setupListeners();
        loadItems();
        return binding.getRoot();
    }

    private void loadItems() {
        RoadshowListRequest requestModel = new RoadshowListRequest(classifyId, category, pageSize, page);
        // A cancelled call still reaches its callback, but it then fails the identity check in
        // that callback.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        final Call<RoadshowListModel> listCall = request.roadshowList(requestModel);
        pendingCall = listCall;
        listCall.enqueue(new Callback<RoadshowListModel>() {
            @Override
            public void onResponse(Call<RoadshowListModel> call, Response<RoadshowListModel> response) {
                // For example, page 3 is loading when refresh starts page 1. The page 3 call is
                // cancelled and replaced, so if it still answers, listCall no longer equals
                // pendingCall and items stays untouched.
                if (listCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                try {
                    RetrofitClient.checkResponse(null, response);

                    // The list is cleared here rather than in refresh, so the old rows stay
                    // visible until new data arrives. If checkResponse throws, needsReset stays
                    // set and the old rows remain.
                    if (needsReset) {
                        needsReset = false;
                        items.clear();
                    }

                    List<RoadshowItemsBean> newItems = response.body().getData();
                    // An empty or null page marks the end of the list and leaves page where it
                    // was.
                    if (newItems == null || newItems.isEmpty()) {
                        noMoreData = true;
                    } else {
                        items.addAll(newItems);
                        // For example, after a first page of 10 items, page becomes 2 and items
                        // holds 10 entries.
                        page++;
                        noMoreData = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                    helper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RoadshowListModel> call, Throwable t) {
                // Stale failures, including the one a cancelled call reports, return early. They
                // therefore neither clear the newer pendingCall nor show an error.
                if (listCall != pendingCall) {
                    return;
                }
                pendingCall = null;
                handleRequestFailure();
            }
        });
    }

    private void setupListeners() {

    }

    //刷新列表，页数重置为1
    public void refresh() {
        // noMoreData is not reset here. A successful first page that has items sets it back to
        // false.
        needsReset = true;
        page = 1;
        loadItems();
    }

    private void setupRecyclerView() {
        adapter = new RoadshowListAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own and moves with the scroll
        // view around it.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusable(false);

        adapter.setOnItemClickListener(new RoadshowListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, RoadshowDetailActivity.class);
                // The position indexes items directly, because the adapter shows this same list.
                intent.putExtra("showId", items.get(position).getShowId());
                startActivity(intent);
            }
        });
        // A scroll event that reaches the bottom starts another load only when none is in flight.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After an empty page, noMoreData also blocks further loads until refresh brings
                // back a page with items.
                if (noMoreData || pendingCall != null) {
                    return;
                }
                if (RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    loadItems();
                }
            }
        });
    }

}

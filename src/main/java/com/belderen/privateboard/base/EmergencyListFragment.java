/*
 * Shows a pull-to-refresh, endlessly scrolling list of emergency items loaded page by page from
 * the server through CommonRequest. loadData is the single entry point: onResume and swipe refresh
 * call it with refreshFromStart set, the scroll listener calls it without, and it picks one of
 * three loaders by type. Each loader sends the cursor held in lastId and lastTime. In its callback
 * it clears the list on a refresh, appends the page, moves the cursor to the new last item and
 * notifies the adapter. The loading flag allows only one request in flight, and reachedEnd stops
 * scroll paging once a page comes back empty.
 */
package com.belderen.privateboard.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.EmergencyListAdapter;
import com.belderen.privateboard.activity.EmergencyDetailActivity;
import com.belderen.privateboard.activity.EmergencyListActivity;
import com.belderen.privateboard.activity.PublishQueryActivity;
import com.belderen.privateboard.databinding.FragmentEmergencyListBinding;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.QueryEmergencyListModel.DataBean.ItemsBean;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needed because of the argument constructor: when Android recreates a fragment it uses the
 * no-argument constructor, so type and keyword come back null and status returns to its default.
 */
@SuppressLint("ValidFragment")
public class EmergencyListFragment extends BaseFragment {

    private FragmentEmergencyListBinding binding;
    /**
     * Shared with the adapter, so clicks index into it by position and notifyDataSetChanged picks
     * up changes made here; it belongs to the fragment and survives view recreation.
     */
    private List<ItemsBean> items = new LinkedList<>();
    private EmergencyListAdapter adapter;
    private CommonRequest request;
    /**
     * Keyset cursor for the next page, taken together with lastTime from the last loaded item;
     * both are null for the first page or after a refresh.
     */
    private String lastId;
    private String lastTime;
    /**
     * Read when a response arrives: true replaces the list, false appends to it.
     */
    private boolean refreshFromStart = false;
    /**
     * Set in loadData and cleared first thing in every success and failure callback.
     */
    private boolean loading = false;
    /**
     * Recomputed on every response; blocks scroll paging but not refresh.
     */
    private boolean reachedEnd = false;
    /**
     * Sent as the page size and also parsed with Integer.valueOf in onScroll, so it must stay a
     * numeric string.
     */
    private String pageSize = "10";
    private String status = "PAYED,FINISHED";
    private String keyword;
    /**
     * Selects the loader in loadData ("wq", "wp" or anything else) and, when "reward", makes the
     * reward value serve as the time cursor.
     */
    private String type;

    public EmergencyListFragment() {

    }

    public EmergencyListFragment(String type, String status, String keyword) {
        this.type = type;
        this.status = status;
        this.keyword = keyword;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emergency_list, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // The request and adapter are rebuilt each time the view is created.
        request = RetrofitClient.getJsonRetrofit(getContext()).create(CommonRequest.class);
        adapter = new EmergencyListAdapter(getContext(), items);
        binding.listView.setAdapter(adapter);
        // The first load actually comes from onResume, which sets this flag again itself.
        refreshFromStart = true;
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into items because the adapter wraps the same list and no
                // header views are added.
                ItemsBean itemsBean = items.get(position);
                Intent intent = new Intent(getContext(), EmergencyDetailActivity.class);
                intent.putExtra("itemsBean", itemsBean);
                startActivity(intent);
            }
        });
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 接近列表底部时加载下一页
                if (totalItemCount >= Integer.valueOf(pageSize) && !reachedEnd) {
                    // onScroll fires repeatedly while the list moves, so it is skipped during a
                    // pull-to-refresh or an in-flight page.
                    if (!binding.swipeRefreshLayout.isRefreshing() && !loading) {
                        if (firstVisibleItem + visibleItemCount + 5 >= totalItemCount) {
                            refreshFromStart = false;
                            loadData();
                        }
                    }
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page whatever reachedEnd says.
                refreshFromStart = true;
                loadData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, including on return from
        // the detail or publish screens.
        refreshFromStart = true;
        loadData();
    }

    private void loadData() {
        // A call made while a request is in flight is dropped, not queued.
        if (loading)
            return;
        loading = true;
        if (refreshFromStart) {
            lastId = null;
            lastTime = null;
        }

        // Any type other than "wq" and "wp", including null and "reward", uses the general list
        // endpoint.
        if(type != null && "wq".equals(type)) {
            loadWqPage();
        }else if(type != null && "wp".equals(type)) {
            loadWpPage();
        }else {
            loadPage();
        }
    }

    /**
     * Loads one page from the wp endpoint; a refresh replaces the list, and an empty result shows
     * a prompt that leads to EmergencyListActivity.
     */
    private void loadWpPage() {
        request.queryEmergencyListWp(lastId, lastTime, pageSize, type, status, keyword).enqueue(new Callback<QueryEmergencyListModel>() {
            @Override
            public void onResponse(Call<QueryEmergencyListModel> call, Response<QueryEmergencyListModel> response) {
                // Cleared before anything else, so a response that throws below still lets the
                // next load start.
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    RetrofitClient.checkResponse(null, response);
                    if (response != null && response.body() != null && response.body().data != null) {
                        // Clearing waits for the response, so the old rows stay visible while a
                        // refresh is loading.
                        if (refreshFromStart)
                            items.clear();
                        // Only an empty page marks the end, so a short, non-empty page leads to
                        // one more request before paging stops.
                        reachedEnd = (response.body().data.items.size() == 0);
                        items.addAll(response.body().data.items);
                        // Tests the whole accumulated list, so an empty later page keeps the rows
                        // already shown.
                        if (!items.isEmpty()) {
                            // Visibility is swapped only when the state changes, so the empty view
                            // and its click listener are set up once per switch.
                            if (binding.llListEmpty.getVisibility() == View.VISIBLE) {
                                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                                binding.llListEmpty.setVisibility(View.GONE);
                            }
                            // The last row becomes the cursor; type is always "wp" here, so
                            // insertTime is the time cursor.
                            ItemsBean itemsBean = items.get(items.size() - 1);
                            lastId = "" + itemsBean.id;
                            if (type != null && type.equals("reward"))
                                lastTime = "" + itemsBean.reward;
                            else
                                lastTime = itemsBean.insertTime;
                        } else if (binding.llListEmpty.getVisibility() == View.GONE) {
                            // This list hides the whole refresh layout, while the wq list below
                            // hides only the ListView.
                            binding.swipeRefreshLayout.setVisibility(View.GONE);
                            binding.llListEmpty.setVisibility(View.VISIBLE);
                            binding.tvHint.setText("您还没有发表过评论哦！");
                            binding.tvAskQuestions.setText("去评论");
                            binding.tvAskQuestions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), EmergencyListActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from the check or from reading the body is shown with
                    // its message; rows added before it stay in the list.
                    helper.showMessage(getActivity(), 0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QueryEmergencyListModel> call, Throwable t) {
                // A network failure only resets the flag and spinner; nothing is shown and the
                // list keeps its previous rows.
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                t.printStackTrace();
            }
        });

    }
    /**
     * Same flow as loadWpPage against the wq endpoint; its empty state hides only the ListView and
     * offers the publish screen.
     */
    private void loadWqPage() {
        request.queryEmergencyListWq(lastId, lastTime, pageSize, type, status, keyword).enqueue(new Callback<QueryEmergencyListModel>() {
            @Override
            public void onResponse(Call<QueryEmergencyListModel> call, Response<QueryEmergencyListModel> response) {
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    RetrofitClient.checkResponse(getActivity(), response);
                    if (response != null && response.body() != null && response.body().data != null) {
                        if (refreshFromStart)
                            items.clear();
                        reachedEnd = (response.body().data.items.size() == 0);
                        items.addAll(response.body().data.items);
                        if (!items.isEmpty()) {
                            if (binding.llListEmpty.getVisibility() == View.VISIBLE) {
                                binding.listView.setVisibility(View.VISIBLE);
                                binding.llListEmpty.setVisibility(View.GONE);
                            }
                            ItemsBean itemsBean = items.get(items.size() - 1);
                            lastId = "" + itemsBean.id;
                            if (type != null && type.equals("reward"))
                                lastTime = "" + itemsBean.reward;
                            else
                                lastTime = itemsBean.insertTime;
                        } else if (binding.llListEmpty.getVisibility() == View.GONE) {
                            binding.listView.setVisibility(View.GONE);
                            binding.llListEmpty.setVisibility(View.VISIBLE);
                            binding.tvHint.setText("您还没有发布过求助哦！");
                            binding.tvAskQuestions.setText("去发布");
                            binding.tvAskQuestions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openPublish();
                                }
                            });
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (RuntimeException e) {
                    helper.showMessage(getActivity(), 0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QueryEmergencyListModel> call, Throwable t) {
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                t.printStackTrace();
            }
        });

    }

    /**
     * General loader with no empty-state view; an empty result just leaves an empty list.
     */
    private void loadPage() {
        request.queryEmergencyList(lastId, lastTime, pageSize, type, status, keyword).enqueue(new Callback<QueryEmergencyListModel>() {
            @Override
            public void onResponse(Call<QueryEmergencyListModel> call, Response<QueryEmergencyListModel> response) {
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    RetrofitClient.checkResponse(getActivity(), response);
                    if (refreshFromStart)
                        items.clear();
                    // A null body or data throws NullPointerException here, a RuntimeException, so
                    // it ends in the catch below with a message.
                    reachedEnd = (response.body().data.items.size() == 0);
                    items.addAll(response.body().data.items);
                    if (!items.isEmpty()) {
                        // Example with type "reward": a last item with id 57 and reward 20 sends
                        // lastId "57" and lastTime "20" on the next request; any other type uses
                        // the item's insertTime.
                        ItemsBean itemsBean = items.get(items.size() - 1);
                        lastId = "" + itemsBean.id;
                        if (type != null && type.equals("reward"))
                            lastTime = "" + itemsBean.reward;
                        else
                            lastTime = itemsBean.insertTime;
                    }
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    helper.showMessage(getActivity(), 0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QueryEmergencyListModel> call, Throwable t) {
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Used by the wq empty-state button; onResume reloads from the first page when the user
     * returns.
     */
    private void openPublish() {
        Intent intent = new Intent(getContext(), PublishQueryActivity.class);
        startActivity(intent);

    }


}

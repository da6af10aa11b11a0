/*
 * Lists the collect records of type EXPERT in a paged RecyclerView with pull-to-refresh, and lets
 * each row be followed or unfollowed in place. onCreate binds the layout, then setupViews wires
 * the scroll and refresh listeners, setupAdapter builds the Retrofit service, the backing list and
 * the adapter, and loadExperts asks for the first page. loadExperts needs items, request and
 * adapter, so it has to run after setupAdapter. Paging uses lastId, the id of the last row
 * received, and the scroll listener, the refresh listener and the response handler share lastId,
 * lastRequestedId and resetOnRefresh. Follow taps go through collect or cancelFavorite, and a
 * row's bean and follow view change only after the server answers successfully.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.RecommendTutorAdapter;
import com.belderen.privateboard.databinding.ActivityAttentionExpertBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.QueryCollectModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.QueryCollectRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionExpertActivity extends BaseActivity {

    private ActivityAttentionExpertBinding binding;

    private CommonRequest request;
    private RecommendTutorAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and never
     * reassigned after setupAdapter; a new list would leave the adapter showing stale rows.
     */
    private List<QueryCollectModel.DataBean> items;
    private String collectType = "EXPERT";
    /**
     * Cursor sent with each page request: null asks for the first page, otherwise it is the id of
     * the last row of the latest non-empty page, as a string; a page ending with id 57 sets it to
     * "57".
     */
    private String lastId;
    /**
     * The cursor the scroll listener last used, so repeated bottom-of-list scroll events don't
     * fetch the same page twice.
     */
    private String lastRequestedId;
    /**
     * Set by pull-to-refresh and consumed by the next successful response, which then drops the
     * old rows before adding the new page.
     */
    private boolean resetOnRefresh;
    private String pageSize = "20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attention_expert);
        setupTopBar(binding.titleBar);
        setupViews();
        setupAdapter();
        loadExperts();
    }

    /**
     * The spinner is turned on only when there are no rows, so loading a later page never covers
     * visible rows with the refresh indicator.
     */
    private void loadExperts() {
        if (items.isEmpty()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        // This local shadows the request field, which is why the service is reached through
        // this.request on the next line.
        QueryCollectRequest request = new QueryCollectRequest(collectType, lastId, pageSize);
        this.request.queryCollectList(request).enqueue(new Callback<QueryCollectModel>() {
            @Override
            public void onResponse(Call<QueryCollectModel> call, Response<QueryCollectModel> response) {
                // The spinner is stopped before parsing so that it also stops when checkResponse
                // or the body access throws.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // Any RuntimeException thrown here or while reading the body skips every list
                    // change below and is shown as an error toast.
                    RetrofitClient.checkResponse(null, response);
                    List<QueryCollectModel.DataBean> data = response.body().getData();
                    // The old rows are cleared only here, once the refreshed first page has
                    // arrived, so a pull-to-refresh never blanks the list while the request is
                    // still pending; a refreshed empty first page clears them too.
                    if (resetOnRefresh) {
                        resetOnRefresh = false;
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty or null page leaves lastId unchanged.
                    if (data != null && !data.isEmpty()) {
                        lastId = data.get(data.size() - 1).getId() + "";
                        items.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    // Visibility follows the whole list, not this page, so an empty later page
                    // keeps the rows that are already shown.
                    if (items.isEmpty()) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    toastHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<QueryCollectModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void setupAdapter() {
        // The service is built on the application context and kept in the request field for paging
        // and for the follow calls.
        request = RetrofitClient.getJsonRetrofit(this.getApplicationContext()).create(CommonRequest.class);
        items = new ArrayList<>();
        adapter = new RecommendTutorAdapter(items);
        adapter.setOnItemClickListener(new RecommendTutorAdapter.OnTutorClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!items.isEmpty()) {
                    Intent intent = new Intent(context, ExpertDetailActivity.class);
                    // The detail screen receives the row's user id under the key masterUserId.
                    intent.putExtra("masterUserId", items.get(position).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFollowClick(final View followView, final int position) {
                // Following and unfollowing happen only when checkLogin(false) returns true;
                // otherwise the tap does nothing here.
                if (checkLogin(false)) {
                    final QueryCollectModel.DataBean bean = items.get(position);
                    // An isFavor of 0 means the row is not followed yet, so it is collected; any
                    // other value cancels through the stored favoriteId.
                    if (bean.getIsFavor() == 0) {
                        collect(bean.getUserId(), new ExpertCollectCallback() {
                            @Override
                            public void onCollected(int favoriteId) {
                                bean.setIsFavor(1);
                                // The favorite id the server returns is kept on the bean because a
                                // later unfollow of this row must send it to cancelFavorite.
                                bean.setFavoriteId(favoriteId);
                                followView.setSelected(true);
                            }
                        });
                    } else {
                        cancelFavorite(bean.getFavoriteId(), new ExpertCancelCallback() {
                            @Override
                            public void onCancelled() {
                                bean.setIsFavor(0);
                                bean.setFavoriteId(0);
                                followView.setSelected(false);
                            }
                        });
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupViews() {
        binding.titleBar.tvTitle.setText("关注的专家");
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // load the next page once the bottom is reached and that page was not requested yet
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: after the first page lastId is "57" and lastRequestedId is null, so
                // reaching the bottom requests the next page; later scroll events see "57" twice
                // and skip it until a new page moves lastId.
                if (lastId != null && !lastId.equals(lastRequestedId) && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    lastRequestedId = lastId;
                    loadExperts();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cursors are cleared so the next request asks for the first page, while the
                // current rows stay visible until the response arrives.
                resetOnRefresh = true;
                lastId = null;
                lastRequestedId = null;
                loadExperts();
            }
        });
    }

    /**
     * Sends type EXPERT with the user id; the callback runs, with the favorite id from the
     * response body, only when the call succeeds, so on failure the row's state and follow view
     * stay as they were.
     */
    private void collect(String id, final ExpertCollectCallback callback) {
        request.collect("EXPERT", id).enqueue(new Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    toastHelper.showSuccess(context, "已关注");
                    callback.onCollected(response.body().getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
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

    private interface ExpertCollectCallback {
        void onCollected(int favoriteId);
    }

    private interface ExpertCancelCallback {
        void onCancelled();
    }

    /**
     * The favorite id is sent as a string, and the callback runs only after a successful response.
     */
    private void cancelFavorite(int fid,final ExpertCancelCallback callback) {
        request.cancelCollect(fid+"").enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    toastHelper.showSuccess(context, "已取消关注");
                    callback.onCancelled();
                } catch (RuntimeException e) {
                    toastHelper.showError(context, e.getMessage());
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
}

/*
 * Lists the collect records of type LIVE in a paged RecyclerView with pull-to-refresh, and lets
 * each anchor row be followed or unfollowed. onCreate binds the layout, then setupViews wires the
 * scroll and refresh listeners, setupAdapter builds the Retrofit service and the adapter over the
 * items list, and loadAnchors fetches the first page, which needs the service, so it must follow
 * setupAdapter. Paging is keyed by lastId, the id of the last row received, and lastId,
 * lastRequestedId and resetOnRefresh are shared by the two listeners and the response handler.
 * Follow taps go through collect or cancelFavorite, whose callbacks change a row's bean and follow
 * view only on success.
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
import com.belderen.privateboard.databinding.ActivityAttentionLiveAnchorBinding;
import com.belderen.privateboard.live.ui.activity.LiveAnchorDetailActivity;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.QueryCollectModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.QueryCollectRequest;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionLiveAnchorActivity extends BaseActivity {

    private ActivityAttentionLiveAnchorBinding binding;

    private RecommendTutorAdapter adapter;
    /**
     * Created at declaration and passed to the adapter by reference, so it is only ever cleared or
     * appended in place.
     */
    private List<QueryCollectModel.DataBean> items = new ArrayList<>();
    private String collectType = "LIVE";
    /**
     * Null asks for the first page; after a non-empty page it holds the last row's id as a string,
     * so a page ending with id 12 makes it "12".
     */
    private String lastId;
    /**
     * Records which cursor the scroll listener already used, so repeated scroll events at the
     * bottom don't fetch that page again.
     */
    private String lastRequestedId;
    /**
     * Raised by pull-to-refresh and cleared by the next successful response, which then drops the
     * old rows before appending.
     */
    private boolean resetOnRefresh;

    private String pageSize = "20";

    private CommonRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attention_live_anchor);
        setupTopBar(binding.titleBar);

        setupViews();
        setupAdapter();
        loadAnchors();
    }

    private void loadAnchors() {
        // The spinner appears only while there are no rows, so fetching a later page keeps the
        // list uncovered.
        if (items.isEmpty()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        QueryCollectRequest request = new QueryCollectRequest(collectType, lastId, pageSize);
        // The field is reached through this.request because the local request above shadows it.
        this.request.queryCollectList(request).enqueue(new Callback<QueryCollectModel>() {
            @Override
            public void onResponse(Call<QueryCollectModel> call, Response<QueryCollectModel> response) {
                // Stopping the spinner first means it also ends when the checks or the body access
                // throw.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // A RuntimeException from here or from reading the body leaves the list
                    // untouched and is shown as an error toast.
                    RetrofitClient.checkResponse(null, response);
                    List<QueryCollectModel.DataBean> data = response.body().getData();
                    if (resetOnRefresh) {
                        resetOnRefresh = false;
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page changes neither items nor lastId; a refreshed empty first
                    // page still clears the old rows above.
                    if (data != null && !data.isEmpty()) {
                        lastId = data.get(data.size() - 1).getId() + "";
                        items.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    // Decided from the whole list, so an empty later page does not hide rows that
                    // are already shown.
                    if (items.isEmpty()) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }else {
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
        // The service is built once on the application context and reused for paging and the
        // follow calls.
        request = RetrofitClient.getJsonRetrofit(this.getApplicationContext()).create(CommonRequest.class);
        adapter = new RecommendTutorAdapter(items);
        adapter.setOnItemClickListener(new RecommendTutorAdapter.OnTutorClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!items.isEmpty()) {
                    Intent intent = new Intent(context, LiveAnchorDetailActivity.class);
                    // The anchor detail screen receives the row's user id under the key userId.
                    intent.putExtra("userId", items.get(position).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFollowClick(final View followView, final int position) {
                // Follow changes are sent only when checkLogin(false) returns true.
                if (checkLogin(false)) {
                    final QueryCollectModel.DataBean bean = items.get(position);
                    // An isFavor of 0 means not yet followed, so the row is collected; otherwise
                    // the stored favoriteId is used to cancel it.
                    if (bean.getIsFavor() == 0) {
                        collect(bean.getUserId(), new LiveCollectCallback() {
                            @Override
                            public void onCollected(int id) {
                                bean.setIsFavor(1);
                                // The returned favorite id is stored because cancelling this
                                // follow later requires it.
                                bean.setFavoriteId(id);
                                followView.setSelected(true);
                            }
                        });
                    } else {
                        cancelFavorite(bean.getFavoriteId(), new LiveCancelCallback() {
                            @Override
                            public void onCancelled() {
                                bean.setIsFavor(0);
                                // Both the flag and the favorite id are reset, so the next tap
                                // collects the row again.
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
        binding.titleBar.tvTitle.setText("关注的主播");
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
                // Example: after the first page lastId is "12" and lastRequestedId is null, so
                // reaching the bottom requests the next page; further scroll events see the two
                // equal and wait until a new page changes lastId.
                if (lastId != null && !lastId.equals(lastRequestedId) && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    lastRequestedId = lastId;
                    loadAnchors();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing both cursors makes the next request ask for the first page, while the
                // old rows stay until its response arrives.
                resetOnRefresh = true;
                lastId = null;
                lastRequestedId = null;
                loadAnchors();
            }
        });
    }

    private interface LiveCollectCallback {
        void onCollected(int favoriteId);
    }

    private interface LiveCancelCallback {
        void onCancelled();
    }

    private void collect(String id, final LiveCollectCallback callback) {
        // Sends type LIVE with the user id; the callback gets the new favorite id from the
        // response body and runs only on success, so a failed call leaves the row unchanged.
        request.collect("LIVE", id).enqueue(new Callback<CollectedModel>() {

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

    private void cancelFavorite(int fid, final LiveCancelCallback callback) {
        // The favorite id is sent as a string; the callback runs only after a successful response.
        request.cancelCollect(fid + "").enqueue(new Callback<NormalResponseModel>() {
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

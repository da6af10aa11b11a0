/*
 * Lists live sessions page by page, with pull to refresh and more items loaded when the list is
 * scrolled to the bottom. liveList is the single list shared with the adapter, so it is changed in
 * place and followed by notifyDataSetChanged. lastLiveId is the paging cursor, holding the id of
 * the last loaded item, and lastRequestedId records the cursor already requested so scrolling does
 * not repeat a request. Taps on a row either toggle following the host, open the screen that
 * matches the session's status, or open the host's detail page. None of this is set up unless the
 * login check passes.
 */
package com.belderen.privateboard.live.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveListBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.model.LiveListRequest;
import com.belderen.privateboard.live.ui.adapter.LiveListAdapter;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLiveListBinding binding;
    private CommonRequest request;
    private LiveListAdapter adapter;
    private LiveApiClient controller;

    /**
     * Set by a pull to refresh so that the next non-empty page replaces the list instead of being
     * appended to it.
     */
    private boolean isRefreshing;
    /**
     * Shared with the adapter; replacing the reference instead of clearing it would leave the
     * adapter showing the old list.
     */
    private List<LiveInfoBean> liveList = new ArrayList<>();
    /**
     * The cursor for which a load-more request has already been sent; it is null until the first
     * load triggered by scrolling.
     */
    private String lastRequestedId;
    /**
     * An empty string asks for the first page; after each non-empty load it holds the last item's
     * live id.
     */
    private String lastLiveId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_list);
        setupTopBar(binding.topBar);

        // If the login check fails, the listeners, adapter, request service and controller are
        // never created and nothing is loaded.
        if (checkLogin(true)) {
            setupListeners();
            initData();
        }
    }

    private void initData() {
        request = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
        controller = new LiveApiClient(context);
        // The spinner is shown for the first load, and every callback in loadLives turns it off.
        binding.swipeRefresh.setRefreshing(true);
        loadLives();
    }

    private void loadLives() {
        // The page is requested from lastLiveId, so this one call serves the first page, a refresh
        // and loading more.
        controller.fetchLiveList(new LiveListRequest(lastLiveId), new LiveApiClient.LiveListCallback() {
            @Override
            public void onSuccess(List<LiveInfoBean> liveList) {
                binding.swipeRefresh.setRefreshing(false);

                // A null or empty page keeps the current items and cursor and leaves isRefreshing
                // set, so the old rows stay until a later load returns data and clears them.
                if (liveList != null && !liveList.isEmpty()) {
                    if (isRefreshing) {
                        LiveListActivity.this.liveList.clear();
                        isRefreshing = false;
                    }

                    LiveListActivity.this.liveList.addAll(liveList);
                    adapter.notifyDataSetChanged();

                    // The cursor moves to the last item's id; for example, after two pages of 10
                    // items each it is the id at index 19.
                    lastLiveId = LiveListActivity.this.liveList.get(LiveListActivity.this.liveList.size() - 1).getLiveId();
                }
            }

            @Override
            public void onError(RuntimeException ex) {
                binding.swipeRefresh.setRefreshing(false);

                // The error path leaves the list, the cursor and isRefreshing as they were.
                messageHelper.showError(context, ex.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                binding.swipeRefresh.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void setupListeners() {
        binding.topBar.tvTitle.setText("在线直播");
        binding.topBar.ivBack.setOnClickListener(this);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor and lastRequestedId lets scrolling page again after the
                // refresh.
                isRefreshing = true;
                lastLiveId = "";
                lastRequestedId = null;
                loadLives();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A new request is sent only when the cursor has moved since the last request
                // triggered by scrolling; this stops repeated onScrolled calls at the bottom from
                // fetching the same page twice.
                if (lastLiveId.equals(lastRequestedId)) {
                    return;
                }
                if (!RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    return;
                }
                // Recorded before loading: if the page comes back empty the cursor does not move,
                // so further scrolling sends nothing until a refresh resets both values.
                lastRequestedId = lastLiveId;
                loadLives();
            }
        });

        // The adapter is built over liveList itself, which is why loadLives changes that list in
        // place.
        adapter = new LiveListAdapter(this, liveList);
        adapter.setListener(new LiveListAdapter.OnLiveClickListener() {
            @Override
            public void onItemClick(final View v, int position) {
                // liveInfo is the list element itself, so the follow changes below stay in the
                // row's data.
                final LiveInfoBean liveInfo = liveList.get(position);
                switch (v.getId()) {
                    case R.id.iv_add_attention: {
                        // isFavor 0 means not followed; the favorite id returned by the server is
                        // stored so the undo call can send it.
                        if (liveInfo.getIsFavor() == 0) {
                            collect(liveInfo.getUserId(), new OnListCollectListener() {
                                @Override
                                public void onCollected(int id) {
                                    liveInfo.setIsFavor(1);
                                    liveInfo.setFavoriteId(id);
                                    v.setSelected(true);
                                }
                            });
                        } else {
                            cancelCollect(liveInfo.getFavoriteId(), new OnListCancelCollectListener() {
                                @Override
                                public void onCancelled() {
                                    liveInfo.setIsFavor(0);
                                    liveInfo.setFavoriteId(0);
                                    v.setSelected(false);
                                }
                            });
                        }
                        break;
                    }
                    case R.id.item_layout:
                        // The status picks the screen: "STARTED" opens the player, "PUSHING" and
                        // "WAITING" open the not-started page, and "FINISH" opens playback; any
                        // other status does nothing. Each screen receives the row as the
                        // "LiveInfo" extra.
                        switch (liveInfo.getStatus()) {
                            case "STARTED":
                                openLivePlayer(liveInfo);
                                break;
                            case "PUSHING":
                            case "WAITING":
                                openNotStartedLive(liveInfo);
                                break;
                            case "FINISH":
                                openPlaybackLive(liveInfo);
                                break;
                        }
                        break;
                    case R.id.pusher_avatar: {
                        // Only the host's user id is passed, under the key "userId".
                        Intent i = new Intent(context, LiveAnchorDetailActivity.class);
                        i.putExtra("userId", liveInfo.getUserId());
                        startActivity(i);
                        break;
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    private interface OnListCollectListener {
        void onCollected(int id);
    }


    /**
     * 关注
     */
    private void collect(String foreignId, final OnListCollectListener listener) {
        // Sends the type "LIVE" with the host's user id; the listener runs only if checkResponse
        // and reading the body throw no RuntimeException.
        request.collect("LIVE", foreignId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            listener.onCollected(response.body().getData().getId());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }

    private interface OnListCancelCollectListener {
        void onCancelled();
    }

    /**
     * 取消关注
     */
    private void cancelCollect(int id, final OnListCancelCollectListener listener) {
        // The favorite id is sent as a string, so 17 becomes "17"; a network failure is only
        // logged.
        request.cancelCollect("" + id)
                .enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            listener.onCancelled();
                        } catch (RuntimeException e) {
                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back icon is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void openLivePlayer(LiveInfoBean liveInfo) {
        Intent i = new Intent(context, LivePlayerActivity.class);
        i.putExtra("LiveInfo", liveInfo);
        startActivity(i);
    }

    private void openNotStartedLive(LiveInfoBean liveInfo) {
        Intent i = new Intent(context, LiveNotStartedActivity.class);
        i.putExtra("LiveInfo", liveInfo);
        startActivity(i);
    }

    private void openPlaybackLive(LiveInfoBean liveInfo) {
        Intent i = new Intent(context, LivePlaybackActivity.class);
        i.putExtra("LiveInfo", liveInfo);
        startActivity(i);
    }
}

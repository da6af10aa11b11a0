/*
 * Shows one anchor's profile header and a paged list of their lives, and lets the user follow or
 * unfollow the anchor. The user id comes from the launching intent, and loadAnchorDetail fetches
 * pages using the last loaded live id as a cursor. An empty cursor means the first page: the
 * header is filled and the list is cleared. The pull-to-refresh listener resets the cursor, and
 * the scroll listener asks for the next page. The follow button goes through collect or
 * cancelCollect, whose callbacks update the cached anchor data and the button state.
 */
package com.belderen.privateboard.live.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveAnchorDetailBinding;
import com.belderen.privateboard.live.controller.LiveRequest;
import com.belderen.privateboard.live.model.AnchorDetailModel;
import com.belderen.privateboard.live.model.AnchorDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.adapter.LivePlaybackAdapter;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LiveAnchorDetailActivity extends BaseActivity {
    private ActivityLiveAnchorDetailBinding mBinding;
    private LiveRequest mRequest;
    private CommonRequest mCommonRequest;
    private String mUserId;
    private String mPageSize = "10";
    /**
     * Paging cursor: empty means "first page", otherwise it holds the liveId of the last item
     * loaded so far.
     */
    private String mLastLiveId = "";
    /**
     * Replaced by every successful page response, so the follow state and favoriteId always come
     * from the latest response.
     */
    private AnchorDetailModel.DataBean mAnchorData;
    private List<LiveInfoBean> mLiveList;
    private LivePlaybackAdapter mAdapter;
    /**
     * The cursor value a load-more request was last sent for, which stops repeated scroll events
     * from asking for the same page twice.
     */
    private String mLastRequestedLiveId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_anchor_detail);
        setupTopBar(mBinding.topBar);

        // initViews must run first because it creates mLiveList and mAdapter, which the response
        // callback of loadAnchorDetail writes to.
        initViews();
        initData();
    }

    private void initData() {
        mUserId = getIntent().getStringExtra("userId");
        mRequest = RetrofitClient.getJsonRetrofit(context).create(LiveRequest.class);
        mCommonRequest = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);

        mBinding.swipeRefresh.setRefreshing(true);
        loadAnchorDetail();
    }

    private void loadAnchorDetail() {
        // Sends the user id, page size "10" and the current cursor; the same call serves the first
        // page, a refresh and load-more.
        mRequest.anchorDetail(new AnchorDetailRequest(mUserId, mPageSize, mLastLiveId)).enqueue(new retrofit2.Callback<AnchorDetailModel>() {
            @Override
            public void onResponse(Call<AnchorDetailModel> call, Response<AnchorDetailModel> response) {
                mBinding.swipeRefresh.setRefreshing(false);
                // Any RuntimeException raised while checking or reading the response is caught
                // below and shown as an error message instead of crashing the callback.
                try {
                    RetrofitClient.checkResponse(null, response);
                    mAnchorData = response.body().getData();

                    // 首次加载数据
                    if (TextUtils.isEmpty(mLastLiveId)) {
                        mBinding.avatar.setImageURI(mAnchorData.getAvatar());
                        mBinding.anchorName.setText(mAnchorData.getName());
                        // For example, favoriteNum 12 and number 3 give "粉丝12 | 直播3".
                        mBinding.fansCount.setText("粉丝" + mAnchorData.getFavoriteNum() + " | 直播" + mAnchorData.getNumber());
                        if(mAnchorData.getIsFavor() == 0) mBinding.attentionButton.setSelected(false);
                        else mBinding.attentionButton.setSelected(true);
                        mBinding.introduction.setText(mAnchorData.getIndividualResume());

                        // Clearing only when the cursor is empty makes a refresh replace the list,
                        // while later pages are appended.
                        mLiveList.clear();
                    }
                    if (mAnchorData.getItems() != null && mAnchorData.getItems().size() > 0) {
                        mLiveList.addAll(mAnchorData.getItems());
                        // The cursor moves to the last item's id. An empty page leaves it
                        // unchanged, so it stays equal to mLastRequestedLiveId and the scroll
                        // listener stops asking for more.
                        mLastLiveId = mLiveList.get(mLiveList.size() - 1).getLiveId();
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    mBinding.swipeRefresh.setRefreshing(false);
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AnchorDetailModel> call, Throwable t) {
                // The refresh spinner is stopped on network failure so the user can retry.
                mBinding.swipeRefresh.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void initViews() {
        mBinding.topBar.tvTitle.setText("主播详情");
        mBinding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置顶部图片容器高度为宽度的9/16
        int width = DensityUtils.getScreenWidth();
        ViewGroup.LayoutParams params = mBinding.headerLayout.getLayoutParams();
        // Integer math; a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        params.height = width * 9 / 16;
        mBinding.headerLayout.setLayoutParams(params);

        mBinding.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Ignores taps until the first page has loaded and mAnchorData exists.
                if (mAnchorData == null) return;
                if(mAnchorData.getIsFavor() == 0) {
                    collect(mAnchorData.getUserId(), new CollectCallback() {
                        @Override
                        public void onCollected(int favoriteId) {
                            mAnchorData.setIsFavor(1);
                            // The returned favoriteId is kept so that a later unfollow can send it
                            // to cancelCollect.
                            mAnchorData.setFavoriteId(favoriteId);
                            view.setSelected(true);
                        }
                    });
                }else{
                    cancelCollect(mAnchorData.getFavoriteId(), new CancelCallback() {
                        @Override
                        public void onCancelled() {
                            mAnchorData.setIsFavor(0);
                            // A favoriteId of 0 marks that there is no follow record left to
                            // cancel.
                            mAnchorData.setFavoriteId(0);
                            view.setSelected(false);
                        }
                    });
                }
            }
        });

        mLiveList = new ArrayList<>();
        mAdapter = new LivePlaybackAdapter(context, mLiveList);
        mAdapter.setListener(new LivePlaybackAdapter.OnPlaybackClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                LiveInfoBean item = mLiveList.get(position);
                // The status string picks which screen opens; the LiveInfoBean is passed under the
                // "LiveInfo" extra in every case.
                switch (item.getStatus()) {
                    case "WAITING":
                    case "PUSHING":
                        // 直播未开始，已开始
                        intent.setClass(context, LiveNotStartedActivity.class);
                        break;
                    case "STARTED":
                        // 直播中
                        intent.setClass(context, LivePlayerActivity.class);
                        break;
                    case "FINISH":
                        // 直播已结束
                        intent.setClass(context, LivePlaybackActivity.class);
                        break;
                }
                intent.putExtra("LiveInfo", item);
                startActivity(intent);
            }
        });
        // Turns off nested scrolling for this list, so its scroll gestures are not passed on to a
        // nested-scrolling parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both cursors are reset together. If only mLastLiveId were cleared, the old
                // mLastRequestedLiveId could block the next load-more.
                mLastLiveId = "";
                mLastRequestedLiveId = "";
                loadAnchorDetail();
            }
        });

        // 加载更多数据
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Example: after the first page, mLastLiveId is "L10" and mLastRequestedLiveId is
                // "". The first bottom scroll requests with "L10" and records it, and further
                // scrolls are skipped until the response moves the cursor on. Before the first
                // load both values are "", so nothing is requested.
                if (!mLastLiveId.equals(mLastRequestedLiveId) && RecyclerUtils.isScrolledToBottom(view)) {
                    mLastRequestedLiveId = mLastLiveId;
                    loadAnchorDetail();
                }
            }
        });
    }

    private void collect(final String userId, final CollectCallback callback) {
        // Follows with type "LIVE" and the anchor's user id, then hands the new record's id to the
        // callback.
        mCommonRequest.collect("LIVE", userId).enqueue(new retrofit2.Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    callback.onCollected(response.body().getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showToast(getApplication(), Toast.LENGTH_SHORT, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CollectedModel> call, Throwable t) {
                t.printStackTrace();
                showNetworkError();
            }
        });
    }

    private void cancelCollect(int favorId, final CancelCallback callback) {
        // The favorite id is sent as a string.
        mCommonRequest.cancelCollect(favorId + "").enqueue(new retrofit2.Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    callback.onCancelled();
                } catch (RuntimeException e) {
                    messageHelper.showToast(getApplication(), Toast.LENGTH_SHORT, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Lets the click handler apply the server result to mAnchorData and the button only after the
     * request succeeds.
     */
    private interface CollectCallback {
        void onCollected(int id);
    }

    private interface CancelCallback {
        void onCancelled();
    }
}

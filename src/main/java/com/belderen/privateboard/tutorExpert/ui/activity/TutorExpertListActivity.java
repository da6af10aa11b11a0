/*
 * Lists the tutors or experts of one subcategory, chosen by the "isMaster" extra, with
 * pull-to-refresh and cursor-based paging of ten items at a time. onCreate wires the top bar,
 * refresh and scroll listeners, then initData creates the services, builds the adapter over
 * dataList and requests the first page. Each request sends pageCursor, the user id of the last
 * item received, and a non-empty page moves the cursor forward and appends to dataList. A refresh
 * resets the cursor and marks the list to be cleared when the next page arrives. Following and
 * unfollowing change an item only after the response passes the check.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityTutorExpertListBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.tutorExpert.model.TutorExpertListModel;
import com.belderen.privateboard.tutorExpert.request.TutorExpertListRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.TutorExpertListAdapter;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorExpertListActivity extends BaseActivity {

    /**
     * Gets the favorite id the server creates; it is stored on the item for a later unfollow.
     */
    private interface CollectCallback {
        void onCollected(int id);
    }

    private interface CancelCollectCallback {
        void onCancelled();
    }

    private TutorExpertRequest tutorExpertRequest;
    private CommonRequest commonRequest;
    private boolean isMaster;
    /**
     * Subcategory id from the intent, sent with every page request.
     */
    private String classifyId;
    //page
    private int pageSize = 10;
    /**
     * Empty means start from the first page. After each non-empty page it holds that page's last
     * user id.
     */
    private String pageCursor = "";
    /**
     * The cursor most recently requested by scrolling, and null after a refresh. Comparing it with
     * pageCursor stops repeat requests for the same page while the bottom keeps being reached.
     */
    private String lastRequestedCursor;
    private List<TutorExpertListModel.DataBean> dataList;
    private TutorExpertListAdapter adapter;

    private ActivityTutorExpertListBinding binding;
    //是否需要刷新
    private boolean needReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_expert_list);
        super.setupTopBar(binding.layoutCommonTopBar);
        setupListeners();
        initData();
    }

    private void initData() {
        // Shows the spinner for the first load; every response and every failure turns it off.
        binding.refreshLayout.setRefreshing(true);
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        commonRequest = RetrofitClient.getFormRetrofit(context).create(CommonRequest.class);
        Intent intent = getIntent();
        String className = intent.getStringExtra("ClassifyName");
        binding.layoutCommonTopBar.tvTitle.setText(className);
        isMaster = intent.getBooleanExtra("isMaster",false);
        classifyId = intent.getStringExtra("ClassifyId");
        // Created once and afterwards only cleared or appended to; the click handlers index into
        // it by adapter position.
        dataList = new ArrayList<>();
        adapter = new TutorExpertListAdapter(dataList);
        adapter.setItemListener(new TutorExpertListAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps while the list is empty. With items, the mode picks which detail
                // screen opens.
                if(!dataList.isEmpty()){
                    Intent intent;
                    if(isMaster){
                        intent = new Intent(context, TutorDetailActivity.class);
                    }else{
                        intent = new Intent(context, ExpertDetailActivity.class);
                    }
                    intent.putExtra("masterUserId", dataList.get(position).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFavorClick(final View favorView, int position) {
                // Proceeds only when checkLogin(false) returns true.
                if(checkLogin(false)){
                    if(!dataList.isEmpty()){
                        final TutorExpertListModel.DataBean item = dataList.get(position);
                        // A flag of 0 means not followed, so the tap follows and stores the
                        // returned id. Otherwise it unfollows with the stored favorite id.
                        if(item.getIsFavor() == 0){
                            collect(item.getUserId(), new CollectCallback() {
                                @Override
                                public void onCollected(int id) {
                                    item.setIsFavor(1);
                                    item.setFavoriteId(id);
                                    favorView.setSelected(true);
                                }
                            });
                        }else{
                            cancelCollect(item.getFavoriteId(), new CancelCollectCallback() {
                                @Override
                                public void onCancelled() {
                                    item.setIsFavor(0);
                                    item.setFavoriteId(0);
                                    favorView.setSelected(false);
                                }
                            });
                        }
                    }
                }
            }
        });
        binding.recyclerList.setAdapter(adapter);
        // Loads the first page with an empty cursor.
        loadList();
    }

    private void loadList() {
        Call<TutorExpertListModel> call;
        // Both endpoints take the same request of classify id, page size and cursor; only the
        // endpoint depends on the mode.
        if(isMaster){
            call = tutorExpertRequest.getTutorList(new TutorExpertListRequest(classifyId, pageSize, pageCursor));
        }else{
            call = tutorExpertRequest.getExpertList(new TutorExpertListRequest(classifyId, pageSize, pageCursor));
        }
        call.enqueue(new Callback<TutorExpertListModel>() {
            @Override
            public void onResponse(Call<TutorExpertListModel> call, Response<TutorExpertListModel> response) {
                binding.refreshLayout.setRefreshing(false);
                try{
                    RetrofitClient.checkResponse(null, response);
                    List<TutorExpertListModel.DataBean> list = response.body().getData();
                    // A null or empty page changes nothing. After a scroll-triggered request the
                    // cursor then equals lastRequestedCursor, so further scrolling sends no more
                    // requests.
                    if(list != null && !list.isEmpty()){
                        // needReset is set by pull-to-refresh. Old items are cleared only when a
                        // non-empty page arrives, so if a refresh returns nothing, the flag stays
                        // set and the old items remain.
                        if(needReset){
                            needReset = false;
                            dataList.clear();
                        }
                        //保存本页最后一个item的cursor
                        pageCursor = list.get(list.size()-1).getUserId();
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }catch (RuntimeException e){
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TutorExpertListModel> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void setupListeners() {
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // All three values are reset together. The empty cursor restarts paging, the null
                // lastRequestedCursor lets the next bottom scroll load again, and needReset clears
                // old items once new ones arrive.
                needReset = true;
                pageCursor = "";
                lastRequestedCursor = null;
                loadList();
            }
        });
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是否到底，并且判断是否是新的一页的cursor
                if(!pageCursor.equals(lastRequestedCursor)&& RecyclerUtils.isScrolledToBottom(recyclerView)){
                    lastRequestedCursor = pageCursor;
                    loadList();
                }
            }
        });
    }

    /**
     * 收藏
     */
    private void collect(String masterUserId, final CollectCallback callback) {
        // The type follows isMaster. The callback runs only after the check passes and the body's
        // data has been read.
        commonRequest.collect(isMaster ? "MASTER" : "EXPERT", masterUserId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "已关注");
                            CollectedModel.DataBean dataBean = response.body().getData();
                            callback.onCollected(dataBean.getId());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(int favoriteId, final CancelCollectCallback callback) {
        // The favorite id is sent as a string. The callback, which resets the item, runs only when
        // the check passes.
        commonRequest.cancelCollect("" + favoriteId).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showSuccess(context, "已取消关注");
                    callback.onCancelled();
                } catch (RuntimeException e) {
                    messageHelper.showError(context, e.getMessage());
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

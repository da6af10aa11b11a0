/*
 * Shows a paged list of posts fetched with Retrofit, using the last loaded item's id and insert
 * time as the cursor for the next page. Pull-to-refresh, a tap on the title and a
 * "refresh_dynamic" EventBus message reload the first page, and scrolling to the end loads the
 * next one. A like tap sends an add or remove request and updates the item in place. One `loading`
 * flag is shared by page loads and like requests, so only one of them runs at a time. Row 0 opens
 * `emergencyItem`, and later rows map to `dynamicItems` shifted by one.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.DynamicListAdapter;
import com.belderen.privateboard.databinding.ActivityDynamicBinding;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicActivity extends BaseActivity {

    private ActivityDynamicBinding binding;
    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how rows are updated.
     */
    private List<QueryDynamicModel.DataBean.ItemsBean> dynamicItems = new ArrayList<>();
    private DynamicListAdapter adapter;
    /**
     * Paging cursor taken from the last item in the list; it is null before the first load and
     * just after a refresh.
     */
    private String lastItemId;
    private String lastInsertTime;
    /**
     * Shared guard for page loads and like requests; each callback clears it on success, error and
     * failure.
     */
    private boolean loading = false;
    private CommonRequest commonRequest;
    /**
     * Kept as a string because it is sent as a request parameter; onScroll parses it to 10 to
     * decide when paging is possible.
     */
    private String pageSize = "10";
    /**
     * Set when a page comes back empty; it stops onScroll from asking for more until a refresh
     * returns items.
     */
    private boolean noMoreData = false;
    // item opened when the first list row is clicked
    private QueryEmergencyListModel.DataBean.ItemsBean emergencyItem;
    private Handler handler=new Handler();
    private int selectedPosition;
    /**
     * Set by a comment tap and cleared when the list next starts scrolling.
     */
    boolean shouldFocusInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the login check fails, the method returns early, so no views, request client or
        // EventBus subscription are set up.
        if (!checkLogin(true)) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic);
        setupTopBar(binding.layoutCommonTopBar);
        commonRequest = RetrofitClient.getFormRetrofit(this).create(CommonRequest.class);

        // Registered before the first load so refresh events are received from the start;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        loadDynamics(true);
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText(getString(R.string.shidong_circle));
        binding.layoutCommonTopBar.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTopAndRefresh();
            }
        });
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.layoutCommonTopBar.tvRight.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DynamicActivity.this, PublishDynamicActivity.class);
                startActivity(intent);
            }
        });

        adapter = new DynamicListAdapter(this, dynamicItems, new DynamicListAdapter.DynamicActionListener() {
            @Override
            public void onCommentClick(int position) {
                // Records the tapped row, then opens the keyboard through showKeyboard.
                shouldFocusInput=true;
                selectedPosition=position;
                showKeyboard();
            }

            @Override
            public void onLikeClick(int position, final boolean liked) {
                // Because the flag is shared, a like tap during a page load is dropped, and a page
                // load is skipped while a like is pending.
                if (loading) {
                    return;
                }
                loading = true;
                final QueryDynamicModel.DataBean.ItemsBean item = dynamicItems.get(position);
                // `liked` is the current state, so true removes the like; after success, for
                // example, likeCount 5 becomes 4 and doLike becomes 0.
                if (liked) {
                    commonRequest.dynamicRemoveFavour("" + item.id).enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            loading = false;
                            try {
                                // If checkResponse throws, the item keeps its old count and state
                                // and the exception message is shown.
                                RetrofitClient.checkResponse(null, response);
                                item.doLike = 0;
                                item.likeCount--;
                                adapter.notifyDataSetChanged();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                messageHelper.showMessage(getApplication(), 0, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                            // On a network failure only the flag is released; the item is
                            // unchanged and no message is shown.
                            loading = false;
                            t.printStackTrace();
                        }
                    });
                } else {
                    commonRequest.dynamicAddFavour("" + item.id).enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            loading = false;
                            try {
                                RetrofitClient.checkResponse(null, response);
                                item.doLike = 1;
                                item.likeCount++;
                                adapter.notifyDataSetChanged();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                messageHelper.showMessage(getApplication(), 0, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                            loading = false;
                            t.printStackTrace();
                        }
                    });
                }
            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fresco image loading is paused while the list moves and resumed once it is idle.
                if (scrollState== AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    if (Fresco.getImagePipeline().isPaused()) {
                        Fresco.getImagePipeline().resume();
                    }
                }
                else {
                    // The first scroll after a comment tap clears the flag and redraws the rows.
                    if(shouldFocusInput){
                        shouldFocusInput=false;
                        adapter.notifyDataSetChanged();
                    }
                    if (!Fresco.getImagePipeline().isPaused()) {
                        Fresco.getImagePipeline().pause();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A list shorter than one page never pages; for example, 7 rows after a first
                // fetch means there is nothing more to ask for.
                if (totalItemCount < Integer.valueOf(pageSize) || noMoreData) {
                    return;
                }
                // The end is reached when the visible rows cover the last one, for example 5 + 6
                // >= 11; no load starts while a refresh is showing.
                if (!binding.swipeRefreshLayout.isRefreshing() && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadDynamics(false);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Row 0 is a header that opens `emergencyItem` only when that item is set.
                if (position == 0) {
                    if (emergencyItem != null) {
                        Intent intent = new Intent(DynamicActivity.this, EmergencyDetailActivity.class);
                        intent.putExtra("itemsBean", emergencyItem);
                        startActivity(intent);
                    }
                } else {
                    // Rows below the header are offset by one, so row 3 opens dynamicItems[2].
                    QueryDynamicModel.DataBean.ItemsBean itemsBean = dynamicItems.get(position - 1);
                    Intent intent = new Intent(DynamicActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("itemsBean", itemsBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe
    public void EventActionReceiver(EventMessage msg) {
        // Only "refresh_dynamic" is handled; other actions are ignored.
        switch (msg.getAction()) {
            case "refresh_dynamic":
                scrollToTopAndRefresh();
                break;
        }
    }

    public void scrollToTopAndRefresh() {
        // Jumps to the top before reloading, so the refreshed first page is what the user sees.
        binding.listView.setSelection(0);
        loadDynamics(true);
    }


    /**
     * On refresh the first page is requested and the cursor is cleared once it arrives. Otherwise the last item's
     * id and time ask for the page after it. Calls made while loading are ignored, so a refresh
     * requested mid-load is lost.
     */
    private synchronized void loadDynamics(final boolean isRefresh) {
        if (loading) {
            return;
        }
        // Without a stored user id, a message is shown and no request is sent; `loading` stays
        // false.
        if (PreferenceUtils.getUserId(context).isEmpty()) {
            messageHelper.showMessage(getApplication(), 0, "登录后才能查看师董圈！");
            return;
        }
        loading = true;
        if (isRefresh) {
            // The spinner is shown only for a refresh, and both callbacks hide it whichever kind
            // of load it was.
            binding.swipeRefreshLayout.setRefreshing(true);
        }
        commonRequest.queryDynamic(isRefresh ? null : lastItemId, isRefresh ? null : lastInsertTime, pageSize, null).enqueue(new Callback<QueryDynamicModel>() {
            @Override
            public void onResponse(Call<QueryDynamicModel> call, Response<QueryDynamicModel> response) {
                // The flag is cleared before parsing, so a thrown error still lets the next load
                // run.
                loading = false;
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                try {

                    RetrofitClient.checkResponse(null, response);
                    List<QueryDynamicModel.DataBean.ItemsBean> datas = response.body().data.items;
                    if (isRefresh) {
                        lastInsertTime = null;
                        lastItemId = null;
                        // The old list is cleared only after a successful refresh, so a failed
                        // refresh keeps the previous items on screen.
                        dynamicItems.clear();
                    }
                    dynamicItems.addAll(datas);
                    // Only an empty page ends paging; a short page of 3 items leaves it false, and
                    // the next scroll fetches again until 0 come back.
                    noMoreData = response.body().data.items.size() == 0;
                    if (!dynamicItems.isEmpty()) {
                        // The cursor comes from the last item of the whole list; if a refresh
                        // returns nothing, it stays null.
                        QueryDynamicModel.DataBean.ItemsBean lastItem = dynamicItems.get(dynamicItems.size() - 1);
                        lastItemId = lastItem.id + "";
                        lastInsertTime = lastItem.insertTime;
                    }

                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (messageHelper != null) {
                        messageHelper.showMessage(DynamicActivity.this, 0, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryDynamicModel> call, Throwable t) {
                // A failed load only hides the spinner and releases the flag; the list and cursor
                // are unchanged.
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                loading = false;
                t.printStackTrace();
            }
        });
    }

    private void showKeyboard(){
        // Posting with zero delay runs the call after the current click handling; toggleSoftInput
        // switches the keyboard state rather than always showing it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);//调出软键盘
            }
        },0);
    }

    @Override
    public void onDestroy() {

        // Unregistered before super.onDestroy so no event reaches the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

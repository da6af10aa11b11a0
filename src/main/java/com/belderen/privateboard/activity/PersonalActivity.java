/*
 * Shows one user's posts under a header with their nickname and avatar from the launching intent
 * and today's date. loadDynamics asks for a page of pageSize items for userId, starting after the
 * last shown item's id and insert time, or from the newest item on refresh. It runs on every
 * onResume, on pull-to-refresh and when scrolling nears the end of the list. The loading flag
 * keeps at most one request in flight, and noMoreData stops scroll paging after a short page.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.DynamicListAdapter2;
import com.belderen.privateboard.databinding.ActivityPersonalBinding;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalActivity extends BaseActivity {

    private String userId;

    private ActivityPersonalBinding personalBinding;

    private List<QueryDynamicModel.DataBean.ItemsBean> dynamicItems = new ArrayList<>();

    private DynamicListAdapter2 dynamicAdapter;
    private CommonRequest commonRequest;

    private String lastDynamicId;
    private String lastInsertTime;

    /**
     * True while a request is in flight; loadDynamics drops any call made meanwhile, a refresh
     * included.
     */
    private boolean loading = false;
    /**
     * Page size sent to the server, and also the bar for a short page and for starting scroll
     * paging.
     */
    private int pageSize = 10;
    /**
     * Set when the last successful reply held fewer than pageSize items; a later full reply clears
     * it again.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        personalBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal);

        setupTopBar(personalBinding.layoutCommonTopBar);

        // One form-encoded client is created here and reused by every load.
        commonRequest = RetrofitClient.getFormRetrofit(getApplication()).create(CommonRequest.class);

        dynamicAdapter = new DynamicListAdapter2(getApplication(), dynamicItems);
        personalBinding.listView.setAdapter(dynamicAdapter);

        // This extra selects whose posts every request asks for.
        userId = getIntent().getStringExtra("userId");

        initViews();
    }

    private void initViews() {
        personalBinding.layoutCommonTopBar.tvTitle.setText("师董圈");

        personalBinding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        personalBinding.nameText.setText(getIntent().getStringExtra("nickname"));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
        // Shows today's date in yyyy.MM.dd form rather than a value from the intent.
        personalBinding.dateText.setText(simpleDateFormat.format(Long.valueOf(System.currentTimeMillis())));

        personalBinding.simpleDraweeView.setImageURI(Uri.parse(getIntent().getStringExtra("avatar")));


        //监听滚动,实现上拉加载功能
        personalBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 启动后台加载的触发机制:当滚动到列表剩10个子项到末尾时
                if (totalItemCount >= pageSize && !noMoreData && !personalBinding.swipeRefresh.isRefreshing()) {
                    // With 30 items and the first visible at position 20, 20 + 10 >= 30 starts a
                    // load; onScroll fires many times, and the loading flag turns the extra calls
                    // into no-ops.
                    if (firstVisibleItem + 10 >= totalItemCount) {
                        loadDynamics(false);
                    }
                }
            }
        });

        //设置刷新监听函数
        personalBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a page load is already running this refresh is dropped, and the spinner is
                // cleared when that load replies.
                loadDynamics(true);
            }
        });

        //用户点击
        personalBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions map straight to dynamicItems, since no header rows are added to
                // the list view here.
                QueryDynamicModel.DataBean.ItemsBean dynamic = dynamicItems.get(position);
                Intent intent = new Intent(getApplication(), DynamicDetailActivity.class);
                intent.putExtra("itemsBean", dynamic);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        //加载数据(顺便刷新)
        loadDynamics(true);
        super.onResume();
    }

    private synchronized void loadDynamics(final boolean refresh){
        if (!loading) {
            loading = true;
            // A refresh asks for the newest page; the cursor moves only when the reply arrives, so
            // a failed refresh leaves it on the items still shown.
            commonRequest.queryDynamic(refresh ? null : lastDynamicId, refresh ? null : lastInsertTime, pageSize + "", userId)
                    .enqueue(new Callback<QueryDynamicModel>() {
                        @Override
                        public void onResponse(Call<QueryDynamicModel> call, Response<QueryDynamicModel> response) {

                            // Cleared first, so an error in the body below still lets the next
                            // load start.
                            loading = false;

                            if (personalBinding.swipeRefresh.isRefreshing()) {
                                personalBinding.swipeRefresh.setRefreshing(false);
                            }

                            try {
                                RetrofitClient.checkResponse(PersonalActivity.this, response);
                                // A null items list makes addAll throw, and the catch below
                                // reports that as a toast.
                                List<QueryDynamicModel.DataBean.ItemsBean> items = response.body().data.items;
                                // Old items are removed only after a successful reply, so a failed
                                // refresh keeps them on screen.
                                if (refresh) {
                                    dynamicItems.clear();
                                }

                                dynamicItems.addAll(items);

                                // A reply of 7 items is below 10, so scroll paging stops until a
                                // refresh brings back a full page.
                                noMoreData = response.body().data.items.size() < pageSize;
                                // The cursor follows the last item of the whole list; an empty
                                // list keeps the previous cursor.
                                if (!dynamicItems.isEmpty()) {
                                    QueryDynamicModel.DataBean.ItemsBean itemsBean = dynamicItems.get(dynamicItems.size() - 1);
                                    lastDynamicId = itemsBean.id + "";
                                    lastInsertTime = itemsBean.insertTime;
                                }

                                dynamicAdapter.notifyDataSetChanged();

                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                messageHelper.showToast(getApplication(), 0, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<QueryDynamicModel> call, Throwable t) {
                            if (personalBinding.swipeRefresh.isRefreshing()) {
                                personalBinding.swipeRefresh.setRefreshing(false);
                            }

                            // Reset on failure too, otherwise no later load could ever start.
                            loading = false;

                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 发布动态
     */
    public void publishDynamic(View view){
        // Opens the publish screen with no extras; the list here reloads through onResume when the
        // user comes back.
        startActivity(new Intent(getApplication(),PublishDynamicActivity.class));

    }
}

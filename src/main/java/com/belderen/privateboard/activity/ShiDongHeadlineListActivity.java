/*
 * Shows the full paged headline list, appending each page fetched through HomeRequest to the
 * shared headlines list that backs TopLineAdapter. currentPage, totalPages and the loading flag
 * tie the two triggers together. Pull-to-refresh clears the list and reloads page 1, and scrolling
 * to the bottom requests the next page while no request is running and pages remain. Tapping a
 * headline opens WebViewActivity with that item.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.TopLineAdapter;
import com.belderen.privateboard.databinding.ActivityShiDongHeadlineListBinding;
import com.belderen.privateboard.model.ShiDongHeadlineListModel;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.request.ShiDongHeadlineRequest;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 识动头条 全部列表
 */
public class ShiDongHeadlineListActivity extends BaseActivity {

    private ActivityShiDongHeadlineListBinding binding;
    private TopLineAdapter headlineAdapter;
    private List<ShiDongHeadlineListModel.DataBean.TopLineListBean> headlines;
    /**
     * Sent as a string, so each request asks for 10 items.
     */
    private String pageSize = "10";
    /**
     * totalPages stays 0 until the first response, so no load-more can start before then.
     */
    private int currentPage = 1, totalPages;
    /**
     * True while a request is in flight; the scroll listener checks it so the same page is not
     * requested twice.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shi_dong_headline_list);
        setupTopBar(binding.layoutCommonTopBar);

        initViews();
        loadHeadlines();
    }

    private void loadHeadlines() {
        // Set before the call so scroll events during the request are ignored.
        loading = true;
        HomeRequest requestInterface = RetrofitClient.getJsonRetrofit(context).create(HomeRequest.class);
        ShiDongHeadlineRequest request = new ShiDongHeadlineRequest(pageSize, currentPage + "");
        requestInterface.getShiDongHeadlineList(request).enqueue(new Callback<ShiDongHeadlineListModel>() {
            @Override
            public void onResponse(Call<ShiDongHeadlineListModel> call, final Response<ShiDongHeadlineListModel> response) {
                // Cleared in both callbacks, so a failed request does not block later loads.
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    ShiDongHeadlineListModel.DataBean resultData = response.body().getData();
                    // Read from every response, so later pages can update the limit the scroll
                    // listener checks.
                    totalPages = resultData.getTotalPageCount();
                    // A null or empty page leaves the list and the adapter untouched.
                    if (resultData.getTopLineList() != null) {
                        if (!resultData.getTopLineList().isEmpty()) {
                            headlines.addAll(resultData.getTopLineList());
                            headlineAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ShiDongHeadlineListModel> call, Throwable t) {
                loading = false;

                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();

            }
        });
    }


    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headlines = new ArrayList<>();
        headlineAdapter = new TopLineAdapter(headlines);
        headlineAdapter.setOnItemClickListener(new TopLineAdapter.OnTopLineClickListener() {
            @Override
            public void onItemClick(View view, ShiDongHeadlineListModel.DataBean.TopLineListBean itemBean) {

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", WebViewActivity.HEADLINE_TITLE);
                intent.putExtra("headline", itemBean);
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(headlineAdapter);
        //下拉刷新
        binding.swipeRefreshLayout.setRefreshing(true);
        // The spinner starts on for the first load from onCreate, and both callbacks turn it off.
        // A pull clears the list before resetting to page 1, so the reloaded first page is not
        // appended after the old items.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                headlines.clear();
                headlineAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadHeadlines();
            }
        });
        //上拉加载
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With totalPages 3, reaching the bottom on page 1 loads page 2 and then page 3.
                // It then stops, because 3 < 3 is false.
                super.onScrolled(recyclerView, dx, dy);

                // 上一页还在加载时不再请求
                if (!loading && currentPage < totalPages && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    Log.e("TAG", "sssssssssssssssssssss");
                    currentPage++;
                    loadHeadlines();
                }
            }
        });


    }


}

/*
 * Shows the server's system messages, fetching PAGE_SIZE items per request and appending them to
 * items, which the adapter reads directly. The first page loads in onCreate, and later pages load
 * whenever a scroll leaves the list unable to move further down. loading keeps one request in
 * flight, and hasMore stops requests after a short page. pageIndex advances only for a page that
 * passed checkResponse, so a failed page is requested again on the next scroll.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySystemMessagesBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.SystemMessageModel;
import com.belderen.privateboard.im.model.SystemMessageRequest;
import com.belderen.privateboard.im.ui.adapter.SystemMessageAdapter;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统消息:分页取服务器的系统消息,滑到底部时取下一页
 */
public class SystemMessagesActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    private ActivitySystemMessagesBinding binding;
    private final List<SystemMessageModel.DataBean.ItemsBean> items = new ArrayList<>();
    private SystemMessageAdapter adapter;
    private IMRequest imRequest;
    /** 已取到的页,从1开始 */
    private int pageIndex;
    private boolean loading;
    /** 上一页不满一页时没有更多了 */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_messages);
        setupTopBar(binding.layoutCommonTopBar);
        binding.layoutCommonTopBar.tvTitle.setText("系统消息");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Everything, including the first request, is set up only when checkLogin passes.
        // Otherwise the screen shows just its top bar.
        if (checkLogin(true)) {
            imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
            adapter = new SystemMessageAdapter(items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // canScrollVertically(1) is false at the bottom. Every scroll event there
                    // calls loadNextPage, and the loading and hasMore guards drop the extra calls.
                    if (!recyclerView.canScrollVertically(1)) {
                        loadNextPage();
                    }
                }
            });
            loadNextPage();
        }
    }

    private void loadNextPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // Asks for the page after the last one received, so the first request is page 1 and the
        // next is page 2.
        imRequest.getSystemMessage(new SystemMessageRequest(pageIndex + 1, PAGE_SIZE)).enqueue(new Callback<SystemMessageModel>() {
            @Override
            public void onResponse(Call<SystemMessageModel> call, Response<SystemMessageModel> response) {
                // Cleared before the answer is checked, so a failure that throws still lets the
                // next scroll retry.
                loading = false;
                try {
                    RetrofitClient.checkResponse(SystemMessagesActivity.this, response);
                    List<SystemMessageModel.DataBean.ItemsBean> page = response.body().getData().getItems();
                    pageIndex++;
                    // A page of 20 keeps hasMore true, while a page of 7 or a null page ends it.
                    // When the last page is exactly full, one further request returns a short page
                    // and stops paging.
                    hasMore = page != null && page.size() >= PAGE_SIZE;
                    if (page != null) {
                        items.addAll(page);
                    }
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SystemMessageModel> call, Throwable t) {
                loading = false;
                showNetworkError();
            }
        });
    }
}

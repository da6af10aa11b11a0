/*
 * Lists the users the server reports as blocked, loading them in onStart and keeping them in
 * blackList, which the adapter shares. Tapping a row opens IMFriendDetailsActivity for that user;
 * the remove button calls the server and, on success, drops the user locally without reloading.
 * When the login check in onCreate fails, imRequest stays null and no request is ever made.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityBlackListBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RemoveBlackListModel;
import com.belderen.privateboard.im.model.RemoveBlackListRequest;
import com.belderen.privateboard.im.ui.adapter.BlackListAdapter;
import com.belderen.privateboard.model.BlackListModel;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 黑名单:列出被我拉黑的用户,可移出黑名单或查看其详情
 */
public class BlackListActivity extends BaseActivity {

    private ActivityBlackListBinding binding;
    /**
     * Final because the adapter is built on this same list; it is cleared and refilled in place,
     * never replaced, so notifyDataSetChanged sees the new rows.
     */
    private final List<BlackListModel.DataBean> blackList = new ArrayList<>();
    private BlackListAdapter adapter;
    private IMRequest imRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_black_list);
        setupTopBar(binding.topBar);
        binding.topBar.tvTitle.setText("黑名单");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (checkLogin(true)) {
            imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
            adapter = new BlackListAdapter(blackList);
            // Both actions look the user up by position in blackList at click time, so the rows
            // must mirror the list.
            adapter.setOnItemClickListener(new BlackListAdapter.OnBlackListActionListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, IMFriendDetailsActivity.class);
                    intent.putExtra("userId", blackList.get(position).getUserId());
                    startActivity(intent);
                }

                @Override
                public void onRemoveClick(View view, int position) {
                    removeFromBlackList(blackList.get(position));
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on each start: a user can be moved out of the list from his details page.
        if (imRequest != null) {
            loadBlackList();
        }
    }

    private void loadBlackList() {
        imRequest.getBlackList().enqueue(new Callback<BlackListModel>() {
            @Override
            public void onResponse(Call<BlackListModel> call, Response<BlackListModel> response) {
                try {
                    // Any RuntimeException from checkResponse or from reading the body lands in
                    // the catch below and its message is shown; the list is then left as it was.
                    RetrofitClient.checkResponse(BlackListActivity.this, response);
                    // Clearing first replaces the rows rather than appending; a null data field
                    // ends in an empty list and the empty view.
                    blackList.clear();
                    if (response.body().getData() != null) {
                        blackList.addAll(response.body().getData());
                    }
                    showList();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BlackListModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // The empty view tracks the list after every load or removal.
        binding.emptyView.setVisibility(blackList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void removeFromBlackList(final BlackListModel.DataBean user) {
        // Both callbacks dismiss the dialog first, so it closes even when handling the response
        // throws.
        LoadingDialog2.getInstance(context).show();
        imRequest.removeBlackList(new RemoveBlackListRequest(user.getUserId())).enqueue(new Callback<RemoveBlackListModel>() {
            @Override
            public void onResponse(Call<RemoveBlackListModel> call, Response<RemoveBlackListModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Removes the captured object, not a position, so rows that moved since the
                    // tap do not matter; the list is not fetched again.
                    blackList.remove(user);
                    showList();
                    messageHelper.showSuccess(context, "已移出黑名单");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RemoveBlackListModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }
}

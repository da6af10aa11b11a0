/*
 * Lists offline activities in a pull-to-refresh list that pages by cursor. Each request sends the
 * activity id and insert time of the last item held, plus a page size of 10. onStart loads the
 * first page while the list is empty, pull-to-refresh reloads it, and scrolling near the end
 * appends the next page. isLoading allows one request at a time, and isLastPage stops scroll
 * loading after a page comes back empty. Tapping an item opens WebViewActivity with that item as
 * the "itemsBean" extra.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.OffLineListAdapter;
import com.belderen.privateboard.databinding.ActivityOffLineListBinding;
import com.belderen.privateboard.model.OffLineListModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 线下活动
 */

public class OffLineListActivity extends BaseActivity {

    private ActivityOffLineListBinding binding;
    /**
     * The same list is shared with the adapter. The load callback changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<OffLineListModel.DataBean> items = new ArrayList<>();
    private OffLineListAdapter adapter;
    private CommonRequest commonRequest;
    private boolean isLoading = false;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Sent as a string in each request, and also used as the minimum item count before scroll
     * loading starts.
     */
    private int pageSize = 10;
    private String lastActivityId;
    private String lastInsertTime;
    /**
     * Becomes true after an empty page. A later refresh that returns items sets it back to false.
     */
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_off_line_list);
        setupTopBar(binding.layoutCommonTopBar);
        setupTitleBar();
        ListView listView = binding.liveList;
        refreshLayout = binding.swipeRefreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the cursor so that a refresh starts over, even though
                // loadOffLineList(true) already sends nulls.
                lastActivityId = null;
                lastInsertTime = null;
                loadOffLineList(true);
            }
        });
        commonRequest = RetrofitClient.getFormRetrofit(getApplication()).create(CommonRequest.class);
        adapter = new OffLineListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // skip when there is no more data, less than a page is loaded, or a refresh is running
                if (isLastPage || totalItemCount < pageSize || refreshLayout.isRefreshing()) return;
                // Starts the next page within five rows of the end. For example, with 20 items, a
                // first visible item of 8 and 7 visible rows give 8+7+5=20≥20, so a load starts.
                // onScroll fires often, and isLoading drops the repeat calls.
                if (firstVisibleItem + visibleItemCount + 5 >= totalItemCount) {
                    loadOffLineList(false);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), WebViewActivity.class);
                intent.putExtra("title", "线下活动");
                // The position indexes items directly. putExtra with this object compiles only
                // because DataBean is Serializable or Parcelable.
                intent.putExtra("itemsBean", items.get(position));
                startActivity(intent);
            }
        });
    }

    private void setupTitleBar() {
        binding.layoutCommonTopBar.tvTitle.setText("线下活动");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        // Loads only while the list is empty, such as on first open or after a failed first load.
        // Returning to a filled list keeps it as it was.
        if (items.isEmpty()) {
            lastActivityId = null;
            lastInsertTime = null;
            loadOffLineList(true);
        }
        super.onStart();
    }

    /**
     * isLoading is set here and cleared in both callbacks, so a reply of either kind always
     * unblocks the next load.
     */
    private synchronized void loadOffLineList(final boolean isRefresh) {
        if (isLoading) return;
        isLoading = true;
        // A refresh asks for the first page; the cursor moves only when the reply arrives, so a
        // failed refresh leaves it on the items still shown.
        commonRequest.lookUpOffLineList(isRefresh ? null : lastActivityId, isRefresh ? null : lastInsertTime, pageSize + "").enqueue(new Callback<OffLineListModel>() {
            @Override
            public void onResponse(Call<OffLineListModel> call, Response<OffLineListModel> response) {
                isLoading = false;
                // The spinner stops before the body is parsed, so it also stops when checkResponse
                // throws.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                try {
                    RetrofitClient.checkResponse(OffLineListActivity.this, response);
                    List<OffLineListModel.DataBean> data = response.body().getData();
                    if (isRefresh) items.clear();
                    // A null data list makes addAll throw NullPointerException, which the catch
                    // below reports. isLoading was already cleared, so later loads still run.
                    items.addAll(data);
                    // Only a page with zero items marks the end; a short but non-empty page still
                    // allows another scroll load.
                    isLastPage = data.size() == 0;
                    if (!items.isEmpty()) {
                        // The cursor always comes from the last item held. For example, after two
                        // pages of 10 it is the 20th item's id and insert time.
                        OffLineListModel.DataBean last = items.get(items.size() - 1);
                        lastActivityId = last.getActivityId();
                        lastInsertTime = last.getInsertTime();
                    }
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<OffLineListModel> call, Throwable t) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Failures are only logged, and the cursor is unchanged, so the next scroll or
                // refresh asks for the same page again.
                isLoading = false;
                t.printStackTrace();
            }
        });
    }

    public void back(View view) {
        finish();
    }
}

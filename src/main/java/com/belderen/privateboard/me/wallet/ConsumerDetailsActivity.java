/*
 * Shows the user's spending records one page at a time using a cursor. The first page is requested
 * in onCreate, and more pages are requested when scrolling nears the end of the list. Each request
 * asks for pageSize rows after lastId with type 0, and the rows are appended to items, the list
 * the adapter displays. The loading flag keeps requests from overlapping, and noMore stops paging
 * once a page comes back shorter than pageSize.
 */
package com.belderen.privateboard.me.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityConsumerDetailsBinding;
import com.belderen.privateboard.me.wallet.adapter.ConsumerAdapter;
import com.belderen.privateboard.model.ConsumerModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerDetailsActivity extends BaseActivity {

    private ActivityConsumerDetailsBinding binding;
    private ConsumerAdapter adapter;
    /**
     * The same list instance is passed to the adapter and is never replaced, so appending to it
     * and calling notifyDataSetChanged updates the screen.
     */
    private ArrayList<ConsumerModel.DataBean.ItemsBean> items = new ArrayList<>();
    private CommonRequest commonRequest;
    /**
     * This is both the page size requested and the minimum row count before scrolling can load
     * more.
     */
    private int pageSize = 100;
    /**
     * Null for the first request; afterwards it holds the id of the last row loaded.
     */
    private String lastId;
    private boolean noMore = false;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumer_details);
        setupTopBar(binding.layoutCommonTopBar);

        commonRequest = RetrofitClient.getFormRetrofit(getApplication()).create(CommonRequest.class);

        initViews();
        loadConsumerList();
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("消费明细");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new ConsumerAdapter(getApplication(), items);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible row, i1 the number of visible rows, and i2 the total row
                // count. With 100 rows loaded and rows 90–97 visible, 90 + 8 + 5 = 103 >= 100, so
                // the next page is requested.
                if (i2 >= pageSize && !noMore) {
                    if ((i + i1 + 5) >= i2) {
                        //执行加载新数据
                        loadConsumerList();
                    }
                }
            }
        });
    }

    /**
     * 载入消费记录列表
     */
    private void loadConsumerList() {
        // onScroll fires many times while near the end, so this guard keeps only one request in
        // flight.
        if (loading) return;

        loading = true;

        // Type 0 here, where the income-details screen passes 1 to the same call.
        Call<ConsumerModel> call = commonRequest.queryConsumerList(pageSize + "", lastId, 0);
        call.enqueue(new Callback<ConsumerModel>() {
            @Override
            public void onResponse(Call<ConsumerModel> call, Response<ConsumerModel> response) {
                // Cleared before the response is checked, so a rejected response doesn't block
                // later loads.
                loading = false;
                try {
                    RetrofitClient.checkResponse(ConsumerDetailsActivity.this, response);//检查响应

                    items.addAll(response.body().data.items);
                    if (items.size() > 0) {
                        // The cursor is taken from the last row of the whole list, not just this
                        // page.
                        lastId = items.get(items.size() - 1).id + "";
                    }

                    // A short page ends paging: for example, 37 rows means noMore. A page of
                    // exactly 100 rows allows one more request, which may come back empty.
                    if (response.body().data.items.size() < pageSize) {
                        noMore = true;
                    }

                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ConsumerModel> call, Throwable t) {
                loading = false;
                t.printStackTrace();
            }
        });
    }
}

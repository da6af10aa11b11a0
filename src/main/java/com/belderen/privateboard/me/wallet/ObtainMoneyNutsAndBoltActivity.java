/*
 * Shows the user's income records one page at a time, using the same query as the spending screen
 * but with type 1. The first page is loaded in onCreate, and scrolling within five rows of the end
 * requests the next pageSize rows after lastId. New rows are appended to items, the list the
 * adapter reads. loading prevents overlapping requests, and noMore ends paging after a short page.
 */
package com.belderen.privateboard.me.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityObtainMoneyNutsAndBoltBinding;
import com.belderen.privateboard.me.wallet.adapter.ConsumerAdapter;
import com.belderen.privateboard.model.ConsumerModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObtainMoneyNutsAndBoltActivity extends BaseActivity {

    private ActivityObtainMoneyNutsAndBoltBinding binding;

    private CommonRequest commonRequest;
    private int pageSize = 100;
    /**
     * Set once a page comes back with fewer than pageSize rows; from then on, scrolling never
     * requests more.
     */
    boolean noMore = false;
    /**
     * Shared with the adapter and only ever appended to, so notifyDataSetChanged is enough to show
     * new rows.
     */
    private ArrayList<ConsumerModel.DataBean.ItemsBean> items = new ArrayList<>();
    private ConsumerAdapter adapter;
    /**
     * Paging cursor: null on the first request, then the id of the last row in items.
     */
    private String lastId;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_obtain_money_nuts_and_bolt);
        setupTopBar(binding.topBar);

        commonRequest = RetrofitClient.getFormRetrofit(context).create(CommonRequest.class);

        initViews();
        loadConsumerList();
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("入账明细");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new ConsumerAdapter(context, items);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // With 200 rows loaded, the next page is requested once 200 - 5 = 195 <= first
                // visible row + visible row count.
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
     * 载入入账明细列表
     */
    private void loadConsumerList() {
        // Scroll callbacks repeat quickly near the end, so a request that is already running
        // blocks new ones.
        if (loading) return;
        loading = true;

        // Type 1 selects this screen's records from the same query the spending screen calls with
        // 0.
        Call<ConsumerModel> call = commonRequest.queryConsumerList(pageSize + "", lastId, 1);
        call.enqueue(new Callback<ConsumerModel>() {
            @Override
            public void onResponse(Call<ConsumerModel> call, Response<ConsumerModel> response) {
                // Cleared first, so a failed check still allows the next scroll to try again.
                loading = false;
                try {
                    RetrofitClient.checkResponse(ObtainMoneyNutsAndBoltActivity.this, response);//检查响应

                    items.addAll(response.body().data.items);
                    if (items.size() > 0) {
                        lastId = items.get(items.size() - 1).id + "";
                    }

                    // Comparing this page's size, not the total, means a page of 100 leads to one
                    // more request, while 60 ends paging.
                    if (response.body().data.items.size() < pageSize) {
                        noMore = true;
                    }

                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Errors use showErrorToast with the exception message.
                    messageHelper.showErrorToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ConsumerModel> call, Throwable t) {
                // Cleared on network failure too, so the next scroll near the end retries the same
                // cursor.
                loading = false;
                t.printStackTrace();
            }
        });
    }
}

/*
 * Shows the user's points history as a list that loads 20 entries at a time. onCreate builds the
 * request service. setupViews then attaches the adapter over the shared items list and adds a
 * scroll listener, and loadPoints fetches the first page. Each later page sends the id of the last
 * loaded entry as a cursor. The scroll listener calls loadPoints again near the bottom until a
 * short page sets endReached, and the loading flag keeps only one request running at a time.
 */
package com.belderen.privateboard.me.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityPointListBinding;
import com.belderen.privateboard.me.wallet.adapter.PointAdapter;
import com.belderen.privateboard.model.PointListModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointListActivity extends BaseActivity {

    private ActivityPointListBinding binding;
    private PointAdapter adapter;

    /**
     * Cursor for the next page: the id of the last item loaded so far. It is null before the first
     * response, so the first request starts from the beginning.
     */
    private String lastId;
    private int pageSize = 20;
    private boolean endReached = false;
    private boolean loading = false;

    /**
     * Shared with the adapter: each page is appended here and then announced with
     * notifyDataSetChanged.
     */
    private List<PointListModel.DataBean.ItemsBean> items = new ArrayList<>();
    private CommonRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_list);
        setupTopBar(binding.layoutCommonTopBar);

        request = RetrofitClient.getFormRetrofit(getApplication()).create(CommonRequest.class);

        setupViews();
        loadPoints();
    }

    private void setupViews() {
        binding.layoutCommonTopBar.tvTitle.setText("积分详情");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new PointAdapter(getApplication(), items);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fewer rows than one page means the first page was already short, so there is
                // nothing more to fetch.
                if (totalItemCount < pageSize) return;
                if (endReached) return;
                // Loads once the last visible row is within five of the end. With 20 rows, 12 as
                // the first visible and 8 visible, 12 + 8 + 5 = 25 is not below 20, so it loads.
                if (firstVisibleItem + visibleItemCount + 5 < totalItemCount) return;

                loadPoints();
            }
        });
    }

    private void loadPoints() {
        // onScroll fires many times while the list moves, so this guard drops calls until the
        // current request finishes.
        if (loading) return;

        loading = true;

        request.queryPointList(pageSize + "", lastId)
                .enqueue(new Callback<PointListModel>() {
                    @Override
                    public void onResponse(Call<PointListModel> call, Response<PointListModel> response) {
                        // Cleared before parsing, so a failed check below still lets the next
                        // scroll try again.
                        loading = false;

                        try {
                            RetrofitClient.checkResponse(PointListActivity.this, response);

                            items.addAll(response.body().data.items);

                            if (items.size() > 0) {
                                lastId = items.get(items.size() - 1).id + "";
                            }

                            // A page shorter than pageSize is taken as the last one: 7 items with
                            // a page size of 20 ends paging.
                            if (response.body().data.items.size() < pageSize) {
                                endReached = true;
                            }

                            adapter.notifyDataSetChanged();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.createToast(getApplication(), 0, e.getMessage()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PointListModel> call, Throwable t) {
                        loading = false;

                        t.printStackTrace();
                    }
                });
    }
}

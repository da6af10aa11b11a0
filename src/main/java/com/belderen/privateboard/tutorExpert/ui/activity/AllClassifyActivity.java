/*
 * Shows the full category screen for either masters or experts. `onCreate` binds the layout, sets
 * up the title, back button, refresh gesture and two lists, then reads the `isMaster` extra to
 * choose the request type and fetches categories through Retrofit. The reply fills a three-column
 * grid of recommended first-level categories and a vertical list of all categories. Tapping a grid
 * cell opens `SecondClassifyActivity` with that category, its children and the mode.
 * Pull-to-refresh repeats the same request, and every outcome stops the spinner.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityAllClassifyBinding;
import com.belderen.privateboard.tutorExpert.model.ClassifyModel;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.request.ClassifyRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.FirstClassifyAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.TopFirstClassifyAdapter;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部分类
 */
public class AllClassifyActivity extends BaseActivity {

    private ActivityAllClassifyBinding binding;

    /**
     * True when the launching intent carried `isMaster=true`. It is handed to
     * `FirstClassifyAdapter` and forwarded to `SecondClassifyActivity`, so the next screen stays
     * in the same mode.
     */
    private boolean masterMode;

    private final String masterType = "MASTER";

    private final String expertType = "EXPERT";

    /**
     * Set once in `initData` to `masterType` or `expertType`. It is then sent with every
     * `ClassifyRequest`, including later refreshes.
     */
    private String classifyType;

    //用于接口请求
    private TutorExpertRequest tutorRequest;

    /**
     * `initView` runs before `initData` so both lists already have layout managers and the refresh
     * listener exists before any adapter arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用数据绑定之后，使用该方法代替setContentView()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_classify);
        setupTopBar(binding.topBar);

        initView();

        initData();
    }

    private void initData() {
        // The spinner is shown by hand because the first load is not started by a pull gesture.
        binding.swipeRefresh.setRefreshing(true);

        // `tutorRequest` must exist before `requestClassify` runs, both here and from the refresh
        // listener.
        tutorRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);

        // A missing extra reads as false, so the screen falls back to expert mode.
        if (getIntent().getBooleanExtra("isMaster", false)) {
            masterMode = true;
            classifyType = masterType;
        } else {
            masterMode = false;
            classifyType = expertType;
        }

        requestClassify();

    }

    private void requestClassify() {
        // The call is asynchronous. Both callbacks update views, and Retrofit on Android delivers
        // them on the main thread.
        tutorRequest.getClassify(new ClassifyRequest(classifyType)).enqueue(new Callback<ClassifyModel>() {
            @Override
            public void onResponse(Call<ClassifyModel> call, Response<ClassifyModel> response) {
                // The spinner is stopped before parsing so it also stops when the body handling
                // below throws.
                binding.swipeRefresh.setRefreshing(false);
                try {
                    // A RuntimeException from this check or from reading the body, such as a
                    // `NullPointerException` when `body()` or `getData()` is null, lands in the
                    // catch below.
                    RetrofitClient.checkResponse(null, response);
                    final List<RecommendFirstClassifyListBean> firstClassifies = response.body().getData().getRecommendFirstClassifyList();
                    // The grid only gets a new adapter when the recommended list has entries. On
                    // an empty or null list it keeps whatever adapter it had before.
                    if (null != firstClassifies && !firstClassifies.isEmpty()) {
                        TopFirstClassifyAdapter adapter = new TopFirstClassifyAdapter(firstClassifies);
                        adapter.setOnTopClassifyClickListener(new TopFirstClassifyAdapter.OnTopClassifyClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(context, SecondClassifyActivity.class);
                                // `firstClassifies` is final so the click listener can read it.
                                // `position` indexes the same list the adapter was built from. The
                                // item is cast to `Parcelable` and its children to `ArrayList` to
                                // fit the intent extras.
                                intent.putExtra("FirstClassifyListBean", (Parcelable) firstClassifies.get(position));
                                intent.putParcelableArrayListExtra("ClassifyList", (ArrayList<? extends Parcelable>) firstClassifies.get(position).getData());
                                intent.putExtra("isMaster", masterMode);
                                startActivity(intent);
                            }
                        });
                        binding.primaryList.setAdapter(adapter);
                    }

                    List<RecommendFirstClassifyListBean> datas = response.body().getData().getClassifyList();

                    // The lower list receives this adapter only when `datas` has entries.
                    // Otherwise it keeps its previous adapter.
                    FirstClassifyAdapter secondAdapter = new FirstClassifyAdapter(context, masterMode, datas);
                    if (null != datas && !datas.isEmpty()) {
                        binding.secondaryList.setAdapter(secondAdapter);
                    }
                } catch (RuntimeException e) {
                    // Parsing or check errors are logged and their message shown to the user.
                    e.printStackTrace();
                    messageHelper.showMessage(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ClassifyModel> call, Throwable t) {
                // A network failure also ends the refresh animation before the generic network
                // error is shown.
                binding.swipeRefresh.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void initView() {
        binding.topBar.tvTitle.setText("全部分类");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the `classifyType` chosen in `initData`, so it reloads the same
                // mode.
                requestClassify();
            }
        });
        // Both lists have nested scrolling turned off. The recommended categories lay out in a
        // 3-column grid and the full list in a single vertical column.
        binding.primaryList.setNestedScrollingEnabled(false);
        binding.primaryList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.secondaryList.setNestedScrollingEnabled(false);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(context));
    }
}

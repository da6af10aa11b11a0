/*
 * Lets the user pick up to four second-level classifies from the full list fetched from the
 * server, then hands the picks back to the screen that started it. onCreate binds the layout,
 * wires the back arrow and pull-to-refresh, and initData reads the comma-separated ClassifyName
 * extra before the first load. Each successful load marks the beans whose names match that extra
 * as selected and seeds selectedList with them. Taps in the adapter then add or remove beans from
 * the same list. Leaving by the back arrow or the system back key puts selectedList into the
 * launching intent as classifyList and finishes with RESULT_OK.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityChooseClassifyBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.tutorExpert.model.AllClassifyModel;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.FirstClassifyAdapter;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseClassifyActivity extends BaseActivity {
    private ActivityChooseClassifyBinding binding;

    private final String masterRole = "MASTER";
    private final String expertRole = "EXPERT";
    private boolean isMaster;
    private String roleType;

    private TutorExpertRequest tutorExpertRequest;

    /**
     * The launching intent, stored in initData and reused as the result intent, so whatever extras
     * the caller sent go back alongside classifyList.
     */
    private Intent intent;
    private String className;
    /**
     * Shared by the load callback and the click listener, and returned as the result extra; it
     * holds the same bean instances the adapter shows, so a bean's isSelected flag and its
     * presence here are changed together.
     */
    private List<RecommendSecondClassifyListBean> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_classify);

        setupTopBar(binding.topBar);
        initView();
        initData();
    }

    private void initView() {
        binding.topBar.tvTitle.setText("选择分类");

        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });

        // 刷新包含分类的列表
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAllClassify();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onBackPressed() {
        returnSelection();
    }

    /**
     * The cast holds because selectedList is always created as an ArrayList. The result is
     * RESULT_OK even when nothing is chosen, in which case an empty list is returned.
     */
    private void returnSelection() {
        intent.putParcelableArrayListExtra("classifyList", (ArrayList<? extends Parcelable>) selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // The spinner is turned on by hand for the first load; onResponse and onFailure each turn
        // it off again.
        binding.swipeRefreshLayout.setRefreshing(true);
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        intent = getIntent();

        className = intent.getStringExtra("ClassifyName");
        // isMaster is fixed to false here, so roleType resolves to expertRole and the adapter is
        // built with isMaster false.
        isMaster = false;
        roleType = isMaster ? masterRole : expertRole;

        loadAllClassify();
    }

    private void loadAllClassify() {
        tutorExpertRequest.getAllClassify().enqueue(new Callback<AllClassifyModel>() {
            @Override
            public void onResponse(Call<AllClassifyModel> call, Response<AllClassifyModel> response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // Any RuntimeException from here on, including one from checkResponse, ends in
                    // the catch below, which shows its message.
                    RetrofitClient.checkResponse(null, response);

                    List<RecommendFirstClassifyListBean> data = response.body().getData();
                    // On an empty result the screen keeps its previous adapter and selection.
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // Refreshing rebuilds every bean from the server response, so the old
                    // selection is dropped here. The new selection is then filled only from the
                    // names in className.
                    selectedList.clear();

                    // 根据当前的专家专长设置哪些二级分类是确定选中的
                    if (!TextUtils.isEmpty(className)) {
                        // Example: className "Math,Art" gives two names, and every second-level
                        // bean named Math or Art, in any first-level group, is marked and added. A
                        // name that appears under two groups therefore adds two beans.
                        String[] classifyNames = className.split(",");
                        int classifyCount = classifyNames.length;

                        for (RecommendFirstClassifyListBean aData : data) {
                            for (RecommendSecondClassifyListBean datum : aData.getData()) {
                                for (int j = 0; j < classifyCount; j++) {
                                    if (datum.getSecondClassifyName().equals(classifyNames[j])) {
                                        datum.setIsSelected(true);
                                        selectedList.add(datum);
                                    }
                                }
                            }
                        }
                    }

                    // A new adapter, with its own click listener, replaces the old one on every
                    // non-empty load, so it shows the freshly marked beans.
                    FirstClassifyAdapter adapter = new FirstClassifyAdapter(context, isMaster, data, true);
                    binding.recyclerView.setAdapter(adapter);

                    adapter.setOnSecondClassifyClickListener(new FirstClassifyAdapter.OnSecondClassifyClickListener() {
                        @Override
                        public void onSecondClassifyClick(View view, RecommendSecondClassifyListBean data) {
                            // Cap of four. While fewer than four are picked, a tap toggles the
                            // bean. Once four are picked, only deselecting is allowed and tapping
                            // a new one shows a message. Example: with 3 picked, an unpicked tap
                            // makes 4, and the next unpicked tap is refused.
                            if (selectedList.size() < 4) {
                                if (data.getIsSelected()) {
                                    selectedList.remove(data);
                                } else {
                                    selectedList.add(data);
                                }

                                // The bean flag and the view's selected state are flipped together
                                // so that the cell matches selectedList.
                                data.setIsSelected(!data.getIsSelected());
                                view.setSelected(data.getIsSelected());
                            } else {
                                if (data.getIsSelected()) {
                                    selectedList.remove(data);
                                    data.setIsSelected(!data.getIsSelected());
                                    view.setSelected(data.getIsSelected());
                                } else {
                                    messageHelper.showMessage("最多只能选择4个分类");
                                }
                            }
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AllClassifyModel> call, Throwable t) {
                // On a network failure the previous adapter and selection stay as they were.
                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }
}

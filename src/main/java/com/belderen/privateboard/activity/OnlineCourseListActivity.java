/*
 * Shows online courses in a two-column grid, filtered by course-type tabs and paged by a cursor.
 * Course types load first, and the tab selection made after the tabs are built leads to
 * onTabSelected, which resets the cursor and calls loadCourses for the chosen type. loadCourses
 * posts the type, the last item's id and insert time, and the page size, then appends the reply
 * and moves the cursor to the new last item. Scrolling to the bottom and pull-to-refresh also call
 * loadCourses, and tabGeneration lets replies for a tab no longer shown be dropped.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.OnlineCoursesAdapter;
import com.belderen.privateboard.databinding.ActivityOnlineCoursesBinding;
import com.belderen.privateboard.model.OnlineCourseTypeModel;
import com.belderen.privateboard.model.OnlineCoursesModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.OnlineCourseListRequest;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineCourseListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Tab labels in tab order: index 0 is a local "全部" entry and the rest come from the server, so
     * a tab position indexes this list directly.
     */
    private List<OnlineCourseTypeModel.DataBean.ItemsBean> typeItems = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<OnlineCoursesModel.DataBean.ItemsBean> courseItems = new ArrayList<>();

    private ActivityOnlineCoursesBinding courseBinding;
    private OnlineCoursesAdapter courseAdapter;

    private CommonRequest commonRequest;

    private String typeId;

    /**
     * Cursor value that last triggered a scroll load; a load starts only when nextCursorId differs
     * from it, so repeated scroll events at the bottom send one request per cursor.
     */
    private String lastLoadedCursor;
    /**
     * Id of the last loaded course, sent as the paging cursor; the empty string asks for the first
     * page.
     */
    private String nextCursorId;
    private String nextInsertTime;

    private final String pageSize = "20";

    /**
     * Set by pull-to-refresh; the old items are cleared only when a non-empty page arrives, so an
     * empty or failed refresh keeps them on screen and the flag stays set until then.
     */
    private boolean refreshRequested;

    /**
     * Bumped on every tab selection; each request captures it, and a reply whose captured value no
     * longer matches is ignored.
     */
    private int tabGeneration;

    {
        // Starts non-null so the equals call in the scroll listener cannot throw before the first
        // page arrives.
        nextCursorId = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_courses);

        setupTopBar(courseBinding.layoutCommonTopBar);

        initViews();

        initCourseAdapter();
    }

    private void initViews() {
        courseBinding.layoutCommonTopBar.tvTitle.setText("在线课程");
        courseBinding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        courseBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        courseBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // After a first page ending with course id 57, nextCursorId is "57" and
                // lastLoadedCursor is null, so reaching the bottom loads once and stores "57".
                // Later bottom scrolls do nothing until a reply moves the cursor, and an empty
                // reply leaves it at "57", which ends paging.
                if (!nextCursorId.equals(lastLoadedCursor) && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    lastLoadedCursor = nextCursorId;
                    loadCourses();
                }
            }
        });

        courseBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes this request fetch the first page for the current
                // typeId.
                refreshRequested = true;
                nextCursorId = "";
                nextInsertTime = null;
                loadCourses();
            }
        });
    }

    private void initCourseAdapter() {
        // Registered before the types load, so the tab selection made later in loadCourseTypes
        // reaches onTabSelected.
        courseBinding.tabLayout.addOnTabSelectedListener(this);

        courseAdapter = new OnlineCoursesAdapter(context, courseItems, new OnlineCoursesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OnlineCoursesModel.DataBean.ItemsBean courseInfo) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseId", courseInfo.getId());
                startActivity(intent);
            }
        });
        courseBinding.recyclerView.setAdapter(courseAdapter);

        // Courses are not requested here; the first course load comes from the tab selection once
        // the types arrive.
        loadCourseTypes();
    }

    private void loadCourseTypes() {
        // Course types use the form-encoded client while courses use the JSON client; both are
        // stored in the shared commonRequest field.
        commonRequest = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
        commonRequest.onlineCourseType("100").enqueue(new Callback<OnlineCourseTypeModel>() {
            @Override
            public void onResponse(Call<OnlineCourseTypeModel> call, Response<OnlineCourseTypeModel> response) {

                try {
                    RetrofitClient.checkResponse(OnlineCourseListActivity.this, response);

                    List<OnlineCourseTypeModel.DataBean.ItemsBean> tempTypeItems = response.body().data.items;
                    // With no types, no tabs are built and no courses are ever requested.
                    if (null == tempTypeItems || tempTypeItems.isEmpty()) {
                        return;
                    }
                    typeItems.clear();
                    typeItems.add(new OnlineCourseTypeModel.DataBean.ItemsBean("全部"));
                    typeItems.addAll(tempTypeItems);

                    // 添加标签到TabLayout
                    for (OnlineCourseTypeModel.DataBean.ItemsBean typeInfo : typeItems) {
                        courseBinding.tabLayout.addTab(courseBinding.tabLayout.newTab().setText(typeInfo.name));
                    }
                    // Leaves the all-types tab selected; onTabSelected maps position 0 to a null
                    // typeId.
                    courseBinding.tabLayout.getTabAt(0).select();

                } catch (RuntimeException e) {
                    // An error from checkResponse, or a missing body, is shown as a message
                    // instead of escaping the callback.
                    messageHelper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<OnlineCourseTypeModel> call, Throwable t) {
                t.printStackTrace();

                showNetworkError();
            }
        });
    }

    private synchronized void loadCourses() {
        // The spinner is shown only for a first page; paging loads on a non-empty list run without
        // it.
        if (courseItems.isEmpty()) {
            courseBinding.swipeRefresh.setRefreshing(true);
        }

        final int requestGeneration = tabGeneration;
        commonRequest = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(CommonRequest.class);
        commonRequest.getOnlineCourses(new OnlineCourseListRequest(typeId, nextCursorId, nextInsertTime, pageSize))
                .enqueue(new Callback<OnlineCoursesModel>() {

                    @Override
                    public void onResponse(Call<OnlineCoursesModel> call, Response<OnlineCoursesModel> response) {
                        // A stale reply also leaves the spinner alone, because the newer request
                        // now controls it.
                        if (requestGeneration != tabGeneration) {
                            return;
                        }
                        courseBinding.swipeRefresh.setRefreshing(false);

                        try {
                            RetrofitClient.checkResponse(null, response);

                            List<OnlineCoursesModel.DataBean.ItemsBean> moreCourseItems = response.body().getData().getItems();
                            // An empty page leaves the list, the cursor and refreshRequested
                            // unchanged.
                            if (null == moreCourseItems || moreCourseItems.isEmpty()) {
                                return;
                            }

                            if (refreshRequested) {
                                refreshRequested = false;
                                courseItems.clear();
                            }

                            courseItems.addAll(moreCourseItems);

                            // 标记下一页起始游标位置
                            OnlineCoursesModel.DataBean.ItemsBean itemsBean = courseItems.get(courseItems.size() - 1);
                            // The cursor comes from the last item of the whole list; after 40
                            // items it is the 40th item's id and insert time.
                            nextCursorId = "" + itemsBean.getId();
                            nextInsertTime = itemsBean.getInsertTime();

                            courseAdapter.notifyDataSetChanged();

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineCoursesModel> call, Throwable t) {
                        t.printStackTrace();

                        courseBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clearing the list before loading makes loadCourses show the spinner, and the bumped
        // generation drops any reply still due for the old tab.
        tabGeneration++;
        courseItems.clear();
        courseAdapter.notifyDataSetChanged();

        // Position 0 is the local all-types entry and sends no typeId; any other position uses the
        // server id of the matching typeItems entry.
        if (tab.getPosition() != 0) {
            OnlineCourseTypeModel.DataBean.ItemsBean typeInfo = typeItems.get(tab.getPosition());
            typeId = "" + typeInfo.id;
        } else {
            typeId = null;
        }
        nextCursorId = "";
        nextInsertTime = null;
        loadCourses();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}

/*
 * Shows one category of search results for a keyword as a list that grows as the user scrolls, and
 * each row opens the matching detail screen. onCreate sets up the top bar and the scroll listener,
 * then setupList reads the keyword and a type code from the launching intent, builds the list and
 * adapter for that one type, wires its row click and asks for page 1. Each load method sends the
 * keyword, pageNum and pageSize through the shared SearchRequest service and appends the returned
 * rows. It then reports to onPageLoaded or onPageFailed, which together keep the loading, lastPage
 * and pageNum state. When the list comes to rest on its last row, the scroll listener raises
 * pageNum and calls the loader for the same type again.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.SearchActivityAdapter;
import com.belderen.privateboard.adapter.SearchCourseAdapter;
import com.belderen.privateboard.adapter.SearchLiveAdapter;
import com.belderen.privateboard.adapter.SearchMasterAdapter;
import com.belderen.privateboard.adapter.SearchFendaAdapter;
import com.belderen.privateboard.adapter.SearchAudioAdapter;
import com.belderen.privateboard.adapter.ExpertListAdapter;
import com.belderen.privateboard.adapter.SearchKnowAdapter;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.CourseDetailActivity;
import com.belderen.privateboard.activity.EmergencyDetailActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.audio.ui.activity.AudioSeriesDetailListActivity;
import com.belderen.privateboard.databinding.ActivityMoreSearchResultBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.activity.LiveNotStartedActivity;
import com.belderen.privateboard.live.ui.activity.LivePlaybackActivity;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.model.KnowDetailModel;
import com.belderen.privateboard.model.OffLineListModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.SearchAudioModel;
import com.belderen.privateboard.model.SearchAudioSeriesModel;
import com.belderen.privateboard.model.SearchExpertModel;
import com.belderen.privateboard.model.SearchHelpModel;
import com.belderen.privateboard.model.SearchLiveModel;
import com.belderen.privateboard.model.SearchMasterModel;
import com.belderen.privateboard.model.SearchOfflineActivityModel;
import com.belderen.privateboard.model.SearchOnlineCourseModel;
import com.belderen.privateboard.model.SearchWantAskModel;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.request.KnowDetailRequest;
import com.belderen.privateboard.request.SearchKeyWordRequest;
import com.belderen.privateboard.request.SearchRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.TutorDetailActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one of the eight list and adapter pairs is created for each instance, chosen by searchType.
 * The other seven stay null, and only code paths selected by that same searchType value touch
 * them, so setupList and the scroll listener must keep the same case list.
 */
public class MoreSearchResultActivity extends BaseActivity {


    /**
     * Each adapter is built over the list field of its own type, so appending to that list and
     * calling notifyDataSetChanged is how new rows appear on screen.
     */
    private SearchMasterAdapter masterAdapter;
    private ExpertListAdapter expertAdapter;
    private SearchFendaAdapter wantAskAdapter;
    private SearchKnowAdapter helpAdapter;
    private SearchAudioAdapter audioSeriesAdapter;
    private SearchCourseAdapter onlineCourseAdapter;
    private SearchLiveAdapter liveAdapter;
    private SearchActivityAdapter offlineActivityAdapter;
    /**
     * Read from the "filterString" extra. The same value goes into every page request and into the
     * adapter constructor, so all pages are fetched for one keyword.
     */
    private String keyword;
    /**
     * Read from the "type" extra, with 0 when the extra is missing. Because 0 matches none of the
     * TYPE_ constants, no list is built and no request is sent.
     */
    private int searchType;
    /**
     * Each list is the same instance that is given to its adapter. The loaders append to it, and
     * the click listeners read it by row position, so list index and adapter row always refer to
     * the same entry.
     */
    private List<SearchMasterModel.DataBean.MasterBean> masterList;
    private List<SearchExpertModel.DataBean.ExpertBean> expertList;
    private List<SearchWantAskModel.DataBean.FendaBean> wantAskList;
    private List<SearchAudioSeriesModel.DataBean.AudioListBean> audioSeriesList;
    private List<SearchAudioModel.DataBean.AudioBean> audioList;
    private List<SearchHelpModel.DataBean.KnowBean> helpList;
    private List<SearchOnlineCourseModel.DataBean.OnlineBean> onlineCourseList;
    private List<SearchLiveModel.DataBean.LiveBean> liveList;
    private List<SearchOfflineActivityModel.DataBean.ActivityBean> offlineActivityList;

    /**
     * The caller must send one of these codes under "type". For example, 1005 selects online
     * courses in both switch statements, and the same value is read again on every
     * scroll-triggered load.
     */
    private final int TYPE_MASTER = 1000;
    private final int TYPE_EXPERT = 1001;
    private final int TYPE_WANT_ASK = 1002;
    private final int TYPE_AUDIO_SERIES = 1003;
    private final int TYPE_HELP = 1004;
    private final int TYPE_ONLINE_COURSE = 1005;
    private final int TYPE_LIVE = 1006;
    private final int TYPE_OFFLINE_ACTIVITY = 1007;
    private ActivityMoreSearchResultBinding binding;
    /**
     * Created once in setupList and reused by every page request. A loader called before setupList
     * runs would have no service to call.
     */
    private SearchRequest searchApi;
    /**
     * The first request uses page 1. Each scroll-triggered load raises the number by one before
     * the request is built, and a failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Sent unchanged with every page request. A page with fewer than 10 rows does not end paging;
     * only an empty or null page sets lastPage.
     */
    private int pageSize = 10;
    // true while a page request is pending; the first page is requested from setupList
    private boolean loading = true;
    // set once a page comes back empty, so no further pages are requested
    private boolean lastPage = false;
    /**
     * Holds the launching intent. The click listeners declare their own local intent variables,
     * which hide this field inside those methods.
     */
    private Intent intent;

    /**
     * The order matters. initView registers the scroll listener before setupList sends the first
     * request. Since loading starts as true, scroll events that arrive before page 1 returns
     * cannot trigger a request for page 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_search_result);
        this.setupTopBar(binding.topBar);
        this.initView();
        this.setupList();
    }

    private void setupList() {

        // Service is built from the activity's context field and stored for all later page
        // requests of this screen.
        this.searchApi = RetrofitClient.getJsonRetrofit(context).create(SearchRequest.class);
        this.intent = getIntent();
        this.keyword = this.intent.getStringExtra("filterString");
        // Any value that is not one of the eight TYPE_ codes falls into the default branch below.
        this.searchType = this.intent.getIntExtra("type", 0);

        // Every case takes the same steps: create the list, wrap it in its adapter, attach the
        // adapter, set the row click and send the first request. The adapter is attached before
        // the request, so notifyDataSetChanged in the callback updates a list view that is already
        // showing it.
        switch (this.searchType) {
            case TYPE_MASTER://导师
                this.masterList = new ArrayList<>();
                this.masterAdapter = new SearchMasterAdapter(keyword, this.masterList, true);
                binding.listView.setAdapter(this.masterAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(MoreSearchResultActivity.this.context, TutorDetailActivity.class);
                        // The tutor detail screen gets the row's user id under the "masterUserId"
                        // key.
                        intent.putExtra("masterUserId", MoreSearchResultActivity.this.masterList.get(position).getUserId());
                        MoreSearchResultActivity.this.startActivity(intent);
                    }
                });
                this.loadMasters();
                break;
            case TYPE_EXPERT://专家
                this.expertList = new ArrayList<>();
                this.expertAdapter = new ExpertListAdapter(keyword, this.expertList, true);
                binding.listView.setAdapter(this.expertAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(MoreSearchResultActivity.this.context, ExpertDetailActivity.class);
                        // The expert detail screen also gets the row's user id under the
                        // "masterUserId" key, not under a key of its own.
                        intent.putExtra("masterUserId", MoreSearchResultActivity.this.expertList.get(position).getUserId());
                        MoreSearchResultActivity.this.startActivity(intent);
                    }
                });
                this.loadExperts();
                break;
            case TYPE_WANT_ASK:
                this.wantAskList = new ArrayList<>();
                this.wantAskAdapter = new SearchFendaAdapter(keyword, this.wantAskList, true);
                binding.listView.setAdapter(this.wantAskAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(MoreSearchResultActivity.this.context, WantAskDetailsActivity.class);
                        // Questions open their detail screen by answer id.
                        intent.putExtra("answerId", MoreSearchResultActivity.this.wantAskList.get(position).getAnswerId());
                        MoreSearchResultActivity.this.startActivity(intent);
                    }
                });
                this.loadWantAsk();
                break;
            case TYPE_AUDIO_SERIES:
                this.audioSeriesList = new ArrayList<>();
                this.audioSeriesAdapter = new SearchAudioAdapter(keyword, this.audioSeriesList, true);
                binding.listView.setAdapter(this.audioSeriesAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Audio series rows open directly by their series id through
                        // openAudioSeriesDetail.
                        openAudioSeriesDetail(MoreSearchResultActivity.this.audioSeriesList.get(position).getAudioListId());
                    }
                });
                this.loadAudioSeries();
                break;
            case TYPE_HELP:
                helpList = new ArrayList<>();
                this.helpAdapter = new SearchKnowAdapter(keyword, helpList, true);
                binding.listView.setAdapter(this.helpAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Help rows do not open at once. openKnowDetail first fetches the full
                        // entry by id and starts the detail screen only when that request
                        // succeeds.
                        openKnowDetail(helpList.get(position).getId());
                    }
                });
                loadHelp();
                break;
            case TYPE_ONLINE_COURSE:
                this.onlineCourseList = new ArrayList<>();
                this.onlineCourseAdapter = new SearchCourseAdapter(keyword, this.onlineCourseList, true);
                binding.listView.setAdapter(this.onlineCourseAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // If anything thrown while reading the row or opening the course is
                        // caught, its stack trace is printed and a short toast is shown instead of
                        // the detail screen.
                        try {
                            openCourseDetail(onlineCourseList.get(position).getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                            messageHelper.showToast("打开失败");
                        }
                    }
                });
                loadOnlineCourses();
                break;
            case TYPE_LIVE:
                this.liveList = new ArrayList<>();
                this.liveAdapter = new SearchLiveAdapter(keyword, this.liveList, true);
                binding.listView.setAdapter(this.liveAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Live rows go through jumpLive, which asks for the current live status
                        // before it picks which screen to open.
                        jumpLive(liveList.get(position).getLiveId());
                    }
                });
                this.loadLives();
                break;
            case TYPE_OFFLINE_ACTIVITY:
                this.offlineActivityList = new ArrayList<>();
                this.offlineActivityAdapter = new SearchActivityAdapter(keyword, this.offlineActivityList, true);
                binding.listView.setAdapter(this.offlineActivityAdapter);
                binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The web view screen gets a fixed title and a new
                        // OffLineListModel.DataBean. Only the activity id and four share fields
                        // are copied into it from the search row; every other field keeps its
                        // default value.
                        Intent intent = new Intent(MoreSearchResultActivity.this.context, WebViewActivity.class);
                        intent.putExtra("title", "线下活动");
                        SearchOfflineActivityModel.DataBean.ActivityBean data = offlineActivityList.get(position);

                        OffLineListModel.DataBean itemsBean = new OffLineListModel.DataBean();
                        itemsBean.setActivityId(data.getActivityId());
                        itemsBean.setShareTitle(data.getShareTitle());
                        itemsBean.setShareContent(data.getShareContent());
                        itemsBean.setShareCover(data.getShareCover());
                        itemsBean.setShareUrl(data.getShareUrl());
                        intent.putExtra("itemsBean", itemsBean);
                        MoreSearchResultActivity.this.startActivity(intent);
                    }
                });
                this.loadOfflineActivities();
                break;

            // No adapter, click handler or request is set up here. Since loading stays true, the
            // scroll listener never sends a request either.
            default:
                break;
        }
    }

    /**
     * Requests one page of offline activities. All eight loaders follow this same flow. A
     * successful response appends its rows to the type's list and notifies the adapter, then calls
     * onPageLoaded. A thrown runtime error or a transport failure calls onPageFailed, so the same
     * page can be asked for again.
     */
    private void loadOfflineActivities() {
        // The page number is read when the request is built, so the caller must set pageNum first.
        // For example, the scroll listener raises it from 1 to 2 and then calls here, so the
        // request carries page 2.
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchOfflineActivity(request).enqueue(new Callback<SearchOfflineActivityModel>() {
            @Override
            public void onResponse(Call<SearchOfflineActivityModel> call, Response<SearchOfflineActivityModel> response) {
                try {
                    // If checkResponse throws, or a null body or data object throws a
                    // NullPointerException in the getter chain, control goes to the catch. There
                    // the page is rolled back and the exception message is shown with showError.
                    RetrofitClient.checkResponse(null, response);
                    List<SearchOfflineActivityModel.DataBean.ActivityBean> data = response.body().getData().getActivity();
                    // When data is null or empty, nothing is appended and the adapter is not
                    // notified. onPageLoaded still runs, clears loading and marks the last page.
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.offlineActivityList.addAll(data);
                        MoreSearchResultActivity.this.offlineActivityAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchOfflineActivityModel> call, Throwable t) {
                // On a transport failure the page is rolled back and a general network error is
                // shown. The Throwable's own message is not shown to the user.
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getLive and appended to
     * liveList.
     */
    private void loadLives() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchLive(request).enqueue(new Callback<SearchLiveModel>() {
            @Override
            public void onResponse(Call<SearchLiveModel> call, Response<SearchLiveModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchLiveModel.DataBean.LiveBean> data = response.body().getData().getLive();
                    // An empty or null live page is not added to the list, but it still ends
                    // paging through onPageLoaded.
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.liveList.addAll(data);
                        MoreSearchResultActivity.this.liveAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchLiveModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getAudioList and appended to
     * audioSeriesList.
     */
    private void loadAudioSeries() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchAudioSeries(request).enqueue(new Callback<SearchAudioSeriesModel>() {
            @Override
            public void onResponse(Call<SearchAudioSeriesModel> call, Response<SearchAudioSeriesModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchAudioSeriesModel.DataBean.AudioListBean> data = response.body().getData().getAudioList();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.audioSeriesList.addAll(data);
                        MoreSearchResultActivity.this.audioSeriesAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    // A rejected response or a missing body is shown as an error message, and
                    // pageNum is moved back so the page is asked for again later.
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchAudioSeriesModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getOnline and appended to
     * onlineCourseList.
     */
    private void loadOnlineCourses() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchOnlineCourse(request).enqueue(new Callback<SearchOnlineCourseModel>() {
            @Override
            public void onResponse(Call<SearchOnlineCourseModel> call, Response<SearchOnlineCourseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchOnlineCourseModel.DataBean.OnlineBean> data = response.body().getData().getOnline();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.onlineCourseList.addAll(data);
                        MoreSearchResultActivity.this.onlineCourseAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchOnlineCourseModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getKnow and appended to
     * helpList. Those rows later open their detail through openKnowDetail.
     */
    private void loadHelp() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchHelp(request).enqueue(new Callback<SearchHelpModel>() {
            @Override
            public void onResponse(Call<SearchHelpModel> call, Response<SearchHelpModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchHelpModel.DataBean.KnowBean> data = response.body().getData().getKnow();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.helpList.addAll(data);
                        MoreSearchResultActivity.this.helpAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchHelpModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getFenda and appended to
     * wantAskList.
     */
    private void loadWantAsk() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchWantAsk(request).enqueue(new Callback<SearchWantAskModel>() {
            @Override
            public void onResponse(Call<SearchWantAskModel> call, Response<SearchWantAskModel> response) {

                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchWantAskModel.DataBean.FendaBean> data = response.body().getData().getFenda();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.wantAskList.addAll(data);
                        MoreSearchResultActivity.this.wantAskAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchWantAskModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }


    /**
     * Same flow as loadOfflineActivities; here rows are read with getExpert and appended to
     * expertList.
     */
    private void loadExperts() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchExpert(request).enqueue(new Callback<SearchExpertModel>() {
            @Override
            public void onResponse(Call<SearchExpertModel> call, Response<SearchExpertModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchExpertModel.DataBean.ExpertBean> data = response.body().getData().getExpert();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.expertList.addAll(data);
                        MoreSearchResultActivity.this.expertAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchExpertModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadOfflineActivities; here rows are read with getMaster and appended to
     * masterList.
     */
    private void loadMasters() {
        SearchKeyWordRequest request = new SearchKeyWordRequest(this.keyword, pageNum, pageSize);
        this.searchApi.searchMaster(request).enqueue(new Callback<SearchMasterModel>() {
            @Override
            public void onResponse(Call<SearchMasterModel> call, Response<SearchMasterModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<SearchMasterModel.DataBean.MasterBean> data = response.body().getData().getMaster();
                    if (data != null && !data.isEmpty()) {
                        MoreSearchResultActivity.this.masterList.addAll(data);
                        MoreSearchResultActivity.this.masterAdapter.notifyDataSetChanged();
                    }
                    MoreSearchResultActivity.this.onPageLoaded(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    MoreSearchResultActivity.this.onPageFailed();
                    MoreSearchResultActivity.this.messageHelper.showError(MoreSearchResultActivity.this.context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchMasterModel> call, Throwable t) {
                MoreSearchResultActivity.this.onPageFailed();
                MoreSearchResultActivity.this.showNetworkError();
            }
        });
    }

    /**
     * Called after every response that is handled successfully. For example, if page 3 returns 10
     * rows, loading becomes false and lastPage stays false. If page 4 then returns 0 rows,
     * lastPage becomes true, and later scroll events send no more requests.
     */
    private void onPageLoaded(List<?> data) {
        loading = false;
        if (data == null || data.isEmpty()) {
            lastPage = true;
        }
    }

    /**
     * Called on both error paths. For example, if the first request fails, pageNum goes from 1 to
     * 0 and loading is cleared. The next rest at the bottom raises it to 1 and asks for page 1
     * again. No retry happens until the user scrolls.
     */
    private void onPageFailed() {
        loading = false;
        // step back so the next idle-at-bottom event asks for the same page again
        pageNum--;
    }

    /**
     * Sets the fixed screen title, makes the back icon close the activity, and installs the paging
     * scroll listener. The listener depends on searchType, which setupList fills in just
     * afterwards.
     */
    private void initView() {
        binding.topBar.tvTitle.setText("全部搜索结果");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreSearchResultActivity.this.finish();
            }
        });
        // load the next page once the list stops scrolling at its last item
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging is checked only when scrolling comes to rest, not during a drag or fling,
                // so one gesture leads to at most one request.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // When the adapter holds no rows, getCount() - 1 is -1, so this test depends
                    // on what getLastVisiblePosition returns for an empty list. Nothing is
                    // requested while a request is in flight or after an empty page.
                    if (!loading && !lastPage && view.getLastVisiblePosition() == view.getCount() - 1) {
                        // pageNum is increased before the request. A failed page moves the counter
                        // back, so the next idle-at-bottom event asks for the same page again.
                        pageNum++;
                        // Set before the loader is called, so another rest event before the
                        // response arrives cannot send a second request for the next page.
                        loading = true;
                        // Chooses the loader with the same searchType value as setupList. This
                        // matters because each loader writes only to its own list and adapter, and
                        // only the matching pair exists.
                        switch (MoreSearchResultActivity.this.searchType) {
                            case TYPE_MASTER://导师
                                MoreSearchResultActivity.this.loadMasters();
                                break;
                            case TYPE_EXPERT://专家
                                MoreSearchResultActivity.this.loadExperts();
                                break;
                            case TYPE_WANT_ASK:
                                MoreSearchResultActivity.this.loadWantAsk();
                                break;
                            case TYPE_AUDIO_SERIES:
                                MoreSearchResultActivity.this.loadAudioSeries();
                                break;
                            case TYPE_HELP:
                                MoreSearchResultActivity.this.loadHelp();
                                break;
                            case TYPE_ONLINE_COURSE:
                                MoreSearchResultActivity.this.loadOnlineCourses();
                                break;
                            case TYPE_LIVE:
                                MoreSearchResultActivity.this.loadLives();
                                break;
                            case TYPE_OFFLINE_ACTIVITY:
                                MoreSearchResultActivity.this.loadOfflineActivities();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // Left empty because every paging decision is made in onScrollStateChanged.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Fetches the full help entry by id through a new HomeRequest service built on the application
     * context. It then copies the result into a QueryEmergencyListModel item and starts
     * EmergencyDetailActivity with that item under "itemsBean".
     */
    private void openKnowDetail(int knowId) {
        RetrofitClient.getJsonRetrofit(getApplicationContext()).create(HomeRequest.class)
                .knowdetail(new KnowDetailRequest(knowId))
                .enqueue(new Callback<KnowDetailModel>() {
                    @Override
                    public void onResponse(Call<KnowDetailModel> call, Response<KnowDetailModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            KnowDetailModel.DataBean entity = response.body().getData();

                            // The fields are copied one by one. Any field of ItemsBean not listed
                            // here keeps its default value, so a field the detail screen needs has
                            // to be added to this copy.
                            QueryEmergencyListModel.DataBean.ItemsBean detailBean = new QueryEmergencyListModel.DataBean.ItemsBean();
                            detailBean.reward = entity.getReward();
                            detailBean.replyCount = entity.getReplyCount();
                            detailBean.likeCount = entity.getLikeCount();
                            detailBean.status = entity.getStatus();
                            detailBean.updateTime = entity.getUpdateTime();
                            detailBean.msisdn = entity.getMsisdn();
                            detailBean.doReply = entity.getDoReply();
                            detailBean.doLike = entity.getDoLike();
                            detailBean.avatarThumb = entity.getAvatarThumb();
                            detailBean.avatar = entity.getAvatar();
                            detailBean.shareCount = entity.getShareCount();
                            detailBean.id = entity.getId();
                            detailBean.content = entity.getContent();
                            detailBean.insertTime = entity.getInsertTime();
                            detailBean.userId = entity.getUserId();
                            detailBean.titles = entity.getTitles();
                            detailBean.del = entity.getDel();
                            detailBean.realname = entity.getRealname();
                            Intent intent = new Intent(MoreSearchResultActivity.this.context, EmergencyDetailActivity.class);
                            intent.putExtra("itemsBean", detailBean);
                            MoreSearchResultActivity.this.startActivity(intent);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    // A transport failure is ignored, so a tap on a help row then has no visible
                    // effect.
                    @Override
                    public void onFailure(Call<KnowDetailModel> call, Throwable t) {
                    }
                });
    }

    /**
     * Starts the audio series list screen, with the series id passed as a boxed Integer under
     * "audioListId".
     */
    private void openAudioSeriesDetail(int audioListId) {
        try {
            Intent intent = new Intent(this.context, AudioSeriesDetailListActivity.class);
            intent.putExtra("audioListId", Integer.valueOf(audioListId));
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when the live id is null or empty. Otherwise it shows the shared loading dialog
     * and asks LiveApiClient for the live details. Every callback path dismisses the dialog before
     * it does anything else, so it cannot stay on screen after the request ends.
     */
    private void jumpLive(String liveId) {

        if (!TextUtils.isEmpty(liveId)) {
            final LiveDetailRequest liveDetailRequest = new LiveDetailRequest(liveId);
            LoadingDialog2.getInstance(context).show();
            LiveApiClient liveApi = new LiveApiClient(context);
            liveApi.fetchLiveDetails(liveDetailRequest, new LiveApiClient.LiveDetailCallback() {
                @Override
                public void onSuccess(LiveInfoBean liveInfoBean) {
                    LoadingDialog2.getInstance(context).dismiss();
                    // A successful call that returns a null bean only closes the dialog; no screen
                    // is opened.
                    if (liveInfoBean != null) {
                        Intent intent = new Intent();
                        // Chooses the screen from the live status: STARTED opens the player,
                        // WAITING and PUSHING open the not-started screen, and FINISH opens
                        // playback.
                        switch (liveInfoBean.getStatus()) {
                            case "STARTED":
                                intent.setClass(context, LivePlayerActivity.class);
                                break;
                            case "WAITING":
                            case "PUSHING":
                                intent.setClass(context, LiveNotStartedActivity.class);
                                break;
                            case "FINISH":
                                intent.setClass(context, LivePlaybackActivity.class);
                                break;
                            default:
                                break;
                        }
                        // The whole fetched bean is passed on under "LiveInfo", so the target
                        // screen does not need to fetch it again.
                        intent.putExtra("LiveInfo", liveInfoBean);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(RuntimeException e) {
                    // An error reported by the API is logged and its message shown as a toast,
                    // whereas a transport failure below shows the general network error.
                    LogUtils.e("TAG", "onException=======" + e.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    ToastHelper.getInstance().show(e.getMessage());
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtils.e("TAG", "Throwable=======" + t.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    MoreSearchResultActivity.this.showNetworkError();
                }
            });
        }
    }

    /**
     * Opens the course detail screen with the course id passed as an int extra under "courseId".
     */
    private void openCourseDetail(int courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }
}

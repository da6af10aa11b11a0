/*
 * Runs a combined search for the text typed into one input field and shows each kind of match in
 * its own list section. Every text change clears the shared result lists, stores the text in
 * keyword and calls performSearch. performSearch cancels the previous Retrofit call and asks the
 * server for the first four matches of each remote category. After a successful response,
 * searchLocalRecords adds friends and groups from the greenDAO tables and chat records from the
 * Rong IM conversation search. updateEmptyState reads all the result lists to decide whether to
 * show the no-results text. Item clicks and "more" buttons open detail or full-list screens;
 * knowledge items and live items first need a further network lookup.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.SearchActivityAdapter;
import com.belderen.privateboard.adapter.SearchCourseAdapter;
import com.belderen.privateboard.adapter.SearchLiveAdapter;
import com.belderen.privateboard.adapter.SearchMasterAdapter;
import com.belderen.privateboard.adapter.SearchFendaAdapter;
import com.belderen.privateboard.adapter.SearchAudioAdapter;
import com.belderen.privateboard.adapter.ChatRecordsAdapter;
import com.belderen.privateboard.adapter.ExpertListAdapter;
import com.belderen.privateboard.adapter.FriendFilterAdapter;
import com.belderen.privateboard.adapter.GroupFilterAdapter;
import com.belderen.privateboard.adapter.SearchKnowAdapter;
import com.belderen.privateboard.audio.ui.activity.AudioSeriesDetailListActivity;
import com.belderen.privateboard.databinding.ActivityGlobalSearchBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.FriendDao;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.GroupMemberDao;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.ui.activity.MoreSearchResultActivity;
import com.belderen.privateboard.im.ui.activity.SealSearchChattingDetailActivity;
import com.belderen.privateboard.im.ui.activity.SealSearchMoreChattingRecordsActivity;
import com.belderen.privateboard.im.ui.activity.SealSearchMoreFriendsActivity;
import com.belderen.privateboard.im.ui.activity.SealSearchMoreGroupActivity;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.activity.LiveNotStartedActivity;
import com.belderen.privateboard.live.ui.activity.LivePlaybackActivity;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.model.KnowDetailModel;
import com.belderen.privateboard.model.OffLineListModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.SearchAllModel;
import com.belderen.privateboard.model.SearchResult;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.request.KnowDetailRequest;
import com.belderen.privateboard.request.SearchKeyWordRequest;
import com.belderen.privateboard.request.SearchRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.TutorDetailActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.widget.LoadingDialog2;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search state lives in fields shared by the click listeners, the Retrofit and Rong callbacks, and
 * the local-search AsyncTask. The result-list fields are replaced on every new search, so
 * callbacks always add into whichever lists the fields hold when they run.
 */
public class GlobalSearchActivity extends BaseActivity {
    /**
     * Selects each group id once from the GROUP_MEMBER table. buildSearchResult appends its own
     * WHERE clause of LIKE conditions to this string.
     */
    private static final String GROUP_ID_SQL = "SELECT DISTINCT " + GroupMemberDao.Properties.GroupId.columnName + " FROM " + "GROUP_MEMBER";
    /**
     * Sent as the "flag" extra when a chat record with several matches opens the chatting detail
     * screen.
     */
    private static final int SEARCH_FLAG = 1;
    private ActivityGlobalSearchBinding binding;
    /**
     * Set only by the text watcher. Callbacks read this field when they run, not when their
     * request was sent, so they always see the latest input.
     */
    private String keyword;
    /**
     * Latest local-search task; cancelled in onDestroy.
     */
    private AsyncTask searchTask;
    /**
     * Declared as ArrayList because the moreFriends button passes it whole through
     * putParcelableArrayListExtra.
     */
    private ArrayList<Friend> friendResults;
    /**
     * Declared as ArrayList for putStringArrayListExtra in the moreGroups button. It holds the
     * group ids found by the local search.
     */
    private ArrayList<String> groupIds;
    /**
     * ArrayList copy of the last conversation search, passed by moreChattingRecords. It stays null
     * until a conversation search succeeds, and newResultLists does not reset it.
     */
    private ArrayList<SearchConversationResult> conversationRecords;
    /**
     * List shown by the chat record adapter and checked by updateEmptyState. applyConversations
     * replaces it with the list the Rong client returns.
     */
    private List<SearchConversationResult> conversationResults;
    /**
     * This list and the remote lists below hold one category each from the server response. They
     * start empty for every search and are filled only in onResponse.
     */
    private List<SearchAllModel.DataBean.MasterBean> masterResults;
    private List<SearchAllModel.DataBean.ExpertBean> expertResults;
    private List<SearchAllModel.DataBean.FendaBean> fendaResults;
    private List<SearchAllModel.DataBean.AudioListBean> audioListResults;
    private List<SearchAllModel.DataBean.AudioBean> audioResults;
    private List<SearchAllModel.DataBean.KnowBean> knowResults;
    private List<SearchAllModel.DataBean.OnlineBean> onlineResults;
    private List<SearchAllModel.DataBean.LiveBean> liveResults;
    private List<SearchAllModel.DataBean.ActivityBean> activityResults;
    /**
     * Runs the local-search tasks. It is created in initExecutorAndRequest, so it is null when the
     * login check fails.
     */
    private ThreadPoolExecutor executor;
    private SearchRequest searchRequest;
    /**
     * Most recently enqueued remote search. It is cancelled before the next search starts and
     * again in onDestroy.
     */
    private Call<SearchAllModel> searchCall;

    /**
     * Makes the title bar tall enough to draw under a transparent status bar and returns the new
     * height. Example: a 72-pixel status bar and a dip2px result of 135 give 72 pixels of top
     * padding and a height of 207.
     */
    public int resizeTopBar() {
        //获取状态栏（通知栏）的高度
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);
        int topBarHeight = DensityUtils.dip2px(45.0) + statusBarHeight;
        // Top padding equal to the status bar height keeps the bar's contents below the status
        // bar.
        binding.titlebarLayout.setPadding(0, statusBarHeight, 0, 0);
        // The new params copy the bar's current layout params, so only the height changes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(binding.titlebarLayout.getLayoutParams());
        params.height = topBarHeight;
        binding.titlebarLayout.setLayoutParams(params);
        return topBarHeight;
    }

    /**
     * 初始化顶部栏
     */
    private void initTopBar() {
        // The transparent status bar and the resize happen only where supportsStatusBarTint
        // returns true; otherwise the bar keeps its layout height. When useDefaultTopBar is false,
        // the bar gets a drawable background, its divider is hidden and the cancel text turns
        // white.
        if (supportsStatusBarTint()) {
            setTransparentStatusBar();
            resizeTopBar();
        }
        if (!useDefaultTopBar) {
            binding.titlebarLayout.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.topDivider.setVisibility(View.GONE);
            binding.cancelText.setTextColor(Color.WHITE);
        }
    }

    /**
     * The layout is bound before initTopBar because that method reads the binding. Listeners and
     * the executor are set up only when checkLogin(true) passes; without them no search can start,
     * so searchRequest and executor are never read while null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_search);
        initTopBar();
        if (checkLogin(true)) {
            bindListeners();
            initExecutorAndRequest();
        }
    }

    /**
     * The pool has three core threads, a maximum of five and an unbounded queue.
     * ThreadPoolExecutor only adds threads beyond the core count when the queue refuses a task, so
     * at most three threads run. This must run before any search: performSearch uses
     * searchRequest, and searchLocalRecords uses executor.
     */
    private void initExecutorAndRequest() {
        executor = new ThreadPoolExecutor(3, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        searchRequest = RetrofitClient.getJsonRetrofit(context).create(SearchRequest.class);
    }

    /**
     * Wires every click and input listener of the screen. Each result-section click reads the
     * matching result field by position, and each "more" button passes the current keyword along.
     */
    private void bindListeners() {
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which runs performSearch with an empty
                // keyword and so hides every section.
                binding.searchInput.setText("");
            }
        });

        // Focusing the input and requesting a visible soft input state opens the keyboard as soon
        // as the screen appears.
        binding.searchInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The friend adapter's items are Friend objects, and the type check skips any other item.
        // The chat title is the display name when one is set, otherwise the plain name.
        binding.filteredFriendsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Friend) {
                    Friend friend = (Friend) item;
                    if (!TextUtils.isEmpty(friend.getDisplayName())) {
                        RongIM.getInstance().startPrivateChat(GlobalSearchActivity.this, friend.getUserId(), friend.getDisplayName());
                    } else {
                        RongIM.getInstance().startPrivateChat(GlobalSearchActivity.this, friend.getUserId(), friend.getName());
                    }
                }
            }
        });
        // Positions at or past the end of masterResults are ignored, so a click outside the
        // backing list does nothing.
        binding.filteredTutorsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= masterResults.size()) {
                    return;
                }
                Intent intent = new Intent(context, TutorDetailActivity.class);
                // Tutors and experts both send the user id under "masterUserId" but open different
                // detail screens.
                intent.putExtra("masterUserId", masterResults.get(position).getUserId());
                startActivity(intent);
            }
        });
        binding.filteredExpertsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= expertResults.size()) {
                    return;
                }
                Intent intent = new Intent(context, ExpertDetailActivity.class);
                intent.putExtra("masterUserId", expertResults.get(position).getUserId());
                startActivity(intent);
            }
        });
        // The group adapter's items are group id strings. The group row is looked up by id, and no
        // chat opens when no row matches, because unique() then returns null.
        binding.filteredGroupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof String) {
                    String groupId = (String) item;
                    Groups group = (Groups) DBManager.getInstance().getDaoSession().getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).unique();
                    if (group != null) {
                        //启动该群聊天
                        RongIM.getInstance().startGroupChat(GlobalSearchActivity.this, group.getGroupsId(), group.getName());
                    }
                }
            }
        });
        binding.filteredWantasksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= fendaResults.size()) {
                    return;
                }
                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                intent.putExtra("answerId", fendaResults.get(position).getAnswerId());
                startActivity(intent);
            }
        });
        // A record with exactly one matching message opens that conversation directly. A higher
        // count opens the detail screen with the keyword, the whole result and SEARCH_FLAG, so the
        // matches can be listed. Example: a match count of 3 takes the else branch.
        binding.filteredChattingRecordsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof SealSearchConversationResult) {
                    SealSearchConversationResult result = (SealSearchConversationResult) item;
                    int count = result.getMatchCount();
                    Conversation conversation = result.getConversation();
                    if (count == 1) {
                        RongIM.getInstance().startConversation(GlobalSearchActivity.this, conversation.getConversationType(), conversation.getTargetId(), result.getTitle());
                    } else {
                        Intent intent = new Intent(GlobalSearchActivity.this, SealSearchChattingDetailActivity.class);
                        intent.putExtra("filterString", keyword);
                        intent.putExtra("searchConversationResult", result);
                        intent.putExtra("flag", SEARCH_FLAG);
                        startActivity(intent);
                    }
                }
            }
        });
        // Opens the series by id. The same size guard as the other sections ignores positions past
        // the list end.
        binding.filteredAudioSeriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= audioListResults.size()) {
                    return;
                }
                openAudioSeries(audioListResults.get(position).getAudioListId());
            }
        });
        binding.filteredAudiosListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The knowledge item's id goes to openKnowDetail, which fetches the full record before any
        // screen opens.
        binding.filteredHelpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= knowResults.size()) {
                    return;
                }
                openKnowDetail(knowResults.get(position).getId());
            }
        });
        // This section has no size guard. Instead, any exception from the list lookup or from
        // starting the screen is caught, printed and reported to the user as a failure message.
        binding.filteredOnlineCourseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    openCourseDetail(onlineResults.get(position).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    messageHelper.showMessage("打开失败");
                }
            }
        });
        // jumpLive must look up the live status before it can choose a screen, so only the id is
        // passed here.
        binding.filteredOnlineLiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= liveResults.size()) {
                    return;
                }
                jumpLive(liveResults.get(position).getLiveId());

            }
        });
        // Builds an OffLineListModel.DataBean from the search item's activity id and its four
        // share fields. The web view screen reads that type under "itemsBean", with a fixed title.
        binding.filteredOfflineActivityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= activityResults.size()) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "线下活动");
                SearchAllModel.DataBean.ActivityBean activityListsBean = activityResults.get(position);
                OffLineListModel.DataBean itemsBean = new OffLineListModel.DataBean();
                itemsBean.setActivityId(activityListsBean.getActivityId());
                itemsBean.setShareTitle(activityListsBean.getShareTitle());
                itemsBean.setShareContent(activityListsBean.getShareContent());
                itemsBean.setShareCover(activityListsBean.getShareCover());
                itemsBean.setShareUrl(activityListsBean.getShareUrl());
                intent.putExtra("itemsBean", itemsBean);
                startActivity(intent);
            }
        });
        // Passes the keyword and the full friend list found by the local search, so the next
        // screen can show every match.
        binding.moreFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GlobalSearchActivity.this, SealSearchMoreFriendsActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putParcelableArrayListExtra("filterFriendList", friendResults);
                startActivity(intent);
            }
        });
        // Passes the keyword and the matched group ids from the local search.
        binding.moreGroups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GlobalSearchActivity.this, SealSearchMoreGroupActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putStringArrayListExtra("filterGroupId", groupIds);
                startActivity(intent);
            }
        });
        // Passes the keyword and the ArrayList copy of the conversation results.
        binding.moreChattingRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GlobalSearchActivity.this, SealSearchMoreChattingRecordsActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putParcelableArrayListExtra("conversationRecords", conversationRecords);
                startActivity(intent);
            }
        });
        // The remote sections' "more" buttons pass only the keyword and a type code, not the
        // results. Each button uses its own code, from 1000 for tutors to 1007 for offline
        // activities.
        binding.moreTutors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1000);
                startActivity(intent);
            }
        });

        binding.moreExperts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1001);
                startActivity(intent);
            }
        });
        binding.moreWantasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1002);
                startActivity(intent);
            }
        });

        binding.moreAudios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1003);
                startActivity(intent);
            }
        });
        binding.moreHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1004);
                startActivity(intent);
            }
        });
        binding.moreOnlineCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1005);
                startActivity(intent);
            }
        });

        binding.moreOnlineLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1006);
                startActivity(intent);
            }
        });

        binding.moreOfflineActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreSearchResultActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("type", 1007);
                startActivity(intent);
            }
        });
        // Every edit of the input starts a new search, including deleting the last character.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lists are replaced before performSearch runs, because its callbacks add into
                // whichever lists the fields hold at that point.
                newResultLists();
                keyword = s.toString();
                performSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The search key hides the keyboard and reruns the search for the unchanged keyword, with
        // fresh lists.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_SEARCH is handled. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
                    newResultLists();
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
        // The cancel text closes the screen.
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Creates one new empty list for each of the twelve result categories. Adapters already set
     * still hold the previous lists until a callback replaces them.
     */
    private void newResultLists() {
        friendResults = new ArrayList<>();
        groupIds = new ArrayList<>();
        conversationResults = new ArrayList<>();
        masterResults = new ArrayList<>();
        expertResults = new ArrayList<>();
        fendaResults = new ArrayList<>();
        audioListResults = new ArrayList<>();
        audioResults = new ArrayList<>();
        knowResults = new ArrayList<>();
        onlineResults = new ArrayList<>();
        liveResults = new ArrayList<>();
        activityResults = new ArrayList<>();
    }

    /**
     * Hides the clear icon and cancels the previous remote call. An empty keyword hides every
     * section; any other keyword shows the spinner and enqueues a remote search. Local searches
     * start only from a successful remote response.
     */
    private void performSearch() {
        // The clear icon is hidden while a search is pending and shown again when the request
        // finishes.
        binding.clearIcon.setVisibility(View.GONE);
        // A cancelled call reaches onFailure, which sees isCanceled and returns, so a slow older
        // response cannot fill the new lists.
        if (searchCall != null) {
            searchCall.cancel();
        }
        // An empty keyword sends no request and starts no local search. Hiding the no-results text
        // here keeps an empty input blank.
        if (TextUtils.isEmpty(keyword)) {
            binding.searchLoading.setVisibility(View.GONE);
            binding.filteredFriendList.setVisibility(View.GONE);
            binding.filteredTutorList.setVisibility(View.GONE);
            binding.filteredExpertList.setVisibility(View.GONE);
            binding.filteredGroupList.setVisibility(View.GONE);
            binding.filteredWantaskList.setVisibility(View.GONE);
            binding.filteredChattingRecordsList.setVisibility(View.GONE);
            binding.filteredAudiosList.setVisibility(View.GONE);
            binding.filteredHelpList.setVisibility(View.GONE);
            binding.filteredOnlineCourseList.setVisibility(View.GONE);
            binding.filteredOnlineLiveList.setVisibility(View.GONE);
            binding.filteredOfflineActivityList.setVisibility(View.GONE);
            binding.noResultsText.setVisibility(View.GONE);
        } else {
            // The spinner turns until a response or a non-cancelled failure clears it.
            binding.searchLoading.setVisibility(View.VISIBLE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            if (hyperspaceJumpAnimation != null) {
                binding.searchLoading.startAnimation(hyperspaceJumpAnimation);
            }
            //检索第一页，每页4条数据
            SearchKeyWordRequest searchKeyWordRequest = new SearchKeyWordRequest(keyword, 1, 4);
            // Four items are requested per category, so each "size() > 3" check below shows a
            // "more" button exactly when a category returned a full page.
            searchCall = searchRequest.searchAll(searchKeyWordRequest);
            searchCall.enqueue(new Callback<SearchAllModel>() {
                @Override
                public void onResponse(Call<SearchAllModel> call, Response<SearchAllModel> response) {
                    // The spinner stops and the clear icon returns before parsing, so a parsing
                    // error still leaves the screen idle.
                    binding.searchLoading.clearAnimation();
                    binding.searchLoading.setVisibility(View.GONE);
                    binding.clearIcon.setVisibility(View.VISIBLE);
                    try {
                        // Any RuntimeException in this block ends parsing early. That includes one
                        // from checkResponse, a null body, or addAll given a null category list.
                        // Sections handled before the exception keep what they were set to.
                        RetrofitClient.checkResponse(null, response);
                        SearchAllModel.DataBean dataBean = response.body().getData();
                        // Each category follows the same steps: add the items, show the section
                        // with a new adapter built on the list, then show or hide its "more"
                        // button.
                        masterResults.addAll(dataBean.getMaster());
                        if (masterResults.size() > 0) {
                            binding.filteredTutorList.setVisibility(View.VISIBLE);
                            SearchMasterAdapter searchMasterAdapter = new SearchMasterAdapter(keyword, masterResults);
                            binding.filteredTutorsListView.setAdapter(searchMasterAdapter);
                            if (masterResults.size() > 3) {
                                binding.moreTutors.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreTutors.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredTutorList.setVisibility(View.GONE);
                        }
                        expertResults.addAll(dataBean.getExpert());
                        if (expertResults.size() > 0) {
                            binding.filteredExpertList.setVisibility(View.VISIBLE);
                            ExpertListAdapter expertListAdapter = new ExpertListAdapter(keyword, expertResults);
                            binding.filteredExpertsListView.setAdapter(expertListAdapter);
                            if (expertResults.size() > 3) {
                                binding.moreExperts.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreExperts.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredExpertList.setVisibility(View.GONE);
                        }
                        fendaResults.addAll(dataBean.getFenda());
                        if (fendaResults.size() > 0) {
                            binding.filteredWantaskList.setVisibility(View.VISIBLE);
                            SearchFendaAdapter searchFendaAdapter = new SearchFendaAdapter(keyword, fendaResults);
                            binding.filteredWantasksListView.setAdapter(searchFendaAdapter);
                            if (fendaResults.size() > 3) {
                                binding.moreWantasks.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreWantasks.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredWantaskList.setVisibility(View.GONE);
                        }
                        audioListResults.addAll(dataBean.getAudioList());
                        if (audioListResults.size() > 0) {
                            binding.filteredAudiosList.setVisibility(View.VISIBLE);
                            SearchAudioAdapter searchAudioAdapter = new SearchAudioAdapter(keyword, audioListResults);
                            binding.filteredAudioSeriesListView.setAdapter(searchAudioAdapter);
                            if (audioListResults.size() > 3) {
                                binding.moreAudios.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreAudios.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredAudiosList.setVisibility(View.GONE);
                        }
                        // audioResults is filled but has no section of its own. It still counts
                        // toward a non-empty result in updateEmptyState.
                        audioResults.addAll(dataBean.getAudio());
                        knowResults.addAll(dataBean.getKnow());
                        if (knowResults.size() > 0) {
                            binding.filteredHelpList.setVisibility(View.VISIBLE);
                            SearchKnowAdapter searchKnowAdapter = new SearchKnowAdapter(keyword, knowResults);
                            binding.filteredHelpListView.setAdapter(searchKnowAdapter);
                            if (knowResults.size() > 3) {
                                binding.moreHelp.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreHelp.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredHelpList.setVisibility(View.GONE);
                        }
                        onlineResults.addAll(dataBean.getOnline());
                        if (onlineResults.size() > 0) {
                            binding.filteredOnlineCourseList.setVisibility(View.VISIBLE);
                            SearchCourseAdapter searchCourseAdapter = new SearchCourseAdapter(keyword, onlineResults);
                            binding.filteredOnlineCourseListView.setAdapter(searchCourseAdapter);
                            if (onlineResults.size() > 3) {
                                binding.moreOnlineCourse.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreOnlineCourse.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredOnlineCourseList.setVisibility(View.GONE);
                        }
                        liveResults.addAll(dataBean.getLive());
                        if (liveResults.size() > 0) {
                            binding.filteredOnlineLiveList.setVisibility(View.VISIBLE);
                            SearchLiveAdapter searchLiveAdapter = new SearchLiveAdapter(keyword, liveResults);
                            binding.filteredOnlineLiveListView.setAdapter(searchLiveAdapter);
                            if (liveResults.size() > 3) {
                                binding.moreOnlineLive.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreOnlineLive.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredOnlineLiveList.setVisibility(View.GONE);
                        }
                        activityResults.addAll(dataBean.getActivity());
                        if (activityResults.size() > 0) {
                            binding.filteredOfflineActivityList.setVisibility(View.VISIBLE);
                            SearchActivityAdapter searchActivityAdapter = new SearchActivityAdapter(keyword, activityResults);
                            binding.filteredOfflineActivityListView.setAdapter(searchActivityAdapter);
                            if (activityResults.size() > 3) {
                                binding.moreOfflineActivity.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreOfflineActivity.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredOfflineActivityList.setVisibility(View.GONE);
                        }
                        // The local and conversation searches start only after every remote
                        // category has been applied.
                        searchLocalRecords();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        LogUtils.e("RuntimeException====" + e.getMessage());
                        updateEmptyState();
                    }
                }

                @Override
                public void onFailure(Call<SearchAllModel> call, Throwable t) {
                    // A cancelled call returns without touching the UI, so the newer search keeps
                    // control of the spinner and the sections.
                    if (call.isCanceled()) {
                        return;
                    }
                    LogUtils.e("onFailure====" + t.getMessage());
                    binding.searchLoading.clearAnimation();
                    binding.searchLoading.setVisibility(View.GONE);
                    binding.clearIcon.setVisibility(View.VISIBLE);
                    // After a network failure, the no-results text reflects whatever lists are
                    // still empty.
                    updateEmptyState();
                }
            });
        }
    }

    /**
     * 搜索本地的words
     */
    private void searchLocalRecords() {
        // The friend, group and conversation searches run only when a Rong token is stored.
        // Without one, only the remote sections appear.
        String token = PreferenceUtils.getRongToken(context);
        if (!TextUtils.isEmpty(token)) {
            // The background step queries the database, and onPostExecute applies the result on
            // the UI thread.
            searchTask = new AsyncTask<String, Void, SearchResult>() {

                @Override
                protected void onPreExecute() {
                }

                @Override
                protected SearchResult doInBackground(String... params) {
                    // The passed parameters are not used. searchInBackground reads the keyword
                    // field at the moment the task runs.
                    return searchInBackground(params);
                }

                @Override
                protected void onPostExecute(SearchResult result) {
                    applySearchResult(result);
                }

                protected SearchResult searchInBackground(String... params) {
                    // buildSearchResult is synchronized, so tasks running on several pool threads
                    // query the database one at a time.
                    SearchResult searchResult = buildSearchResult(keyword);
                    return searchResult;
                }

                protected void applySearchResult(SearchResult searchResult) {
                    String filterStr = searchResult.getFilterStr();
                    // A result whose filter text no longer equals keyword is dropped. Example: if
                    // the task searched "ab" and the user has since typed "abc", "ab" does not
                    // equal "abc", so nothing is added.
                    if (filterStr.equals(keyword)) {
                        for (Friend friend : searchResult.getFilterFriendList()) {
                            friendResults.add(friend);
                        }
                        Map<String, List<GroupMember>> filterGroupNameListMap = searchResult.getFilterGroupNameListMap();
                        Map<String, List<GroupMember>> filterGroupMemberNameListMap = searchResult.getFilterGroupMemberNameListMap();
                        for (String groupid : searchResult.getFilterGroupId()) {
                            groupIds.add(groupid);
                        }
                        // The empty check runs once friends and groups are added, before their
                        // sections are shown.
                        updateEmptyState();
                        if (friendResults.size() > 0) {
                            binding.filteredFriendList.setVisibility(View.VISIBLE);
                            FriendFilterAdapter friendFilterAdapter = new FriendFilterAdapter(keyword, friendResults);
                            binding.filteredFriendsListView.setAdapter(friendFilterAdapter);
                            if (friendResults.size() > 3) {
                                binding.moreFriends.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreFriends.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredFriendList.setVisibility(View.GONE);
                        }
                        if (groupIds.size() > 0) {
                            binding.filteredGroupList.setVisibility(View.VISIBLE);
                            // The group adapter gets the ids together with both per-group maps,
                            // from group-name matches and from member-name matches.
                            GroupFilterAdapter groupListAdapter = new GroupFilterAdapter(keyword, groupIds, filterGroupNameListMap, filterGroupMemberNameListMap);
                            binding.filteredGroupsListView.setAdapter(groupListAdapter);
                            if (groupIds.size() > 3) {
                                binding.moreGroups.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreGroups.setVisibility(View.GONE);
                            }
                        } else {
                            binding.filteredGroupList.setVisibility(View.GONE);
                        }
                    }
                }
            };
            // Tasks go to the activity's own pool rather than AsyncTask's default executor. The
            // keyword in the array is the one the task is given, though searchInBackground reads
            // the field.
            searchTask.executeOnExecutor(executor, new String[]{keyword});
            // Searches private and group conversations for the keyword, limited to the three
            // message object names listed.
            RongIMClient.getInstance().searchConversations(keyword, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                @Override
                public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                    applyConversations(searchConversationResults);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // On error, the chat section is hidden only when the keyword is empty;
                    // otherwise it keeps its current state.
                    if (TextUtils.isEmpty(keyword)) {
                        binding.filteredChattingRecordsList.setVisibility(View.GONE);
                        binding.moreChattingRecords.setVisibility(View.GONE);
                    }
                    updateEmptyState();
                }

                public void applyConversations(List<SearchConversationResult> searchMessageResults) {
                    // The field takes the library's list directly. The ArrayList copy exists
                    // because the "more" button needs an ArrayList for
                    // putParcelableArrayListExtra.
                    conversationResults = searchMessageResults;
                    conversationRecords = new ArrayList<>();
                    for (SearchConversationResult conversationResult : searchMessageResults) {
                        conversationRecords.add(conversationResult);
                    }
                    if (searchMessageResults.size() > 0) {
                        binding.filteredChattingRecordsList.setVisibility(View.VISIBLE);
                        if (searchMessageResults.size() > 3) {
                            binding.moreChattingRecords.setVisibility(View.VISIBLE);
                        } else {
                            binding.moreChattingRecords.setVisibility(View.GONE);
                        }
                    } else {
                        binding.filteredChattingRecordsList.setVisibility(View.GONE);
                    }
                    // If the input was cleared while the search ran, the chat section is hidden
                    // whatever was found.
                    if (TextUtils.isEmpty(keyword)) {
                        binding.filteredChattingRecordsList.setVisibility(View.GONE);
                        binding.moreChattingRecords.setVisibility(View.GONE);
                    }
                    updateEmptyState();
                    // The adapter is replaced after the visibility checks and shows the same list
                    // the field now holds.
                    ChatRecordsAdapter chatRecordsAdapter = new ChatRecordsAdapter(keyword, conversationResults);
                    binding.filteredChattingRecordsListView.setAdapter(chatRecordsAdapter);
                }
            });
        }
    }

    /**
     * Shows the no-results text only when all twelve result lists are empty and the keyword is
     * not. The text is a prefix string, then the keyword in a fixed color, then a suffix string.
     * Example: for "tea", the color span covers characters 0 to 3.
     */
    private void updateEmptyState() {
        if (friendResults.isEmpty() && groupIds.isEmpty() && conversationResults.isEmpty()
                && masterResults.isEmpty() && expertResults.isEmpty() && fendaResults.isEmpty() && audioListResults.isEmpty() && audioResults.isEmpty() && knowResults.isEmpty() && onlineResults.isEmpty() && liveResults.isEmpty() && activityResults.isEmpty()) {
            // An empty keyword means nothing was searched, so the message stays hidden.
            if (TextUtils.isEmpty(keyword)) {
                binding.noResultsText.setVisibility(View.GONE);
            } else {
                binding.noResultsText.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_pre));
                SpannableStringBuilder nameBuffer = new SpannableStringBuilder(keyword);
                ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#ff4f00"));
                // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the color and
                // text appended after its end stay plain.
                nameBuffer.setSpan(nameSpan, 0, keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(nameBuffer);
                spannableStringBuilder.append(getResources().getString(R.string.ac_search_no_result_suffix));
                binding.noResultsText.setText(spannableStringBuilder);
            }
        } else {
            binding.noResultsText.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on a pool thread and is synchronized on the activity, so concurrent tasks never query
     * at the same time. It returns empty lists for an empty filter or one containing an
     * apostrophe. For any other filter it returns matching friends, matching group ids and two
     * per-group maps of matching rows.
     */
    private synchronized SearchResult buildSearchResult(String filterStr) {
        List<Friend> filterFriendList = new ArrayList<>();
        List<String> filterGroupId = new ArrayList<>();
        Map<String, List<GroupMember>> filterGroupNameListMap = new HashMap<>();
        Map<String, List<GroupMember>> filterGroupMemberListMap = new HashMap<>();
        SearchResult searchResult = new SearchResult();
        // An empty filter returns empty lists with an empty filter text, which applySearchResult
        // accepts only while the keyword is also empty.
        if (filterStr.equals("")) {
            searchResult = new SearchResult();
            searchResult.setFilterStr("");
            searchResult.setFilterFriendList(filterFriendList);
            searchResult.setFilterGroupId(filterGroupId);
            searchResult.setFilterGroupNameListMap(filterGroupNameListMap);
            searchResult.setFilterGroupNameListMap(filterGroupMemberListMap);
            return searchResult;
        } else if (filterStr.contains("'")) {
            searchResult = new SearchResult();
            searchResult.setFilterStr(filterStr);
            searchResult.setFilterFriendList(filterFriendList);
            searchResult.setFilterGroupId(filterGroupId);
            searchResult.setFilterGroupNameListMap(filterGroupNameListMap);
            searchResult.setFilterGroupNameListMap(filterGroupMemberListMap);
            return searchResult;
        } else {
            // Names and display names match anywhere in the text, but their spellings must start
            // with the filter. Example: for "li", a name "Ali" matches, but a spelling "ali" does
            // not match "li%". Results are sorted by display-name spelling, then by name spelling.
            QueryBuilder<Friend> qbFriend = DBManager.getInstance().getDaoSession().getFriendDao().queryBuilder();
            List<Friend> friends = qbFriend
                    .where(qbFriend.or(FriendDao.Properties.Name.like("%" + filterStr + "%"), FriendDao.Properties.DisplayName.like("%" + filterStr + "%"), FriendDao.Properties.NameSpelling.like(filterStr + "%"), FriendDao.Properties.DisplayNameSpelling.like(filterStr + "%")))
                    .orderAsc(FriendDao.Properties.DisplayNameSpelling, FriendDao.Properties.NameSpelling)
                    .build().list();

            // Collects each group id once where the group name, the member name or the member's
            // display name contains the filter, or where one of their spellings starts with it.
            Cursor cursor = DBManager.getInstance().getDaoSession().getDatabase().rawQuery(GROUP_ID_SQL + " WHERE "
                            + GroupMemberDao.Properties.GroupName.columnName + " LIKE '%" + filterStr + "%' or "
                            + GroupMemberDao.Properties.GroupNameSpelling.columnName + " like '" + filterStr + "%' or "
                            + GroupMemberDao.Properties.Name.columnName + " like '%" + filterStr + "%' or "
                            + GroupMemberDao.Properties.NameSpelling.columnName + " like '" + filterStr + "%' or "
                            + GroupMemberDao.Properties.DisplayName.columnName + " like '%" + filterStr + "%' or "
                            + GroupMemberDao.Properties.DisplayNameSpelling.columnName + " like '" + filterStr + "%'"
                    , null);
            // The cursor is closed in finally even if reading a row throws.
            try {
                if (cursor.moveToFirst()) {
                    do {
                        filterGroupId.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            // For each group, two queries run: one for rows whose group name matched and one for
            // rows whose member name or display name matched. When a query finds nothing, the
            // group's map entry is null instead of an empty list.
            for (String groupId : filterGroupId) {
                QueryBuilder<GroupMember> qbGroupName = DBManager.getInstance().getDaoSession().getGroupMemberDao().queryBuilder();
                List<GroupMember> groupNames = qbGroupName
                        .where(GroupMemberDao.Properties.GroupId.eq(groupId),
                                qbGroupName.or(GroupMemberDao.Properties.GroupName.like("%" + filterStr + "%"),
                                        GroupMemberDao.Properties.GroupNameSpelling.like(filterStr + "%")))
                        .orderAsc(GroupMemberDao.Properties.GroupNameSpelling)
                        .build().list();
                QueryBuilder<GroupMember> qbGroupMemberName = DBManager.getInstance().getDaoSession().getGroupMemberDao().queryBuilder();
                List<GroupMember> groupMemberNames = qbGroupMemberName
                        .where(GroupMemberDao.Properties.GroupId.eq(groupId),
                                qbGroupMemberName.or(GroupMemberDao.Properties.Name.like("%" + filterStr + "%"),
                                        GroupMemberDao.Properties.NameSpelling.like(filterStr + "%"),
                                        GroupMemberDao.Properties.DisplayName.like("%" + filterStr + "%"),
                                        GroupMemberDao.Properties.DisplayNameSpelling.like(filterStr + "%")))
                        .orderAsc(GroupMemberDao.Properties.NameSpelling, GroupMemberDao.Properties.DisplayNameSpelling)
                        .build().list();
                if (groupNames.size() != 0) {
                    filterGroupNameListMap.put(groupId, groupNames);
                } else {
                    filterGroupNameListMap.put(groupId, null);
                }

                if (groupMemberNames.size() != 0) {
                    filterGroupMemberListMap.put(groupId, groupMemberNames);
                } else {
                    filterGroupMemberListMap.put(groupId, null);
                }
            }
            // The result keeps filterStr, so applySearchResult can tell whether it still matches
            // the input.
            searchResult.setFilterStr(filterStr);
            searchResult.setFilterFriendList(friends);
            searchResult.setFilterGroupId(filterGroupId);
            searchResult.setFilterGroupNameListMap(filterGroupNameListMap);
            searchResult.setFilterGroupMemberNameListMap(filterGroupMemberListMap);
            return searchResult;
        }
    }

    /**
     * Handles touches that no view consumed. While any view has focus, the keyboard is hidden and
     * that call's result is returned instead of the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Focus and the keyboard request are repeated on every resume, so returning from a detail
     * screen reopens the keyboard on the input.
     */
    @Override
    protected void onResume() {
        binding.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchInput, 0);
        super.onResume();
    }

    /**
     * The local task is cancelled with interruption and the remote call is cancelled. The call's
     * onFailure then returns early because it sees the cancellation.
     */
    @Override
    protected void onDestroy() {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        if (searchCall != null) {
            searchCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the knowledge record by id and copies its eighteen fields into a
     * QueryEmergencyListModel.DataBean.ItemsBean, which the emergency detail screen reads as
     * "itemsBean". A network failure is ignored, and a RuntimeException while reading the response
     * is only printed, so in both cases no screen opens.
     */
    private void openKnowDetail(int id) {
        HomeRequest homeRequest = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(HomeRequest.class);
        homeRequest.knowdetail(new KnowDetailRequest(id)).enqueue(new Callback<KnowDetailModel>() {
            @Override
            public void onResponse(Call<KnowDetailModel> call, Response<KnowDetailModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    KnowDetailModel.DataBean itemsBean = response.body().getData();
                    QueryEmergencyListModel.DataBean.ItemsBean inItemsBean = new QueryEmergencyListModel.DataBean.ItemsBean();
                    inItemsBean.reward = itemsBean.getReward();
                    inItemsBean.replyCount = itemsBean.getReplyCount();
                    inItemsBean.likeCount = itemsBean.getLikeCount();
                    inItemsBean.status = itemsBean.getStatus();
                    inItemsBean.updateTime = itemsBean.getUpdateTime();
                    inItemsBean.msisdn = itemsBean.getMsisdn();
                    inItemsBean.doReply = itemsBean.getDoReply();
                    inItemsBean.doLike = itemsBean.getDoLike();
                    inItemsBean.avatarThumb = itemsBean.getAvatarThumb();
                    inItemsBean.avatar = itemsBean.getAvatar();
                    inItemsBean.shareCount = itemsBean.getShareCount();
                    inItemsBean.id = itemsBean.getId();
                    inItemsBean.content = itemsBean.getContent();
                    inItemsBean.insertTime = itemsBean.getInsertTime();
                    inItemsBean.userId = itemsBean.getUserId();
                    inItemsBean.titles = itemsBean.getTitles();
                    inItemsBean.del = itemsBean.getDel();
                    inItemsBean.realname = itemsBean.getRealname();
                    Intent intent = new Intent(context, EmergencyDetailActivity.class);
                    intent.putExtra("itemsBean", inItemsBean);
                    startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<KnowDetailModel> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the audio series list with the id as an Integer extra under "audioListId".
     */
    private void openAudioSeries(int audioListId) {
        try {
            Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
            intent.putExtra("audioListId", Integer.valueOf(audioListId));
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty id does nothing. Otherwise a loading dialog covers the status lookup and is
     * dismissed in each of the three callbacks before anything else happens.
     */
    private void jumpLive(String id) {
        if (!TextUtils.isEmpty(id)) {
            LoadingDialog2.getInstance(context).show();
            LiveApiClient liveApiClient = new LiveApiClient(context);
            LiveDetailRequest liveDetailRequest = new LiveDetailRequest(id);
            liveApiClient.fetchLiveDetails(liveDetailRequest, new LiveApiClient.LiveDetailCallback() {
                @Override
                public void onSuccess(LiveInfoBean liveInfoBean) {
                    LoadingDialog2.getInstance(context).dismiss();
                    if (liveInfoBean != null) {
                        // 根据直播状态跳转到对应页面
                        Intent intent = new Intent();
                        // STARTED opens the player, WAITING or PUSHING opens the not-started
                        // screen, and FINISH opens playback. Each gets the whole LiveInfoBean as
                        // "LiveInfo".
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
                        intent.putExtra("LiveInfo", liveInfoBean);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(RuntimeException e) {
                    // Errors reported by the live client show their message as a toast, while
                    // transport failures below show the network error instead.
                    LogUtils.e("TAG", "onException=======" + e.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    ToastHelper.getInstance().showToast(e.getMessage());
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtils.e("TAG", "Throwable=======" + t.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    showNetworkError();
                }
            });
        }
    }

    /**
     * Opens the course detail screen directly; course clicks need no lookup first.
     */
    private void openCourseDetail(int id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", id);
        startActivity(intent);
    }
}

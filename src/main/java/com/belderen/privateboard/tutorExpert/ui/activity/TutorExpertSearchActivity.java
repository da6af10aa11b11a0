/*
 * Searches either masters or experts by keyword, with the mode fixed once from the launching
 * intent, and lists the results page by page with favorite toggles. Each text change goes to
 * performSearch, which resets paging, clears the list and calls searchMasters or searchExperts.
 * Those send the keyword, page and page size through a JSON Retrofit client and append each
 * returned page to the list the adapter renders. A scroll listener asks for the next page while
 * hasMore is true and loading is false. Favorite clicks go through collect or cancelCollect on a
 * form client and update the item and its view only on success. Pending search calls are cancelled
 * when a newer search starts and on destroy.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityTutorExpertSearchBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.SearchExpertModel;
import com.belderen.privateboard.model.SearchMasterModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.SearchKeyWordRequest;
import com.belderen.privateboard.request.SearchRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.ExpertSearchAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.MasterSearchAdapter;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorExpertSearchActivity extends BaseActivity {

    /**
     * Set in onCreate before any other setup runs; every other method and callback reads views
     * through it.
     */
    private ActivityTutorExpertSearchBinding binding;


    /**
     * Form-encoded client used only for adding and removing favorites; created in initAdapters.
     */
    private CommonRequest commonRequest;
    /**
     * JSON client used for the paged keyword searches.
     */
    private SearchRequest searchRequest;

    /**
     * Read once from the intent; only the matching list, adapter and call fields are ever
     * assigned, and the other set stays null.
     */
    private boolean isMaster;
    private MasterSearchAdapter masterAdapter;
    private ExpertSearchAdapter expertAdapter;

    /**
     * One-based page number: performSearch resets it to 1 and the scroll listener increments it
     * before each next-page request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Becomes false after a page comes back null or empty, which stops further scroll-triggered
     * loads until the next new search.
     */
    private boolean hasMore;
    /**
     * True from enqueue until a non-cancelled callback runs, so repeated onScrolled events do not
     * request the same page twice.
     */
    private boolean loading;
    /**
     * Updated on every text change and read when each request is built, so a next-page request
     * uses the keyword current at that moment.
     */
    private String keyword;

    /**
     * The adapter holds this same list instance, so addAll followed by notifyDataSetChanged is
     * enough to show new rows.
     */
    private List<SearchMasterModel.DataBean.MasterBean> masterList;
    private List<SearchExpertModel.DataBean.ExpertBean> expertList;

    /**
     * Kept so a newer request can cancel the pending one; the callbacks check isCanceled and drop
     * stale results.
     */
    private Call<SearchMasterModel> masterCall;
    private Call<SearchExpertModel> expertCall;

    /**
     * Adds the status bar height to a 45 dp bar and pads the bar's top by that amount, so its
     * content sits below the status bar; if dip2px returns 90 px and the status bar is 72 px, the
     * height becomes 162 and the top padding 72.
     */
    public int adjustTopBarHeight() {
        int statusHeight = DensityUtils.getStatusBarHeight(context);
        int topBarHeight = DensityUtils.dip2px(45d) + statusHeight;
        binding.topBar.setPadding(0, statusHeight, 0, 0);
        // Builds LinearLayout params from the bar's current ones, so only the height is changed.
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(binding.topBar
                .getLayoutParams());
        topBarParams.height = topBarHeight;
        binding.topBar.setLayoutParams(topBarParams);

        return topBarHeight;
    }

    /**
     * The height is adjusted only when the status bar is made transparent; otherwise the bar keeps
     * its layout height.
     */
    private void initTopBar() {
        if (supportsStatusBarTint()) {
            setTransparentStatusBar();
            adjustTopBarHeight();
        }

        // When the default bar is not in use, the custom background replaces the divider and the
        // cancel text is drawn white to stay readable on it.
        if (!useDefaultTopBar) {
            binding.topBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.viewTopDivider.setVisibility(View.GONE);
            binding.tvCancel.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_expert_search);
        // initListeners sets the layout manager on the RecyclerView, and initAdapters then
        // attaches the adapter for the chosen mode.
        initTopBar();
        initListeners();
        initAdapters();
    }

    private void initAdapters() {
        commonRequest = RetrofitClient.getFormRetrofit(context).create(CommonRequest.class);

        searchRequest = RetrofitClient.getJsonRetrofit(context).create(SearchRequest.class);

        // A missing extra gives false, so the screen falls back to expert search.
        isMaster = getIntent().getBooleanExtra("isMaster", false);
        if (isMaster) {
            masterList = new ArrayList<>();
            masterAdapter = new MasterSearchAdapter(masterList);
            binding.rvSearch.setAdapter(masterAdapter);
            masterAdapter.setItemListener(new MasterSearchAdapter.ItemListener() {
                @Override
                public void onItemClick(View item, int position) {
                    Intent intent = new Intent(context, TutorDetailActivity.class);
                    intent.putExtra("masterUserId", masterList.get(position).getUserId());
                    startActivity(intent);
                }

                @Override
                public void onFavorClick(final View favorView, int position) {
                    // When checkLogin returns false, the click does nothing here.
                    if (checkLogin(false)) {
                        final SearchMasterModel.DataBean.MasterBean master = masterList.get
                                (position);
                        // A value of 0 means not favored; any other value is treated as favored
                        // and removed using the stored favorite id.
                        if (master.getIsFavor() == 0) {
                            collect(master.getUserId(), new CollectCallback() {
                                @Override
                                public void onCollected(int favoriteId) {
                                    // The bean is updated so a rebound row shows the right state
                                    // and the next click takes the other branch; the returned id
                                    // is kept for a later cancel.
                                    master.setIsFavor(1);
                                    master.setFavoriteId(favoriteId);
                                    favorView.setSelected(true);
                                }
                            });
                        } else {
                            cancelCollect(master.getFavoriteId(), new CancelCallback() {
                                @Override
                                public void onCancelled() {
                                    // Resetting the favorite id to 0 matches the unfavored state
                                    // that the check above tests for.
                                    master.setIsFavor(0);
                                    master.setFavoriteId(0);
                                    favorView.setSelected(false);
                                }
                            });

                        }
                    }
                }
            });
        } else {
            expertList = new ArrayList<>();
            expertAdapter = new ExpertSearchAdapter(expertList);
            binding.rvSearch.setAdapter(expertAdapter);
            expertAdapter.setItemListener(new ExpertSearchAdapter.ItemListener() {
                @Override
                public void onItemClick(View item, int position) {
                    Intent intent = new Intent(context, ExpertDetailActivity.class);
                    // The expert detail screen is also started with the "masterUserId" extra key.
                    intent.putExtra("masterUserId", expertList.get(position).getUserId());
                    startActivity(intent);
                }

                @Override
                public void onFavorClick(final View favorView, int position) {
                    // Same flow as the master branch, applied to expertList.
                    if (checkLogin(false)) {
                        final SearchExpertModel.DataBean.ExpertBean expert = expertList.get
                                (position);
                        if (expert.getIsFavor() == 0) {
                            collect(expert.getUserId(), new CollectCallback() {
                                @Override
                                public void onCollected(int favoriteId) {
                                    expert.setIsFavor(1);
                                    expert.setFavoriteId(favoriteId);
                                    favorView.setSelected(true);
                                }
                            });
                        } else {
                            cancelCollect(expert.getFavoriteId(), new CancelCallback() {
                                @Override
                                public void onCancelled() {
                                    expert.setIsFavor(0);
                                    expert.setFavoriteId(0);
                                    favorView.setSelected(false);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the target type chosen by isMaster with the user id; on success it shows a message and
     * passes the new favorite record id to the callback.
     */
    private void collect(String userId, final CollectCallback callback) {
        commonRequest.collect(isMaster ? "MASTER" : "EXPERT", userId).enqueue(new
                Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call,
                                           Response<CollectedModel> response) {
                        // An error thrown by checkResponse or by reading a missing body is shown
                        // as a message and the callback is skipped, so the item and its icon keep
                        // their old state.
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "已关注");
                            callback.onCollected(response.body().getData().getId());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        // A transport failure also leaves the item unchanged.
                        showNetworkError();
                    }
                });
    }

    /**
     * Removes a favorite by its record id, sent as a string; the callback runs only after a
     * checked response.
     */
    private void cancelCollect(int id, final CancelCallback callback) {
        commonRequest.cancelCollect(id + "").enqueue(new
                Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "已取消关注");
                            callback.onCancelled();
                        } catch (RuntimeException e) {
                            messageHelper.showError(context, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }

    private void initListeners() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the text watcher, which takes the empty-keyword path in
                // performSearch.
                binding.etSearch.setText("");
            }
        });

        // Focusing the field and asking for a visible input state opens the keyboard as soon as
        // the screen appears.
        binding.etSearch.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, including deleting characters, restarts the search from page 1
                // with the new text.
                keyword = charSequence.toString();
                performSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                    performSearch();

                    handled = true;
                }
                return handled;
            }
        });

        binding.rvSearch.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // page is incremented before the call so the request asks for the next page; after
                // page 1 returns items and the list reaches the bottom, page 2 is requested.
                if (hasMore && !loading && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    page++;
                    if (isMaster) {
                        searchMasters();
                    } else {
                        searchExperts();
                    }
                }
            }
        });
    }

    /**
     * Resets paging and clears the current results before starting a fresh search; the clear icon
     * stays hidden until a response arrives.
     */
    private void performSearch() {
        binding.ivClear.setVisibility(View.GONE);
        // An empty keyword hides the loader, the no-result text and the list, and sends no
        // request.
        if (TextUtils.isEmpty(keyword)) {
            binding.ivLoading.setVisibility(View.GONE);
            binding.tvNoResult.setVisibility(View.GONE);
            binding.rvSearch.setVisibility(View.GONE);
        } else {
            binding.ivLoading.setVisibility(View.VISIBLE);
            binding.rvSearch.setVisibility(View.VISIBLE);

            // The rotating loader runs until a non-cancelled response clears it.
            Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim
                    .anim_round_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            loadingAnim.setInterpolator(lin);
            if (loadingAnim != null) {
                binding.ivLoading.startAnimation(loadingAnim);
            }
            // hasMore and page are reset before the list is cleared so the first page starts a new
            // result set.
            hasMore = true;
            page = 1;
            if (isMaster) {
                masterList.clear();

                searchMasters();
            } else {
                expertList.clear();
                searchExperts();
            }
        }
    }

    /**
     * Builds the request from keyword, page and pageSize at call time; used both for a new search
     * and for each next page.
     */
    private void searchMasters() {
        SearchKeyWordRequest searchKeyWordRequest = new SearchKeyWordRequest(keyword, page,
                pageSize);

        // Cancelling the older call means only the latest request updates the screen; the
        // cancelled call's callbacks return early and do not reset loading.
        if (masterCall != null) {
            masterCall.cancel();
        }
        loading = true;
        masterCall = searchRequest.searchMaster(searchKeyWordRequest);
        masterCall.enqueue(new Callback<SearchMasterModel>() {
            @Override
            public void onResponse(Call<SearchMasterModel> call, Response<SearchMasterModel>
                    response) {
                if (call.isCanceled()) {
                    return;
                }
                // Loading state and the spinner are cleared before the body is checked, so they
                // reset even when the response turns out to be an error.
                loading = false;
                binding.ivLoading.clearAnimation();
                binding.ivLoading.setVisibility(View.GONE);
                binding.ivClear.setVisibility(View.VISIBLE);

                try {
                    RetrofitClient.checkResponse(null, response);
                    SearchMasterModel.DataBean model = response.body().getData();
                    List<SearchMasterModel.DataBean.MasterBean> list = model.getMaster();
                    Log.e("TAG", "list.size()=======" + (list == null ? 0 : list.size()));
                    // An empty page ends paging; if the server returns 10, 10 and 3 items, a
                    // fourth request is made and its empty result sets hasMore to false.
                    if (list == null || list.isEmpty()) {
                        hasMore = false;
                    } else {
                        Log.e("TAG", "jjjjjjjjjjjjjjjjjjjjjj ");
                        masterList.addAll(list);
                        masterAdapter.notifyDataSetChanged();
                    }
                    // The no-result text is shown only when the whole list is empty, such as when
                    // page 1 returns nothing, not when a later page is empty.
                    if (masterList.isEmpty()) {
                        Log.e("TAG", "========================mFilterTutorList.isEmpty()");
                        if (TextUtils.isEmpty(keyword)) {
                            binding.tvNoResult.setVisibility(View.GONE);
                        } else {
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                            // The message is built as the prefix resource, then the keyword in a
                            // fixed highlight color, then the suffix resource.
                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                            String prefix = getResources().getString(R.string.ac_search_no_result_pre);
                            spannableBuilder.append(prefix);

                            SpannableStringBuilder keywordBuilder = new SpannableStringBuilder(keyword);
                            // The span covers the whole keyword, from 0 to its length.
                            keywordBuilder.setSpan(new ForegroundColorSpan(Color.parseColor
                                    ("#ff4f00")), 0, keyword.length(), Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableBuilder.append(keywordBuilder);

                            String suffix = getResources().getString(R.string
                                    .ac_search_no_result_suffix);
                            spannableBuilder.append(suffix);
                            binding.tvNoResult.setText(spannableBuilder);
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchMasterModel> call, Throwable t) {
                // A cancelled call returns here without touching loading, which the newer call now
                // owns.
                if (call.isCanceled()) {
                    return;
                }
                // Clearing loading lets a later scroll to the bottom try again.
                loading = false;
                LogUtils.e("onFailure1=======" + t.getMessage());
                showNetworkError();
            }
        });
    }

    /**
     * Mirrors searchMasters for experts, with its own call field and list but the same shared
     * page, hasMore and loading state.
     */
    private void searchExperts() {
        SearchKeyWordRequest searchKeyWordRequest = new SearchKeyWordRequest(keyword, page,
                pageSize);
        if (expertCall != null) {
            expertCall.cancel();
        }
        loading = true;
        expertCall = searchRequest.searchExpert(searchKeyWordRequest);
        expertCall.enqueue(new Callback<SearchExpertModel>() {
            @Override
            public void onResponse(Call<SearchExpertModel> call, Response<SearchExpertModel>
                    response) {
                // Stale results from a cancelled expert call are dropped.
                if (call.isCanceled()) {
                    return;
                }
                loading = false;
                binding.ivLoading.clearAnimation();
                binding.ivLoading.setVisibility(View.GONE);
                binding.ivClear.setVisibility(View.VISIBLE);

                try {
                    RetrofitClient.checkResponse(null, response);
                    SearchExpertModel.DataBean model = response.body().getData();
                    List<SearchExpertModel.DataBean.ExpertBean> list = model.getExpert();
                    // An empty or null page stops paging; otherwise the items are appended and the
                    // adapter is refreshed.
                    if (list == null || list.isEmpty()) {
                        hasMore = false;
                    } else {
                        expertList.addAll(list);
                        expertAdapter.notifyDataSetChanged();
                    }
                    // Shows the highlighted no-result text only when no experts are listed at all
                    // and the keyword is not empty.
                    if (expertList.isEmpty()) {
                        if (TextUtils.isEmpty(keyword)) {
                            binding.tvNoResult.setVisibility(View.GONE);
                        } else {
                            binding.tvNoResult.setVisibility(View.VISIBLE);
                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                            String prefix = getResources().getString(R.string.ac_search_no_result_pre);
                            spannableBuilder.append(prefix);

                            SpannableStringBuilder keywordBuilder = new SpannableStringBuilder(keyword);
                            keywordBuilder.setSpan(new ForegroundColorSpan(Color.parseColor
                                    ("#ff4f00")), 0, keyword.length(), Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableBuilder.append(keywordBuilder);

                            String suffix = getResources().getString(R.string
                                    .ac_search_no_result_suffix);
                            spannableBuilder.append(suffix);
                            binding.tvNoResult.setText(spannableBuilder);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchExpertModel> call, Throwable t) {
                // Cancelled calls skip the error message.
                if (call.isCanceled()) {
                    return;
                }
                loading = false;
                LogUtils.e("onFailure2=======" + t.getMessage());
                showNetworkError();
            }
        });
    }

    /**
     * Runs for touches that no child view consumed; while a view has focus it hides the keyboard
     * and returns that result, so super is not called in that case.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触屏关闭软键盘
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        // Each time the screen resumes, the search field regains focus and the keyboard is asked
        // to show.
        binding.etSearch.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.etSearch, 0);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling pending searches makes their callbacks return early, so they do not update
        // views after the screen is destroyed.
        if (masterCall != null) {
            masterCall.cancel();
        }

        if (expertCall != null) {
            expertCall.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen, and this one fades out with the alpha animation.
        overridePendingTransition(0, R.anim.anim_alpha_out);
    }

    /**
     * Receives the favorite record id from a successful add, which is later needed to cancel it.
     */
    private interface CollectCallback {
        void onCollected(int id);
    }

    /**
     * Called only after a successful removal, so callers reset their item state only then.
     */
    private interface CancelCallback {
        void onCancelled();
    }
}

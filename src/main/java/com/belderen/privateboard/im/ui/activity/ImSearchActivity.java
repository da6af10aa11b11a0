/*
 * Searches for friends or groups through the IM Retrofit service and lists paged results, with the
 * mode picked from the intent's action extra, which also serves as the input hint. onCreate must
 * call bindListeners before setupResultList, because the former reads action and the latter
 * switches on it to build the matching list and adapter. A typed query, sent from the action
 * button or the keyboard's search key, resets to page 1 and replaces the list. Scrolling to the
 * bottom increments page and appends results while page is below the server's pageCount. Tapping a
 * result opens a friend's details or a group chat, and tapping its add control sends a friend or
 * join request and marks that control as pending.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.SearchFriendAdapter;
import com.belderen.privateboard.adapter.SearchGroupsAdapter;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityImSearchBinding;
import com.belderen.privateboard.im.model.AddIMFriendModel;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.AddIMGroupRequest;
import com.belderen.privateboard.im.model.AddIMfriendRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.model.SearchFirendModel;
import com.belderen.privateboard.model.SearchGroupsModel;
import com.belderen.privateboard.request.SearchFirendRequest;
import com.belderen.privateboard.request.SearchGroupsRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 根据传入的 action 显示不同的搜索 HINT, 并执行对应的搜索.
 * 目前两项用途为:
 * 1. 搜索好友: 以昵称或者手机号为搜索匹配项.
 * 2. 搜索群组: 以群组关键字或者群号为搜索匹配项.
 */
public class ImSearchActivity extends BaseActivity {

    /**
     * Each constant is both the hint text shown in the input and the key matched by every switch
     * on action, so editing its text changes which branch a caller's extra selects.
     */
    public static final String FRIEND_SEARCH_ACTION = "搜索昵称/手机号码";
    public static final String GROUP_SEARCH_ACTION = "输入群组关键字或群号";
    /**
     * Intent extra key; its value should be one of the two action constants above for any search
     * mode to be set up.
     */
    public static final String EXTRA_ACTION = "action";

    private ActivityImSearchBinding binding;
    private SearchFriendAdapter friendAdapter;
    /**
     * Search callbacks clear and refill this list in place and then notify friendAdapter, which
     * was constructed with it.
     */
    private List<SearchFirendModel.DataBean.ItemsBean> friendItems;
    private SearchGroupsAdapter groupAdapter;
    /**
     * Group counterpart of friendItems, refilled in place and followed by
     * groupAdapter.notifyDataSetChanged().
     */
    private List<SearchGroupsModel.DataBean.ItemsBean> groupItems;
    private IMRequest imRequest;
    private String action;
    /**
     * One-based page of the current query; performSearch sets it to 1 and the scroll listener
     * increments it.
     */
    private int page;
    private int pageSize = 10;
    /**
     * totalItemCount and pageCount are overwritten by each search response; a total of 0 shows the
     * no-result text, and pageCount caps how far scrolling can page.
     */
    private int totalItemCount;
    private int pageCount;
    /** 是否加载更多 */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_search);
        bindListeners();
        setupResultList();
    }

    private void setupResultList() {
        // imRequest is created only here, so every search and add request depends on
        // setupResultList having run.
        imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        // If action matches neither constant, as with the fallback Search string, no branch runs:
        // the list gets no adapter and both item lists stay null.
        switch (action) {
            case FRIEND_SEARCH_ACTION:
                friendItems = new ArrayList<>();
                friendAdapter = new SearchFriendAdapter(friendItems);
                binding.resultList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                binding.resultList.setAdapter(friendAdapter);
                friendAdapter.setItemClickListener(new SearchFriendAdapter.SearchFriendCallback() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(getApplicationContext(),
                                IMFriendDetailsActivity.class);
                        // The adapter position indexes friendItems directly, so the list must hold
                        // exactly what the adapter shows.
                        intent.putExtra("userId",friendItems.get(position).getUserId());
                        startActivity(intent);
                    }

                    @Override
                    public void onAddClick(View v, int position) {
                        // The add control becomes selected only after a request succeeds, so
                        // further taps on it send nothing.
                        if (!v.isSelected()) {
                            String userId = friendItems.get(position).getUserId();
                            // Compares the result's id with the logged-in user's stored id and
                            // warns instead of sending a request to oneself.
                            if (userId.equals(PreferenceUtils.getUserId(getApplicationContext()))) {
                                messageHelper.showWarning(getApplicationContext(), "不能添加自己为好友");
                            } else {
                                requestAddFriend(v, userId);
                            }
                        }
                    }
                });
                break;
            case GROUP_SEARCH_ACTION:
                groupItems = new ArrayList<>();
                groupAdapter = new SearchGroupsAdapter(groupItems);
                binding.resultList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                binding.resultList.setAdapter(groupAdapter);
                groupAdapter.setItemClickListener(new SearchGroupsAdapter.SearchGroupsCallback() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Opens the group chat using the group id, with the group's title as the
                        // conversation name.
                        RongIM.getInstance().startGroupChat(ImSearchActivity.this,
                                groupItems.get(position).getGroupId(),
                                groupItems.get(position).getTitle());
                    }

                    @Override
                    public void onAddClick(View v, int position) {
                        // Same selected-state guard as the friend list: an already-requested group
                        // is not requested again.
                        if (!v.isSelected()) {
                            String groupId = groupItems.get(position).getGroupId();
                            requestAddGroup(v, groupId);
                        }
                    }
                });
                break;
        }
    }

    private void requestAddGroup(final View v, String groupId) {
        // The loading dialog stays up until either callback dismisses it.
        LoadingDialog2.getInstance(context).show();
        imRequest.addIMGroup(new AddIMGroupRequest(groupId)).enqueue(
                new Callback<AddIMGroupModel>() {
            @Override
            public void onResponse(Call<AddIMGroupModel> call,
                                   Response<AddIMGroupModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // Any RuntimeException in this block, including one from checkResponse, skips
                    // marking the control and shows the exception message as an error.
                    RetrofitClient.checkResponse(null, response);
                    // Marks the control as pending: the selected state blocks later taps in
                    // onAddClick, the padding is cleared, and the text becomes the
                    // waiting-for-validation string; the cast requires the clicked view to be a
                    // TextView.
                    v.setSelected(true);
                    v.setPadding(0, 0, 0, 0);
                    ((TextView) v).setText(getString(R.string.waiting_for_validation));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(ImSearchActivity.this, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                // Reached when no HTTP response arrives at all, so a generic network error is
                // shown.
                messageHelper.showNetworkError(ImSearchActivity.this);
            }
        });
    }

    private void bindListeners() {
        // Before any text is typed, the action button just closes the screen; afterTextChanged
        // replaces this listener as the text changes.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        action = getIntent().getStringExtra(EXTRA_ACTION);
        // With no extra, the hint falls back to a generic Search string, which matches neither
        // action constant.
        if (action == null) action = getString(R.string.Search);
        binding.searchInput.setHint(action);
        binding.searchInput.requestFocus();
        // Together with the focus request, this opens the soft keyboard as soon as the screen
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: the clear button hides and the action
                // button becomes a cancel that finishes; any other text shows the clear button and
                // turns the action button into search. A fresh listener is installed on every
                // edit.
                if (s.toString().trim().isEmpty()) {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.actionButton.setText("取消");
                    binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.actionButton.setText("搜索");
                    binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performSearch();
                        }
                    });
                }
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed with true; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and switches
                // the action button back to cancel.
                binding.searchInput.setText("");
            }
        });
        binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("------->isSlideToBottom:" + isSlideToBottom(recyclerView));
                // Pages only while page is below pageCount and the list is at its bottom; e.g.
                // with pageCount 3, scrolling from page 1 loads page 2 and then page 3, after
                // which nothing more is requested. loadingMore set to true makes the callback
                // append instead of replacing.
                if (page < pageCount && isSlideToBottom(recyclerView)) {
                    loadingMore = true;
                    page++;
                    switch (action) {
                        case FRIEND_SEARCH_ACTION:
                            searchFriends();
                            break;
                        case GROUP_SEARCH_ACTION:
                            searchGroups();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 根据 Action 执行相应的搜索
     */
    private void performSearch() {
        // An empty or whitespace-only query does nothing, and no dialog is shown.
        if (!binding.searchInput.getText().toString().trim().isEmpty()) {

            // The dialog cannot be dismissed by the user; the search callbacks dismiss it when the
            // response or failure arrives.
            LoadingDialog2.getInstance(this).setDismissible(false).show();
            switch (action) {
                case FRIEND_SEARCH_ACTION:
                    // loadingMore false and page 1 make the next response clear the list, so each
                    // new query starts from scratch.
                    loadingMore = false;
                    page = 1;
                    searchFriends();
                    break;
                case GROUP_SEARCH_ACTION:
                    loadingMore = false;
                    page = 1;
                    searchGroups();
                    break;
            }
        }
    }

    /**
     * 判断列表是否滑动到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // At the bottom when visible extent plus offset reaches the total range; e.g. extent 800
        // plus offset 1200 against range 2000 gives true. Content shorter than the view (offset 0,
        // extent at least range) also counts as bottom, and a null view gives false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * 搜索群组，按关键字或群号
     */
    private void searchGroups() {
        // The keyword is read from the input at request time, so a page loaded by scrolling uses
        // whatever text the box holds then.
        final String keyword = binding.searchInput.getText().toString().trim();
        imRequest.searchGroups(new SearchGroupsRequest(keyword, page, pageSize)).enqueue (
                new Callback<SearchGroupsModel>() {
            @Override
            public void onResponse(Call<SearchGroupsModel> call,
                                   Response<SearchGroupsModel> response) {
                // Dismiss runs for every response, including scroll-triggered pages for which no
                // dialog was shown.
                LoadingDialog2.getInstance(ImSearchActivity.this).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // A new query replaces the list; a load-more page is added to what is already
                    // there.
                    if (!loadingMore) {
                        groupItems.clear();
                    }
                    pageCount = response.body().getData().getPageCount();
                    totalItemCount = response.body().getData().getTotalItemCount();
                    // With zero results the message is built as prefix, then the keyword in
                    // orange, then suffix; otherwise the message is hidden.
                    if (totalItemCount == 0) {
                        binding.noResultText.setVisibility(View.VISIBLE);
                        SpannableStringBuilder pre = new SpannableStringBuilder();
                        pre.append(getResources().getString(R.string.ac_search_no_result_pre));

                        SpannableStringBuilder key = new SpannableStringBuilder(keyword);
                        // The span covers the whole keyword, from index 0 to its length.
                        key.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")), 0, keyword.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        pre.append(key);
                        pre.append(getResources().getString(R.string.ac_search_no_result_suffix));
                        binding.noResultText.setText(pre);
                    } else {
                        binding.noResultText.setVisibility(View.GONE);
                    }
                    // The page's items are appended after the optional clear, then the adapter
                    // redraws the whole list.
                    groupItems.addAll(response.body().getData().getItems());
                    groupAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    // Search errors are only logged and never shown to the user, unlike failures
                    // of add requests.
                    e.printStackTrace();
                    LogUtils.e("RuntimeException====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchGroupsModel> call, Throwable t) {
                LoadingDialog2.getInstance(ImSearchActivity.this).dismiss();
                messageHelper.showNetworkError(getApplicationContext());
            }
        });
    }

    /**
     * 搜索好友，按昵称或手机号
     */
    private void searchFriends() {
        // Mirrors searchGroups for users, with the same paging, clearing and no-result handling.
        final String keyword = binding.searchInput.getText().toString().trim();
        imRequest.searchFirend(new SearchFirendRequest(keyword, page, pageSize)).enqueue(
                new Callback<SearchFirendModel>() {
            @Override
            public void onResponse(Call<SearchFirendModel> call,
                                   Response<SearchFirendModel> response) {
                LoadingDialog2.getInstance(ImSearchActivity.this).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    if (!loadingMore) {
                        friendItems.clear();
                    }
                    pageCount = response.body().getData().getPageCount();
                    totalItemCount = response.body().getData().getTotalItemCount();
                    if (totalItemCount == 0) {
                        binding.noResultText.setVisibility(View.VISIBLE);
                        SpannableStringBuilder pre = new SpannableStringBuilder();
                        pre.append(getResources().getString(R.string.ac_search_no_result_pre));

                        SpannableStringBuilder key = new SpannableStringBuilder(keyword);
                        key.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f00")), 0, keyword.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        pre.append(key);
                        pre.append(getResources().getString(R.string.ac_search_no_result_suffix));
                        binding.noResultText.setText(pre);
                    } else {
                        binding.noResultText.setVisibility(View.GONE);
                    }
                    friendItems.addAll(response.body().getData().getItems());
                    friendAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("RuntimeException====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SearchFirendModel> call, Throwable t) {
                LoadingDialog2.getInstance(ImSearchActivity.this).dismiss();
                messageHelper.showNetworkError(getApplicationContext());
            }
        });
    }

    /**
     * 添加好友
     */
    private void requestAddFriend(final View v, String userId) {
        // Same flow as requestAddGroup, except that messages are shown with the application
        // context.
        LoadingDialog2.getInstance(context).show();
        imRequest.addIMFriend(new AddIMfriendRequest(userId)).enqueue
                (new Callback<AddIMFriendModel>() {
            @Override
            public void onResponse(Call<AddIMFriendModel> call,
                                   Response<AddIMFriendModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Marks the add control as pending, which blocks repeat requests through the
                    // selected-state check in onAddClick.
                    v.setSelected(true);
                    v.setPadding(0, 0, 0, 0);
                    ((TextView) v).setText(getString(R.string.waiting_for_validation));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(getApplicationContext(), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMFriendModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showNetworkError(getApplicationContext());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the exit transition with a fade-out, so every finish() call here, including the
        // cancel button, closes the screen the same way.
        overridePendingTransition(0, R.anim.anim_alpha_out);
    }
}

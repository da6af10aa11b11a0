/*
 * Shows one posted item, received as the "itemsBean" intent extra, with its author, text, up to
 * six pictures, time, like count and share count, above a paged list of comments fetched through
 * the Retrofit CommonRequest service. onCreate wires the header and footer views, the adapter and
 * the listeners. onStart and pull-to-refresh reload the comments from the first page, and
 * scrolling near the end fetches the next page, using the id and insert time of the last comment
 * as a cursor. One loading flag guards both comment paging and the like toggle, so only one of
 * those requests is in flight at a time. The author can delete the item, which posts a refresh
 * event on EventBus and closes the screen.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.EnergencyReplyAdapter;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityDynamicDetailBinding;
import com.belderen.privateboard.model.DynamicCommentModel;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.SharePopup;
import com.umeng.socialize.UMShareAPI;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicDetailActivity extends BaseActivity {


    /**
     * Set before a comment or like request is queued and cleared first thing in each callback.
     * While it is true, loadComments and addFavour return without doing anything, and the scroll
     * listener does not ask for another page.
     */
    private boolean loading = false;
    private CommonRequest commonRequest;
    private ActivityDynamicDetailBinding binding;
    private View headerView;
    private View footerView;
    private QueryDynamicModel.DataBean.ItemsBean dynamic;
    /**
     * Page size, sent as a string with every queryDynamicCommentList call.
     */
    private String pageSize = "10";
    /**
     * Paging cursor, kept together with lastInsertTime: the id and insert time of the last comment
     * in comments, sent with non-reload requests to ask for the page after it. Both stay null
     * until the first non-empty page arrives.
     */
    private String lastCommentId;
    private String lastInsertTime;
    private String dynamicId;
    private EnergencyReplyAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter. loadComments changes it in place and then calls
     * notifyDataSetChanged, so the field must keep pointing to this same list object.
     */
    private List<DynamicCommentModel.DataBean.ItemsBean> comments = new LinkedList<>();
    /**
     * Set when a page comes back with no items. It stops scroll paging until a later reply brings
     * items again.
     */
    private boolean noMoreData = false;
    /**
     * Chooses between the first page and the next page. It is set just before each loadComments
     * call and read again when the reply arrives, to decide whether comments is cleared.
     */
    private boolean reloadFromStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(DynamicDetailActivity.this,
                R.layout.activity_dynamic_detail);
        setupTopBar(binding.layoutCommonTopBar);
        initToolbar();
        // The header and footer are added before setAdapter is called below, which older ListView
        // versions require. The list's totalItemCount then includes both of them.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_head_dynamic_detail, binding.listView, false);
        // The footer is a tap-to-comment prompt; loadComments removes it once any comment is in
        // the list.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_head_foot, binding.listView, false);
        binding.listView.addHeaderView(headerView);
        binding.listView.addFooterView(footerView);
        commonRequest = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);
        // The extra is required: dynamic is dereferenced right away, so starting this screen
        // without "itemsBean" throws a NullPointerException.
        dynamic = (QueryDynamicModel.DataBean.ItemsBean) getIntent().getSerializableExtra("itemsBean");
        dynamicId = "" + dynamic.id;
        // The like button's selected state starts from doLike, and addFavour later reads that
        // state to decide whether to add or remove the like.
        if (dynamic.doLike == 0) {
            binding.favourNumber.setSelected(false);
        } else {
            binding.favourNumber.setSelected(true);
        }
        commentAdapter = new EnergencyReplyAdapter(getApplicationContext(), comments);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goComment(v);
            }
        });
        bindHeader();
        // Both counts start from the values in the passed item. reportShare later parses
        // shareNumber's text back into an integer to increment it.
        binding.shareNumber.setText(MessageFormat.format("{0}", dynamic.shareCount));
        binding.favourNumber.setText(MessageFormat.format("{0}", dynamic.likeCount));
        binding.listView.setAdapter(commentAdapter);
        // Pull-to-refresh restarts the list from the first page.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFromStart = true;
                loadComments();
            }
        });
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // load the next page once the list nears its end
                if (!loading && !noMoreData && !binding.swipeRefreshLayout.isRefreshing() && firstVisibleItem
                        + visibleItemCount + 5 >= totalItemCount) {
                    // Worked example: with first visible row 3, 8 visible rows and a total of 16,
                    // 3 + 8 + 5 = 16 ≥ 16, so the next page is requested. onScroll keeps firing
                    // while the list moves, and the loading check stops these calls from stacking
                    // up.
                    reloadFromStart = false;
                    loadComments();
                }
            }
        });
    }

    /**
     * Sets the top bar title and makes its back icon close the screen.
     */
    private void initToolbar() {
        binding.layoutCommonTopBar.tvTitle.setText("详情");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the header from dynamic and wires its click handlers. Each picture slot whose URL is
     * non-null is made visible and loaded, and every slot opens the full-screen viewer at its own
     * index.
     */
    private void bindHeader() {
        final SimpleDraweeView ava = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_ava);
        TextView publisher = (TextView) headerView.findViewById(R.id.publisher);
        TextView jobTitle = (TextView) headerView.findViewById(R.id.jobTitle);
        TextView content = (TextView) headerView.findViewById(R.id.content);
        View picLayout01 = headerView.findViewById(R.id.pic_layout01);
        View picLayout02 = headerView.findViewById(R.id.pic_layout02);
        final SimpleDraweeView ex0 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition0);
        final SimpleDraweeView ex1 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition1);
        final SimpleDraweeView ex2 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition2);
        final SimpleDraweeView ex3 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition3);
        final SimpleDraweeView ex4 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition4);
        final SimpleDraweeView ex5 = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_exhibition5);
        TextView data = (TextView) headerView.findViewById(R.id.data);
        View del = headerView.findViewById(R.id.delete);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        // The delete control keeps its layout default visibility unless the item's userId equals
        // the stored user id. userId must be non-null here, or equals throws.
        if (dynamic.userId.equals(PreferenceUtils.getUserId(getApplication()))) {
            del.setVisibility(View.VISIBLE);
        }
        RetrofitClient.loadImage(dynamic.avatarThumb, ava);
        publisher.setText(dynamic.nickname);
        jobTitle.setText(dynamic.titles);
        content.setText(dynamic.content);
        // CDN-hosted pictures load their thumbnail variant
        if (dynamic.pic0 != null) {
            // The first picture row container is revealed by pic0 alone, and the second row (ex3
            // to ex5) by pic3 alone.
            picLayout01.setVisibility(View.VISIBLE);
            ex0.setVisibility(View.VISIBLE);
            if(dynamic.pic0.contains("cdn.example")){
                // For example, a CDN URL ending in "a.jpg" is requested as "a.jpg-thumb_01", while
                // any other URL is loaded unchanged.
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic0 + "-thumb_01", ex0);
            }else{
                RetrofitClient.loadImage(dynamic.pic0, ex0);
            }
        }
        if (dynamic.pic1 != null) {
            ex1.setVisibility(View.VISIBLE);
            if (dynamic.pic1.contains("cdn.example")) {
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic1 + "-thumb_01", ex1);
            } else {
                RetrofitClient.loadImage(dynamic.pic1, ex1);
            }
        }

        if (dynamic.pic2 != null) {
            ex2.setVisibility(View.VISIBLE);
            RetrofitClient.loadImage(dynamic.pic2, ex2);
            if (dynamic.pic2.contains("cdn.example")) {
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic2 + "-thumb_01", ex2);
            } else {
                RetrofitClient.loadImage(dynamic.pic2, ex2);
            }
        }

        if (dynamic.pic3 != null) {
            picLayout02.setVisibility(View.VISIBLE);
            ex3.setVisibility(View.VISIBLE);
            if (dynamic.pic3.contains("cdn.example")) {
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic3 + "-thumb_01", ex3);
            } else {
                RetrofitClient.loadImage(dynamic.pic3, ex3);
            }
        }

        if (dynamic.pic4 != null) {
            ex4.setVisibility(View.VISIBLE);
            if (dynamic.pic4.contains("cdn.example")) {
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic4 + "-thumb_01", ex4);
            } else {
                RetrofitClient.loadImage(dynamic.pic4, ex4);
            }
        }

        if (dynamic.pic5 != null) {
            ex5.setVisibility(View.VISIBLE);
            if (dynamic.pic5.contains("cdn.example")) {
                RetrofitClient.loadImageIfNotEmpty(dynamic.pic5 + "-thumb_01", ex5);
            } else {
                RetrofitClient.loadImage(dynamic.pic5, ex5);
            }
        }
        // insertTime is a numeric string; Long.valueOf throws NumberFormatException if it is not a
        // valid long.
        data.setText(TimeFormatter.formatRelativeTime(Long.valueOf(dynamic.insertTime)));
        // One listener serves all six pictures. It turns the clicked view's id into a picture
        // index, with 0 as the default for exhibition0, and passes the whole item plus that
        // starting index to the viewer.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 0;
                switch (v.getId()) {
                    case R.id.simpleDraweeView_exhibition0:
                        break;
                    case R.id.simpleDraweeView_exhibition1:
                        index = 1;
                        break;
                    case R.id.simpleDraweeView_exhibition2:
                        index = 2;
                        break;
                    case R.id.simpleDraweeView_exhibition3:
                        index = 3;
                        break;
                    case R.id.simpleDraweeView_exhibition4:
                        index = 4;
                        break;
                    case R.id.simpleDraweeView_exhibition5:
                        index = 5;
                        break;
                }
                openImage(dynamic, index);
            }
        };
        ex0.setOnClickListener(clickListener);
        ex1.setOnClickListener(clickListener);
        ex2.setOnClickListener(clickListener);
        ex3.setOnClickListener(clickListener);
        ex4.setOnClickListener(clickListener);
        ex5.setOnClickListener(clickListener);
    }

    /**
     * Asks for confirmation, then sends deleteDynamic. On success it posts a "refresh_dynamic"
     * EventMessage on the default EventBus, shows a success message and finishes. Cancelling does
     * nothing.
     */
    private void confirmDelete() {
        DialogUtils.showConfirmDialog(this, "提示", "确定删除吗？",
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String content) {
                        commonRequest.deleteDynamic(dynamicId).
                                enqueue(new Callback<ResponseBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                                        try {
                                            // A RuntimeException from checkResponse skips the
                                            // event and finish(); its message is shown instead,
                                            // and the screen stays open.
                                            RetrofitClient.checkResponse(DynamicDetailActivity.this, response);
                                            EventBus.getDefault().post(new EventMessage("refresh_dynamic"));
                                            messageHelper.showMessage(getApplication(), 1, "删除成功");
                                            finish();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            messageHelper.showMessage(getApplication(), 0, e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                                        t.printStackTrace();
                                        messageHelper.showNetworkError(getApplicationContext());
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Opens ImageViewFresco2Activity with the full item under "itemsBean" and the tapped picture's
     * index under "position".
     */
    private void openImage(QueryDynamicModel.DataBean.ItemsBean itemsBean, int index) {
        Intent intent = new Intent(getApplication(), ImageViewFresco2Activity.class);
        intent.putExtra("itemsBean", itemsBean);
        intent.putExtra("position", index);
        startActivity(intent);
    }

    /**
     * Its (View) signature matches the form Android uses for android:onClick handlers.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Reloads from the first page each time the screen becomes visible, including on return from
     * the comment screen that goComment starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        reloadFromStart = true;
        loadComments();
    }

    /**
     * If a request already holds the loading flag, the call is dropped, not queued.
     */
    private void loadComments() {
        if (!loading) {
            loading = true;
            // A reload asks for the first page; the cursor moves only when the reply arrives, so a
            // failed reload leaves it on the comments still shown.
            commonRequest.queryDynamicCommentList(dynamicId, reloadFromStart ? null : this.lastCommentId,
                    reloadFromStart ? null : this.lastInsertTime, this.pageSize).
                    enqueue(new Callback<DynamicCommentModel>() {
                        @Override
                        public void onResponse(Call<DynamicCommentModel> call, Response<DynamicCommentModel> response) {
                            // Cleared before anything that can throw, so a failing reply cannot
                            // leave paging and likes blocked.
                            loading = false;
                            // The comment total is shown before checkResponse runs, so it updates
                            // even when the check throws.
                            if (response.body() != null && response.body().data != null) {
                                binding.answerNumber.setText(String.format(Locale.CHINESE, "%d", response.body().data.totalItemCount));
                            }
                            // The refresh spinner is stopped on success and on failure alike.
                            if (binding.swipeRefreshLayout.isRefreshing()) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                            }
                            try {
                                RetrofitClient.checkResponse(DynamicDetailActivity.this, response);
                                if (response != null && response.body() != null && response.body().data != null) {
                                    if (reloadFromStart) {
                                        // On a reload the old comments are cleared only after a
                                        // good reply, so they stay on screen if the request fails.
                                        comments.clear();
                                    }
                                    // Only an empty page marks the end. For example, pages of 10
                                    // and then 3 items leave noMoreData false; the next scroll
                                    // asks again, gets 0 items and sets it.
                                    noMoreData = response.body().data.items.size() == 0;
                                    comments.addAll(response.body().data.items);
                                    if (!comments.isEmpty()) {
                                        // The cursor comes from the last item of the whole list,
                                        // not just of this page, so an empty page leaves the
                                        // cursor where it was.
                                        DynamicCommentModel.DataBean.ItemsBean lastItem = comments.get(comments.size() - 1);
                                        lastCommentId = "" + lastItem.id;
                                        lastInsertTime = lastItem.insertTime;
                                        // Once any comment exists, the footer is removed; this
                                        // class never adds it back.
                                        if (binding.listView.getFooterViewsCount() >= 1) {
                                            binding.listView.removeFooterView(footerView);
                                        }
                                    }
                                    commentAdapter.notifyDataSetChanged();
                                }
                            } catch (RuntimeException e) {
                                messageHelper.showMessage(DynamicDetailActivity.this, 0, e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<DynamicCommentModel> call, Throwable t) {
                            loading = false;
                            if (binding.swipeRefreshLayout.isRefreshing()) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                            }
                            t.printStackTrace();
                        }
                    });

        }
    }


    /**
     * Starts the comment editor for this item with request code 301. The list refresh afterwards
     * comes from onStart, not from onActivityResult.
     */
    public void goComment(View view) {
        Intent intent = new Intent(getApplication(), DynamicCommentActivity.class);
        intent.putExtra("momentId", dynamicId);
        startActivityForResult(intent, 301);
    }


    /**
     * The button's selected state picks remove or add. The shown count is computed from the
     * original likeCount and doLike, not from the current text, so repeated taps switch between
     * two values. For example, with likeCount 5 and doLike 0, add shows 6 and remove shows 5; with
     * doLike 1, remove shows 4 and add shows 5.
     */
    public void addFavour(View view) {
        // This shares the loading flag with comment paging, so a tap while comments are loading is
        // ignored.
        if (!loading) {
            loading = true;
            if (binding.favourNumber.isSelected()) {
                commonRequest.dynamicRemoveFavour(dynamicId).
                        enqueue(new Callback<ResponseBaseModel>() {
                            @Override
                            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                                loading = false;
                                try {
                                    RetrofitClient.checkResponse(DynamicDetailActivity.this, response);
                                    if (dynamic.doLike == 0) {
                                        binding.favourNumber.
                                                setText(String.format(Locale.CHINESE, "%d", dynamic.likeCount));
                                    } else {
                                        binding.favourNumber.
                                                setText(String.format(Locale.CHINESE, "%d", (dynamic.likeCount - 1)));
                                    }
                                    binding.favourNumber.setSelected(false);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                                loading = false;
                                t.printStackTrace();
                            }
                        });
            } else {
                commonRequest.dynamicAddFavour(dynamicId).
                        enqueue(new Callback<ResponseBaseModel>() {
                            @Override
                            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                                loading = false;
                                try {
                                    RetrofitClient.checkResponse(DynamicDetailActivity.this, response);
                                    if (dynamic.doLike == 0) {
                                        binding.favourNumber.
                                                setText("" + (dynamic.likeCount + 1));
                                    } else {
                                        binding.favourNumber.
                                                setText(String.format(Locale.CHINESE, "%d", (dynamic.likeCount)));
                                    }
                                    binding.favourNumber.setSelected(true);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                                loading = false;
                                t.printStackTrace();
                            }
                        });
            }
        }

    }


    /**
     * Shares a web page at DYNAMIC_SHARE_URL plus "?id=" and the item id, using the item's content
     * as title and its avatar as thumbnail. reportShare runs once a platform is picked in the
     * popup.
     */
    public void share(View view) {
        String title = dynamic.content;
        String path = AppConstants.DYNAMIC_SHARE_URL + "?id=" + dynamicId;
        String thumb = dynamic.avatar;
        SharePopup.getInstance(this).
                shareWebPageWithCallback(new SharePopup.PlatformCallback() {
                    @Override
                    public void onPlatformSelected(String localTag) {
                        reportShare(localTag);
                    }
                }, path, thumb, title, "师董圈").show(view);
    }

    /**
     * Tells the server which platform was used, then adds one to the displayed count; for example,
     * "7" becomes "8". If the text is not a plain integer, Integer.valueOf throws
     * NumberFormatException, which the catch reports as a message.
     */
    private void reportShare(String tag) {
        commonRequest.dynamicShared(dynamicId, tag).
                enqueue(new Callback<ResponseBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                        try {
                            RetrofitClient.checkResponse(DynamicDetailActivity.this, response);
                            binding.shareNumber.setText("" + (
                                    Integer.valueOf(binding.shareNumber.getText().toString()) + 1));
                            messageHelper.showMessage(getApplicationContext(), 1, "成功分享");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Forwards every activity result to UMShareAPI so the share library can complete its platform
     * callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

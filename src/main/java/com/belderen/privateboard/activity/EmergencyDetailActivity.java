/*
 * Shows one emergency help post passed in the "itemsBean" extra: a header with the post, the
 * accepted answer when the post is finished, and a paged list of replies below. onCreate fills the
 * header and wires pull-to-refresh and scroll paging. onResume reloads page one, and loadReplies
 * replaces or appends rows in the shared replies list that the adapter displays. loadReplies and
 * addFavour share the isLoading flag, so only one of those requests runs at a time. The like,
 * share and reply actions each send their own request and update the bottom counters from the
 * response.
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
import com.belderen.privateboard.adapter.EmergencyReplyAdapter;
import com.belderen.privateboard.databinding.ActivityEmergencyDetailBinding;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.QueryReplyListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.SharePopup;
import com.umeng.socialize.UMShareAPI;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 紧急求助详情页面
 */
public class EmergencyDetailActivity extends BaseActivity {

    private ActivityEmergencyDetailBinding binding;
    /**
     * Header row of the list; onCreate fills the post fields and loadAcceptedAnswer fills the
     * accepted-answer section.
     */
    private View headerView;
    /**
     * True while a reply page or like request is in flight; it is set before enqueueing and
     * cleared in both callbacks.
     */
    private boolean isLoading = false;

    private CommonRequest requestService;
    private EmergencyReplyAdapter adapter;
    /**
     * Post from the intent; when it is null, no adapter or listeners are set up.
     */
    private QueryEmergencyListModel.DataBean.ItemsBean emergencyItem;
    /**
     * Post id as a string, the key for every request from this page.
     */
    private String knowId;

    /**
     * lastId and lastTime mark the last reply held in replies and are sent with each next-page
     * request.
     */
    private String lastId;
    private String lastTime;
    /**
     * Rows per page, sent as a string.
     */
    private String pageSize = "10";
    /**
     * Backing list handed to the adapter; loadReplies changes it in place and then notifies the
     * adapter.
     */
    private List<QueryReplyListModel.DataBean.ItemsBean> replies = new LinkedList<>();
    /**
     * Picks first page (true) or next page (false) for the next loadReplies call.
     */
    private boolean isRefreshing;
    /**
     * Set when a page comes back empty, which stops scroll paging until a later response has rows.
     */
    private boolean noMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_detail);
        setupTopBar(binding.layoutCommonTopBar);
        initViews();
        // The header is added here, before setAdapter further down; list views on older platform
        // versions reject a header added after an adapter is set. Inflating against
        // binding.listView without attaching keeps its layout params.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_head_emergency_detail, binding.listView, false);
        binding.listView.addHeaderView(headerView);
        requestService = RetrofitClient.getFormRetrofit(getApplicationContext()).create(CommonRequest.class);

        emergencyItem = (QueryEmergencyListModel.DataBean.ItemsBean) getIntent().getSerializableExtra("itemsBean");
        if (emergencyItem != null) {
            knowId = emergencyItem.id + "";
            // The selected state stands for "liked" and decides whether addFavour removes or adds
            // a like.
            if (emergencyItem.doLike == 0) {
                binding.favourCount.setSelected(false);
            } else {
                binding.favourCount.setSelected(true);
            }
            boolean isPublisher = emergencyItem.userId.equals(PreferenceUtils.getUserId(getApplication()));// 判断当前用户是否为发布者
            // A finished post loads its accepted answer into the header and passes false to the
            // adapter even for the publisher; otherwise the accepted-answer sections are hidden.
            if (emergencyItem.status.equals("FINISHED")) {
                loadAcceptedAnswer();
                isPublisher = false;
            } else {
                headerView.findViewById(R.id.hint_already).setVisibility(View.GONE);
                headerView.findViewById(R.id.layout_already).setVisibility(View.GONE);
            }

            // The accept callback reloads the accepted answer, so the header updates after a reply
            // is accepted from the list.
            adapter = new EmergencyReplyAdapter(getApplicationContext(), replies,
                    isPublisher, new EmergencyReplyAdapter.AcceptListener() {
                @Override
                public void onAccept() {
                    loadAcceptedAnswer();
                }
            });
            ((TextView) headerView.findViewById(R.id.quizzer)).setText(emergencyItem.realname);
            // insertTime is a string of epoch milliseconds and is parsed with Long.valueOf for the
            // date below; a non-numeric value throws NumberFormatException.
            RetrofitClient.loadImage(emergencyItem.avatarThumb, (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView));
            ((TextView) headerView.findViewById(R.id.date)).setText(new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.CHINA).format(Long.valueOf(emergencyItem.insertTime)));
            ((TextView) headerView.findViewById(R.id.content)).setText(emergencyItem.content);
            ((TextView) headerView.findViewById(R.id.dollar)).setText(String.format(Locale.CHINESE,"%d币",emergencyItem.reward));
            ((TextView) headerView.findViewById(R.id.answer)).setText(String.format(Locale.CHINESE,"%d回答",emergencyItem.replyCount));
            // shareEmergency later reads this share text back and adds one to it.
            binding.shareCount.setText(MessageFormat.format("{0}", emergencyItem.shareCount));
            binding.favourCount.setText(MessageFormat.format("{0}", emergencyItem.likeCount));
            binding.listView.setAdapter(adapter);

            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh requests page one and replaces the rows.
                    isRefreshing = true;
                    loadReplies();
                }
            });
            binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Loads the next page once the last visible row is within 5 of the end. For
                    // example, first 10, visible 6, total 20 gives 10 + 6 + 5 = 21 >= 20.
                    // totalItemCount includes the header row. onScroll fires repeatedly, and the
                    // isLoading check here drops the extra calls.
                    if (!noMore && !isLoading && !binding.swipeRefreshLayout.isRefreshing() && (firstVisibleItem + visibleItemCount + 5 >= totalItemCount)) {
                        // Scroll paging requests the page after lastId and lastTime and appends to
                        // the rows.
                        isRefreshing = false;
                        loadReplies();
                    }
                }
            });
        }
    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("详情");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * 加载已采纳回答
     */
    private void loadAcceptedAnswer() {
        // Asks for one reply with status ACCEPTED on this post; the two null cursor values request
        // the first page.
        requestService.queryReplyList(knowId, null, null,
                "1", "ACCEPTED")
                .enqueue(new Callback<QueryReplyListModel>() {
                    @Override
                    public void onResponse(Call<QueryReplyListModel> call, Response<QueryReplyListModel> response) {
                        try {
                            // Any RuntimeException from here on, including one from checkResponse,
                            // is caught below and shown as a message.
                            RetrofitClient.checkResponse(EmergencyDetailActivity.this, response);
                            headerView.findViewById(R.id.hint_already).setVisibility(View.VISIBLE);
                            headerView.findViewById(R.id.layout_already).setVisibility(View.VISIBLE);

                            // get(0) needs at least one item; an empty list throws
                            // IndexOutOfBoundsException, which the catch shows as a message after
                            // the sections have already been made visible.
                            QueryReplyListModel.DataBean.ItemsBean replyItem = response.body().data.items.get(0);
                            RetrofitClient.loadImage(replyItem.avatarThumb, (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_answerer));
                            ((TextView) headerView.findViewById(R.id.answerer_name)).setText(replyItem.realname);
                            ((TextView) headerView.findViewById(R.id.answerer_date)).setText(TimeFormatter.formatRelativeTime(Long.valueOf(replyItem.insertTime)));
                            ((TextView) headerView.findViewById(R.id.answerer_content)).setText(replyItem.content);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(getApplication(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryReplyListModel> call, Throwable t) {
                        // Network failures are only logged; the header keeps what it already
                        // shows.
                        t.printStackTrace();
                    }
                });
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on each return to this page, for example from AnswerActivity, so
        // the list restarts from page one unless a request is already in flight.
        isRefreshing = true;
        loadReplies();

        super.onResume();
    }

    /**
     * 加载回复列表
     */
    private void loadReplies() {
        // Drops the call while a page or like request is in flight; the caller has already set
        // isRefreshing.
        if (isLoading) return;
        isLoading = true;

        // A refresh asks for the first page. Otherwise lastId and lastTime from the previous page
        // pick up where it ended; they move only when a reply arrives, so a failed refresh leaves
        // them on the rows still shown.
        requestService.queryReplyList(knowId, isRefreshing ? null : lastId, isRefreshing ? null : lastTime,
                pageSize, "FINISHED,PAYED")
                .enqueue(new Callback<QueryReplyListModel>() {
                    @Override
                    public void onResponse(Call<QueryReplyListModel> call, Response<QueryReplyListModel> response) {
                        isLoading = false;
                        // The count comes from the item passed in, so it does not change as pages
                        // load.
                        binding.answerCount.setText(String.format(Locale.CHINESE,
                                "%d", emergencyItem.replyCount));
                        // Stops the pull-to-refresh spinner for both kinds of load.
                        if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);

                        try {
                            RetrofitClient.checkResponse(EmergencyDetailActivity.this, response);
                            // A missing body or data leaves the rows and cursor untouched, even on
                            // a refresh.
                            if (response == null
                                    || response.body() == null
                                    || response.body().data == null) {
                                return;
                            }

                            // A refresh replaces the rows; a next-page load appends to them.
                            if (isRefreshing) {
                                replies.clear();
                            }
                            // An empty page sets noMore; a page with any rows clears it again.
                            noMore = (response.body().data.items.size() == 0);
                            replies.addAll(response.body().data.items);
                            // The cursor moves to the last row held. Example: 10 rows after a
                            // refresh plus a next page of 10 makes the reply at index 19 supply
                            // lastId and lastTime.
                            if (!replies.isEmpty()) {
                                QueryReplyListModel.DataBean.ItemsBean replyItem = replies.get(replies.size() - 1);
                                lastId = replyItem.id + "";
                                lastTime = replyItem.insertTime;
                            }

                            adapter.notifyDataSetChanged();
                        } catch (RuntimeException e) {
                            messageHelper.showMessage(EmergencyDetailActivity.this, 0, e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryReplyListModel> call, Throwable t) {
                        // A failure clears the flag and the spinner but keeps the rows, cursor and
                        // noMore.
                        isLoading = false;
                        if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * 发表回复
     */
    public void goAnswer(View view) {
        Intent intent = new Intent(getApplication(), AnswerActivity.class);
        intent.putExtra("knowId", knowId);
        // onActivityResult does not check request code 301; new replies appear through the
        // onResume reload.
        startActivityForResult(intent, 301);
    }

    /**
     * 点赞或取消点赞
     */
    public void addFavour(View view) {
        // Because isLoading is shared with loadReplies, a tap while a reply page is loading is
        // ignored.
        if (isLoading) return;
        isLoading = true;

        // Selected means currently liked, so this branch removes the like.
        if (binding.favourCount.isSelected()) {
            requestService.emergencyRemoveFavour(knowId).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    isLoading = false;
                    try {
                        RetrofitClient.checkResponse(EmergencyDetailActivity.this, response);

                        // Counts come from the values at opening, not from the text. Example:
                        // likeCount 5 with doLike 0 shows 5 after removal; with doLike 1 the count
                        // already includes this user, so removal shows 4.
                        if (emergencyItem.doLike == 0) {
                            binding.favourCount.setText(emergencyItem.likeCount + "");
                        } else {
                            binding.favourCount.setText((emergencyItem.likeCount - 1) + "");
                        }
                        binding.favourCount.setSelected(false);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(getApplication(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    isLoading = false;
                    t.printStackTrace();
                }
            });
        } else {
            requestService.emergencyAddFavour(knowId).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    isLoading = false;
                    try {
                        RetrofitClient.checkResponse(EmergencyDetailActivity.this, response);

                        // Example: likeCount 5 with doLike 0 shows 6 after adding; with doLike 1
                        // it shows 5, since that like was already counted.
                        if (emergencyItem.doLike == 0) {
                            binding.favourCount.setText((emergencyItem.likeCount + 1) + "");
                        } else {
                            binding.favourCount.setText(emergencyItem.likeCount + "");
                        }
                        binding.favourCount.setSelected(true);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(getApplication(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    isLoading = false;
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * 分享行为，弹出分享选择窗后增加分享量
     */
    public void share(View view) {
        String url = emergencyItem.avatar;
        String thumb = emergencyItem.content;
        // The popup gets the link built from the share constant and this post id, then the item's
        // avatar and content fields and a fixed title, in that order.
        String targetUrl = AppConstants.EMERGENCY_SHARE_URL + "?id=" + knowId;
        SharePopup.getInstance(EmergencyDetailActivity.this)
                .shareWebPageWithCallback(new SharePopup.PlatformCallback() {
                    @Override
                    public void onPlatformSelected(String platform) {
                        // The share is reported only after the user picks a platform in the popup.
                        shareEmergency(platform);
                    }
                }, targetUrl, url, thumb, "紧急求助").show(view);
    }

    private void shareEmergency(String platform) {
        requestService.emergencyShared(knowId, platform).enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                try {
                    RetrofitClient.checkResponse(EmergencyDetailActivity.this, response);
                    // Reads the shown count back and adds one, so "3" becomes "4"; text that is
                    // not a plain integer throws NumberFormatException, which the catch shows as a
                    // message.
                    binding.shareCount.setText(""+ (Integer.valueOf(binding.shareCount.getText().toString())+1));
                    messageHelper.showMessage(getApplication(), 1, "分享成功！");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(getApplication(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                t.printStackTrace();
                // A failed share report shows the network error, while the other requests here
                // only log failures.
                showNetworkError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so a platform opened by SharePopup can report
        // back; results from AnswerActivity pass through the same call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

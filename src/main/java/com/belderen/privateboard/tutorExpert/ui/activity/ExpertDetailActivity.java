/*
 * Shows an expert's profile page with header details, a follow toggle, an ask-question button and
 * a paged list of the expert's answered questions, whose audio plays through a bound audio
 * service. Network work starts only after the audio service connects: the connection callback
 * builds the list and adapter, then requests the profile and the first page of answers. The answer
 * list is shared by the adapter, the scroll pager, the sort buttons and the like, play and
 * overhear handlers, and lastFendaId serves as the paging cursor. Changed answer items are posted
 * on the EventBus and come back to this same activity, which patches the matching rows by
 * answerId. Audio state events redraw the rows, and progress events feed an optional progress
 * listener.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.ExpertAnsweredAdapter;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.databinding.ActivityExpertDetailBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.UpdatePlayCountRequest;
import com.belderen.privateboard.tutorExpert.model.ExpertDetailModel;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertDetailRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.ExpertAnswerListModel;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.request.ExpertAnswerListRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PayDialogHelper;
import com.belderen.privateboard.widget.SharePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpertDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list for answerAdapter. It is created in setupAnswerList, so it is null until the
     * audio service connects, and each page is appended to it rather than replacing it.
     */
    private List<WantAskItemsBean> wantAskItems;
    private ExpertAnsweredAdapter answerAdapter;

    /**
     * Set in onServiceConnected and handed to the adapter. playAnswer calls it directly, which
     * works because rows only exist after setupAnswerList runs in that callback.
     */
    private AudioPlayerService.PlayerBinder playerBinder; // 播放服务
    private boolean serviceBound; // 服务绑定成功状态
    private ActivityExpertDetailBinding binding;
    /**
     * Read from the launching intent's "masterUserId" extra in setupAnswerList. It is then used
     * for the profile request, paging, following, asking and the share link.
     */
    private String masterUserId;
    /**
     * Null until the profile request succeeds. The share click checks it before building the share
     * page.
     */
    private ExpertDetailModel.DataBean expertDetail;
    /**
     * Decides whether collect() cancels or creates a follow.
     */
    private boolean isFavored;
    /**
     * Id that the cancel call needs. It comes from the profile when the expert is already
     * followed, or from the collect response.
     */
    private long favoriteId;
    private CommonRequest commonRequest;
    /**
     * Paging cursor holding the fendaId of the last loaded answer, sent with each list request. A
     * sort change resets it to "" so the next request starts a fresh first page.
     */
    private String lastFendaId;
    /**
     * Cursor value at which a bottom-of-list load was last triggered. The scroll listener loads
     * again only once lastFendaId differs from it, which stops repeated requests for the same page
     * while the user sits at the bottom.
     */
    private String previousFendaId;
    /**
     * Number of answers asked for per page request.
     */
    private int pageSize = 10;
    // 排序方式
    private String sortType = "default";
    private TutorExpertRequest tutorExpertRequest;
    private WantAskRequest wantAskRequest;
    /**
     * Optional receiver of formatted remaining-time strings. It stays null until
     * setProgressListener is called.
     */
    private ExpertDetailActivity.ProgressListener progressListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert_detail);
        setupTopBar(binding.topBarBinding);
        // All three request interfaces must exist before the service connection fires, because
        // that callback issues requests at once.
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(this.context).create(TutorExpertRequest.class);
        wantAskRequest = RetrofitClient.getJsonRetrofit(this.context).create(WantAskRequest.class);
        commonRequest = RetrofitClient.getJsonRetrofit(this.context).create(CommonRequest.class);
        // Header setup also preselects the default sort button, matching the initial sortType of
        // "default".
        initHeader();
        // Binding is asynchronous. The list setup and the first requests start from
        // onServiceConnected, not here.
        bindAudioService();
        // Registration lets this activity receive its own posted WantAskItemsBean updates as well
        // as audio progress and state events. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    // 页面销毁时
    @Override
    protected void onDestroy() {
        // serviceBound becomes true only in onServiceConnected, so unbinding is skipped when the
        // connection never completed.
        if (serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
        }

        // Pairs the registration in onCreate. Without it the default bus keeps a reference to this
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 服务连接回调
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            // The binder is cast to the service's PlayerBinder, through which the adapter and
            // playAnswer drive playback.
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            // 当播放服务正常连接时
            if (playerBinder != null) {
                // setupAnswerList must run first. It creates the list and adapter and reads
                // masterUserId, and both requests below depend on all three.
                setupAnswerList();
                // 加载主页面信息
                loadExpertDetail();
                // 加载回答列表
                loadAnswerList();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Requests the expert's profile and fills the header. On success it also wires the follow, ask
     * and sort buttons, so none of them respond until this request has succeeded. The loading
     * dialog shows for the whole request and is dismissed on both success and failure.
     */
    private void loadExpertDetail() {
        // 显示加载等待框
        LoadingDialog2.getInstance(context).show();
        tutorExpertRequest.getExpertDetail(new TutorExpertDetailRequest(masterUserId)).enqueue(new Callback<ExpertDetailModel>() {
            @Override
            public void onResponse(Call<ExpertDetailModel> call, Response<ExpertDetailModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // Here checkResponse receives the activity, while every other call in this
                    // class passes null. Any RuntimeException from it or from reading the body
                    // jumps to the catch, which shows the message and leaves the header partly or
                    // wholly unfilled.
                    RetrofitClient.checkResponse(ExpertDetailActivity.this, response);
                    expertDetail = response.body().getData();
                    binding.avatarView.setImageURI(expertDetail.getAvatar());
                    binding.nameText.setText(expertDetail.getNickname());
                    binding.postText.setText(expertDetail.getTitles());
                    binding.introductionText.setText(expertDetail.getIntroduction());
                    binding.beGoodAtQuestionText.setText(expertDetail.getGoodAnswerQuestion());
                    // Example: totalCount 12 and totalIncome 300 give "回答了12个问题，收入300币".
                    binding.answerNumsText.setText("回答了" + expertDetail.getTotalCount() + "个问题，收入" + expertDetail.getTotalIncome() + "币");
                    List<RecommendSecondClassifyListBean> classifyList = expertDetail.getExpertClassify();
                    // Only four classify labels exist, so at most the first four names are shown
                    // and further entries match no case. Labels are only ever made visible here.
                    if (!classifyList.isEmpty()) {
                        for (int i = 0, len = classifyList.size(); i < len; i++) {
                            switch (i) {
                                case 0:
                                    binding.classifyText0.setVisibility(View.VISIBLE);
                                    binding.classifyText0.setText(classifyList.get(i).getSecondClassifyName());
                                    break;
                                case 1:
                                    binding.classifyText1.setVisibility(View.VISIBLE);
                                    binding.classifyText1.setText(classifyList.get(i).getSecondClassifyName());
                                    break;
                                case 2:
                                    binding.classifyText2.setVisibility(View.VISIBLE);
                                    binding.classifyText2.setText(classifyList.get(i).getSecondClassifyName());
                                    break;
                                case 3:
                                    binding.classifyText3.setVisibility(View.VISIBLE);
                                    binding.classifyText3.setText(classifyList.get(i).getSecondClassifyName());
                                    break;
                            }
                        }
                    }
                    // 如果是自己。则隐藏底部
                    if (TextUtils.equals(masterUserId, PreferenceUtils.getUserId(context))) {
                        binding.bottomBarLayout.setVisibility(View.GONE);
                    } else {
                        // 设置关注状态
                        if (expertDetail.getIsFavor() == 0) {
                            isFavored = false;
                            binding.collectText.setText("+关注");
                            binding.collectText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    collect();
                                }
                            });
                        } else {
                            isFavored = true;
                            binding.collectText.setText("已关注");
                            favoriteId = expertDetail.getFavoriteId();
                            binding.collectText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    collect();
                                }
                            });
                        }
                        // Example: a price of 5 shows "5币提问".
                        binding.askQuestionText.setText(expertDetail.getPrice() + "币提问");
                        binding.askQuestionText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AskQuestionActivity.class);
                                intent.putExtra("masterUserId", masterUserId);
                                intent.putExtra("masterName", expertDetail.getNickname());
                                intent.putExtra("askPrice", expertDetail.getPrice());
                                // putParcelableArrayListExtra takes an ArrayList, hence the cast.
                                // The asking screen receives the expert's classify list under
                                // "expertClassify".
                                ArrayList<RecommendSecondClassifyListBean> classifyList = (ArrayList<RecommendSecondClassifyListBean>) expertDetail.getExpertClassify();

                                intent.putParcelableArrayListExtra("expertClassify", classifyList);
                                startActivity(intent);
                            }
                        });
                    }
                    // 设置排序按钮
                    binding.normalSortText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A sort change clears the loaded rows and resets the cursor to "", so
                            // the next request starts from the first page in the new order. The
                            // adapter is redrawn only when that response arrives.
                            wantAskItems.clear();
                            sortType = "default";
                            lastFendaId = "";
                            binding.normalSortText.setSelected(true);
                            binding.timeSortText.setSelected(false);
                            loadAnswerList();
                        }
                    });
                    binding.timeSortText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wantAskItems.clear();
                            // Same reset as the default sort, with "latest" as the order sent to
                            // the server.
                            sortType = "latest";
                            lastFendaId = "";
                            binding.normalSortText.setSelected(false);
                            binding.timeSortText.setSelected(true);
                            loadAnswerList();
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The loading dialog was already dismissed above, so the user sees only this
                    // message.
                    messageHelper.showMessage(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpertDetailModel> call, Throwable t) {
                LogUtils.e("TAG", "Throwable=====" + t.getMessage());
                LoadingDialog2.getInstance(context).dismiss();
                // Only the profile request failed here. The answer list request runs separately
                // and can still fill the list.
                showNetworkError();
            }
        });
    }

    /**
     * Fetches the next page for masterUserId using the current sortType and cursor, appends it,
     * and moves the cursor to the last item's fendaId. Example: with 10 loaded items ending in
     * fendaId "f10", the next call sends "f10". An empty page leaves lastFendaId unchanged, so the
     * scroll listener, which compares it with previousFendaId, stops requesting more.
     */
    private void loadAnswerList() {
        wantAskRequest.expertAnswerList(new ExpertAnswerListRequest(masterUserId, sortType, lastFendaId, pageSize)).enqueue(new Callback<ExpertAnswerListModel>() {
            @Override
            public void onResponse(Call<ExpertAnswerListModel> call, Response<ExpertAnswerListModel> response) {
                try {
                    // If the response check or the body read throws, nothing is appended, the
                    // cursor stays as it was, and the error is only printed with no message to the
                    // user.
                    RetrofitClient.checkResponse(null, response);
                    wantAskItems.addAll(response.body().getData().getItems());
                    if (!wantAskItems.isEmpty()) {
                        lastFendaId = wantAskItems.get(wantAskItems.size() - 1).getFendaId();
                    }
                    answerAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExpertAnswerListModel> call, Throwable t) {
                LogUtils.e("onFailure-----" + t.getMessage());
                showNetworkError();
            }
        });
    }

    /**
     * Posts the changed item on the default EventBus. This activity is itself subscribed, so the
     * post also reaches updateWantAskInfoAction here as well as any other registered subscriber.
     */
    private void postWantAskUpdate(final WantAskItemsBean wantAsk) {
        // 通知其他界面更新数据
        EventBus.getDefault().post(wantAsk);
    }

    // 订阅想问的更新动作
    @Subscribe
    public void updateWantAskInfoAction(WantAskItemsBean wantAsk) {
        // Finds the first row with the same answerId, copies over its play permission, play count
        // and thumbs-up state, then refreshes only that row. When the posted object is the list's
        // own item, the copies change nothing but the row is still redrawn. The incoming answerId
        // must be non-null, because equals is called on it.
        outerLoop:
        for (int i = 0, len = wantAskItems.size(); i < len; i++) {
            WantAskItemsBean listWantAsk = wantAskItems.get(i);
            if (wantAsk.getAnswerId().equals(listWantAsk.getAnswerId())) {
                listWantAsk.setCanPlay(wantAsk.getCanPlay());
                listWantAsk.setPlayedCount(wantAsk.getPlayedCount());
                listWantAsk.setIsThumbsUp(wantAsk.getIsThumbsUp());
                listWantAsk.setThumbsUpCount(wantAsk.getThumbsUpCount());
                answerAdapter.notifyItemChanged(i);
                break outerLoop;
            }
        }
    }

    // 绑定播放服务
    private void bindAudioService() {
        LogUtils.e("hotfenda----Activity bindService");
        // 启动并绑定服务
        Intent audio = new Intent(context, AudioPlayerService.class);
        // Because the service is also started, it stays alive after this activity unbinds until it
        // is stopped.
        context.bindService(audio, serviceConnection, Service.BIND_AUTO_CREATE);
        context.startService(audio);
    }

    @Subscribe
    public void AudioProgressChangeReceiver(AudioProgressEvent event) {
        // Shows remaining rather than elapsed time: duration minus progress is passed to the
        // formatter. Example: a duration of 90 with progress 30 passes 60.
        int current = event.getProgress();
        String currentTime = TimeFormatter.formatShortDuration(event.getDuration() - current);
        if (progressListener != null) progressListener.showProgress(currentTime);
    }

    /**
     * Holds a single receiver. A later call replaces the earlier one, and passing null stops the
     * updates.
     */
    public void setProgressListener(ExpertDetailActivity.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Callback through which AudioProgressChangeReceiver hands the formatted remaining time to
     * whatever displays it.
     */
    public interface ProgressListener {
        void showProgress(String currentTime);
    }

    /**
     * Redraws every row when the audio service reports start, pause or a UI update, so the play
     * and pause indicators follow the service state. Other event names are ignored.
     */
    @Subscribe
    public void EventBusEavesdropAction(NameHolder holder) {
        switch (holder.getName()) {
            case "com.priviteboard.audio.start":
            case "com.priviteboard.audio.pause":
            case "com.priviteboard.audio.update_ui":
                answerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads the expert id, creates the shared list and the adapter around the connected
     * playerBinder, and wires the row actions and bottom-of-list paging. It must run before
     * loadExpertDetail and loadAnswerList, which use masterUserId, wantAskItems and answerAdapter.
     */
    private void setupAnswerList() {
        masterUserId = getIntent().getStringExtra("masterUserId");
        wantAskItems = new ArrayList<>();
        answerAdapter = new ExpertAnsweredAdapter(wantAskItems, playerBinder, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new ExpertAnsweredAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen is opened by answerId alone.
                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                intent.putExtra("answerId", wantAskItems.get(position).getAnswerId());
                startActivity(intent);
            }

            @Override
            public void onAvatarClick(View view, int position) {
            }

            @Override
            public void onLikeClick(ImageView imageView, TextView textView, int position) {
                // Liking requires a logged-in user. When checkLogin(false) returns false, the
                // action is dropped.
                if (checkLogin(false) == false) return;
                toggleThumbUp(imageView, textView, position);
            }

            @Override
            public void onAudioClick(final ExpertAnsweredAdapter.ExpertAnsweredViewHolder holder, final int position) {
                // Playing also requires login, both for paid and for free answers.
                if (checkLogin(false) == false) return;
                final WantAskItemsBean item = wantAskItems.get(position);
                // 需要付费偷听时
                if ((item.getOverhearPrice() != 0) && (item.getCanPlay() == 0)) {
                    // An overhear order is created first, and its overhearId becomes the order id
                    // handed to the pay dialog.
                    TutorFenDaOverhearRequest request = new TutorFenDaOverhearRequest(item.getFendaId());
                    wantAskRequest.getOverhearOrder(request).enqueue(new Callback<TutorFenDaOverhearModel>() {
                        @Override
                        public void onResponse(Call<TutorFenDaOverhearModel> call, Response<TutorFenDaOverhearModel> response) {
                            try {
                                RetrofitClient.checkResponse(null, response);
                                String orderId = response.body().data.overhearId;
                                PayDialogHelper.getInstance().showPayDialog(
                                        ExpertDetailActivity.this, orderId, "偷听支付",
                                        "偷听", item.getOverhearPrice(), new PayDialogHelper.PaySuccessListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                // After payment the local item is marked playable
                                                // before it plays. The change is then posted, so
                                                // this list's row and other subscribers update too.
                                                item.setCanPlay(1);
                                                playAnswer(holder, position);
                                                postWantAskUpdate(item);
                                            }
                                        }
                                ).show();

                            } catch (RuntimeException e) {
                                messageHelper.showMessage(context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<TutorFenDaOverhearModel> call, Throwable t) {
                            t.printStackTrace();
                            showNetworkError();
                        }
                    });
                } else {
                    playAnswer(holder, position);
                }

            }
        });

        // Bottom-of-list paging: a load is triggered only when the list is scrolled to the bottom
        // and the cursor has changed since the last triggered load.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastFendaId starts null and stays null until a first page loads or a sort click
                // sets it to "", so it is compared null-safely.
                if (!TextUtils.equals(lastFendaId, previousFendaId)) {
                    if (RecyclerUtils.isScrolledToBottom(recyclerView)) {
                        // Recording the cursor before the request means further scroll events at
                        // the bottom do nothing until the response moves lastFendaId.
                        previousFendaId = lastFendaId;
                        loadAnswerList();
                    }
                }
            }
        });
    }

    /**
     * Chooses pause, resume or a fresh play by comparing the row's uuid with the service's current
     * uuid and its playing and paused state. The same answer playing is paused, and the same
     * answer paused is resumed. Any other answer, or the same answer while neither playing nor
     * paused, has a play counted and its audio played from the start. Only a fresh play adds to
     * the play count.
     */
    private void playAnswer(final ExpertAnsweredAdapter.ExpertAnsweredViewHolder holder, final int position) {
        // The buffering label is set on every branch, including pause and resume, and later audio
        // events redraw the rows through notifyDataSetChanged.
        holder.audioTypeText.setText("正在缓冲");
        if (playerBinder.isPlaying()) {
            if (wantAskItems.get(position).getUuid().equals(playerBinder.getCurrentUuid())) {
                playerBinder.pause();
            } else {
                // 先更新播放量，再重置播放URL
                updatePlayCount(holder, position);
                playerBinder.play(wantAskItems.get(position).getAnswer());
            }
        } else {
            if (wantAskItems.get(position).getUuid().equals(playerBinder.getCurrentUuid())) {
                if (playerBinder.isPaused()) {
                    playerBinder.resume();
                } else {
                    // 先更新播放量，再重置播放URL
                    updatePlayCount(holder, position);
                    playerBinder.play(wantAskItems.get(position).getAnswer());
                }
            } else {
                // 先更新播放量，再重置播放URL
                updatePlayCount(holder, position);
                playerBinder.play(wantAskItems.get(position).getAnswer());
            }
        }
    }

    /**
     * Reports one play to the server, and only after success increments the local count, updates
     * the row's label and posts the item. Example: playedCount 7 becomes 8 and the label reads "播放
     * 8". A failed request changes nothing locally. The position and holder are the ones captured
     * when playback was requested.
     */
    private void updatePlayCount(final ExpertAnsweredAdapter.ExpertAnsweredViewHolder holder, final int position) {
        wantAskRequest.updatePlayCount(new UpdatePlayCountRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    int count = wantAskItems.get(position).getPlayedCount();
                    count = count + 1;
                    wantAskItems.get(position).setPlayedCount(count);
                    holder.playCountText.setText("播放 " + count);
                    // 把更新的数据回传给列表
                    postWantAskUpdate(wantAskItems.get(position));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {

            }
        });

    }

    /**
     * Chooses the request from the item's current isThumbsUp flag: 0 sends a thumb-up and any
     * other value sends a thumb-down. The flag, the count and the views change only after the
     * server call succeeds, so taps made before a response each send the same kind of request.
     * Example: a count of 3 becomes 4 on a like, or 2 on an unlike.
     */
    private void toggleThumbUp(final ImageView imageView, final TextView textView, final int position) {
        final WantAskItemsBean item = wantAskItems.get(position);
        if (item.getIsThumbsUp() == 0) {
            wantAskRequest.thumbUpFenDa(new ThumbUpFenDarRequest(item.getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        item.setIsThumbsUp(1);
                        int count = item.getThumbsUpCount();
                        count = count + 1;
                        item.setThumbsUpCount(count);
                        textView.setText("" + count);
                        imageView.setSelected(true);
                        // 把更新的数据回传给列表
                        postWantAskUpdate(item);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(context, e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                }
            });
        } else {
            // The item is fetched again by position here, but it is the same object captured as
            // item above, which is what this branch updates.
            wantAskRequest.thumbDownFenDa(new ThumbUpFenDarRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        item.setIsThumbsUp(0);
                        int count = item.getThumbsUpCount();
                        count = count - 1;
                        item.setThumbsUpCount(count);
                        textView.setText("" + count);
                        imageView.setSelected(false);
                        // 把更新的数据回传给列表
                        postWantAskUpdate(item);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showMessage(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    showNetworkError();
                }
            });
        }

    }

    /**
     * Follows or unfollows depending on isFavored, after a login check. An unfollow sends
     * favoriteId as a string. A follow sends the fixed type "EXPERT" with masterUserId. The state
     * and label change only on success, and network failures are only printed.
     */
    public void collect() {
        if (checkLogin(false) == false) return;
        if (isFavored) {
            commonRequest.cancelCollect(favoriteId + "").enqueue(new Callback<NormalResponseModel>() {
                @Override
                public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        binding.collectText.setText("+关注");
                        messageHelper.showToast(getApplication(), 1, "已取消关注");
                        isFavored = false;
                    } catch (RuntimeException e) {
                        messageHelper.showToast(getApplication(), 0, e.getMessage());
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            commonRequest.collect("EXPERT", masterUserId).enqueue(new Callback<CollectedModel>() {
                @Override
                public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        binding.collectText.setText("已关注");
                        isFavored = true;
                        messageHelper.showToast(getApplication(), 1, "成功关注");
                        // Storing the returned id lets the next collect() call cancel this follow.
                        favoriteId = response.body().getData().getId();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        messageHelper.showToast(getApplication(), 0, e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<CollectedModel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }


    private void initHeader() {
        // The back and share views route their clicks to this activity's onClick, which switches
        // on the view id.
        binding.topBarBinding.tvTitle.setText("专家主页");
        binding.topBarBinding.ivBack.setOnClickListener(this);

        binding.topBarBinding.share.setVisibility(View.VISIBLE);
        binding.topBarBinding.share.setOnClickListener(this);

        // Preselects the default sort button to match the initial sortType. The sort listeners set
        // in loadExpertDetail then flip the selection between the two buttons.
        binding.normalSortText.setSelected(true);

    }

    @Override
    public void onClick(View view) {
        // Back closes the activity. Share needs expertDetail, so before the profile has loaded it
        // shows an error message instead.
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share:
                if (expertDetail == null) {
                    messageHelper.showMessage(context, "获取专家信息失败");
                    break;
                }
                // The share link is the constant share URL with the expert id as the id query
                // parameter. The avatar, introduction and nickname are passed along as the shared
                // image and text.
                String url = AppConstants.EXPERT_SHARE_URL + "?id=" + masterUserId;
                String imageUrl = expertDetail.getAvatar();
                String postIntro = expertDetail.getIntroduction();
                String nickname = expertDetail.getNickname();
                SharePopup.getInstance(this).shareWebPage(messageHelper, url, imageUrl, postIntro, nickname).show(view);
                break;
        }
    }
}

/*
 * Shows a paged list of want-ask answers for one type, lets the user open details or an expert
 * profile, like or unlike, and play answer audio through a bound AudioPlayerService. Nothing is
 * built in onCreateView beyond the binding and the Retrofit service. The list, the adapter and the
 * first page load are created only once the service connection delivers its binder, so
 * wantAskItems and adapter stay null until then. Item changes are posted on EventBus as
 * WantAskItemsBean events and come back through updateWantAskInfoAction, which also keeps other
 * subscribers in step. Player events trigger a full redraw.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentWantAskListBinding;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.UpdatePlayCountRequest;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.model.WantAskListModel;
import com.belderen.privateboard.wantAsk.request.WantAskListRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.wantAsk.ui.adapter.WantAskAdapter2;
import com.belderen.privateboard.widget.PayDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lint is silenced because the type travels through the non-default constructor; it is also kept
 * in the saved state so a fragment rebuilt by the system with the empty constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class WantAskListFragment extends BaseFragment {
    private FragmentWantAskListBinding binding;
    /**
     * One Retrofit service, created in onCreateView and shared by page loads, overhear orders and
     * thumb requests.
     */
    private WantAskRequest wantAskRequest;

    private WantAskAdapter2 adapter;
    /**
     * Sent as the list filter in every WantAskListRequest and written to the saved state so it
     * survives recreation.
     */
    private String type;
    /**
     * Null until the service connects; the adapter holds this same instance, so changes here only
     * need a notify call.
     */
    private List<WantAskItemsBean> wantAskItems;
    /**
     * fendaId of the last loaded item, used as the start of the next page; the empty string asks
     * for the first page.
     */
    private String cursor;
    private int pageSize = 10;
    /**
     * Cursor of the most recent scroll-triggered load, so repeated scroll events at the bottom do
     * not request the same page twice.
     */
    private String lastCursor;
    /**
     * Set by pull-to-refresh so the next response replaces the list instead of appending to it.
     */
    private boolean reloadRequested;

    private AudioPlayerService.PlayerBinder playerBinder;
    /**
     * The list is built here rather than in onCreateView because the adapter and playAudio both
     * need the binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            if (playerBinder != null) {
                // 初始化列表
                initList();
                loadWantAskList();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Only becomes true on connection, so onDestroyView unbinds only a connection that was
     * actually made.
     */
    private boolean serviceBound;
    private WantAskListFragment.OnProgressChangeListener progressListener;

    /**
     * Used when the system recreates the fragment; type is then restored from the saved state in
     * onCreateView.
     */
    public WantAskListFragment() {
    }

    public WantAskListFragment(String type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A type passed through the constructor wins; the saved value is only a fallback.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_want_ask_list, container, false);
        wantAskRequest = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);

        // The spinner stays on until the first load's callback turns it off, which happens only
        // after the service connects.
        binding.refreshLayout.setRefreshing(true);
        // 绑定服务
        bindPlayerService();
        // Paired with the unregister in onDestroyView; all three @Subscribe methods depend on it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public void onDestroyView() {
        if (serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Binding delivers the binder; starting the service as well lets it keep running after this
     * fragment unbinds.
     */
    private void bindPlayerService() {
        LogUtils.e("hotfenda----Activity bindService");
        Intent intent = new Intent(context, AudioPlayerService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    @org.greenrobot.eventbus.Subscribe
    public void AudioProgressChangeReceiver(AudioProgressEvent event) {
        int currentProgress = event.getProgress();
        int duration = event.getDuration();
        // Remaining time in the event's own units; for example, duration 60 and progress 15 give
        // 45, which is then formatted.
        int leftTime = duration - currentProgress;
        String time = TimeFormatter.formatShortDuration(leftTime);
        if (progressListener != null) {
            progressListener.onProgressChanged(time);
        }
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void setProgressListener(WantAskListFragment.OnProgressChangeListener onProgressChangeListener) {
        this.progressListener = onProgressChangeListener;
    }

    @org.greenrobot.eventbus.Subscribe
    public void EventBusEavesdropAction(NameHolder holder) {
        // Only the three player actions redraw every row so each row's play state follows the
        // player; any other name is ignored.
        switch (holder.getName()) {
            case "com.priviteboard.audio.start":
            case "com.priviteboard.audio.pause":
            case "com.priviteboard.audio.update_ui":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    // 发送广播
    private void postUpdate(WantAskItemsBean item) {
        // The fragment receives its own post too, through updateWantAskInfoAction, as does every
        // other registered subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().post(item);
    }

    @org.greenrobot.eventbus.Subscribe
    public void updateWantAskInfoAction(WantAskItemsBean bean) {
        // Items arriving before the service connects are ignored, since wantAskItems is still null
        // then.
        if (wantAskItems == null) {
            return;
        }
        for (int i = 0; i < wantAskItems.size(); i++) {
            WantAskItemsBean item = wantAskItems.get(i);
            // Matches by answerId and copies only play permission, play count and thumb state,
            // stopping at the first match.
            if (bean.getAnswerId().equals(item.getAnswerId())) {
                item.setCanPlay(bean.getCanPlay());
                item.setPlayedCount(bean.getPlayedCount());
                item.setIsThumbsUp(bean.getIsThumbsUp());
                item.setThumbsUpCount(bean.getThumbsUpCount());
                // Redraws only the matched row rather than the whole list.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Resets paging state and creates a new list and adapter, so it must run before
     * loadWantAskList uses wantAskItems.
     */
    private void initList() {
        reloadRequested = false;
        cursor = "";
        wantAskItems = new ArrayList<>();
        adapter = new WantAskAdapter2(wantAskItems, playerBinder, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WantAskAdapter2.ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                intent.putExtra("answerId", wantAskItems.get(position).getAnswerId());
                startActivity(intent);
            }

            @Override
            public void onPlayClick(WantAskAdapter2.WantAskViewHolder holder, int position) {
                if (checkLogin(false)) {
                    WantAskItemsBean item = wantAskItems.get(position);
                    // Free answers (price 0) and already unlocked ones (canPlay not 0) play at
                    // once; the rest first need an overhear order and payment.
                    if (wantAskItems.get(position).getOverhearPrice() == 0 || wantAskItems.get(position).getCanPlay() != 0) {
                        playAudio(holder, position);
                    } else {
                        TutorFenDaOverhearRequest request = new TutorFenDaOverhearRequest(item.getFendaId());
                        wantAskRequest.getOverhearOrder(request).enqueue(new Callback<TutorFenDaOverhearModel>() {
                            @Override
                            public void onResponse(Call<TutorFenDaOverhearModel> call, Response<TutorFenDaOverhearModel> response) {
                                try {
                                    // A RuntimeException raised while checking the response or
                                    // reading its body ends in the catch, which shows the message
                                    // and opens no dialog.
                                    RetrofitClient.checkResponse(null, response);
                                    String overhearId = response.body().data.overhearId;
                                    PayDialogHelper.getInstance().showPayDialog(getActivity(), overhearId, "偷听支付", "偷听", item.getOverhearPrice(), new PayDialogHelper.PaySuccessListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            // The item is unlocked locally before the broadcast,
                                            // so other copies of it unlock as well.
                                            item.setCanPlay(1);
                                            playAudio(holder, position);
                                            postUpdate(item);
                                        }
                                    }).show();
                                } catch (RuntimeException e) {
                                    helper.showError(context, e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<TutorFenDaOverhearModel> call, Throwable t) {
                                t.printStackTrace();
                                handleRequestFailure();
                            }
                        });

                    }
                }
            }

            @Override
            public void onAvatarClick(View view, int position) {
                Intent intent = new Intent(context, ExpertDetailActivity.class);
                intent.putExtra("masterUserId", wantAskItems.get(position).getMasterUserId());
                startActivity(intent);
            }

            @Override
            public void onLikeClick(ImageView thumbView, TextView countView, int position) {
                if (checkLogin(false)) {
                    toggleThumbUp(thumbView, countView, position);
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 触底检测
                if (!cursor.equals(lastCursor) && RecyclerUtils.isScrolledToBottom(recyclerView)) {
                    lastCursor = cursor;
                    loadWantAskList();
                }
            }
        });
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both cursors are cleared so the first page is requested and scroll paging is
                // re-armed after the reload.
                reloadRequested = true;
                cursor = "";
                lastCursor = "";
                loadWantAskList();
            }
        });
    }

    /**
     * Picks one of three actions: pause if this item is already playing, resume if it is the
     * paused current item, and otherwise start it from its answer URL. A play is recorded only
     * when playback starts fresh, never on pause or resume.
     */
    private void playAudio(WantAskAdapter2.WantAskViewHolder holder, int position) {
        // 开始初始化缓冲
        holder.playStateText.setText("正在缓冲");
        if (playerBinder.isSecondaryPlaying()) {
            if (wantAskItems.get(position).getUuid().equals(playerBinder.getSecondaryUrl())) {
                // 正在播放的暂停
                playerBinder.pauseSecondary();
            } else {
                // 先添加播放次数
                recordPlay(holder, position);
                // 正在播放其他流
                playerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
            }
        } else {
            if (wantAskItems.get(position).getUuid().equals(playerBinder.getSecondaryUrl())) {
                // 是同一个
                if (playerBinder.isSecondaryPaused()) {
                    playerBinder.playSecondary();
                } else {
                    // 先添加播放次数
                    recordPlay(holder, position);
                    playerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
                }
            } else {
                // 先添加播放次数
                recordPlay(holder, position);
                playerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
            }
        }
    }

    /**
     * Builds its own request service instance. On success it adds one to the local count (7
     * becomes 8), writes it into the row and broadcasts the item. On failure the count stays
     * unchanged and the error is only logged.
     */
    private void recordPlay(WantAskAdapter2.WantAskViewHolder holder, int position) {
        WantAskRequest wantAskRequest = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        wantAskRequest.updatePlayCount(new UpdatePlayCountRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {

                try {
                    RetrofitClient.checkResponse(null, response);
                    int currentCount = wantAskItems.get(position).getPlayedCount() + 1;
                    wantAskItems.get(position).setPlayedCount(currentCount);
                    holder.playCountText.setText("播放 " + currentCount);
                    // 刷新
                    postUpdate(wantAskItems.get(position));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG","RuntimeException========"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Chooses the endpoint from the current state: isThumbsUp 0 likes, anything else unlikes.
     * Local state changes only after the server accepts, for example 12 becomes 13 on a like and
     * 13 becomes 12 on an unlike; the row views are updated directly as well as through the
     * broadcast.
     */
    private void toggleThumbUp(ImageView thumbView, TextView countView, int position) {
        WantAskItemsBean item = wantAskItems.get(position);
        if (item.getIsThumbsUp() == 0) {
            wantAskRequest.thumbUpFenDa(new ThumbUpFenDarRequest(item.getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        item.setIsThumbsUp(1);
                        int num = item.getThumbsUpCount() + 1;
                        item.setThumbsUpCount(num);
                        countView.setText("" + num);
                        thumbView.setSelected(true);
                        postUpdate(item);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        helper.showError(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    handleRequestFailure();
                }
            });
        } else {
            // The unlike call reuses the same request type as the like call.
            wantAskRequest.thumbDownFenDa(new ThumbUpFenDarRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        item.setIsThumbsUp(0);
                        int num = item.getThumbsUpCount() - 1;
                        item.setThumbsUpCount(num);
                        countView.setText("" + num);
                        thumbView.setSelected(false);
                        postUpdate(item);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        helper.showError(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    handleRequestFailure();
                }
            });

        }
    }

    /**
     * Requests up to pageSize items starting after cursor, then appends them, or replaces the list
     * when a refresh is pending.
     */
    private void loadWantAskList() {
        wantAskRequest.getWantAskList(new WantAskListRequest(type, cursor, pageSize)).enqueue(new Callback<WantAskListModel>() {
            @Override
            public void onResponse(Call<WantAskListModel> call, Response<WantAskListModel> response) {
                // Turned off before the response is checked, so the spinner stops whether the page
                // succeeds or fails.
                binding.refreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    if (reloadRequested) {
                        reloadRequested = false;
                        // Cleared only after a successful response, so the old rows stay visible
                        // until new data arrives.
                        wantAskItems.clear();
                    }
                    wantAskItems.addAll(response.body().getData().getItems());

                    // The empty view is only ever hidden here; an empty result leaves it and the
                    // cursor as they were.
                    if (!wantAskItems.isEmpty()) {
                        binding.emptyView.setVisibility(View.GONE);
                        cursor = wantAskItems.get(wantAskItems.size() - 1).getFendaId();
                    }
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {

                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException====" + e.getMessage());
                    showDataError();
                }

            }

            @Override
            public void onFailure(Call<WantAskListModel> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                handleRequestFailure();
            }
        });
    }

    /**
     * Receives the remaining play time already formatted for display.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(String time);
    }
}

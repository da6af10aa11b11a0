/*
 * Builds the app's home screen from several independent server calls and sends each tap on it to
 * another screen. The calls fill a banner carousel, a grid of module entries, a headline card, two
 * audio albums, recommended tutors and recommended paid answers. onCreateView inflates the
 * binding, creates the Retrofit services, registers on EventBus, wires the static click handlers
 * and binds the audio player service. Data loading waits for the service connection, because the
 * answer list needs the player binder; refreshAll then starts the loads, and pull-to-refresh
 * repeats it. EventBus messages keep the floating player bar, the audio track highlight and the
 * answer rows in step with playback and with changes made on other screens. onDestroy undoes the
 * EventBus registration and the service binding.
 */
package com.belderen.privateboard.base;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.HomeGridAdapter;
import com.belderen.privateboard.activity.CourseDetailActivity;
import com.belderen.privateboard.activity.DailyTasksActivity;
import com.belderen.privateboard.activity.EmergencyDetailActivity;
import com.belderen.privateboard.activity.EmergencyListActivity;
import com.belderen.privateboard.activity.GlobalSearchActivity;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.activity.OffLineListActivity;
import com.belderen.privateboard.activity.OnlineCourseListActivity;
import com.belderen.privateboard.activity.ShiDongHeadlineListActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioHomePageModel;
import com.belderen.privateboard.audio.model.AudioHomePageModel.DataBean.ItemsBeanX;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.audio.ui.activity.AudioAllSeriesActivity;
import com.belderen.privateboard.audio.ui.activity.AudioPlayerActivity;
import com.belderen.privateboard.audio.ui.activity.AudioSeriesDetailListActivity;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.FragmentHomeBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.live.controller.LiveApiClient;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.ui.activity.LiveListActivity;
import com.belderen.privateboard.live.ui.activity.LiveNotStartedActivity;
import com.belderen.privateboard.live.ui.activity.LivePlaybackActivity;
import com.belderen.privateboard.live.ui.activity.LivePlayerActivity;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.CommendWantAskModel;
import com.belderen.privateboard.model.HomeCarouselModel;
import com.belderen.privateboard.model.HomeGridModel;
import com.belderen.privateboard.model.HomePopupAdvertModel;
import com.belderen.privateboard.model.HomeShiDongHeadlineModel;
import com.belderen.privateboard.model.KnowDetailModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.request.KnowDetailRequest;
import com.belderen.privateboard.request.UpdatePlayCountRequest;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowDetailActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowListActivity;
import com.belderen.privateboard.tutorExpert.model.CommendTutorModel;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ClassifyActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.TutorDetailActivity;
import com.belderen.privateboard.tutorExpert.ui.adapter.CommendTutorAdapter;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.dialog.AdvertDialog;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.wantAsk.ui.adapter.WantAskAdapter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.MenuPopup;
import com.belderen.privateboard.widget.PayDialogHelper;
import com.belderen.privateboard.widget.UseGuideDialog;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Members such as context, helper, checkLogin, handleRequestFailure, useDefaultTopBar and
 * isRuntimePermissionSupported are used here but not declared here, so they come from BaseFragment
 * or a class above it.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Taken from the binding in setupListeners. Of the loads in refreshAll, only loadCarousel
     * turns the spinner off, on both success and failure.
     */
    SwipeRefreshLayout refreshLayout;
    FragmentHomeBinding binding;
    LayoutAudioFloatingWindowBinding floatingWindowBinding;
    /**
     * Handed by reference to HomeGridAdapter, so loadHomeGrid clears and refills it in place
     * rather than replacing it. onGridItemClick reads entries from it by position.
     */
    private List<HomeGridModel.DataBean> list = new ArrayList<>();
    /**
     * Shared by reference with WantAskAdapter. Click callbacks receive positions into this list,
     * and pending network callbacks read it again by the same position when they complete.
     */
    private List<WantAskItemsBean> wantAskItems = new ArrayList<>();
    /**
     * Zero-based index of the carousel page now shown. The title-bar click listener reads this
     * field when tapped, not when it was created.
     */
    private int changIndex;

    /**
     * Used by collect for follow and unfollow calls on recommended tutors.
     */
    CommonRequest commonRequest;
    private HomeGridAdapter adapter;
    private CommendTutorAdapter tutorAdapter;
    private WantAskRequest wantAskRequest;
    /**
     * Stays null until onServiceConnected runs. setupWantAskList, refreshAudioSelection and
     * updateAudioPlayerBar all dereference it.
     */
    private AudioPlayerService.PlayerBinder audioPlayerBinder;
    /**
     * Set in onServiceConnected; onDestroy unbinds only when this is true.
     */
    private boolean serviceBound;

    /**
     * The full album list from the last audio home response. The fields below hold the first two
     * albums and the first two tracks of each, for the click listeners and refreshAudioSelection
     * to read.
     */
    private List<ItemsBeanX> audioHomeItems;
    private ItemsBeanX firstAudioList;
    private ItemsBeanX secondAudioList;
    private ItemsBeanX.ItemsBean firstAudioTrack;
    private ItemsBeanX.ItemsBean secondAudioTrack;
    private ItemsBeanX.ItemsBean thirdAudioTrack;
    private ItemsBeanX.ItemsBean fourthAudioTrack;
    /**
     * Built from the application context rather than the fragment's context, unlike the other
     * request services created in onCreateView.
     */
    private HomeRequest homeRequest;


    /**
     * Turns a playback position into remaining time. For example, duration 300 and progress 120
     * give 180, which TimeFormatter formats in the same units the event uses. The string goes to
     * timeListener if one is set. EventBus picks the handler by event class, so ProgressEvent goes
     * to the overload further down, not here.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(AudioProgressEvent event) {
        int progress = event.getProgress();
        int duration = event.getDuration();
        String timeString = TimeFormatter.formatShortDuration(duration - progress);
        if (timeListener != null) {
            timeListener.onTimeChanged(timeString);
        }
    }

    /**
     * Receives the formatted remaining-time string produced from each AudioProgressEvent.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(String timeString);
    }

    /**
     * Null until setTimeListener is called; while null, remaining-time updates are dropped.
     */
    private OnTimeChangedListener timeListener;

    public void setTimeListener(OnTimeChangedListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Each of the three player-state names redraws every answer row, so each row's play indicator
     * follows the player. Any other name falls through the switch with no effect.
     */
    @Subscribe
    public void EventBusEavesdropAction(NameHolder nameHolder) {
        switch (nameHolder.getName()) {
            case "com.priviteboard.audio.start":
            case "com.priviteboard.audio.pause":
            case "com.priviteboard.audio.update_ui":
                wantAskAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sets the row to the buffering text first, then picks an action from the secondary player's
     * state. If the player is playing and this item's uuid matches the player's secondary URL, it
     * pauses. If it is not playing, the item matches, and the player is paused, it resumes without
     * counting a play. Every other case counts a play and starts the answer URL. For example,
     * tapping a different item while one is playing records a play for the new item and starts it.
     */
    private void playAnswer(WantAskAdapter.WantAskViewHolder holder, int position) {
        holder.audioTypeText.setText("正在缓冲");
        if (audioPlayerBinder.isSecondaryPlaying()) {
            if (wantAskItems.get(position).getUuid().equals(audioPlayerBinder.getSecondaryUrl())) {
                audioPlayerBinder.pauseSecondary();
            } else {
                recordPlay(holder, position);
                audioPlayerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
            }
        } else {
            if (wantAskItems.get(position).getUuid().equals(audioPlayerBinder.getSecondaryUrl())) {
                if (audioPlayerBinder.isSecondaryPaused()) {
                    audioPlayerBinder.playSecondary();
                } else {
                    recordPlay(holder, position);
                    audioPlayerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
                }
            } else {
                recordPlay(holder, position);
                audioPlayerBinder.playSecondaryUrl(wantAskItems.get(position).getAnswer());
            }
        }
    }

    /**
     * Reports one play to the server. On success it adds one to the local count, shows it in the
     * row and broadcasts the item; a count of 7 becomes 8 and the row reads "播放 8". A failed call
     * changes nothing. The position is the one passed in, and the callback looks the item up again
     * by that position.
     */
    private void recordPlay(WantAskAdapter.WantAskViewHolder holder, int position) {
        RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class).updatePlayCount(new UpdatePlayCountRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The increment runs only if checkResponse returns normally; a
                    // RuntimeException from it skips to the log below.
                    int playCount = wantAskItems.get(position).getPlayedCount() + 1;
                    wantAskItems.get(position).setPlayedCount(playCount);
                    holder.playCountText.setText("播放 " + playCount);
                    postWantAskUpdate(wantAskItems.get(position));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.logError("TAG", "RuntimeException========" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
            }
        });
    }

    /**
     * Chooses like or unlike from the item's isThumbsUp flag, where 0 means not yet liked. The
     * local flag, count, icon and broadcast change only after the server call succeeds, so a
     * failed call leaves the row as it was. For example, a liked item with 12 likes shows 11 and
     * an unselected icon after a successful unlike.
     */
    private void toggleThumbsUp(ImageView ivThumbUp, TextView likeCountText, int position) {
        WantAskItemsBean wantAskItemsBean = wantAskItems.get(position);
        if (wantAskItemsBean.getIsThumbsUp() == 0) {
            // Like branch: on success the flag becomes 1 and the count goes up by one.
            wantAskRequest.thumbUpFenDa(new ThumbUpFenDarRequest(wantAskItemsBean.getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        wantAskItemsBean.setIsThumbsUp(1);
                        int thumbsCount = wantAskItemsBean.getThumbsUpCount() + 1;
                        wantAskItemsBean.setThumbsUpCount(thumbsCount);
                        // Appending an empty string makes a String, so TextView.setText does not
                        // treat the int as a string resource id.
                        likeCountText.setText(thumbsCount + "");
                        ivThumbUp.setSelected(true);
                        postWantAskUpdate(wantAskItemsBean);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        helper.showErrorToast(context, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    handleRequestFailure();
                }
            });
        } else {
            // Unlike branch: uses the same request type with the item's fenda id. On success the
            // flag goes back to 0 and the count goes down by one.
            wantAskRequest.thumbDownFenDa(new ThumbUpFenDarRequest(wantAskItems.get(position).getFendaId())).enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        wantAskItemsBean.setIsThumbsUp(0);
                        int thumbsCount = wantAskItemsBean.getThumbsUpCount() - 1;
                        wantAskItemsBean.setThumbsUpCount(thumbsCount);
                        likeCountText.setText(thumbsCount + "");
                        ivThumbUp.setSelected(false);
                        postWantAskUpdate(wantAskItemsBean);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        helper.showErrorToast(context, e.getMessage());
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
     * The binding must be inflated before setupListeners, which reaches into it, and the request
     * services must exist before any load. Registration on EventBus here is paired with
     * unregistration in onDestroy. No data is requested yet: bindAudioService starts the
     * connection, and the loads begin in onServiceConnected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        commonRequest = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
        wantAskRequest = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        homeRequest = RetrofitClient.getJsonRetrofit(context.getApplicationContext()).create(HomeRequest.class);
        EventBus.getDefault().register(this);

        setupListeners();
        bindAudioService();
        return binding.getRoot();
    }

    /**
     * Shows the popup advert only when the current time in milliseconds is below the deadline
     * parsed from the advert and the image URL is non-empty. A deadline of 0 therefore never
     * shows. A non-numeric deadline makes Long.valueOf throw NumberFormatException, which the
     * catch below logs, and no dialog appears. A failed call is silent.
     */
    private void loadPopupAdvert() {
        RetrofitClient.getJsonRetrofit(context).create(HomeRequest.class).getHomePopupAdvert().enqueue(new Callback<HomePopupAdvertModel>() {
            @Override
            public void onResponse(@NonNull Call<HomePopupAdvertModel> call, @NonNull Response<HomePopupAdvertModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    final AdvertItemsBean advert = response.body().getData();
                    long deadline = Long.valueOf(advert.getDeadline());
                    if (System.currentTimeMillis() < deadline && !TextUtils.isEmpty(advert.getImgUrl())) {
                        new AdvertDialog(getActivity(), advert).setOnClickCallback(new AdvertDialog.OnAdvertClickListener() {
                            @Override
                            public void onClick2(View view) {
                                // Only a tap on the advert image navigates. The type string
                                // selects the destination with the same names the carousel uses,
                                // and tabId carries the id where one is needed.
                                switch (view.getId()) {
                                    case R.id.iv_advertising_picture:
                                        switch (advert.getType()) {
                                            case "WEB":
                                                openWebAdvert(advert);
                                                break;
                                            case "MASTERS":
                                                openClassify(true);
                                                break;
                                            case "MASTER":
                                                jumpMaster(advert.getTabId());
                                                break;
                                            case "LIVES":
                                                openLiveList();
                                                break;
                                            case "LIVE":
                                                jumpLive(advert.getTabId());
                                                break;
                                            case "EXPERTS":
                                                openClassify(false);
                                                break;
                                            case "EXPERT":
                                                jumpExpert(advert.getTabId());
                                                break;
                                            case "COURSES":
                                                jumpOnlineCourse();
                                                break;
                                            case "COURSE":
                                                // A non-numeric course id shows an error toast
                                                // instead of opening the course screen.
                                                try {
                                                    openCourseDetail(Integer.valueOf(advert.getTabId()));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                    helper.showErrorToast("打开失败");
                                                }
                                                break;
                                            case "FENDAS":
                                                openMainTab();
                                                break;
                                            case "FENDA":
                                                openWantAskDetail(advert.getTabId());
                                                break;
                                            case "ROADS":
                                                openRoadshowList();
                                                break;
                                            case "ROAD":
                                                openRoadshowDetail(advert.getTabId());
                                                break;
                                            case "HELPS":
                                                openEmergencyList();
                                                break;
                                            case "HELP":
                                                loadKnowDetail(advert.getTabId());
                                                break;
                                            case "AUDIOS":
                                                openAudioAll(advert.getTabId());
                                                break;
                                            case "AUDIO":
                                                openAudioSeries(advert.getTabId());
                                                break;
                                            case "NEWS":
                                                openHeadlineList();
                                                break;
                                            case "NEW":
                                                openWebAdvert(advert);
                                                break;
                                            // NONE and any unknown type close the switch without
                                            // navigating.
                                            case "NONE":
                                            default:
                                        }
                                        break;
                                }
                            }
                        }).setCanceledOnTouchOutside(true).show(-11);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.logError("getHomePopupAdvert==RuntimeException====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomePopupAdvertModel> call, @NonNull Throwable t) {
            }
        });
    }

    private void openHeadlineList() {
        startActivity(new Intent(context, ShiDongHeadlineListActivity.class));
    }

    /**
     * Puts the flag under "isMaster"; the advert and carousel pass true for MASTERS and false for
     * EXPERTS.
     */
    private void openClassify(boolean isMasterTutor) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("isMaster", isMasterTutor);
        startActivity(intent);
    }

    /**
     * Sends the whole advert object as an extra, which Intent.putExtra accepts only for
     * Serializable or Parcelable values. The title is fixed.
     */
    private void openWebAdvert(AdvertItemsBean advert) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "弹窗广告");
        intent.putExtra("popupAdvert", advert);
        startActivity(intent);
    }

    /**
     * Shows the headline guide once per install of the preference. The flag reads true when
     * absent, the guide is shown, and false is stored so later calls skip it.
     */
    private void showFirstHeadlineGuide() {
        if ((boolean) PreferenceUtils.getPreference(context, "isFirstHeadline", true)) {
            UseGuideDialog.getInstance(context).showGuide(102).show();
            PreferenceUtils.putPreference(context, "isFirstHeadline", false);
        }
    }

    /**
     * refreshSignState reads preferences synchronously. The other six calls start independent
     * requests whose responses can arrive in any order, each touching only its own section.
     */
    private void refreshAll() {
        refreshSignState();
        loadCarousel();
        loadHomeGrid();
        loadHeadline();
        loadAudioHome();
        loadCommendTutor();
        loadCommendWantAsk();
    }

    /**
     * Replaces the grid entries only when the response holds at least one; a null or empty list
     * keeps the previous grid rather than blanking it. Errors are printed and the grid is left
     * unchanged.
     */
    private void loadHomeGrid() {
        homeRequest.homeModelGrid().enqueue(new Callback<HomeGridModel>() {
            @Override
            public void onResponse(Call<HomeGridModel> call, Response<HomeGridModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<HomeGridModel.DataBean> data = response.body().getData();
                    if (data != null && !data.isEmpty()) {
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HomeGridModel> call, Throwable t) {
            }
        });
    }

    /**
     * Shows and fills the headline card when data is present, and hides it on null data, on a
     * RuntimeException while handling the response, and on network failure. The click listener
     * keeps this response's headline object and sends it to WebViewActivity.
     */
    private void loadHeadline() {
        homeRequest.getHomeShiDongHeadline().enqueue(new Callback<HomeShiDongHeadlineModel>() {
            @Override
            public void onResponse(Call<HomeShiDongHeadlineModel> call, Response<HomeShiDongHeadlineModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    HomeShiDongHeadlineModel.DataBean headline = response.body().getData();
                    if (headline != null) {
                        binding.layoutHeadline.llHeadline.setVisibility(View.VISIBLE);
                        binding.layoutHeadline.ivHeadline.setImageURI(headline.getImg());
                        binding.layoutHeadline.tvHeadlineTitle.setText(headline.getTitle());
                        binding.layoutHeadline.tvContent.setText(headline.getContent());
                        binding.layoutHeadline.llHeadline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("title", "首页师董头条");
                                intent.putExtra("headline", headline);
                                startActivity(intent);
                            }
                        });
                    } else {
                        binding.layoutHeadline.llHeadline.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    binding.layoutHeadline.llHeadline.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeShiDongHeadlineModel> call, Throwable t) {
                binding.layoutHeadline.llHeadline.setVisibility(View.GONE);
            }
        });
    }

    /**
     * applyTheme runs first so the top bar is sized and coloured before anything else is wired.
     * Every listener set here belongs to a view in the layout and needs no server data to be
     * attached. adjustImageHeights runs last, after the banner and section views are in place.
     */
    private void setupListeners() {
        applyTheme();
        binding.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuPopup(getActivity()).show(v);
            }
        });
        // 顶部标题栏即搜索入口：打开全局搜索
        binding.tvTitle.setHint("搜索");
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GlobalSearchActivity.class));
            }
        });
        refreshLayout = binding.swipeRefreshLayout;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Besides reloading every section, posts updateUserInfo for other subscribers.
                // This fragment's own EventActionReceiver has no case for that action.
                refreshAll();
                EventBus.getDefault().post(new EventMessage("updateUserInfo"));
            }
        });

        // The adapter holds the same list object that loadHomeGrid refills, so
        // notifyDataSetChanged is enough to show new entries.
        adapter = new HomeGridAdapter(list);
        // The grid does not take focus and does not scroll on its own inside the outer scroll
        // view.
        binding.rvModel.setFocusable(false);
        binding.rvModel.setNestedScrollingEnabled(false);
        // Four columns, so ten entries take three rows.
        binding.rvModel.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rvModel.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onGridItemClick(position);
            }
        });
        binding.layoutAudio.tvAudioMore.setOnClickListener(new View.OnClickListener() {   //音频更多
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AudioAllSeriesActivity.class));
            }
        });
        // Album taps open the series screen by the album's list id, after checkLogin(false)
        // passes.
        binding.layoutAudio.llFirstAlbum.setOnClickListener(new View.OnClickListener() {   //音频第一个专辑
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                    intent.putExtra("audioListId", firstAudioList.getAudioListId());
                    startActivity(intent);
                }
            }
        });
        // Track taps show the loading dialog and post an IntPair of album id and track id. The
        // dialog is dismissed when the update_ui EventMessage arrives in EventActionReceiver.
        binding.layoutAudio.tvFirstTrack.setOnClickListener(new View.OnClickListener() {   //音频第一个专辑的第一个
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    LoadingDialog2.getInstance(context).show();
                    EventBus.getDefault().post(new IntPair(firstAudioList.getAudioListId(), firstAudioTrack.getAudioId()));
                }
            }
        });
        binding.layoutAudio.tvSecondTrack.setOnClickListener(new View.OnClickListener() {   //音频第一个专辑的第二个
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    LoadingDialog2.getInstance(context).show();
                    EventBus.getDefault().post(new IntPair(firstAudioList.getAudioListId(), secondAudioTrack.getAudioId()));
                }
            }
        });
        binding.layoutAudio.llSecondAlbum.setOnClickListener(new View.OnClickListener() {   //音频第二个专辑
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                    intent.putExtra("audioListId", secondAudioList.getAudioListId());
                    startActivity(intent);
                }
            }
        });
        binding.layoutAudio.tvThirdTrack.setOnClickListener(new View.OnClickListener() {   //音频第二个专辑的第一个
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    LoadingDialog2.getInstance(context).show();
                    EventBus.getDefault().post(new IntPair(secondAudioList.getAudioListId(), thirdAudioTrack.getAudioId()));
                }
            }
        });
        binding.layoutAudio.tvFourthTrack.setOnClickListener(new View.OnClickListener() {   //音频第二个专辑的第二个
            @Override
            public void onClick(View view) {
                if (checkLogin(false)) {
                    LoadingDialog2.getInstance(context).show();
                    EventBus.getDefault().post(new IntPair(secondAudioList.getAudioListId(), fourthAudioTrack.getAudioId()));
                }
            }
        });
        // Kept as a field because EventActionReceiver, the progress handler, refreshAudioSelection
        // and updateAudioPlayerBar all update this bar.
        floatingWindowBinding = binding.audioFloatingWindow;
        // The two session images reuse the grid handler with fixed positions 0 and 5, so where
        // they lead depends on the id of the grid entry at that position. For example, if the
        // entry at position 5 has id 6, the left image does nothing new but the right one shows
        // the in-development dialog.
        binding.layoutSession.ivSessionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGridItemClick(0);
            }
        });
        binding.layoutSession.ivSessionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGridItemClick(5);
            }
        });
        // Opens the answers tab of the host activity rather than a new screen.
        binding.layoutWantAsk.tvWantAskMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainTab();
            }
        });

        // Uses the grid handler with position 0, the same as the left session image.
        binding.layoutRecommend.tvRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGridItemClick(0);
            }
        });

        binding.layoutHeadline.tvHeadlineMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ShiDongHeadlineListActivity.class));
            }
        });

        adjustImageHeights();
    }

    /**
     * When isRuntimePermissionSupported returns true, the top bar grows by the status bar height.
     * For example, a 72 px status bar plus 132 px for 44 dp gives a 204 px bar. When
     * useDefaultTopBar is false, the bar and each section switch to their alternate drawables and
     * the title turns white.
     */
    private void applyTheme() {
        if (isRuntimePermissionSupported()) {
            ViewGroup.LayoutParams params = binding.rlTopBar.getLayoutParams();
            params.height = DensityUtils.getStatusBarHeight(context) + DensityUtils.dpToPx(44.0);
            binding.rlTopBar.setLayoutParams(params);
        }
        // The special backgrounds apply when useDefaultTopBar is false.
        if (!useDefaultTopBar) {
            binding.rlTopBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.ivPlus.setImageResource(R.drawable.home_plus_white);
            binding.topBarDecoration.setVisibility(View.GONE);
            binding.llBannerTitle.setBackgroundResource(R.drawable.home_banner_title_bg);
            binding.rvModel.setBackgroundResource(R.drawable.home_model_bg);
            binding.layoutHeadline.llHeadlineContainer.setBackgroundResource(R.drawable.home_headline_bg);
            binding.layoutAudio.llAudioContainer.setBackgroundResource(R.drawable.home_audio_bg);
            binding.layoutSession.llSessionContainer.setBackgroundResource(R.drawable.home_session_bg);
            binding.layoutWantAsk.llWantAskContainer.setBackgroundResource(R.drawable.home_wantask_bg);
            binding.layoutRecommend.llRecommendContainer.setBackgroundResource(R.drawable.home_recommend_bg);
        }
    }

    /**
     * Sizes images from the screen width, multiplying before dividing so integer division loses
     * less. At 1080 px wide the banner is 1080 × 9 / 16 = 607 px tall. If 30 dp is 90 px, the
     * headline image is 990 × 9 / 16 = 556 px. The session row is 1080 × 2 / 7 = 308 px.
     */
    private void adjustImageHeights() {
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        params.height = screenWidth * 9 / 16;
        binding.banner.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = binding.layoutHeadline.ivHeadline.getLayoutParams();
        params2.height = (screenWidth - DensityUtils.dpToPx(30.0)) * 9 / 16;
        binding.layoutHeadline.ivHeadline.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = binding.layoutSession.llSessionImages.getLayoutParams();
        params3.height = screenWidth * 2 / 7;
        binding.layoutSession.llSessionImages.setLayoutParams(params3);
    }

    /**
     * Chooses the screen by the entry's id, not its position, so the server controls where each
     * cell leads. position must be less than list.size(). Ids outside 1 to 10 do nothing, and ids
     * 1 and 5 open the same classify screen with different flags.
     */
    private void onGridItemClick(int position) {
        switch (list.get(position).getId()) {
            case 1:
                openClassifyFromMenu(true);
                break;
            case 2:
                openEmergencyList();
                break;
            case 3:
                openAudioAllSeries();
                break;
            case 4:
                openOffLineList();
                break;
            case 5:
                openClassifyFromMenu(false);
                break;
            case 6:
                showDevelopingDialog();
                break;
            case 7:
                jumpOnlineCourse();
                break;
            case 8:
                openLiveList();
                break;
            case 9:
                openEnterpriseDiagnosis();
                break;
            case 10:
                openRoadshowList();
                break;
        }
    }

    /**
     * Passes only a title extra and no URL.
     */
    private void openEnterpriseDiagnosis() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "企业诊断");
        startActivity(intent);
    }

    private void openOffLineList() {
        startActivity(new Intent(context, OffLineListActivity.class));
    }

    private void openEmergencyList() {
        Intent intent = new Intent(context, EmergencyListActivity.class);
        startActivity(intent);
    }

    private void jumpOnlineCourse() {
        startActivity(new Intent(context, OnlineCourseListActivity.class));
    }

    private void openLiveList() {
        startActivity(new Intent(context, LiveListActivity.class));
    }

    private void openAudioAllSeries() {
        Intent intent = new Intent(context, AudioAllSeriesActivity.class);
        startActivity(intent);
    }


    /**
     * Both callbacks are empty, so the dialog only informs and closes.
     */
    private void showDevelopingDialog() {
        DialogUtils.showDialog(
                getActivity(),
                "提示",
                "技术团队正在努力研发中，敬请期待...",
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String text) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Puts the same "isMaster" extra as openClassify, for grid ids 1 and 5.
     */
    private void openClassifyFromMenu(boolean isMasterTutor) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra("isMaster", isMasterTutor);
        startActivity(intent);
    }

    /**
     * An empty list leaves the banner and title bar as they were. A null list makes size() throw
     * NullPointerException, which loadCarousel's catch handles. The title bar starts on the first
     * item, and its tap goes to item 0 until a page change replaces the listener.
     */
    private void setupCarousel(final List<HomeCarouselModel.DataBean> carousels) {
        if (carousels.size() != 0) {
            binding.tvBannerTitle.setText(carousels.get(0).getTitle());
            binding.tvBannerSubtitle.setText(carousels.get(0).getSubTitle());
            binding.llBannerTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCarouselItemClick(0, carousels);
                }
            });
            List<String> images = new ArrayList<>();
            final int size = carousels.size();
            // Image URLs are collected in carousel order, so banner index i matches
            // carousels.get(i) in OnBannerClick.
            for (int index = 0; index < size; index++) {
                images.add(carousels.get(index).getPic());
            }
            binding.banner.setImages(images).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner passes back each entry from the images list, so path is one of
                    // the URL strings and toString returns it unchanged.
                    Picasso.with(context).load(path.toString()).into(imageView);
                }
            }).setBannerAnimation(com.youth.banner.transformer.DepthPageTransformer.class)
                    .setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                        @Override
                        public void OnBannerClick(int index) {
                            onCarouselItemClick(index, carousels);
                        }
                    }).start().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int index) {
                    // the banner's pager is 1-based, so clamp into [1, size]
                    if (index <= 0) {
                        index = 1;
                    }
                    if (index >= size) {
                        index = size;
                    }
                    changIndex = index - 1;
                    binding.tvBannerTitle.setText(carousels.get(changIndex).getTitle());
                    binding.tvBannerSubtitle.setText(carousels.get(changIndex).getSubTitle());
                    // A new listener is set on each page change, and it reads changIndex when
                    // tapped, so the title bar always opens the item whose title it shows.
                    binding.llBannerTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCarouselItemClick(changIndex, carousels);
                        }
                    });
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Every carousel tap needs checkLogin to pass first. Type strings match those in the
     * popup advert. WEB and NEW open weburl, and the others use pageid.
     */
    private void onCarouselItemClick(int index, List<HomeCarouselModel.DataBean> carousels) {
        if (checkLogin(false)) {
            HomeCarouselModel.DataBean carousel = carousels.get(index);
            // The type string selects the destination. NONE and any unknown type do nothing.
            switch (carousel.getType()) {
                case "WEB":
                    openWebView(carousel.getWeburl());
                    break;
                case "MASTERS":
                    openClassify(true);
                    break;
                case "MASTER":
                    jumpMaster(carousel.getPageid());
                    break;
                case "LIVES":
                    openLiveList();
                    break;
                case "LIVE":
                    jumpLive(carousel.getPageid());
                    break;
                case "EXPERTS":
                    openClassify(false);
                    break;
                case "EXPERT":
                    jumpExpert(carousel.getPageid());
                    break;
                case "COURSES":
                    jumpOnlineCourse();
                    break;
                case "COURSE":
                    try {
                        // A non-numeric pageid shows an error toast instead of opening the course
                        // screen.
                        openCourseDetail(Integer.valueOf(carousel.getPageid()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        helper.showErrorToast("打开失败");
                    }
                    break;
                case "FENDAS":
                    openMainTab();
                    break;
                case "FENDA":
                    openWantAskDetail(carousel.getPageid());
                    break;
                case "ROADS":
                    openRoadshowList();
                    break;
                case "ROAD":
                    openRoadshowDetail(carousel.getPageid());
                    break;
                case "HELPS":
                    openEmergencyList();
                    break;
                case "HELP":
                    loadKnowDetail(carousel.getPageid());
                    break;
                case "AUDIOS":
                    openAudioAll(carousel.getPageid());
                    break;
                case "AUDIO":
                    openAudioSeries(carousel.getPageid());
                    break;
                case "NEWS":
                    openHeadlineList();
                    break;
                case "NEW":
                    openWebView(carousel.getWeburl());
                    break;
                case "NONE":
                default:
            }
        }
    }

    /**
     * A non-numeric id returns without a request. The response is copied field by field into the
     * item type EmergencyDetailActivity receives under "itemsBean", so that screen opens the same
     * way as from its list. Any RuntimeException while copying is printed and nothing opens; a
     * failed call is silent.
     */
    private void loadKnowDetail(String id) {
        int newid;
        try {
            newid = Integer.valueOf(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        homeRequest.knowdetail(new KnowDetailRequest(newid)).enqueue(new Callback<KnowDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<KnowDetailModel> call, @NonNull Response<KnowDetailModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    KnowDetailModel.DataBean dataBean = response.body().getData();
                    QueryEmergencyListModel.DataBean.ItemsBean itemsBean = new QueryEmergencyListModel.DataBean.ItemsBean();

                    itemsBean.reward = dataBean.getReward();
                    itemsBean.replyCount = dataBean.getReplyCount();
                    itemsBean.likeCount = dataBean.getLikeCount();
                    itemsBean.status = dataBean.getStatus();

                    itemsBean.updateTime = dataBean.getUpdateTime();

                    itemsBean.msisdn = dataBean.getMsisdn();
                    itemsBean.doReply = dataBean.getDoReply();
                    itemsBean.doLike = dataBean.getDoLike();

                    itemsBean.avatarThumb = dataBean.getAvatarThumb();
                    itemsBean.avatar = dataBean.getAvatar();
                    itemsBean.shareCount = dataBean.getShareCount();
                    itemsBean.id = dataBean.getId();
                    itemsBean.content = dataBean.getContent();

                    itemsBean.insertTime = dataBean.getInsertTime();
                    itemsBean.userId = dataBean.getUserId();
                    itemsBean.titles = dataBean.getTitles();
                    itemsBean.del = dataBean.getDel();
                    itemsBean.realname = dataBean.getRealname();

                    Intent intent = new Intent(context, EmergencyDetailActivity.class);
                    intent.putExtra("itemsBean", itemsBean);
                    startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<KnowDetailModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Parsing happens inside the try, so a non-numeric id starts no screen. The extra is an
     * Integer under "audioListId", the same key and type the album tap listeners use.
     */
    private void openAudioSeries(String audioId) {
        try {
            Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
            intent.putExtra("audioListId", Integer.valueOf(audioId));
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void openAudioAll(String audioListId) {
        startActivity(new Intent(context, AudioAllSeriesActivity.class));
    }

    private void openRoadshowList() {
        startActivity(new Intent(context, RoadshowListActivity.class));
    }

    /**
     * Passes the id as a String under "showId", unparsed.
     */
    private void openRoadshowDetail(String roadshowId) {
        Intent intent = new Intent(context, RoadshowDetailActivity.class);
        intent.putExtra("showId", roadshowId);
        startActivity(intent);
    }

    /**
     * Passes the id as a String under "answerId", the same key setupWantAskList uses when a row is
     * tapped.
     */
    private void openWantAskDetail(String wantAskId) {
        Intent intent = new Intent(context, WantAskDetailsActivity.class);
        intent.putExtra("answerId", wantAskId);
        startActivity(intent);
    }

    /**
     * The cast requires that the fragment is hosted by MainActivity; any other host throws
     * ClassCastException. Tab index 3 is the answers tab this screen links to.
     */
    private void openMainTab() {
        ((MainActivity) getActivity()).selectTab(3);
    }

    /**
     * login refreshes the sign-in tip and the recommended answers. update_ui dismisses the loading
     * dialog opened by a track tap, shows the player bar and moves the track highlight. On the
     * play button a selected state means playback is not running. So start clears it and hides the
     * close button, and pause sets it and shows close. stop hides the bar, and no_next sets the
     * button and resets progress to 0. Other actions are ignored.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage message) {
        switch (message.getAction()) {
            case "login":
                refreshSignState();
                loadCommendWantAsk();
                break;
            case "signTipGone":
                binding.layoutSignTip.llSignTip.setVisibility(View.GONE);
                break;
            case "updateCommendTutorList":
                loadCommendTutor();
                break;
            case "com.priviteboard.audio.update_ui":
                LoadingDialog2.getInstance(context).dismiss();
                updateAudioPlayerBar(true);
                refreshAudioSelection();
                break;
            case "com.priviteboard.audio.start":
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);

                break;
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }

    /**
     * Sets the bar's progress directly. updateAudioPlayerBar sets the maximum from
     * getMainDuration, so both must use the same units for the bar to fill correctly.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent event) {
        int progress = event.getProgress();
        int duration = event.getDuration();
        floatingWindowBinding.progressBar.setProgress(progress);
    }

    /**
     * Checks that the binding exists, so a call before onCreateView does nothing.
     */
    public void scrollToTop() {
        if (binding != null && binding.scrollView != null) {
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Without a stored user id the tip is hidden. With one, it shows only when isSigned is 0. The
     * text is the continuous-sign-in string, then the day count in red at 1.5× size, then the day
     * string. For a count of 5, both spans cover index 0 to 1 of "5". The int casts require both
     * preferences to be stored as Integer.
     */
    private void refreshSignState() {
        if (TextUtils.isEmpty(PreferenceUtils.getUserId(context))) {
            binding.layoutSignTip.llSignTip.setVisibility(View.GONE);
        } else {
            int isSigned = (int) PreferenceUtils.getPreference(context, "isSigned", 0);
            int signedNumber = (int) PreferenceUtils.getPreference(context, "signedNumber", 0);
            String number = signedNumber + "";

            if (isSigned == 0) {
                binding.layoutSignTip.llSignTip.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(getString(R.string.continuous_sign_in));

                SpannableStringBuilder numberBuilder = new SpannableStringBuilder(number);
                numberBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#cd3333")), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //红色
                numberBuilder.setSpan(new RelativeSizeSpan((float) 1.5), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    //1.5倍大小

                // The number's spans stay with it when it is appended, so only the count is red
                // and enlarged.
                ssb.append(numberBuilder);
                ssb.append(getString(R.string.day));

                binding.layoutSignTip.tvSignDays.setText(ssb);

                binding.layoutSignTip.tvViewSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, DailyTasksActivity.class));
                    }
                });
                binding.layoutSignTip.llSignTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, DailyTasksActivity.class));
                    }
                });
                // Closing hides the tip only until the next refreshSignState call.
                binding.layoutSignTip.ivCloseSignTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.layoutSignTip.llSignTip.setVisibility(View.GONE);
                    }
                });
            } else {
                binding.layoutSignTip.llSignTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns off the refresh spinner on success and on failure. Among the loads in refreshAll, this
     * is the only one that shows a network-error message. A response that fails checkResponse ends
     * the spinner but leaves the carousel unchanged.
     */
    private void loadCarousel() {
        homeRequest.homeCarousel().enqueue(new Callback<HomeCarouselModel>() {
            @Override
            public void onResponse(Call<HomeCarouselModel> call, Response<HomeCarouselModel> response) {
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    List<HomeCarouselModel.DataBean> data = response.body().getData();
                    setupCarousel(data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HomeCarouselModel> call, Throwable t) {
                t.printStackTrace();
                helper.showNetworkError(context);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Needs at least two albums and at least two tracks in each; a shorter track list makes get(1)
     * throw, and the catch hides the section. Each track's uuid is set to its audio URL, so
     * refreshAudioSelection can compare the player's uuid against it. A price of 0 shows the free
     * label. Network failure also hides the section.
     */
    private void loadAudioHome() {
        RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class).audioHomePage().enqueue(new Callback<AudioHomePageModel>() {
            @Override
            public void onResponse(Call<AudioHomePageModel> call, Response<AudioHomePageModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    audioHomeItems = response.body().getData().getItems();

                    if (audioHomeItems != null && !audioHomeItems.isEmpty() && audioHomeItems.size() >= 2) {
                        binding.layoutAudio.llAudio.setVisibility(View.VISIBLE);

                        firstAudioList = audioHomeItems.get(0);
                        binding.layoutAudio.ivFirstAlbum.setImageURI(firstAudioList.getAvatar());
                        binding.layoutAudio.tvFirstAlbumTitle.setText(firstAudioList.getAudioListTitle());
                        if (firstAudioList.getAudioListPrice() == 0) {
                            binding.layoutAudio.tvFirstFree.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutAudio.tvFirstFree.setVisibility(View.GONE);
                        }
                        // Only the first two tracks of each album appear on the home screen; later
                        // tracks are reached through the album screen.
                        firstAudioTrack = firstAudioList.getItems().get(0);
                        secondAudioTrack = firstAudioList.getItems().get(1);

                        firstAudioTrack.setUuid(firstAudioTrack.getAudioUrl());
                        secondAudioTrack.setUuid(secondAudioTrack.getAudioUrl());

                        binding.layoutAudio.tvFirstTrack.setText(firstAudioTrack.getAudioTitle());
                        binding.layoutAudio.tvSecondTrack.setText(secondAudioTrack.getAudioTitle());

                        secondAudioList = audioHomeItems.get(1);
                        binding.layoutAudio.ivSecondAlbum.setImageURI(secondAudioList.getAvatar());
                        binding.layoutAudio.tvSecondAlbumTitle.setText(secondAudioList.getAudioListTitle());
                        if (secondAudioList.getAudioListPrice() == 0) {
                            binding.layoutAudio.tvSecondFree.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutAudio.tvSecondFree.setVisibility(View.GONE);
                        }
                        thirdAudioTrack = secondAudioList.getItems().get(0);
                        fourthAudioTrack = secondAudioList.getItems().get(1);

                        thirdAudioTrack.setUuid(thirdAudioTrack.getAudioUrl());
                        fourthAudioTrack.setUuid(fourthAudioTrack.getAudioUrl());

                        binding.layoutAudio.tvThirdTrack.setText(thirdAudioTrack.getAudioTitle());
                        binding.layoutAudio.tvFourthTrack.setText(fourthAudioTrack.getAudioTitle());

                        // The binder is already set here, since loads only start after the service
                        // connects.
                        refreshAudioSelection();
                    } else {
                        binding.layoutAudio.llAudio.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.logError("TAG", "RuntimeException=======" + e.getMessage());
                    binding.layoutAudio.llAudio.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AudioHomePageModel> call, Throwable t) {
                LogUtils.logError("TAG", "onFailure=====" + t.getMessage());
                binding.layoutAudio.llAudio.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the whole answer list and redraws every row. wantAskAdapter must already exist,
     * which onServiceConnected ensures by calling setupWantAskList before refreshAll. A failed
     * call is silent.
     */
    private void loadCommendWantAsk() {
        homeRequest.getCommendWantAsk().enqueue(new Callback<CommendWantAskModel>() {
            @Override
            public void onResponse(@NonNull Call<CommendWantAskModel> call, @NonNull Response<CommendWantAskModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    wantAskItems.clear();
                    wantAskItems.addAll(response.body().getData());
                    wantAskAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommendWantAskModel> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Builds a new adapter on each load, and its listeners keep this response's tutor list. After
     * a follow or unfollow, collect calls this again, so the follow state shown always comes from
     * the server. Row taps open the tutor screen by user id; follow taps need checkLogin(false).
     */
    private void loadCommendTutor() {
        RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class).getCommendTutor().enqueue(new Callback<CommendTutorModel>() {
            @Override
            public void onResponse(Call<CommendTutorModel> call, Response<CommendTutorModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    final List<CommendTutorModel.DataBean> tutors = response.body().getData();
                    tutorAdapter = new CommendTutorAdapter(tutors);
                    binding.layoutRecommend.rvRecommend.setFocusable(false);
                    binding.layoutRecommend.rvRecommend.setNestedScrollingEnabled(false);
                    binding.layoutRecommend.rvRecommend.setLayoutManager(new LinearLayoutManager(context));
                    binding.layoutRecommend.rvRecommend.setAdapter(tutorAdapter);

                    tutorAdapter.setOnTutorActionListener(new CommendTutorAdapter.OnTutorActionListener() {
                        @Override   //item
                        public void onItemClick(View v, int position) {
                            Intent intent = new Intent(context, TutorDetailActivity.class);
                            intent.putExtra("masterUserId", tutors.get(position).getUserId());
                            startActivity(intent);
                        }

                        @Override   //关注
                        public void onFollowClick(View v, int position) {
                            if (checkLogin(false)) {
                                collect(v, tutors.get(position));
                            }
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommendTutorModel> call, Throwable t) {
            }
        });
    }

    /**
     * Picks the call from isFavor. A value of 1 cancels by favoriteId, sent as a string; any other
     * value follows with type "MASTER" and the tutor's user id. Success shows a toast with type 1
     * and reloads the tutor list; a server error shows type 2 with the message. The two branches
     * report network failure in different ways.
     */
    public void collect(final View view, final CommendTutorModel.DataBean dataBean) {
        if (dataBean.getIsFavor() == 1) {//已关注，需要取消关注
            int favoriteId = dataBean.getFavoriteId();
            commonRequest.cancelCollect(favoriteId + "").enqueue(new Callback<NormalResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalResponseModel> call, @NonNull Response<NormalResponseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        helper.showToast(context, 1, "已取消关注");
                        loadCommendTutor();
                    } catch (RuntimeException e) {
                        helper.showToast(context, 2, e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NormalResponseModel> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    handleRequestFailure();
                }
            });
        } else {//未关注，需要关注
            commonRequest.collect("MASTER", dataBean.getUserId()).enqueue(new Callback<CollectedModel>() {
                @Override
                public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        helper.showToast(context, 1, "成功关注");
                        loadCommendTutor();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        helper.showToast(context, 2, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CollectedModel> call, Throwable t) {
                    t.printStackTrace();
                    helper.showNetworkError(context);
                }
            });
        }
    }


    /**
     * Sends the id as an int under "courseId", so callers parse string ids first.
     */
    private void openCourseDetail(int id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", id);
        startActivity(intent);
    }

    /**
     * The title is empty and the URL is passed unchanged.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Opens the expert screen with the id as a String; jumpMaster uses the same key for the tutor
     * screen.
     */
    private void jumpExpert(String masterUserId) {
        Intent intent = new Intent(context, ExpertDetailActivity.class);
        intent.putExtra("masterUserId", masterUserId);
        startActivity(intent);
    }

    /**
     * A null or empty id does nothing and shows no dialog. Otherwise the loading dialog is shown
     * and then dismissed in each of the three callbacks. A null result or an unknown status opens
     * nothing. The live info object goes to whichever screen the status picks.
     */
    private void jumpLive(String id) {
        if (!TextUtils.isEmpty(id)) {
            LoadingDialog2.getInstance(context).show();
            LiveApiClient liveApiClient = new LiveApiClient(context);
            liveApiClient.fetchLiveDetails(new LiveDetailRequest(id), new LiveApiClient.LiveDetailCallback() {
                @Override
                public void onSuccess(LiveInfoBean liveInfoBean) {
                    LoadingDialog2.getInstance(context).dismiss();
                    if (liveInfoBean != null) {
                        Intent intent = new Intent();
                        // Picks the screen from the live status. An unknown status starts nothing.
                        switch (liveInfoBean.getStatus()) {
                            case "STARTED":
                                intent.setClass(context, LivePlayerActivity.class);   //直播中
                                break;
                            case "PUSHING":
                            case "WAITING":
                                intent.setClass(context, LiveNotStartedActivity.class);
                                break;
                            case "FINISH":
                                intent.setClass(context, LivePlaybackActivity.class);
                                break;
                            default:
                                return;
                        }
                        intent.putExtra("LiveInfo", liveInfoBean);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(RuntimeException e) {
                    LogUtils.logError("TAG", "onException=======" + e.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    ToastHelper.getInstance().showToast(e.getMessage());
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtils.logError("TAG", "Throwable=======" + t.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    handleRequestFailure();
                }
            });
        }
    }

    /**
     * Uses the same "masterUserId" key as jumpExpert, but opens the tutor screen.
     */
    private void jumpMaster(String masterUserId) {
        Intent intent = new Intent(context, TutorDetailActivity.class);
        intent.putExtra("masterUserId", masterUserId);
        startActivity(intent);
    }

    /**
     * Clears all four track highlights, then, if the player bar is not hidden, selects the one
     * track whose uuid equals the player's uuid. The else-if chain selects at most one. If none
     * matches, all four stay clear, for example when the player is on a track outside these four.
     */
    private void refreshAudioSelection() {
        //焦点
        binding.layoutAudio.tvFirstTrack.setSelected(false);
        binding.layoutAudio.tvSecondTrack.setSelected(false);
        binding.layoutAudio.tvThirdTrack.setSelected(false);
        binding.layoutAudio.tvFourthTrack.setSelected(false);
        if (floatingWindowBinding.layoutFloatingWindow.getVisibility() != View.GONE) {
            String mainUrl = audioPlayerBinder.getAudioUuid();
            if (mainUrl.equals(firstAudioTrack.getUuid())) {
                binding.layoutAudio.tvFirstTrack.setSelected(true);
            } else if (mainUrl.equals(secondAudioTrack.getUuid())) {
                binding.layoutAudio.tvSecondTrack.setSelected(true);
            } else if (mainUrl.equals(thirdAudioTrack.getUuid())) {
                binding.layoutAudio.tvThirdTrack.setSelected(true);
            } else if (mainUrl.equals(fourthAudioTrack.getUuid())) {
                binding.layoutAudio.tvFourthTrack.setSelected(true);
            }
        }
    }

    /**
     * Passing false only hides the bar. Passing true fills it from the binder: cover, title,
     * duration and user name joined by " | ", and a progress maximum equal to the main duration.
     * The listeners are set again on each call. Close posts the stop action, which
     * EventActionReceiver receives and uses to hide the bar.
     */
    private void updateAudioPlayerBar(boolean isShow) {
        if (isShow) {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);
            floatingWindowBinding.ivCover.setImageURI(audioPlayerBinder.getBannerUrl());
            floatingWindowBinding.tvTitle.setText(audioPlayerBinder.getAudioTitle());
            floatingWindowBinding.tvInfo.setText(TimeFormatter.formatShortDuration(audioPlayerBinder.getMainDuration()) + " | " + audioPlayerBinder.getUserName());
            floatingWindowBinding.progressBar.setMax(audioPlayerBinder.getMainDuration());
            // Selected means not playing, matching the start and pause cases in
            // EventActionReceiver.
            floatingWindowBinding.ivPlay.setSelected(audioPlayerBinder.isMainPlaying() ? false : true);

            floatingWindowBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (audioPlayerBinder.isMainPlaying()) {
                        audioPlayerBinder.toggleMainPlayback();
                    } else {
                        audioPlayerBinder.pauseOrResume();
                    }
                }
            });
            floatingWindowBinding.layoutFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override   //跳转到播放器
                public void onClick(View view) {
                    Intent intent = new Intent(context, AudioPlayerActivity.class);
                    startActivity(intent);
                }
            });
            floatingWindowBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override   //关闭
                public void onClick(View view) {
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the bean itself, so any subscriber for WantAskItemsBean can copy its state. That
     * includes this fragment's own updateWantAskInfoAction, which then redraws the matching row.
     */
    private void postWantAskUpdate(WantAskItemsBean itemsBean) {
        EventBus.getDefault().post(itemsBean);
    }

    /**
     * Finds the first item with the same answerId, copies its play permission, play count, like
     * flag and like count, and redraws only that row. No match does nothing. updateItem must have
     * a non-null answerId, since equals is called on it.
     */
    @Subscribe
    public void updateWantAskInfoAction(WantAskItemsBean updateItem) {
        for (int i = 0, size = wantAskItems.size(); i < size; i++) {
            WantAskItemsBean itemsBean = wantAskItems.get(i);
            if (updateItem.getAnswerId().equals(itemsBean.getAnswerId())) {
                itemsBean.setCanPlay(updateItem.getCanPlay());
                itemsBean.setPlayedCount(updateItem.getPlayedCount());
                itemsBean.setIsThumbsUp(updateItem.getIsThumbsUp());
                itemsBean.setThumbsUpCount(updateItem.getThumbsUpCount());
                wantAskAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Null until setupWantAskList runs from onServiceConnected.
     */
    private WantAskAdapter wantAskAdapter;

    /**
     * Gives the adapter the player binder and this fragment, so it must run after the service
     * connects. The row callbacks read wantAskItems by the position they receive.
     */
    private void setupWantAskList() {
        wantAskAdapter = new WantAskAdapter(wantAskItems, audioPlayerBinder, HomeFragment.this);
        binding.layoutWantAsk.rvWantAsk.setFocusable(false);
        binding.layoutWantAsk.rvWantAsk.setNestedScrollingEnabled(false);
        binding.layoutWantAsk.rvWantAsk.setLayoutManager(new LinearLayoutManager(context));
        binding.layoutWantAsk.rvWantAsk.setAdapter(wantAskAdapter);

        wantAskAdapter.setOnWantAskActionListener(new WantAskAdapter.OnWantAskActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                intent.putExtra("answerId", wantAskItems.get(position).getAnswerId());
                startActivity(intent);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onAudioClick(final WantAskAdapter.WantAskViewHolder holder, final int position) {
                if (checkLogin(false)) {
                    final WantAskItemsBean wantAskItemsBean = wantAskItems.get(position);
                    // A nonzero price with canPlay 0 needs payment. For example, price 1 and
                    // canPlay 0 create an order and show the pay dialog, while price 1 and canPlay
                    // 1 play at once. A price of 0 always plays at once.
                    if (wantAskItems.get(position).getOverhearPrice() != 0 && wantAskItems.get(position).getCanPlay() == 0) {  //收费
                        TutorFenDaOverhearRequest request = new TutorFenDaOverhearRequest(wantAskItemsBean.getFendaId());
                        wantAskRequest.getOverhearOrder(request).enqueue(new Callback<TutorFenDaOverhearModel>() {
                            @Override
                            public void onResponse(Call<TutorFenDaOverhearModel> call, Response<TutorFenDaOverhearModel> response) {
                                try {
                                    RetrofitClient.checkResponse(null, response);
                                    final String overHearId = response.body().data.overhearId;

                                    PayDialogHelper.getInstance().showPayDialog(getActivity(), overHearId, "偷听支付", "偷听", wantAskItemsBean.getOverhearPrice(), new PayDialogHelper.PaySuccessListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            // After payment the item is marked playable before
                                            // playback and broadcast, so later taps skip the
                                            // payment path.
                                            wantAskItemsBean.setCanPlay(1);
                                            playAnswer(holder, position);
                                            postWantAskUpdate(wantAskItemsBean);
                                        }
                                    }).show();

                                } catch (RuntimeException e) {
                                    // A server error shows its message; no pay dialog opens.
                                    helper.showErrorToast(context, e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<TutorFenDaOverhearModel> call, Throwable t) {
                                t.printStackTrace();
                                handleRequestFailure();
                            }
                        });
                    } else {
                        playAnswer(holder, position);  //试听
                    }
                }
            }

            @Override
            public void onAvatarClick(View v, int position) {
                Intent intent = new Intent(context, ExpertDetailActivity.class);
                intent.putExtra("masterUserId", wantAskItems.get(position).getMasterUserId());
                startActivity(intent);
            }

            @Override
            public void onLikeClick(ImageView ivThumbUp, TextView likeCountText, int position) {
                if (checkLogin(false)) {
                    toggleThumbsUp(ivThumbUp, likeCountText, position);
                }
            }
        });
    }

    /**
     * The intent is both bound and started. Under Android rules a started service keeps running
     * after its clients unbind, until it is stopped.
     */
    private void bindAudioService() {
        Intent intent = new Intent(context, AudioPlayerService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        context.startService(intent);
    }

    /**
     * Unregisters from EventBus first so no event reaches a destroyed fragment. It unbinds only
     * after a successful connection, then clears the connection so a second unbind cannot happen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }

    /**
     * onServiceConnected is where data loading begins. setupWantAskList must come before
     * refreshAll, because loadCommendWantAsk and the EventBus handlers use wantAskAdapter. Then
     * the one-time headline guide and the popup advert follow. onServiceDisconnected only logs,
     * leaving the binder field and the adapter as they were.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceBound = true;
            audioPlayerBinder = (AudioPlayerService.PlayerBinder) iBinder;

            if (audioPlayerBinder != null) {
                setupWantAskList();

                refreshAll();
                showFirstHeadlineGuide();   // 头条引导页
                loadPopupAdvert();     // 首页弹窗广告
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.logError("TAG", "==============onServiceDisconnected");
        }
    };
}

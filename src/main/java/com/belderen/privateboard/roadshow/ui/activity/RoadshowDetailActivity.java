/*
 * Shows one roadshow's detail screen: it loads the show named by the "showId" intent extra, fills
 * the header block that matches the show's classification and type, and builds one tab and one
 * content fragment for each item the server returns. The tab list and the fragment list stay
 * index-aligned, so selectItem and showFragment can both use the same tab position. A scroll
 * listener fades the top bar in over the video cover and shows a floating copy of the tab grid
 * once the inline grid reaches the bar. Binding to the audio service pauses other playback while
 * the screen is open, and the back key first leaves full-screen video.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.databinding.ActivityRoadshowDetailBinding;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.roadshow.model.RoadshowDetailModel;
import com.belderen.privateboard.roadshow.model.StartConversationModel;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.request.StartcConversationRequest;
import com.belderen.privateboard.roadshow.ui.adapter.RoadshowTabAdapter;
import com.belderen.privateboard.roadshow.ui.fragment.AnnualReportFragment;
import com.belderen.privateboard.roadshow.ui.fragment.BusinessInfoFragment;
import com.belderen.privateboard.roadshow.ui.fragment.CompanyProfileFragment;
import com.belderen.privateboard.roadshow.ui.fragment.CopyRightFragment;
import com.belderen.privateboard.roadshow.ui.fragment.InvestmentFragment;
import com.belderen.privateboard.roadshow.ui.fragment.RoadshowLightspotFragment;
import com.belderen.privateboard.roadshow.ui.fragment.RoadshowNewsFragment;
import com.belderen.privateboard.roadshow.ui.fragment.RoadshowPptFragment;
import com.belderen.privateboard.roadshow.ui.fragment.RoadshowPptFragment2;
import com.belderen.privateboard.roadshow.ui.widget.MyScrollView;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs the "showId" extra; showId is read in initContent before loadDetail sends it. The share,
 * play and favour handlers read roadshowDetail, which is only set by a successful detail response.
 */
public class RoadshowDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRoadshowDetailBinding binding;

    /**
     * Retrofit service built once in onCreate and used for the detail and conversation calls.
     */
    private RoadshowRequest roadshowRequest;

    /**
     * Shared backing list for both tab grids through one adapter; it starts empty in initContent
     * and is filled only after the detail loads.
     */
    private List<RoadshowDetailModel.DataBean.ItemsBean> items;
    private RoadshowTabAdapter adapter;
    /**
     * Holds one fragment per entry of items, in the same order, so a tab position is also a
     * fragment index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    // Bottom edge of the top bar on screen; the floating tab bar appears once the tabs scroll past it
    private int[] titleBarLocation = new int[2];
    /**
     * Reused buffer for the inline tab grid's on-screen position, refreshed on every scroll event.
     */
    private int[] screenLocation = new int[2];
    /**
     * Scroll distance over which the top bar goes from clear to opaque; it stays 0 until the
     * posted runnable in initHeader measures the cover height.
     */
    private int scrollThreshold;
    /**
     * Index of the fragment last shown by showFragment.
     */
    private int currentPosition;
    private String showId;
    private RoadshowDetailModel.DataBean roadshowDetail;
    private ListVideoUtil videoUtil;
    /**
     * Tag passed with play position 0 to ListVideoUtil, so the play call and the container call
     * refer to the same player.
     */
    public final String videoTag = "ShowVideo";
    private AudioPlayerService.PlayerBinder audioBinder;
    /**
     * Set only once the service connection arrives; onDestroy unbinds only when it is true.
     */
    private boolean audioBound;

    /**
     * Left empty; the translucent status bar is set in onCreate through StatusBarUtil instead.
     */
    @Override
    protected void initStatusBar() {

    }

    private void startAudioService() {
        Intent intent = new Intent(this, AudioPlayerService.class);
        // Binding with BIND_AUTO_CREATE creates the service if needed and delivers the binder to
        // audioConnection.
        bindService(intent, audioConnection, BIND_AUTO_CREATE);
        // Also starting the service keeps it running after this screen unbinds in onDestroy.
        startService(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are built again from the loaded detail on every create and take their
        // show through their constructors, so the system is not given the old ones to rebuild.
        super.onCreate(null);
        // The binding must exist before any init step, since every later step reaches views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roadshow_detail);
        roadshowRequest = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        StatusBarUtil.setTranslucentForImageView(this, (View) null);
        initHeader();
        // Reads showId and sets up the adapter, the tab grids and the video helper; loadDetail
        // depends on all three, so it runs last.
        initContent();
        startAudioService();
        loadDetail();
    }

    /**
     * Shows the loading dialog, posts the show id, and on success fills the header, the cover, the
     * favour state, the tabs and the fragments, in that order. Any RuntimeException thrown along
     * the way is caught and its message shown; a transport failure shows the network error
     * instead.
     */
    private void loadDetail() {
        LoadingDialog2.getInstance(context).show();
        RoadshowDetailRequest request = new RoadshowDetailRequest(showId);
        roadshowRequest.showDetail(request).enqueue(new Callback<RoadshowDetailModel>() {
            @Override
            public void onResponse(Call<RoadshowDetailModel> call, Response<RoadshowDetailModel> response) {
                // The dialog is dismissed before any parsing, so it closes whether the response
                // succeeds or fails.
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // Throws a RuntimeException for a response it rejects, which skips all the UI
                    // work and lands in the catch below.
                    RetrofitClient.checkResponse(null, response);
                    roadshowDetail = response.body().getData();
                    binding.titleText.setText(roadshowDetail.getName());
                    // "Financing" shows the project info block; every other classification uses
                    // the merchants titles and picks one of four blocks by type. A type outside
                    // those four leaves every block hidden.
                    if (roadshowDetail.getSmallClassify().equals("Financing")) {
                        binding.commonTopBar.tvTitle.setText("项目详情");
                        binding.counselorText.setText("项目顾问");
                        binding.roadshowProjectInfo.rootView.setVisibility(View.VISIBLE);
                        binding.roadshowProjectInfo.site.setText(roadshowDetail.getSite());
                        binding.roadshowProjectInfo.industry.setText(roadshowDetail.getIndustry());
                        binding.roadshowProjectInfo.tutoring.setText(roadshowDetail.getTutoring());
                        binding.roadshowProjectInfo.companyAddress.setText(roadshowDetail.getCompanyAddress());
                        // The audit time arrives as a string of epoch-style digits; a non-numeric
                        // value makes Long.valueOf throw NumberFormatException, which the catch
                        // reports.
                        binding.roadshowProjectInfo.auditTime.setText(TimeFormatter.formatDate(Long.valueOf(roadshowDetail.getAuditTime())));
                        binding.roadshowProjectInfo.viewCount.setText(String.valueOf(roadshowDetail.getViewCount()));
                    } else {
                        binding.commonTopBar.tvTitle.setText("招商详情");
                        binding.counselorText.setText("招商顾问");
                        switch (roadshowDetail.getType()) {
                            case "activity":
                                binding.merchantsActivityInfo.rootView.setVisibility(View.VISIBLE);
                                binding.merchantsActivityInfo.site.setText(roadshowDetail.getSite());
                                binding.merchantsActivityInfo.activityType.setText(roadshowDetail.getActivityType());
                                binding.merchantsActivityInfo.activityTheme.setText(roadshowDetail.getActivityTheme());
                                binding.merchantsActivityInfo.activityScale.setText(roadshowDetail.getActivityScale());
                                // Activity time is optional, so an empty value leaves the view's
                                // existing text in place rather than reaching Long.valueOf.
                                if (!TextUtils.isEmpty(roadshowDetail.getActivityTime())) {
                                    binding.merchantsActivityInfo.activityTime.setText(TimeFormatter.formatDate(Long.valueOf(roadshowDetail.getActivityTime())));
                                }
                                binding.merchantsActivityInfo.number.setText(String.valueOf(roadshowDetail.getNumber()));
                                binding.merchantsActivityInfo.demand.setText(roadshowDetail.getDemand());
                                break;
                            case "site":
                                binding.merchantsSiteInfo.rootView.setVisibility(View.VISIBLE);
                                binding.merchantsSiteInfo.site.setText(roadshowDetail.getSite());
                                binding.merchantsSiteInfo.intro.setText(roadshowDetail.getIntro());
                                binding.merchantsSiteInfo.number.setText(String.valueOf(roadshowDetail.getNumber()));
                                binding.merchantsSiteInfo.demand.setText(roadshowDetail.getDemand());
                                binding.merchantsSiteInfo.explains.setText(roadshowDetail.getExplains());
                                break;
                            case "project":
                                binding.merchantsProjectInfo.rootView.setVisibility(View.VISIBLE);
                                binding.merchantsProjectInfo.projectName.setText(roadshowDetail.getProjectName());
                                binding.merchantsProjectInfo.intro.setText(roadshowDetail.getIntro());
                                binding.merchantsProjectInfo.area.setText(roadshowDetail.getArea());
                                binding.merchantsProjectInfo.policy.setText(roadshowDetail.getPolicy());
                                break;
                            case "rests":
                                binding.merchantsRestsInfo.rootView.setVisibility(View.VISIBLE);
                                binding.merchantsRestsInfo.number.setText(String.valueOf(roadshowDetail.getNumber()));
                                binding.merchantsRestsInfo.demand.setText(roadshowDetail.getDemand());
                                binding.merchantsRestsInfo.explains.setText(roadshowDetail.getExplains());
                                break;
                        }
                    }
                    // The title starts fully transparent to match the top-of-page scroll state;
                    // the scroll listener raises its alpha.
                    binding.commonTopBar.tvTitle.setTextColor(Color.argb(0, 51, 51, 51));
                    binding.videoCover.setImageURI(roadshowDetail.getShowImage());
                    // The play button shows only when a video URL exists, which matches the empty
                    // check inside its click handler.
                    if (TextUtils.isEmpty(roadshowDetail.getShowMp4())) {
                        binding.playVideoButton.setVisibility(View.GONE);
                    } else {
                        binding.playVideoButton.setVisibility(View.VISIBLE);
                    }
                    // 1 means the show is already favoured, so the interest button is shown
                    // selected and disabled, the same state a successful collect sets.
                    if (roadshowDetail.getIsFavor() == 1) {
                        updateFavorState(false);
                    }

                    // A null or empty item list leaves the tabs empty.
                    if (roadshowDetail.getItems() != null && !roadshowDetail.getItems().isEmpty()) {
                        items.addAll(roadshowDetail.getItems());
                        adapter.notifyDataSetChanged();
                    }

                    // Each tab id maps to the fragment that shows its content
                    for (int i = 0, length = items.size(); i < length; i++) {
                        Fragment fragment;
                        switch (items.get(i).getId()) {
                            case 1:
                                fragment = new RoadshowLightspotFragment(showId);
                                break;
                            case 2:
                                fragment = new RoadshowPptFragment(roadshowDetail);
                                break;
                            case 3:
                                fragment = new RoadshowPptFragment2(roadshowDetail);
                                break;
                            case 4:
                                fragment = new InvestmentFragment(showId);
                                break;
                            case 5:
                                fragment = new CompanyProfileFragment(showId);
                                break;
                            case 6:
                                fragment = new RoadshowNewsFragment(showId);
                                break;
                            case 7:
                                fragment = new AnnualReportFragment(showId);
                                break;
                            case 8:
                                fragment = new BusinessInfoFragment(showId);
                                break;
                            case 9:
                                fragment = new CopyRightFragment(showId);
                                break;
                            // An unknown id still gets a plain empty Fragment, so fragments keeps
                            // one entry per tab and the positions stay aligned.
                            default:
                                fragment = new Fragment();
                                break;
                        }
                        fragments.add(fragment);
                        // Each fragment is added in its own commit; they all start in the
                        // container, and selectItem(0) then hides all of them except the first.
                        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments.get(i)).commit();
                    }
                    // Marks the first tab selected and shows its fragment. With no items, get(0)
                    // throws IndexOutOfBoundsException, which the catch below reports.
                    items.get(0).setSelected(true);
                    selectItem(0);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RoadshowDetailModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * showId comes from the launching intent; null or empty is allowed here and checked later in
     * the interest and counselor handlers.
     */
    private void initContent() {
        showId = getIntent().getStringExtra("showId");

        items = new ArrayList<>();
        adapter = new RoadshowTabAdapter(items);
        // Both grids share one adapter, so a selection change in selectItem shows up in the inline
        // grid and the floating grid at once.
        binding.gridViewTab.setAdapter(adapter);
        binding.suspendGridViewTab.setAdapter(adapter);

        binding.gridViewTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        binding.suspendGridViewTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        // Full-screen playback goes into videoFullContainer, landscape first and with the status
        // bar hidden.
        videoUtil = new ListVideoUtil(this);
        videoUtil.setFullViewContainer(binding.videoFullContainer);
        videoUtil.setFullLandFrist(true);
        videoUtil.setHideStatusBar(true);
        binding.playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads roadshowDetail at click time, so it needs a completed detail load.
                String videoUrl = roadshowDetail.getShowMp4();
                if (!TextUtils.isEmpty(videoUrl)) {
                    binding.playVideoButton.setVisibility(View.GONE);
                    binding.videoCover.setVisibility(View.GONE);
                    // Sets position and tag before startPlay, then addVideoPlayer puts the player
                    // for that same pair into the normal container.
                    videoUtil.setPlayPositionAndTag(0, videoTag);
                    videoUtil.startPlay(videoUrl);
                    videoUtil.addVideoPlayer(0, null, videoTag, binding.videoNormalContainer, binding.playVideoButton);
                }
            }
        });

    }

    /**
     * Clears the flag on every item, then sets it on each item whose id equals the id at position.
     * If two items share an id, both are marked. For example, ids [1,2,2] with position 1 select
     * both 2s. The fragment shown is still chosen by position.
     */
    private void selectItem(int position) {
        for (RoadshowDetailModel.DataBean.ItemsBean item : items) {
            item.setSelected(false);
            if (items.get(position).getId() == item.getId()) {
                item.setSelected(true);
            }
        }
        // Redraws both grids, since they share this adapter.
        adapter.notifyDataSetChanged();
        showFragment(position);
    }

    /**
     * index must be within fragments; it is a tab position, and the two lists are built together
     * in loadDetail.
     */
    public void showFragment(int index) {
        for (Fragment fragment : fragments) {
            // Hides every fragment, including the target, one commit each; the show commit after
            // them leaves only the target visible.
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragments.get(index)).commit();
        currentPosition = index;
    }

    // Stops background audio playback while this screen is shown
    private ServiceConnection audioConnection = new ServiceConnection() {
        // Pauses secondary playback and toggles main playback only when each is playing, so the
        // toggle always acts as a pause here.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioBound = true;
            audioBinder = (AudioPlayerService.PlayerBinder) service;
            if (audioBinder != null) {
                if (audioBinder.isSecondaryPlaying()) {
                    audioBinder.pauseSecondary();
                }
                if (audioBinder.isMainPlaying()) {
                    audioBinder.toggleMainPlayback();
                }
            }
        }

        // Left empty; audioBound stays true, so onDestroy still unbinds.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Makes the top bar transparent over the cover, wires the back and share buttons, the scroll
     * fading and the floating tabs, sizes the cover at 16:9, and attaches the interest and
     * counselor handlers.
     */
    private void initHeader() {
        binding.commonTopBar.topBarRoot.setBackground(new ColorDrawable(0));
        binding.commonTopBar.titleBarLabel.setVisibility(View.GONE);
        binding.commonTopBar.share.setVisibility(View.VISIBLE);
        binding.commonTopBar.ivBack.setImageResource(R.mipmap.back_translucencebg);
        binding.commonTopBar.share.setImageResource(R.mipmap.share_translucencebg);
        binding.commonTopBar.share.setOnClickListener(this);
        binding.commonTopBar.ivBack.setOnClickListener(this);
        // Three bands: at or above 0 the bar is clear with translucent icons; within (0,
        // scrollThreshold] it fades in with gray icons; past the threshold it is opaque and shows
        // the label. While scrollThreshold is still 0, any positive scroll goes straight to the
        // opaque band.
        binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrolled(int scrollY) {
                if (scrollY <= 0) {
                    binding.commonTopBar.ivBack.setImageResource(R.mipmap.back_translucencebg);
                    binding.commonTopBar.share.setImageResource(R.mipmap.share_translucencebg);
                    binding.commonTopBar.topBarRoot.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                    binding.commonTopBar.tvTitle.setTextColor(Color.argb(0, 51, 51, 51));
                    binding.commonTopBar.titleBarLabel.setVisibility(View.GONE);
                } else if ((scrollY > 0) && (scrollY <= scrollThreshold)) {
                    binding.commonTopBar.ivBack.setImageResource(R.mipmap.back_gray);
                    binding.commonTopBar.share.setImageResource(R.mipmap.share_gray);
                    // Alpha grows linearly with scroll. For example, threshold 300 and scrollY 150
                    // give scale 0.5, alpha 127.5, cast to 127.
                    float scale = (float) scrollY / scrollThreshold;
                    float alpha = 255 * scale;
                    binding.commonTopBar.topBarRoot.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.commonTopBar.tvTitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
                    binding.commonTopBar.titleBarLabel.setVisibility(View.GONE);
                } else {
                    binding.commonTopBar.topBarRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.commonTopBar.tvTitle.setTextColor(Color.argb(255, 51, 51, 51));
                    binding.commonTopBar.titleBarLabel.setVisibility(View.VISIBLE);
                }
                // The floating tab grid and its divider show once the inline grid's top is at or
                // above the bar's bottom edge, and hide again when it scrolls back below.
                binding.gridViewTab.getLocationOnScreen(screenLocation);
                if (screenLocation[1] <= titleBarLocation[1]) {
                    binding.suspendGridViewTab.setVisibility(View.VISIBLE);
                    binding.suspendTabDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.suspendGridViewTab.setVisibility(View.GONE);
                    binding.suspendTabDivider.setVisibility(View.GONE);
                }
            }
        });
        // Must run before the location read below, because the bar's total height is added to its
        // screen y.
        int topBarHeight = adjustTopBarHeight(binding.commonTopBar);
        binding.commonTopBar.topBarRoot.getLocationOnScreen(titleBarLocation);
        titleBarLocation[1] = titleBarLocation[1] + topBarHeight;
        // Cover height follows from its width at 16:9, so the threshold below is read in a posted
        // runnable after layout.
        AspectRatioUtils.setAspectRatio(binding.videoCoverLayout, 16, 9);
        binding.videoCoverLayout.post(new Runnable() {
            @Override
            public void run() {
                // Threshold is the cover height minus 90dp and the status bar. For example, cover
                // 608px, 90dp = 270px and status bar 72px give 266px.
                scrollThreshold = binding.videoCoverLayout.getHeight() - DensityUtils.dpToPx(90.0) - DensityUtils.getStatusBarHeight(context);
            }
        });
        binding.interestInContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls checkLogin(false) first; when that returns false nothing is sent.
                if (checkLogin(false)) {
                    if (TextUtils.isEmpty(showId)) {
                        showNetworkError();
                    } else {
                        // On success marks the model favoured and locks the button; errors are
                        // reported inside collect and leave the button enabled.
                        collect(showId, new CollectCallback() {
                            @Override
                            public void onCollected(int collectionId) {
                                messageHelper.showMessage("已感兴趣");
                                roadshowDetail.setIsFavor(1);
                                updateFavorState(false);
                            }
                        });
                    }
                }
            }
        });

        // Opens a chat with the show owner after the same login and showId checks as the interest
        // button.
        binding.counselorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin(false)) {
                    if (TextUtils.isEmpty(showId)) {
                        showNetworkError();
                    } else {
                        startConversation();
                    }
                }
            }
        });
    }

    /**
     * 顶部栏延伸到透明状态栏下：加高状态栏的高度，内容下移同样的距离
     *
     * @return 顶部栏总高度
     */
    private int adjustTopBarHeight(ViewDataBinding topBar) {
        // Example: status bar 72px plus 45dp (135px at density 3) gives 207px, which becomes both
        // the bar's fixed height and the return value.
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);
        int height = statusBarHeight + DensityUtils.dp2px(45.0);
        View bar = topBar.getRoot();
        // Top padding equal to the status bar height pushes the bar's contents below the status
        // bar while its background extends under it.
        bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.height = height;
        bar.setLayoutParams(params);
        return height;
    }

    /**
     * Registers the conversation with the server first, and opens the private chat only if
     * checkResponse accepts the reply.
     */
    private void startConversation() {
        LoadingDialog2.getInstance(context).show();
        StartcConversationRequest request = new StartcConversationRequest(roadshowDetail.getUserId());
        roadshowRequest.startcConversation(request).enqueue(new Callback<StartConversationModel>() {
            @Override
            public void onResponse(Call<StartConversationModel> call, Response<StartConversationModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Uses the show owner's user id as the chat target and the company name as its
                    // title.
                    RongIM.getInstance().startPrivateChat(context, roadshowDetail.getUserId(), roadshowDetail.getCompanyName());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<StartConversationModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });

    }

    /**
     * The argument is inverted: false marks the icon and text selected. The container is disabled
     * in every case, so favouring cannot be repeated from this screen.
     */
    private void updateFavorState(boolean v) {
        binding.interestInContainer.setEnabled(false);
        binding.interestInIcon.setSelected(!v);
        binding.interestInText.setSelected(!v);
    }

    /**
     * Shows the loading dialog and posts a "SHOW" collection for the given id. successCallback
     * runs only after checkResponse passes, with the new collection's id; other errors show a
     * message.
     */
    private void collect(String showId, final CollectCallback successCallback) {
        LoadingDialog2.getInstance(context).show();
        // A fresh CommonRequest service is created on each call rather than kept in a field like
        // roadshowRequest.
        CommonRequest request = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
        request.collect("SHOW", showId).enqueue(new Callback<CollectedModel>() {
            @Override
            public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    successCallback.onCollected(response.body().getData().getId());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CollectedModel> call, Throwable t) {
                t.printStackTrace();
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backFromFull returns true when it has handled leaving full-screen video, and then the
        // back press is consumed; otherwise the screen finishes normally.
        if (videoUtil != null && videoUtil.backFromFull()) {

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Releases the list player and all GSY players before unbinding the audio service.
     */
    @Override
    protected void onDestroy() {
        if (videoUtil != null) {
            videoUtil.releaseVideoPlayer();
            GSYVideoPlayer.releaseAllVideos();
        }
        // Unbinds only if a connection was delivered. Clearing the field afterwards makes a second
        // pass skip the unbind.
        if (audioConnection != null && audioBound) {
            unbindService(audioConnection);
            audioConnection = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the two top-bar buttons registered in initHeader.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.share:
                // Builds the share link from the constant base plus the show id. For example,
                // showId "42" appends "?showId=42"; the image, intro and name come from the loaded
                // detail.
                String url = AppConstants.SHOW_SHARE_URL + "?showId=" + showId;
                String shareImage = roadshowDetail.getShowImage();
                String shareDesc = roadshowDetail.getIntro();
                String shareTitle = roadshowDetail.getName();
                SharePopup.getInstance(this).shareWebPage(messageHelper, url, shareImage, shareDesc, shareTitle).show(v);
                break;
            default:
                break;
        }
    }

    /**
     * Success hook for collect; the id it receives is not used by the interest handler, which only
     * updates the favour state.
     */
    private interface CollectCallback {
        void onCollected(int collectionId);
    }
}

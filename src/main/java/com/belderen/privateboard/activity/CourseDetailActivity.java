/*
 * Shows one online course with its video series and reviews. After a login check it binds and
 * starts the audio player service, and only when that service connects does it pause any playing
 * audio and fetch the course details and the first page of reviews over Retrofit. The details
 * response loads the first series entry into the video player, wires the player's fullscreen and
 * back buttons, and builds the series list, whose clicks swap the playing entry. Fullscreen state
 * lives in isFullscreen and is applied by the portrait and landscape helpers, which
 * playCurrentSeries reuses so a new entry keeps the current mode. Reviews are paged by a cursor
 * taken from the last loaded review's id, and results from the comment and "more" screens reset
 * that cursor and reload.
 */
package com.belderen.privateboard.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.transition.TransitionManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.CourseReviewAdapter;
import com.belderen.privateboard.adapter.CourseSeriesAdapter;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.databinding.ActivityCourseDetailBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.CourseReviewModel;
import com.belderen.privateboard.model.OnlineCourseDetailsModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.OnlineCourseDetailsRequest;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailActivity extends BaseActivity {
    private ActivityCourseDetailBinding binding;
    private String videoUrl;
    /**
     * Starts as the intent extra, then is replaced by the course id of whichever series entry is
     * playing, so later review queries, shares and comments use that value.
     */
    private int courseId;
    private String title;
    private List<OnlineCourseDetailsModel.DataBean.SeriesBean> seriesList;
    private CourseSeriesAdapter seriesAdapter;
    private OrientationUtils orientationHelper;
    private boolean isFullscreen;
    private OnlineCourseDetailsModel.DataBean course;
    private CommonRequest courseRequest;
    /**
     * Id of the last loaded review, sent as the paging cursor; null asks for the first page.
     */
    private String reviewCursor = null;
    private List<CourseReviewModel.DataBean.ItemsBean> reviews = new ArrayList<>();
    private CourseReviewAdapter reviewAdapter;
    /**
     * Set before a reload so the next non-empty response replaces the review list instead of
     * appending to it.
     */
    private boolean refreshReviews;
    /**
     * Sent as the page size, and also the least item count the list must reach before scroll
     * paging starts.
     */
    private int pageSize = 20;
    /**
     * True while a review request is in flight; the scroll listener checks it so one scroll burst
     * does not fire several page requests.
     */
    private boolean loadingReviews;
    private AudioPlayerService.PlayerBinder audioBinder;
    /**
     * Set only in onServiceConnected; onDestroy unbinds only when it is true.
     */
    private boolean serviceBound;

    /**
     * bindService delivers the binder to serviceConnection asynchronously; startService also makes
     * it a started service, so it can keep running after this activity unbinds.
     */
    private void startAudioService() {
        Intent serviceIntent = new Intent(this, AudioPlayerService.class);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(serviceIntent);
    }

    /**
     * The connection callback is where data loading starts, so if the service never connects the
     * page loads neither course nor reviews.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioBinder = (AudioPlayerService.PlayerBinder) service;
            serviceBound = true;
            // stop any audio playing in the background before the video starts
            if (audioBinder != null) {
                if (audioBinder.isSecondaryPlaying()) {
                    audioBinder.pauseSecondary();
                }
                // toggleMainPlayback is called only when the main player reports playing, so here
                // the toggle acts as a pause.
                if (audioBinder.isMainPlaying()) {
                    audioBinder.toggleMainPlayback();
                }
            }
            // Both requests go out together; loadReviews uses the courseId from the intent,
            // because the details response that may replace it has not arrived yet.
            loadCourseDetail();
            loadReviews();
        }

        // Leaves audioBinder and serviceBound unchanged.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
        courseRequest = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(CommonRequest.class);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        courseId = intent.getIntExtra("courseId", 0);
        // When checkLogin returns false, no list is set up and no service is started, so nothing
        // is loaded.
        if (checkLogin(true)) {
            setupListView();
            startAudioService();
        }
    }

    private void setupListView() {
        // Keeps the screen on while this window is visible, for video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        reviewAdapter = new CourseReviewAdapter(reviews);
        binding.noScrollListView.setAdapter(reviewAdapter);
        binding.noScrollListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the list is scrolled close to its end
                if (totalItemCount >= pageSize && !loadingReviews) {
                    // Example: with 20 items and 8 visible from index 7, 7 + 8 + 5 = 20 ≥ 20, so
                    // the next page is requested five rows before the end.
                    if ((firstVisibleItem + visibleItemCount + 5) >= totalItemCount) {
                        // The adapter shows the reviews list, so it holds at least pageSize items
                        // here and the last element exists.
                        reviewCursor = reviews.get(reviews.size() - 1).id + "";
                        loadReviews();
                    }
                }
            }
        });
    }

    private void loadCourseDetail() {
        // Not dismissible by the user; both callbacks below dismiss it.
        LoadingDialog2.getInstance(context)
                .setDismissible(false)
                .show();
        courseRequest.getOnlineCourseDetails(new OnlineCourseDetailsRequest(courseId + ""))
                .enqueue(new Callback<OnlineCourseDetailsModel>() {
                    @Override
                    public void onResponse(Call<OnlineCourseDetailsModel> call, Response<OnlineCourseDetailsModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            // Any RuntimeException from here on, from checkResponse or from
                            // reading the body, is caught below and its message shown.
                            RetrofitClient.checkResponse(null, response);
                            course = response.body().getData();
                            // The favourite icon is selected whenever the course has a non-zero
                            // favorite id.
                            binding.favoriteImage.setSelected(course.getFavoriteId() != 0);
                            seriesList = course.getSeries();
                            // With no series entries nothing is played, and orientationHelper and
                            // seriesAdapter stay null.
                            if (!seriesList.isEmpty()) {
                                OnlineCourseDetailsModel.DataBean.SeriesBean model = seriesList.get(0);
                                videoUrl = model.getUrl();
                                // From here on courseId is the first entry's course id rather than
                                // the one passed in.
                                courseId = model.getCourseId();
                                title = model.getTitle();
                                // Runs before orientationHelper exists; this works because
                                // isFullscreen is still false, so only enterPortrait runs, and
                                // that does not use the helper.
                                playCurrentSeries();
                                orientationHelper = new OrientationUtils(CourseDetailActivity.this, binding.videoPlayer);
                                // Kept disabled in portrait; enterFullscreen enables it and
                                // exitFullscreen disables it again.
                                orientationHelper.setEnable(false);
                                binding.videoPlayer.setIsTouchWiget(true);
                                binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toggleFullscreen();
                                    }
                                });
                                // In fullscreen the back button leaves fullscreen; otherwise it
                                // closes the activity.
                                binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (isFullscreen) {
                                            exitFullscreen();
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                                seriesAdapter = new CourseSeriesAdapter(context, seriesList, new CourseSeriesAdapter.OnSeriesSelectedListener() {
                                    @Override
                                    public void onSeriesClick(OnlineCourseDetailsModel.DataBean.SeriesBean series) {
                                        videoUrl = series.getUrl();
                                        title = series.getTitle();
                                        courseId = series.getCourseId();
                                        // indexOf finds the clicked entry in seriesList so the
                                        // adapter can highlight its row.
                                        seriesAdapter.setSelectedIndex(seriesList.indexOf(series));
                                        playCurrentSeries();
                                    }
                                });
                                binding.onlineCoursesRecyclerView.setAdapter(seriesAdapter);

                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineCourseDetailsModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();
                        // Both failure and success dismiss the shared loading dialog before
                        // anything else.
                        showNetworkError();
                    }
                });
    }

    private void loadReviews() {
        // Set before enqueueing so the scroll listener cannot start a second request meanwhile.
        loadingReviews = true;
        courseRequest.queryCourseReview(courseId, reviewCursor, pageSize + "")
                .enqueue(new Callback<CourseReviewModel>() {
                    @Override
                    public void onResponse(Call<CourseReviewModel> call, Response<CourseReviewModel> response) {
                        // Cleared first on every response, so a response that fails to parse still
                        // allows the next scroll request.
                        loadingReviews = false;
                        try {
                            RetrofitClient.checkResponse(null, response);
                            List<CourseReviewModel.DataBean.ItemsBean> items = response.body().data.items;
                            // An empty page returns here, leaving the list, its visibility and
                            // refreshReviews as they were.
                            if (items == null || items.isEmpty()) {
                                return;
                            }
                            // The old reviews are cleared only once replacement items have
                            // arrived, so they stay visible during the reload.
                            if (refreshReviews) {
                                refreshReviews = false;
                                reviews.clear();
                            }
                            reviews.addAll(items);
                            if (reviews.isEmpty()) {
                                binding.noScrollListView.setVisibility(View.GONE);
                                binding.firstReviewLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noScrollListView.setVisibility(View.VISIBLE);
                                binding.firstReviewLayout.setVisibility(View.GONE);
                                reviewAdapter.notifyDataSetChanged();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(context, 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseReviewModel> call, Throwable t) {
                        loadingReviews = false;
                        t.printStackTrace();
                    }
                });
    }

    private void playCurrentSeries() {
        binding.playTitleText.setText(title);
        binding.videoPlayer.setUp(videoUrl, false, "");
        binding.videoPlayer.startPlayLogic();
        // Reapplying the current mode also refreshes the landscape title text to the new entry's
        // title.
        if (isFullscreen) {
            enterLandscape();
        } else {
            enterPortrait();
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through the player's back button so the hardware back key leaves fullscreen the
        // same way the on-screen button does.
        if (isFullscreen) {
            binding.videoPlayer.getBackButton().performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSYVideoPlayer instance before the service is unbound.
        GSYVideoPlayer.releaseAllVideos();
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            // Nulling the connection makes the check above false on any later call.
            serviceConnection = null;
        }
    }

    private void enterFullscreen() {
        isFullscreen = true;
        // The size change is animated only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionManager.beginDelayedTransition(binding.videoPlayer);
        }
        AspectRatioUtils.setSize(binding.videoPlayer, -1, -1);
        enterLandscape();
        // Enabled only while fullscreen, so OrientationUtils acts on rotation in that mode alone.
        orientationHelper.setEnable(true);
    }

    private void exitFullscreen() {
        isFullscreen = false;
        enterPortrait();
        orientationHelper.setEnable(false);
        // The value returned by backToProtVideo is used as the delay in milliseconds before the
        // player's size is restored.
        int delay = orientationHelper.backToProtVideo();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(binding.videoPlayer);
                }
                // Restores the player height to DensityUtils.dpToPx(200.0).
                AspectRatioUtils.setSize(binding.videoPlayer, -1, DensityUtils.dpToPx(200.0));
            }
        }, delay);
    }

    private void toggleFullscreen() {
        if (isFullscreen) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    private void enterPortrait() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait hides and clears the player's title; landscape shows it with the current title.
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getTitleTextView().setText("");
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
    }

    private void enterLandscape() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getTitleTextView().setText(title);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, whatever its code, before this activity's
        // own request codes are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code used by comment(); after a new review, the list is reloaded from
                // the first page.
                case 123:
                    refreshReviews = true;
                    reviewCursor = null;
                    loadReviews();
                    break;
                // Request code used by showMore(); an entry chosen there is played if its position
                // is inside seriesList.
                case 3454:
                    // A missing position extra gives -1, which plays nothing but still reloads the
                    // reviews.
                    int index = data.getIntExtra("position", -1);
                    if (index != -1) {
                        if (seriesList.size() > index) {
                            OnlineCourseDetailsModel.DataBean.SeriesBean series = seriesList.get(index);
                            videoUrl = series.getUrl();
                            title = series.getTitle();
                            courseId = series.getCourseId();
                            seriesAdapter.setSelectedIndex(seriesList.indexOf(series));
                            playCurrentSeries();
                        }
                    }
                    // Reviews are reloaded here whether or not an entry was chosen, since courseId
                    // may have changed above.
                    refreshReviews = true;
                    reviewCursor = null;
                    loadReviews();
                    break;
            }
        }
    }


    public void comment(View view) {
        // 写评论: the comment page sends the review and answers RESULT_OK for case 123
        Intent intent = new Intent(context, DynamicCommentActivity.class);
        // Sends the current courseId, which after loading is the playing entry's course id.
        intent.putExtra("courseId", courseId);
        startActivityForResult(intent, 123);
    }

    public void showShare(View view) {
        // Does nothing until the course details have loaded.
        if (course == null) {
            return;
        }
        // Both query parameters carry the current courseId.
        String url = AppConstants.shareUrl + "?courseId=" + courseId + "&courseseriesId=" + courseId;
        String imageUrl = course.getCover();
        String description = course.getDescription();
        String title = course.getTitle();
        SharePopup.getInstance(this)
                .shareWebPage(messageHelper, url, imageUrl, description, title)
                .show(view);
    }

    public void showMore(View view) {
        Intent intent = new Intent(context, OnlineCoursesMoreActivity.class);
        // Passes the series list as a Serializable extra; the chosen position comes back through
        // onActivityResult under code 3454.
        intent.putExtra("seriesItems", (Serializable) seriesList);
        startActivityForResult(intent, 3454);
    }

    /**
     * Toggles the favourite state by course.getIsFavor(), and on success updates course and the
     * tapped view so the next tap does the opposite.
     */
    public void collect(View view) {
        if (course == null) {
            return;
        }
        if (course.getIsFavor() == 1) {
            // Cancelling needs the favorite id stored on the course, either from the details
            // response or from an earlier successful collect.
            courseRequest.cancelCollect(course.getFavoriteId() + "")
                    .enqueue(new Callback<NormalResponseModel>() {
                        @Override
                        public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                            try {
                                RetrofitClient.checkResponse(CourseDetailActivity.this, response);
                                messageHelper.showMessage(context, 1, "\u5df2\u53d6\u6d88\u5173\u6ce8! ");
                                // Local state changes only after checkResponse has passed.
                                course.setIsFavor(0);
                                // The tapped view's selected state mirrors the course's favourite
                                // flag.
                                view.setSelected(false);
                            } catch (RuntimeException e) {
                                messageHelper.showMessage(getApplication(), 0, e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                            // Network failures are only logged; the favourite state and the view
                            // stay unchanged.
                            t.printStackTrace();
                        }
                    });

        } else {
            // Adds a favourite of type "ONLINE_COURSE" for the course's own id, not the playing
            // entry's courseId.
            courseRequest.collect("ONLINE_COURSE", course.getId() + "")
                    .enqueue(new Callback<CollectedModel>() {
                        @Override
                        public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                            try {
                                RetrofitClient.checkResponse(CourseDetailActivity.this, response);
                                messageHelper.showMessage(getApplication(), 1, "\u6210\u529f\u5173\u6ce8\u8be5\u8bfe\u7a0b");
                                course.setIsFavor(1);
                                // Stores the favorite id from the response so a later tap can
                                // cancel this favourite.
                                course.setFavoriteId(response.body().getData().getId());
                                view.setSelected(true);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                messageHelper.showMessage(getApplication(), 0, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<CollectedModel> call, Throwable t) {
                            // As above, a failure leaves the course unmarked and the view
                            // unselected.
                            t.printStackTrace();
                        }
                    });
        }
    }
}

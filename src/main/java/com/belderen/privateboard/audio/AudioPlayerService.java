/*
 * Runs a bound Android service that owns two MediaPlayers: a main one that plays items of a series
 * playlist fetched through Retrofit, and a secondary one for single clips started by URL. Callers
 * reach it through PlayerBinder, through EventBus events (an IntPair loads a playlist,
 * EventMessage drives main playback and the notification, NameHolder drives the secondary player)
 * and through notification buttons, whose broadcasts are checked against a per-instance token and
 * reposted to EventBus. Loading a playlist leads to playAt, which fetches item details, builds a
 * fresh main player and, once prepared, starts it and shows an ongoing notification. Two Handlers
 * post position ticks every second while a player runs, and the main tick also pauses unpurchased
 * paid series at the preview limit.
 */
package com.belderen.privateboard.audio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belderen.privateboard.R;
import com.belderen.privateboard.audio.model.AudioDetailsModel;
import com.belderen.privateboard.audio.model.AudioLikeModel;
import com.belderen.privateboard.audio.model.AudioListMessageModel;
import com.belderen.privateboard.audio.model.AudioUnlikeRequest;
import com.belderen.privateboard.audio.request.AudioDetailsRequest;
import com.belderen.privateboard.audio.request.AudioHouseDelRequest;
import com.belderen.privateboard.audio.request.AudioHouseModel;
import com.belderen.privateboard.audio.request.AudioHouseRequest;
import com.belderen.privateboard.audio.request.AudioLikeRequest;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.audio.ui.activity.AudioPlayerActivity;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IndexHolder;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.request.SeriesDetailsRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AudioPlayerService extends Service {

    /**
     * What-code for the main progress loop in progressHandler; the secondary loop uses its own
     * handler and code.
     */
    private static final int MSG_MAIN_PROGRESS = 0;

    //播放事件
    public static final String ACTION_START = "com.priviteboard.audio.start";
    public static final String ACTION_PAUSE = "com.priviteboard.audio.pause";
    public static final String SERVICE_CLASS_NAME = "com.belderen.privateboard.audio.AudioPlayerService";
    /**
     * Each ACTION_ string serves as a broadcast action for notification buttons and as the action
     * or name carried by EventMessage and NameHolder events, so one constant routes through all
     * three paths.
     */
    public static final String ACTION_TOGGLE_PAUSE = "com.priviteboard.audio.togglepause";
    public static final String ACTION_STOP = "com.priviteboard.audio.stop";
    public static final String ACTION_NEXT = "com.priviteboard.audio.next";
    public static final String ACTION_PREVIOUS = "com.priviteboard.audio.previous";
    public static final String ACTION_COLLECT_SUCCESS = "com.priviteboard.audio.collect_success";
    public static final String ACTION_CANCEL_COLLECT_SUCCESS = "com.priviteboard.audio.cancel_collect_success";
    public static final String ACTION_COLLECT = "com.priviteboard.audio.collect";

    public static final String ACTION_LIKE_SUCCESS = "com.priviteboard.audio.like_success";
    public static final String ACTION_CANCEL_LIKE_SUCCESS = "com.priviteboard.audio.cancel_like_success";
    public static final String ACTION_LIKE = "com.priviteboard.audio.like";
    /**
     * Posted by playCurrentOrEnd only when a finished item had no successor; its handler switches
     * the notification button back to the play icon.
     */
    public static final String ACTION_NO_NEXT = "com.priviteboard.audio.no_next";
    /**
     * Posted as an EventMessage once a main item is prepared, and as a NameHolder whenever the
     * secondary player is released, so listeners refresh their views.
     */
    public static final String ACTION_UPDATE_UI = "com.priviteboard.audio.update_ui";
    /**
     * Handled by marking the current series as bought, which lifts the preview limit in
     * progressHandler, and by resuming main playback if it is not running.
     */
    public static final String ACTION_BUY_SUCCESS = "com.priviteboard.audio.buy_success";
    //未购买的付费专辑可试听的时长(毫秒)
    public static final int PREVIEW_DURATION_MS = 180000;
    /**
     * What-code for the secondary progress loop in secondaryProgressHandler.
     */
    private static final int MSG_SECONDARY_PROGRESS = 1;

    /**
     * Set to the service itself in onCreate and used for toasts, the loading dialog, preferences
     * and starting the player activity.
     */
    private Context context;
    private final int startMode = START_STICKY;

    /**
     * Handed out by onBind. Toggle, previous and next are posted to EventBus instead of being
     * called directly, so they run through the same switch in EventActionReceiver as notification
     * taps and other posters.
     */
    public class PlayerBinder extends Binder {


        /**
         * Requires a loaded playlist and an index inside it, because playAt reads
         * playlist.get(index) before any request is made.
         */
        public void playAt(int positon) {
            AudioPlayerService.this.playAt(positon);
        }

        public void pauseOrResume() {
            EventBus.getDefault().post(new EventMessage(ACTION_TOGGLE_PAUSE));
        }
        /**
         * Posts the same toggle event as pauseOrResume.
         */
        public void toggleMainPlayback() {
            EventBus.getDefault().post(new EventMessage(ACTION_TOGGLE_PAUSE));
        }

        public void previousTrack() {
            EventBus.getDefault().post(new EventMessage(ACTION_PREVIOUS));
        }

        public void nextTrack() {
            EventBus.getDefault().post(new EventMessage(ACTION_NEXT));
        }

        /**
         * The position is in milliseconds, as MediaPlayer.seekTo expects; it does nothing until a
         * main player exists.
         */
        public void seekTo(int progress) {
            AudioPlayerService.this.seekMainTo(progress);
        }

        public boolean isMainPlaying() {
            return AudioPlayerService.this.isMainPlaying();
        }

        public String getBannerUrl() {
            return AudioPlayerService.this.getBannerUrl();
        }

        public String getAudioTitle() {
            return AudioPlayerService.this.getAudioTitle();
        }

        public String getUserName() {
            return AudioPlayerService.this.getUserName();
        }

        public String getAudioUrl() {
            return AudioPlayerService.this.getAudioUrl();
        }

        public int getMainDuration() {
            return AudioPlayerService.this.getMainDuration();
        }

        public int getMainPosition() {
            return AudioPlayerService.this.getMainPosition();
        }

        public String getAudioUuid() {
            return AudioPlayerService.this.getAudioUuid();
        }

        /**
         * Matches the current audio against the playlist by uuid, which both sides set from the
         * audio URL.
         */
        public int findCurrentIndex() {
            return AudioPlayerService.this.findCurrentIndex();
        }

        public int getPlaylistSize() {
            return AudioPlayerService.this.getPlaylistSize();
        }

        public boolean isCollected() {
            return AudioPlayerService.this.isCollected();
        }

        public boolean isLiked() {
            return AudioPlayerService.this.isLiked();
        }

        public int getLikeCount() {
            return AudioPlayerService.this.getLikeCount();
        }

        public AudioDetailsModel.DataBean.AudioBean getAudioBean() {
            return AudioPlayerService.this.getAudioBean();
        }

        public List<AudioListMessageModel.DataBean.ItemsBean> getPlaylist() {
            return AudioPlayerService.this.getPlaylist();
        }

        public boolean isPurchased() {
            return AudioPlayerService.this.isPurchased();
        }

        public double getPlaylistPrice() {
            return AudioPlayerService.this.getPlaylistPrice();
        }

        public int getPlaylistId() {
            return AudioPlayerService.this.getPlaylistId();
        }

        /**
         * The current audio id, or -1 when none is loaded.
         */
        public int getAudioId() {
            return AudioPlayerService.this.getAudioId();
        }

        public int getPlaylistCount() {
            return AudioPlayerService.this.getPlaylistCount();
        }

        public int getSeriesCount() {
            return AudioPlayerService.this.getSeriesCount();
        }

        public String getPlaylistTitle() {
            return AudioPlayerService.this.getPlaylistTitle();
        }

        /**
         * Reads the playing flag, which ACTION_START sets and only ACTION_STOP and app_exit clear;
         * a pause leaves it true.
         */
        public boolean hasStarted() {
            return AudioPlayerService.this.playing;
        }

        public void playSecondaryUrl(String adUrl) {
            AudioPlayerService.this.playSecondaryUrl(adUrl);
        }

        public void playSecondary() {
            AudioPlayerService.this.playSecondary();
        }

        public void pauseSecondary() {
            AudioPlayerService.this.pauseSecondary();
        }

        public boolean isSecondaryPlaying() {
            return AudioPlayerService.this.isSecondaryPlaying();
        }

        public boolean isSecondaryPaused() {
            return AudioPlayerService.this.isSecondaryPaused();
        }

        public String getSecondaryUrl() {
            return AudioPlayerService.this.getSecondaryUrl();
        }

        public int getSecondaryPosition() {
            return AudioPlayerService.this.getSecondaryPosition();
        }

        public int getSecondaryDuration() {
            return AudioPlayerService.this.getSecondaryDuration();
        }

        /**
         * Duration minus position of the current clip, or 0 when no clip player exists.
         */
        public int getSecondaryRemaining() {
            return AudioPlayerService.this.getSecondaryRemaining();
        }

        /**
         * The answer players of the tutor and expert pages call the secondary player under these
         * names: play starts a clip, pause and resume act on it, and the current url is the MD5
         * the clip was started with.
         */
        public void play(String url) {
            AudioPlayerService.this.playSecondaryUrl(url);
        }

        public void pause() {
            AudioPlayerService.this.pauseSecondary();
        }

        public void resume() {
            AudioPlayerService.this.playSecondary();
        }

        public boolean isPlaying() {
            return AudioPlayerService.this.isSecondaryPlaying();
        }

        public boolean isPaused() {
            return AudioPlayerService.this.isSecondaryPaused();
        }

        public String getCurrentUrl() {
            return AudioPlayerService.this.getSecondaryUrl();
        }

        /**
         * Returns the same MD5 value as getCurrentUrl.
         */
        public String getCurrentUuid() {
            return AudioPlayerService.this.getSecondaryUrl();
        }

    }

    /**
     * A house id of -1 marks an item that is not collected; any other id is the one the server
     * gave when it was collected.
     */
    private boolean isCollected() {
        return audio != null && audio.getHouseId() != -1;
    }

    /**
     * A fabulous id of -1 marks an item that is not liked; any other id is the one to send when
     * unliking.
     */
    private boolean isLiked() {
        return audio != null && audio.getFabulousId() != -1;
    }

    /**
     * Returns the service's own field, so changes made by a caller to this bean are seen by the
     * service.
     */
    private AudioDetailsModel.DataBean.AudioBean getAudioBean() {
        return audio != null ? audio : null;
    }

    private int getLikeCount() {
        return audio != null ? audio.getFabulousCount() : 0;
    }

    private List<AudioListMessageModel.DataBean.ItemsBean> getPlaylist() {
        return playlist;
    }

    /**
     * Any non-zero isBuy counts as bought; ACTION_BUY_SUCCESS sets it to 1.
     */
    private boolean isPurchased() {
        return audioList != null && audioList.getIsBuy() != 0;
    }

    private String getPlaylistTitle() {
        return audioList != null ? audioList.getAudioListTitle() : "";
    }

    private int getPlaylistId() {
        return audioList != null ? audioList.getAudioListId() : -1;
    }

    /**
     * -1.0 when no series is loaded, which keeps it apart from a price of 0 for a free series.
     */
    private double getPlaylistPrice() {
        return audioList != null ? audioList.getAudioListPrice() : -1.0;
    }

    private int getAudioId() {
        return audio != null ? audio.getAudioId() : -1;
    }

    private int getPlaylistCount() {
        return audioList != null ? audioList.getAudioListCount() : 0;
    }

    private int getSeriesCount() {
        // Reads getCount, a different field from the one getPlaylistCount reads.
        return audioList != null ? audioList.getCount() : 0;
    }

    /**
     * Set by playSecondary only when it paused a running main player, and cleared once
     * resumeMainAfterSecondary restarts main playback.
     */
    private boolean resumeMainAfterSecondary;
    /**
     * Built in showNotification after the first item is prepared. The START, PAUSE, NO_NEXT and
     * collect cases of EventActionReceiver use it and the RemoteViews without null checks, so they
     * depend on that having happened.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Series data from the latest details response; replaced each time playAt succeeds.
     */
    private AudioDetailsModel.DataBean.AudioListBean audioList;
    /**
     * The item now loaded in the main player; its uuid is set to its audio URL so findCurrentIndex
     * can match it against playlist items.
     */
    private AudioDetailsModel.DataBean.AudioBean audio;
    /**
     * Recreated for each item in playAt; the previous instance is reset and released first.
     */
    private MediaPlayer mainPlayer;
    /**
     * Null whenever no clip is loaded. It is released when a clip completes or fails, when
     * setDataSource throws, and when main playback starts while a clip is playing.
     */
    private MediaPlayer secondaryPlayer;
    private AudioDetailsModel.DataBean.UserBean user;
    /**
     * Items from loadPlaylist, each with its uuid set to its audio URL.
     */
    private List<AudioListMessageModel.DataBean.ItemsBean> playlist;
    private PlayerBinder binder = new PlayerBinder();
    private ToastHelper errorHandler;
    /**
     * Index of the current item. playPrevious and playNext step it first, so it can briefly be -1
     * or the playlist size before playCurrent or playCurrentOrEnd clamps it.
     */
    private int currentIndex;
    /**
     * Series id and audio id to start, taken from the last IntPair event.
     */
    private int seriesId;
    private int selectedAudioId;
    private boolean playing;
    private RemoteViews smallNotificationViews;
    private RemoteViews bigNotificationViews;
    /**
     * Set by CompletionListener so that only running off the end after a finished item posts
     * ACTION_NO_NEXT; a user pressing next on the last item is stopped earlier with a toast.
     */
    private boolean completionPending = false;
    /**
     * Set by ACTION_STOP. The ACTION_PAUSE event that pauseMainPlayback posts is handled after the
     * STOP case has cancelled the notification, and this flag makes it clear itself instead of
     * showing the notification again.
     */
    private boolean stopped;
    /**
     * Holds a copy of the last decoded cover image written into either notification layout.
     */
    private Bitmap coverBitmap;
    private AudioRequest audioApi;

    /**
     * EventBus registration and the receiver registered here are both undone in onDestroy, so any
     * change to one side must be mirrored there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        errorHandler = ToastHelper.getInstance();
        EventBus.getDefault().register(this);

        Retrofit retrofit = RetrofitClient.getJsonRetrofit(this);
        audioApi = retrofit.create(AudioRequest.class);
        // Covers the five actions that buildActionIntent attaches to notification buttons;
        // ACTION_START and the others reach the service only through EventBus.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(ACTION_TOGGLE_PAUSE);
        actionFilter.addAction(ACTION_STOP);
        actionFilter.addAction(ACTION_NEXT);
        actionFilter.addAction(ACTION_PREVIOUS);
        actionFilter.addAction(ACTION_COLLECT);
        registerReceiver(actionReceiver, actionFilter);
        LogUtils.log( "服务创建了onCreate()=====");
    }

    /**
     * The pair carries the series id first and the audio id to start second; loading the series
     * triggers playback of that audio.
     */
    @Subscribe
    public void EventActionReceiver(IntPair intPair) {
        seriesId = intPair.getFirst();
        selectedAudioId = intPair.getSecond();
        loadPlaylist();
    }

    private void loadPlaylist() {
        // The callback runs after the request completes. Any RuntimeException from the response
        // check or from reading the body ends in the catch below, which dismisses the loading
        // dialog and shows the message.
        audioApi.audioListMessage(new SeriesDetailsRequest(seriesId)).enqueue(new Callback<AudioListMessageModel>() {
            @Override
            public void onResponse(Call<AudioListMessageModel> call, Response<AudioListMessageModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    playlist = response.body().getData().getItems();
                    if (playlist != null && !playlist.isEmpty()) {
                        for (AudioListMessageModel.DataBean.ItemsBean bean : playlist) {
                            // Giving playlist items the same uuid rule as the loaded audio lets
                            // findCurrentIndex compare the two.
                            bean.setUuid(bean.getAudioUrl());
                            // Only an item with the selected id starts playback, at its position
                            // from indexOf; if no item matches, nothing starts here.
                            if (bean.getAudioId() == selectedAudioId) {
                                playAt(playlist.indexOf(bean));
                            }
                        }
                    } else {
                        // An empty or absent item list only dismisses the dialog and warns;
                        // playlist is left as returned.
                        LoadingDialog2.getInstance(context).dismiss();
                        errorHandler.showWarning(context, "播放列表为空");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.log("TAG", "RuntimeException========" + e.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    errorHandler.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AudioListMessageModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                errorHandler.showNetworkError(context);
            }
        });
    }

    /**
     * Central dispatcher for main playback and notification state; the service both posts and
     * receives these events, so each case may be triggered by the binder, the notification
     * receiver, other screens or the service itself.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        switch (event.getAction()) {
            case AudioPlayerService.ACTION_START:
                playing = true;
                // Both layouts get the pause icon, then notify with id 1 redraws the same
                // notification.
                smallNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.pause);
                bigNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.pause);
                notificationManager.notify(1, notification);
                break;
            case AudioPlayerService.ACTION_PAUSE:
                // Shows the play icon; see the stopped field for why the redraw is skipped right
                // after a stop.
                smallNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.playing);
                bigNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.playing);
                if (!stopped) {
                    notificationManager.notify(1, notification);
                } else {
                    stopped = false;
                }
                break;
            case AudioPlayerService.ACTION_NO_NEXT:
                smallNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.playing);
                bigNotificationViews.setImageViewResource(R.id.iv_play_or_pause, R.drawable.playing);
                notificationManager.notify(1, notification);
                break;
            // Pausing here posts ACTION_PAUSE, which is handled after this case returns, so the
            // notification is cancelled first and then left cancelled by the stopped check.
            case AudioPlayerService.ACTION_STOP:
                playing = false;
                stopped = true;
                pauseMainPlayback();
                if (notificationManager != null) {
                    notificationManager.cancel(1);
                }
                break;
            // Stops the service; onDestroy then releases both players and unregisters its
            // listeners.
            case "app_exit":
                playing = false;
                if (notificationManager != null) {
                    notificationManager.cancel(1);
                }
                stopSelf();
                break;
            case AudioPlayerService.ACTION_TOGGLE_PAUSE:
                // The catch also absorbs the NullPointerException when no item has been loaded
                // yet, so a toggle then does nothing.
                try {
                    if (mainPlayer.isPlaying()) {
                        pauseMainPlayback();
                    } else {
                        startMainPlayback();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioPlayerService.ACTION_PREVIOUS:
                // At index 0 only a toast is shown, so playPrevious never runs from the first
                // item.
                if (currentIndex == 0) {
                    Toast.makeText(getApplicationContext(), "已经是第一条了", Toast.LENGTH_SHORT).show();
                } else {
                    playPrevious();
                }
                break;
            case AudioPlayerService.ACTION_NEXT:
                // Example: with 5 items and currentIndex 4 the toast is shown; at index 3 playNext
                // loads item 4.
                if (playlist.size() - 1 == currentIndex) {
                    Toast.makeText(getApplicationContext(), "已经是最后一条了", Toast.LENGTH_SHORT).show();
                } else {
                    playNext();
                }
                break;
            case AudioPlayerService.ACTION_COLLECT_SUCCESS:
                // Only the expanded layout has the collect button, so only it is updated.
                bigNotificationViews.setImageViewResource(R.id.iv_collect, R.drawable.audio_collect_press);
                notificationManager.notify(1, notification);
                break;
            case AudioPlayerService.ACTION_CANCEL_COLLECT_SUCCESS:
                bigNotificationViews.setImageViewResource(R.id.iv_collect, R.drawable.audio_collect_normal);
                notificationManager.notify(1, notification);
                break;
            case AudioPlayerService.ACTION_COLLECT:
                toggleCollect();
                break;
            case AudioPlayerService.ACTION_LIKE:
                toggleLike();
                break;
            case AudioPlayerService.ACTION_BUY_SUCCESS:
                // Marking the series bought stops the preview check in progressHandler from
                // pausing again at the preview limit.
                audioList.setIsBuy(1);
                if (!isMainPlaying()) {
                    startMainPlayback();
                }
                break;
            case "logout":
                // Reposts STOP for each player that exists; for the secondary player the
                // NameHolder STOP pauses a playing clip rather than releasing it.
                if (mainPlayer != null) {
                    EventBus.getDefault().post(new EventMessage(AudioPlayerService.ACTION_STOP));
                }
                if (secondaryPlayer != null) {
                    EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_STOP));
                }
                break;
        }

    }

    /**
     * Does nothing without a loaded item. A house id of -1 sends a collect request and stores the
     * id the server returns; otherwise that id is sent to uncollect and then cleared.
     */
    private void toggleCollect() {
        if (audio != null) {
            int houseId = audio.getHouseId();
            if (houseId == -1) {
                audioApi.attentionAudio(new AudioHouseRequest(audio.getAudioId())).enqueue(new Callback<AudioHouseModel>() {
                    @Override
                    public void onResponse(Call<AudioHouseModel> call, Response<AudioHouseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            audio.setHouseId(response.body().getData().getHouseId());
                            // The success event makes EventActionReceiver switch the
                            // notification's collect icon.
                            EventBus.getDefault().post(new EventMessage(ACTION_COLLECT_SUCCESS));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.log("TAG", "RuntimeException====" + e.getMessage());
                            errorHandler.showToast(context, "关注失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AudioHouseModel> call, Throwable t) {
                        errorHandler.showNetworkError(context);
                    }
                });
            } else {
                audioApi.unfollowAudio(new AudioHouseDelRequest(houseId)).enqueue(
                        new Callback<NormalResponseModel>() {
                            @Override
                            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                                try {
                                    RetrofitClient.checkResponse(null, response);
                                    audio.setHouseId(null);
                                    EventBus.getDefault().post(new EventMessage(ACTION_CANCEL_COLLECT_SUCCESS));
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    LogUtils.log("TAG", "RuntimeException====" + e.getMessage());
                                    errorHandler.showToast(context, "取消关注失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                                errorHandler.showNetworkError(context);
                            }
                        });
            }
        }
    }

    /**
     * Same pattern as toggleCollect for likes: a fabulous id of -1 sends a like request, any other
     * id is sent to remove the like.
     */
    private void toggleLike() {
        if (audio != null) {
            int fabulousId = audio.getFabulousId();
            if (fabulousId == -1) {
                audioApi.likeAudio(new AudioLikeRequest(audio.getAudioId())).enqueue(new Callback<AudioLikeModel>() {
                    @Override
                    public void onResponse(Call<AudioLikeModel> call, Response<AudioLikeModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            audio.setFabulousId(response.body().getData().getFabulousId());
                            // The count is adjusted locally instead of being reloaded; for example
                            // 7 becomes 8 after a like and returns to 7 after an unlike.
                            audio.setFabulousCount(audio.getFabulousCount() + 1);
                            EventBus.getDefault().post(new EventMessage(AudioPlayerService.ACTION_LIKE_SUCCESS));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.log("TAG", "RuntimeException====" + e.getMessage());
                            errorHandler.showToast(context, "点赞失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AudioLikeModel> call, Throwable t) {
                        errorHandler.showNetworkError(context);
                    }
                });
            } else {
                audioApi.unlikeAudio(new AudioUnlikeRequest(fabulousId)).enqueue(
                        new Callback<NormalResponseModel>() {
                            @Override
                            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                                try {
                                    RetrofitClient.checkResponse(null, response);
                                    audio.setFabulousId(null);
                                    audio.setFabulousCount(audio.getFabulousCount() - 1);
                                    EventBus.getDefault().post(new EventMessage(AudioPlayerService.ACTION_CANCEL_LIKE_SUCCESS));
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    Log.e("TAG", "RuntimeException====" + e.getMessage());
                                    errorHandler.showToast(context, "取消点赞失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                                errorHandler.showNetworkError(context);
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each player is reset, released and nulled so later getters see no player.
        if (mainPlayer != null) {
            mainPlayer.reset();
            mainPlayer.release();
            mainPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.reset();
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        // Removing pending ticks stops both progress loops from posting events after the service
        // is gone.
        progressHandler.removeCallbacksAndMessages(null);
        secondaryProgressHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(actionReceiver);
        LogUtils.log( "服务销毁了-onDestroy");
        super.onDestroy();
    }

    /**
     * Every bind gets the same PlayerBinder instance.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        LogUtils.log( "服务绑定了onBind=====");
        return binder;
    }

    /**
     * Loads details for one playlist item and replaces the main player with one for its URL;
     * playback starts in PreparedListener once preparation finishes.
     */
    private void playAt(final int index) {
        // Stops the old item's progress ticks while the new one loads.
        progressHandler.removeCallbacksAndMessages(null);
        // The index is stored before the request so next and previous work from the new item even
        // while it loads.
        currentIndex = index;
        int audioId = playlist.get(index).getAudioId();
        audioApi.audioDetails(new AudioDetailsRequest(audioId)).enqueue(new Callback<AudioDetailsModel>() {
            @Override
            public void onResponse(Call<AudioDetailsModel> call, Response<AudioDetailsModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    AudioDetailsModel.DataBean data = response.body().getData();
                    audioList = data.getAudioList();
                    audio = data.getAudio();
                    audio.setUuid(audio.getAudioUrl());
                    user = data.getUser();
                    // The old player is released before a new one is created, so only one main
                    // player exists at a time.
                    if (mainPlayer != null) {
                        mainPlayer.reset();
                        mainPlayer.release();
                        mainPlayer = null;
                    }
                    mainPlayer = new MediaPlayer();
                    mainPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mainPlayer.setOnPreparedListener(new PreparedListener());
                    mainPlayer.setOnCompletionListener(new CompletionListener());
                    // The error listener returns false on any error, so the completion listener
                    // moves on to the next item.
                    mainPlayer.setOnErrorListener(new ErrorListener(index));
                    mainPlayer.setDataSource(audio.getAudioUrl());
                    // Preparation runs asynchronously; success calls PreparedListener and errors
                    // go to ErrorListener.
                    mainPlayer.prepareAsync();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.log("TAG", "RuntimeException========" + e.getMessage());
                    LoadingDialog2.getInstance(context).dismiss();
                    errorHandler.showToast(context, "获取音频信息失败");
                } catch (IOException e) {
                    e.printStackTrace();
                    LoadingDialog2.getInstance(context).dismiss();
                    LogUtils.log("TAG", "IOException========" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AudioDetailsModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                errorHandler.showNetworkError(context);
            }
        });
    }

    /**
     * Called for each prepared item, so a new notification with fresh layouts replaces the
     * previous one under id 1, the id every other notify and cancel uses.
     */
    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, AudioPlayerActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        bigNotificationViews = buildExpandedViews();
        smallNotificationViews = buildCompactViews();
        notification = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.android_icon))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("师董音频")
                .setContentText("正在播放:" + getAudioTitle())
                .setContentIntent(contentIntent)
                .setCustomBigContentView(bigNotificationViews)
                .setContent(smallNotificationViews)
                .build();
        // Assigning the flags replaces any set by the builder with only FLAG_ONGOING_EVENT, so the
        // notification cannot be swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(1, notification);
    }

    /**
     * Builds the expanded layout with previous, play or pause, next, stop and collect buttons.
     */
    @NonNull
    private RemoteViews buildExpandedViews() {
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_audio_play_notification_big);
        views.setTextViewText(R.id.tv_audio_name, getAudioTitle());
        ImageRequest imageRequest = ImageRequestBuilder.
                newBuilderWithSource(Uri.parse(getBannerUrl()))
                .setProgressiveRenderingEnabled(true).build();
        // The cover is fetched through the Fresco pipeline and delivered on the calling thread's
        // executor; if it arrives after the notification is posted, it only appears on the next
        // notify call.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // A copy is kept because the pipeline's bitmap is only valid inside this
                    // callback.
                    coverBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    views.setImageViewBitmap(R.id.iv_audio_cover, coverBitmap);
                }
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {

            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
        views.setOnClickPendingIntent(R.id.iv_audio_previous, buildActionIntent(ACTION_PREVIOUS));
        PendingIntent intent = buildActionIntent(ACTION_TOGGLE_PAUSE);
        // Called right after startMainPlayback in PreparedListener, so this normally shows the
        // pause icon.
        views.setImageViewResource(R.id.iv_play_or_pause, mainPlayer.isPlaying()
                ? R.drawable.pause : R.drawable.playing);
        views.setOnClickPendingIntent(R.id.iv_play_or_pause, intent);
        views.setOnClickPendingIntent(R.id.iv_audio_next, buildActionIntent(ACTION_NEXT));
        views.setOnClickPendingIntent(R.id.iv_stop, buildActionIntent(ACTION_STOP));
        PendingIntent collectIntent = buildActionIntent(ACTION_COLLECT);
        // The collect icon follows the house id of the current item at build time.
        views.setImageViewResource(R.id.iv_collect, isCollected()
                ? R.drawable.audio_collect_press : R.drawable.audio_collect_normal);
        views.setOnClickPendingIntent(R.id.iv_collect, collectIntent);
        return views;
    }

    /**
     * Builds the compact layout, which has play or pause, next and stop buttons but no previous or
     * collect button.
     */
    @NonNull
    private RemoteViews buildCompactViews() {
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_audio_play_notification);
        views.setTextViewText(R.id.tv_audio_name, getAudioTitle());
        ImageRequest imageRequest = ImageRequestBuilder.
                newBuilderWithSource(Uri.parse(getBannerUrl()))
                .setProgressiveRenderingEnabled(true).build();
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    coverBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    views.setImageViewBitmap(R.id.iv_audio_cover, coverBitmap);
                }
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {

            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
        PendingIntent intent = buildActionIntent(ACTION_TOGGLE_PAUSE);
        views.setImageViewResource(R.id.iv_play_or_pause, mainPlayer.isPlaying()
                ? R.drawable.pause : R.drawable.playing);
        views.setOnClickPendingIntent(R.id.iv_play_or_pause, intent);
        views.setOnClickPendingIntent(R.id.iv_audio_next, buildActionIntent(ACTION_NEXT));
        views.setOnClickPendingIntent(R.id.iv_stop, buildActionIntent(ACTION_STOP));
        return views;
    }

    /**
     * The package restriction keeps the broadcast inside the app, and the token extra is what
     * actionReceiver checks. Because the actions differ, the PendingIntents do not overwrite each
     * other despite sharing request code 0.
     */
    private PendingIntent buildActionIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_ACTION_TOKEN, actionToken);
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Steps back one item and loads it; the ACTION_PREVIOUS case already blocks this at index 0.
     */
    private void playPrevious() {
        decrementIndex();
        playCurrent();
    }

    /**
     * An index below 0 is reset to 0 without loading anything.
     */
    private void playCurrent() {
        if (currentIndex >= 0) {
            playAt(currentIndex);
        } else {
            currentIndex = 0;
        }
    }

    private void decrementIndex() {
        currentIndex--;
    }

    /**
     * Steps forward one item and loads it, or clamps at the end.
     */
    private void playNext() {
        incrementIndex();
        playCurrentOrEnd();
    }

    /**
     * Example: with 3 items at index 2, incrementing gives 3, which is clamped back to 2; if a
     * finished item led here, ACTION_NO_NEXT is posted and the flag cleared.
     */
    private void playCurrentOrEnd() {
        if (currentIndex < playlist.size()) {
            playAt(currentIndex);
        } else {
            currentIndex = playlist.size() - 1;
            if ((completionPending)) {
                EventBus.getDefault().post(new EventMessage(ACTION_NO_NEXT));
                completionPending = false;
            }
        }
    }

    private void incrementIndex() {
        currentIndex++;
    }

    private int getPlaylistSize() {
        return playlist != null ? playlist.size() : 0;
    }

    /**
     * Returns the first index whose uuid equals the loaded audio's uuid, or 0 when none does.
     * Requires both playlist and audio to be loaded.
     */
    private int findCurrentIndex() {
        for (AudioListMessageModel.DataBean.ItemsBean bean : playlist) {
            if (bean.getUuid().equals(audio.getUuid())) {
                return playlist.indexOf(bean);
            }
        }
        return 0;
    }

    private String getAudioUuid() {
        return audio != null ? audio.getUuid() : "";
    }

    /**
     * MediaPlayer reports duration and position in milliseconds.
     */
    private int getMainDuration() {
        return mainPlayer != null ? mainPlayer.getDuration() : 0;
    }

    private int getMainPosition() {
        return mainPlayer != null ? mainPlayer.getCurrentPosition() : 0;
    }

    private boolean isMainPlaying() {
        return mainPlayer != null ? mainPlayer.isPlaying() : false;
    }

    private void seekMainTo(int progress) {
        if (mainPlayer != null) {
            mainPlayer.seekTo(progress);
        }
    }

    private String getAudioUrl() {
        return audio != null ? audio.getAudioUrl() : "";
    }

    /**
     * The realname of the user from the details response, or an empty string.
     */
    private String getUserName() {
        return user != null ? user.getRealname() : "";
    }

    private String getAudioTitle() {
        return audio != null ? audio.getAudioTitle() : "";
    }

    /**
     * The series banner URL is also used as the notification cover image.
     */
    private String getBannerUrl() {
        return audioList != null ? audioList.getAudioListBanner() : "";
    }

    /**
     * Starting main audio ends a playing secondary clip first and tells the UI, so the two
     * players never sound together from this path; a paused clip stays paused.
     */
    private void startMainPlayback() {
        if (secondaryPlayer != null && secondaryPlayer.isPlaying()) {
            secondaryPlayer.reset();
            secondaryPlayer.release();
            secondaryPlayer = null;
            EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_UPDATE_UI));
        }
        if (mainPlayer != null) {
            mainPlayer.start();
            // Starts the once-a-second progress loop in progressHandler.
            progressHandler.sendEmptyMessage(MSG_MAIN_PROGRESS);
            EventBus.getDefault().post(new EventMessage(AudioPlayerService.ACTION_START));
        }
    }

    /**
     * Stopping the ticks here also stops the preview check until playback starts again.
     */
    private void pauseMainPlayback() {
        if (mainPlayer != null) {
            mainPlayer.pause();
            progressHandler.removeCallbacksAndMessages(null);
            EventBus.getDefault().post(new EventMessage(AudioPlayerService.ACTION_PAUSE));
        }
    }

    /**
     * Created during construction, so the Handler uses the looper of the thread that created the
     * service.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MAIN_PROGRESS:
                    int position = getMainPosition();
                    int duration = getMainDuration();
                    // Listeners receive position and duration in milliseconds once a second while
                    // the main player runs.
                    EventBus.getDefault().post(new ProgressEvent(position, duration));
                    // The preview limit applies only when the series price is not 0, the user is
                    // not VIP and isBuy is 0. Example: at position 180500 ms the player is paused,
                    // the player activity opens with buyHint, and the return skips rescheduling so
                    // ticks stop.
                    if (audioList.getAudioListPrice() != 0 && !isVipUser()) {
                        if (audioList.getIsBuy() == 0) {
                            if (position >= PREVIEW_DURATION_MS) {
                                pauseMainPlayback();
                                Intent intent = new Intent(context, AudioPlayerActivity.class);
                                intent.putExtra("buyHint", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                    // Dropping any queued tick before scheduling the next keeps a single loop even
                    // if startMainPlayback sends a tick while one is pending.
                    removeMessages(MSG_MAIN_PROGRESS);
                    sendEmptyMessageDelayed(MSG_MAIN_PROGRESS, 1000);
                    break;
            }
        }
    };

    /**
     * A type of MASTER counts as VIP whatever the level; otherwise any vipLevel other than NONE
     * counts. Example: both preferences absent give empty strings, and an empty level is not NONE,
     * so the result is true.
     */
    private boolean isVipUser() {
        String level = (String) PreferenceUtils.getPreference(context, "vipLevel", "");
        String type = (String) PreferenceUtils.getPreference(context, "type", "");
        return type.equals("MASTER") ? true : !level.equals("NONE");
    }

    private static final String EXTRA_ACTION_TOKEN = "actionToken";
    /**
     * A new random token for each service instance, so only PendingIntents built by
     * buildActionIntent in this instance are acted on.
     */
    private final String actionToken = UUID.randomUUID().toString();

    /**
     * Turns notification button broadcasts into EventMessage events, so taps run the same
     * EventActionReceiver cases as in-app controls.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.log("action---" + intent.getAction());
            // Broadcasts without the matching token extra are ignored.
            if (!actionToken.equals(intent.getStringExtra(EXTRA_ACTION_TOKEN))) {
                return;
            }
            switch (intent.getAction()) {
                case ACTION_STOP:
                    EventBus.getDefault().post(new EventMessage(ACTION_STOP));
                    break;
                case ACTION_PREVIOUS:
                    EventBus.getDefault().post(new EventMessage(ACTION_PREVIOUS));
                    break;
                case ACTION_TOGGLE_PAUSE:
                    EventBus.getDefault().post(new EventMessage(ACTION_TOGGLE_PAUSE));
                    break;
                case ACTION_NEXT:
                    EventBus.getDefault().post(new EventMessage(ACTION_NEXT));
                    break;
                case ACTION_COLLECT:
                    EventBus.getDefault().post(new EventMessage(ACTION_COLLECT));
                    break;
            }
        }
    };


    /**
     * Posts clip position and duration each second, or zeros once the clip player has been
     * released.
     */
    private Handler secondaryProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SECONDARY_PROGRESS:
                    int currentPosition = 0;
                    int duration = 0;
                    if (secondaryPlayer != null) {
                        currentPosition = secondaryPlayer.getCurrentPosition();
                        duration = secondaryPlayer.getDuration();
                    }
                    LogUtils.log("TAG", "currentPosition====" + currentPosition + "=======duration===========" + duration);
                    EventBus.getDefault().post(new AudioProgressEvent(currentPosition, duration));
                    // As in the main loop, only one secondary tick stays queued.
                    removeMessages(MSG_SECONDARY_PROGRESS);
                    sendEmptyMessageDelayed(MSG_SECONDARY_PROGRESS, 1000);
                    break;
            }
        }
    };


    /**
     * Handles NameHolder events for the secondary player. ACTION_START and ACTION_PAUSE arrive
     * here because the service posts them itself, and they need no action.
     */
    @Subscribe
    public void EventBusEavesdropAction(NameHolder eavesdrop) {
        LogUtils.log("event.getAction()====" + eavesdrop.getName());
        // For the secondary player, TOGGLE_PAUSE calls pauseSecondary when it is playing
        // and playSecondary when it is not, as the main toggle does.
        switch (eavesdrop.getName()) {
            case ACTION_TOGGLE_PAUSE:
                if (secondaryPlayer != null) {
                    if (secondaryPlayer.isPlaying()) {
                        pauseSecondary();
                    } else {
                        playSecondary();
                    }
                }
                break;
            // A stop only pauses a playing clip, so it can still be resumed; pauseSecondary also
            // restarts main playback if the clip had paused it.
            case ACTION_STOP:
                if (secondaryPlayer != null) {
                    if (secondaryPlayer.isPlaying()) {
                        pauseSecondary();
                    }
                }
                break;
            case AudioPlayerService.ACTION_START:
                break;
            case AudioPlayerService.ACTION_PAUSE:
                break;
        }
    }

    /**
     * MD5 of the URL of the last clip started; it stays set after that clip's player is released.
     */
    private String secondaryUrl;

    /**
     * Starts a clip from a URL, releasing any previous clip player first; an empty URL only shows
     * a toast.
     */
    private void playSecondaryUrl(final String url) {
        if ((TextUtils.isEmpty(url))) {
            errorHandler.showToast(context, "播放路径为空");
        } else {
            // Stored before preparation so callers can compare clip identity through
            // getSecondaryUrl while it loads.
            secondaryUrl = Md5Util.md5(url);
            // Stops the previous clip's progress ticks before its player is released.
            secondaryProgressHandler.removeCallbacksAndMessages(null);
            if (secondaryPlayer != null) {
                secondaryPlayer.reset();
                secondaryPlayer.release();
                secondaryPlayer = null;
            }
            secondaryPlayer = new MediaPlayer();
            secondaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            secondaryPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // playSecondary pauses a running main player before the clip starts.
                    playSecondary();
                }
            });
            secondaryPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releasing on completion means isSecondaryPaused and isSecondaryPlaying both
                    // report false afterwards.
                    if (secondaryPlayer != null) {
                        secondaryPlayer.reset();
                        secondaryPlayer.release();
                        secondaryPlayer = null;
                    }
                    EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_UPDATE_UI));
                    secondaryProgressHandler.removeCallbacksAndMessages(null);
                    // Brings main playback back if the clip had interrupted it.
                    resumeMainAfterSecondary();
                }
            });
            secondaryPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("TAG", "b========OnErrorListener=" + what + "=" + extra);
                    // Returning false hands any error to the completion listener, which releases
                    // the player.
                    return false;
                }
            });
            // prepareAsync runs only after setDataSource succeeds; errors while preparing go to
            // the error listener above.
            try {
                secondaryPlayer.setDataSource(url);
                secondaryPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.log("TAG", "IOException======" + e.getMessage());
                secondaryPlayer.release();
                secondaryPlayer = null;
                EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_UPDATE_UI));
            }
        }
    }

    /**
     * Restarts main playback only when a clip paused it, then clears the flag so a later pause or
     * clip end does not restart it again.
     */
    private void resumeMainAfterSecondary() {
        if (resumeMainAfterSecondary) {
            startMainPlayback();
            resumeMainAfterSecondary = false;
        }
    }

    /**
     * The flag is set only when main was actually playing, so a main item the user had paused
     * stays paused after the clip.
     */
    private void playSecondary() {
        if (mainPlayer != null) {
            if (mainPlayer.isPlaying()) {
                pauseMainPlayback();
                resumeMainAfterSecondary = true;
            }
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.start();
            secondaryProgressHandler.sendEmptyMessage(MSG_SECONDARY_PROGRESS);
            EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_START));
        }
    }

    /**
     * The main item resumes even when no clip player exists, as long as the flag is set; resuming
     * the clip later pauses main again and sets the flag anew.
     */
    private void pauseSecondary() {
        if (secondaryPlayer != null) {
            secondaryPlayer.pause();
            secondaryProgressHandler.removeCallbacksAndMessages(null);
            EventBus.getDefault().post(new NameHolder(AudioPlayerService.ACTION_PAUSE));
        }
        resumeMainAfterSecondary();
    }

    private String getSecondaryUrl() {
        return secondaryUrl;
    }

    private boolean isSecondaryPlaying() {
        return secondaryPlayer != null ? secondaryPlayer.isPlaying() : false;
    }

    /**
     * True whenever a clip player exists and is not playing, which includes the time it is still
     * preparing.
     */
    private boolean isSecondaryPaused() {
        return secondaryPlayer != null && !secondaryPlayer.isPlaying();
    }

    private int getSecondaryPosition() {
        return secondaryPlayer != null ? secondaryPlayer.getCurrentPosition() : 0;
    }

    private int getSecondaryDuration() {
        return secondaryPlayer != null ? secondaryPlayer.getDuration() : 0;
    }

    private int getSecondaryRemaining() {
        return secondaryPlayer != null ? getSecondaryDuration() - getSecondaryPosition() : 0;
    }

    /**
     * Order matters: starting first makes the notification layouts show the pause icon, the UI is
     * then told to refresh, and buffering updates are attached last.
     */
    class PreparedListener implements OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LogUtils.log("TAG", "========OnPreparedListener");
            startMainPlayback();
            showNotification();
            EventBus.getDefault().post(new EventMessage(ACTION_UPDATE_UI));
            mainPlayer.setOnBufferingUpdateListener(new BufferingListener());
        }
    }

    /**
     * Also reached after a playback error, because ErrorListener returns false. It stops the ticks
     * and marks the completion so running past the last item posts ACTION_NO_NEXT.
     */
    class CompletionListener implements OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.log("TAG", "========OnCompletionListener");
            progressHandler.removeCallbacksAndMessages(null);
            completionPending = true;
            playNext();
        }
    }

    /**
     * Converts buffering percent into a position. Example: a duration of 200000 ms at 45 percent
     * gives 90000, posted as an IndexHolder.
     */
    class BufferingListener implements OnBufferingUpdateListener {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            int bufferedEnd = (int) (mp.getDuration() * percent / 100.0f);
            EventBus.getDefault().post(new IndexHolder(bufferedEnd));
        }
    }

    /**
     * Logs the what and extra codes of main player errors.
     */
    class ErrorListener implements OnErrorListener {
        private int index;

        public ErrorListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e("TAG", "a========OnErrorListener=" + what + "=" + extra);
            return false;
        }
    }
}

/*
 * Runs the audio search screen. Each edit of the search box sends a keyword request and cancels
 * the earlier one, and the response fills three lists: masters, series and audios. Each list shows
 * at most three rows, and a "more" link passes the full list to another activity. Tapping an audio
 * row fetches its details and posts the series id and audio id on EventBus. A bound player service
 * and EventBus player events drive the floating player bar at the bottom and the highlighted row.
 * onCreate sets the binding first, then the top bar, listeners and data (EventBus registration,
 * request client, adapter), and binds the service last.
 */
package com.belderen.privateboard.audio.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.audio.model.AudioDetailsModel;
import com.belderen.privateboard.audio.model.AudioFoundKeywordModel;
import com.belderen.privateboard.audio.request.AudioDetailsRequest;
import com.belderen.privateboard.audio.request.AudioRequest;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.event.IntPair;
import com.belderen.privateboard.event.ProgressEvent;
import com.belderen.privateboard.databinding.ActivityAudioSearchBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.request.SearchAudioRequest;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the cancel and clear buttons share one switch in onClick. The
 * rest of the views get their own anonymous listeners.
 */
public class AudioSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created by DataBindingUtil.setContentView in onCreate. Every view lookup in this class goes
     * through it, so nothing may touch it before that call.
     */
    private ActivityAudioSearchBinding binding;

    /**
     * 框架请求
     */
    private AudioRequest audioRequest;

    /**
     * 关键字查找
     */
    private Call<AudioFoundKeywordModel> keywordCall;
    // 匹配到的讲师列表
    private List<AudioFoundKeywordModel.DataBean.MastersBean> mastersList;
    // 匹配到的系列列表
    private List<AudioFoundKeywordModel.DataBean.AudioListBean> audioListList;
    // 匹配到的音频列表
    private List<AudioFoundKeywordModel.DataBean.AudioBean> audioList;

    /**
     * The same view as binding.etSearch, kept as a field because onResume, onPause and
     * onTouchEvent need it for focus and for the keyboard window token.
     */
    private EditText searchEditText;

    /**
     * Trimmed text from the latest edit. The adapters read it to highlight matches, and the
     * no-result message uses it to build its coloured part, so it always follows the box rather
     * than the request that produced the shown lists.
     */
    private String keyword;
    /**
     * Singleton fetched in initData and used by all three adapters to build highlighted titles.
     */
    private PinyinHelper pinyinHelper;

    /**
     * 底部播放器
     */
    private LayoutAudioFloatingWindowBinding floatingWindowBinding;


    /**
     * A single instance reused for every search. The update_ui event can then call
     * notifyDataSetChanged on the adapter the audio list is using, unlike the master and series
     * adapters, which are created anew per response.
     */
    private AudioAdapter audioAdapter;

    /**
     * 播放器服务
     */
    private boolean serviceBound;
    /**
     * Stays null until onServiceConnected runs. The floating bar and the audio rows read playback
     * state and the current uuid through it.
     */
    private AudioPlayerService.PlayerBinder playerBinder;

    /**
     * Set to null in onDestroy after unbinding, so the null check there keeps the unbind from
     * running twice.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Marks the binding as live so onDestroy only unbinds a connection that was actually
            // made.
            serviceBound = true;
            playerBinder = (AudioPlayerService.PlayerBinder) service;
            // Shows the bar right away only when the service reports playback already started. A
            // fresh service leaves the bar as laid out until an update_ui event arrives.
            if (playerBinder != null && playerBinder.hasStarted()) {
                updateFloatingWindow(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * 调整顶部栏高度
     *
     * @return 顶部栏总高度
     */
    public int adjustTopBarHeight() {
        // Adds the status bar height to a fixed 45 dp bar height. For example, if
        // getStatusBarHeight returns 72 and dp2px(45.0) returns 135, the toolbar gets 72 px top
        // padding and a height of 207 px, so its content sits below the status bar.
        int statusBarHeight = DensityUtils.getStatusBarHeight(context);
        int ubuntuKylinStatusBar = DensityUtils.dp2px(45.0);
        int statusAllHeight = statusBarHeight + ubuntuKylinStatusBar;

        binding.layoutToolBar.setPadding(0, statusBarHeight, 0, 0);
        // Builds new LinearLayout params from the toolbar's current ones and then overrides only
        // the height with the total computed above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                binding.layoutToolBar.getLayoutParams());
        layoutParams.height = statusAllHeight;
        binding.layoutToolBar.setLayoutParams(layoutParams);

        return statusAllHeight;
    }

    /**
     * 应用顶部栏样式
     */
    private void applyTopBarStyle() {
        // The toolbar is stretched under a transparent status bar only when tinting is supported.
        // Otherwise its height is left as laid out and the return value of adjustTopBarHeight is
        // never produced.
        if (supportsStatusBarTint()) {
            setTransparentStatusBar();
            adjustTopBarHeight();
        }

        //处理非默认主题的样式
        if (!useDefaultTopBar) {
            binding.layoutToolBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.viewTopDivider.setVisibility(View.GONE);
            binding.tvCancel.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before applyTopBarStyle and the listener setup, since both read views from
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_search);

        //应用顶部栏样式，高度等
        applyTopBarStyle();

        // The bar is an included layout inside the activity layout. Caching its binding here makes
        // it available before the service callback or any event can reach updateFloatingWindow.
        this.floatingWindowBinding = binding.layoutAudioFloatingWindow;

        // The listeners call audioRequest and audioAdapter only on user input, so creating those
        // afterwards in initData works as long as no text change fires during onCreate.
        initListeners();
        initData();

        // Binding happens last, so by the time onServiceConnected can call updateFloatingWindow
        // the bar binding and the adapter already exist.
        bindPlayerService();
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when a connection was made and has not yet been released.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }

        // Pairs with the register call in initData. Without it the bus would keep delivering
        // player events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void bindPlayerService() {
        LogUtils.e("Activity bindService");
        //后台播放
        Intent intent = new Intent(this, AudioPlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed. The following startService also puts it
        // in the started state, so on Android it keeps running after this activity unbinds,
        // matching the background-playback note above.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startService(intent);
    }

    /**
     * Receives player actions as plain strings. Actions not listed fall through the switch
     * untouched.
     */
    @Subscribe
    public void EventActionReceiver(EventMessage eventMessage) {
        switch (eventMessage.getAction()) {
            case "com.priviteboard.audio.update_ui":
                // Closes the loading dialog opened when an audio row was tapped. It then redraws
                // the audio rows so the new current track is highlighted, and refreshes the bar
                // from the binder.
                LoadingDialog2.getInstance(context).dismiss();
                audioAdapter.notifyDataSetChanged();
                updateFloatingWindow(true);
                break;
            case "com.priviteboard.audio.start":
                // A selected play button shows the paused state. On start it is cleared and the
                // close button is hidden, so the bar can only be closed while paused.
                floatingWindowBinding.ivPlay.setSelected(false);
                floatingWindowBinding.ivClose.setVisibility(View.GONE);
                break;
            case "com.priviteboard.audio.pause":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.ivClose.setVisibility(View.VISIBLE);
                break;
            // Hides the whole bar. The close button in the bar posts this same action, so closing
            // goes through here.
            case "com.priviteboard.audio.stop":
                floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
                break;
            // When there is no next track, the bar shows the paused state and its progress returns
            // to zero.
            case "com.priviteboard.audio.no_next":
                floatingWindowBinding.ivPlay.setSelected(true);
                floatingWindowBinding.progressBar.setProgress(0);
                break;
        }
    }




    /**
     * Progress from the player moves the bar's progress bar. Its maximum was set to
     * getMainDuration in updateFloatingWindow, so both values must use the same units.
     */
    @Subscribe
    public void AudioProgressChangeReceiver(ProgressEvent event) {
        int progress = event.getProgress();
        event.getDuration();

        floatingWindowBinding.progressBar.setProgress(progress);

    }

    /**
     * 显示/隐藏播放器
     *
     * @param visibility 是否显示
     */
    private void updateFloatingWindow(boolean visibility) {
        // true fills the bar from the binder's current track and wires its buttons; false only
        // hides it. Listeners are re-set on every call, replacing the previous ones.
        if (visibility) {
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.VISIBLE);

            floatingWindowBinding.ivCover
                    .setImageURI(playerBinder.getBannerUrl());

            floatingWindowBinding.tvTitle.setText(playerBinder
                    .getAudioTitle());
            // Shows the formatted main duration and the user name joined by " | ".
            floatingWindowBinding.tvInfo
                    .setText(TimeFormatter.formatDuration(playerBinder
                            .getMainDuration())
                            + " | "
                            + playerBinder.getUserName());

            floatingWindowBinding.progressBar.setMax(playerBinder
                    .getMainDuration());

            // Selected means not playing, the same convention the start and pause events use.
            floatingWindowBinding.ivPlay
                    .setSelected(!playerBinder.isMainPlaying());
            floatingWindowBinding.ivPlay
                    .setOnClickListener(new View.OnClickListener() {

                        // Chooses the binder call by the current state: toggleMainPlayback while
                        // playing, pauseOrResume otherwise. The button's look is then changed by
                        // the start or pause event, not here.
                        public void onClick(View arg0) {
                            if (playerBinder.isMainPlaying()) {
                                playerBinder.toggleMainPlayback();
                            } else {
                                playerBinder.pauseOrResume();
                            }
                        }
                    });


            // Tapping anywhere else on the bar opens the full player screen.
            floatingWindowBinding.layoutFloatingWindow
                    .setOnClickListener(new View.OnClickListener() {

                        public void onClick(View arg0) {
                            Intent intent = new Intent(context,
                                    AudioPlayerActivity.class);
                            startActivity(intent);
                        }
                    });

            // Posts the stop action instead of calling the binder, so the bar is hidden by the
            // stop case in EventActionReceiver.
            floatingWindowBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventMessage("com.priviteboard.audio.stop"));
                }
            });
        } else {
            // Hides the bar without changing playback.
            floatingWindowBinding.layoutFloatingWindow.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        // Registers for EventMessage and ProgressEvent delivery. onDestroy unregisters.
        EventBus.getDefault().register(this);
        pinyinHelper = PinyinHelper.getInstance();
        // 声明一个retrofit请求对象
        audioRequest = RetrofitClient.getJsonRetrofit(context).create(AudioRequest.class);

        // Created before any search so that searchKeyword can attach it and update_ui can refresh
        // it.
        audioAdapter = new AudioAdapter();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // Both views are routed to onClick, which switches on their ids.
        binding.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);

        // 输入框搜索关键字
        searchEditText = binding.etSearch;
        // Only onTextChanged does work. The other two TextWatcher callbacks are left empty.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence keyword, int arg1, int arg2, int arg3) {
                // Trims the text, so "  abc " searches "abc" and a box holding only spaces counts
                // as empty.
                AudioSearchActivity.this.keyword = keyword.toString().trim();

                // An empty keyword hides the clear button and the no-result text and makes the
                // results area INVISIBLE, so it keeps its space.
                if (AudioSearchActivity.this.keyword.isEmpty()) {
                    binding.ivClear.setVisibility(View.GONE);
                    binding.acTvSearchNoResults.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    // Every non-empty change starts a new search. searchKeyword cancels the
                    // previous call, so fast typing leaves only the last request alive.
                    searchKeyword(AudioSearchActivity.this.keyword);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // position indexes straight into mastersList because MasterAdapter shows the first three
        // masters in list order.
        binding.acLvFilteredMasterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 讲师列表点击
                Intent intent = new Intent(context, AudioTotalSeriesActivity.class);
                // The list read here is whatever the latest response stored.
                intent.putExtra("userId", mastersList.get(position).getUserId());
                startActivity(intent);
            }
        });

        binding.acLvFilteredSeriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 系列列表点击
                Intent intent = new Intent(context, AudioSeriesDetailListActivity.class);
                // Opens the series detail screen with the tapped series' audioListId.
                intent.putExtra("audioListId", audioListList.get(position).getAudioListId());
                startActivity(intent);
            }
        });

        binding.acLvFilteredAudioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 音频列表点击
                final int audioId = audioList.get(position).getAudioId();
                audioRequest.audioDetails(new AudioDetailsRequest(audioId)).enqueue(new Callback<AudioDetailsModel>() {

                    @Override
                    public void onResponse(Call<AudioDetailsModel> call, Response<AudioDetailsModel> response) {
                        try {
                            // Any RuntimeException in this block is caught below and turned into
                            // an error toast. That covers one thrown by checkResponse or a null
                            // anywhere in the body-to-audio-list chain.
                            RetrofitClient.checkResponse(null, response);
                            final int audioListId = response.body().getData().getAudioList().getAudioListId();
                            // The dialog stays up until an update_ui event dismisses it in
                            // EventActionReceiver.
                            LoadingDialog2.getInstance(context).show();
                            // Posts the series id first and the audio id second. Keep that order
                            // if either side of the IntPair changes.
                            EventBus.getDefault().post(new IntPair(audioListId, audioId));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            Log.e("TAG", "RuntimeException========" + e.getMessage());
                            messageHelper.showErrorToast(context, "获取音频信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<AudioDetailsModel> call, Throwable t) {
                        // Network failures only show a toast. No loading dialog has been shown yet
                        // at this point.
                        messageHelper.showNetworkErrorToast(context);
                    }
                });
            }
        });

        binding.acLlMoreMaster.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 更多讲师信息
                Intent intent = new Intent(context, AudioSearchMoreMasterActivity.class);
                // Hands over the full list, not just the three shown rows. The cast requires the
                // list object from the response to be Serializable at run time.
                intent.putExtra("mastersList", (Serializable) mastersList);
                startActivity(intent);
            }
        });

        binding.acLlMoreSeries.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 更多系列信息
                Intent intent = new Intent(context, AudioSearchMoreSeries.class);
                intent.putExtra("seriesList", (Serializable) audioListList);
                startActivity(intent);
            }
        });

        binding.acLlMoreAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 更多音频信息
                Intent intent = new Intent(context, AudioSearchMoreAudio.class);
                intent.putExtra("audiosList", (Serializable) audioList);
                startActivity(intent);
            }
        });
    }

    /**
     * 搜索关键字
     *
     * @param keyword 关键字
     */
    private void searchKeyword(String keyword) {
        // Cancelling makes an older response end in onFailure, where the isCanceled check drops it
        // silently, so older results don't overwrite newer ones.
        if (keywordCall != null) {
            keywordCall.cancel();
        }

        // Stores the new call so the next keystroke can cancel it.
        keywordCall = audioRequest.audioFoundKeyword(new SearchAudioRequest(keyword));
        keywordCall.enqueue(new Callback<AudioFoundKeywordModel>() {
            @Override
            public void onResponse(Call<AudioFoundKeywordModel> call, Response<AudioFoundKeywordModel> response) {
                try {
                    // A RuntimeException from checkResponse, or a null body or data, is caught at
                    // the bottom and shown through showErrorMessage.
                    RetrofitClient.checkResponse(null, response);
                    // 取得当前请求的数据对象
                    AudioFoundKeywordModel.DataBean dataBean = response.body().getData();

                    // 讲师列表
                    mastersList = dataBean.getMasters();
                    // 系列列表
                    audioListList = dataBean.getAudioList();
                    // 音频列表
                    audioList = dataBean.getAudio();
                    // The no-result text appears only when all three lists are present and empty.
                    // If any list is null, it stays hidden and the sections below are simply
                    // hidden.
                    if (mastersList != null && (mastersList.size() == 0) &&
                            (audioListList != null && audioListList.size() == 0) &&
                            (audioList != null && audioList.size() == 0)) {
                        // 没有搜索结果
                        binding.acTvSearchNoResults.setVisibility(View.VISIBLE);
                        // The message is the prefix string, then the keyword in orange, then the
                        // suffix string.
                        String noResultPre = getResources().getString(R.string.ac_search_no_result_pre);
                        String noResultSuffix = getResources().getString(R.string.ac_search_no_result_suffix);
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(noResultPre);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(AudioSearchActivity.this.keyword);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff4f00"));
                        // The span covers the whole keyword. For "abc" it spans 0 to 3, and
                        // INCLUSIVE_EXCLUSIVE keeps text inserted at the start inside the colour.
                        spannableString.setSpan(foregroundColorSpan, 0, AudioSearchActivity.this.keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(spannableString);
                        stringBuilder.append(noResultSuffix);
                        binding.acTvSearchNoResults.setText(stringBuilder);
                    } else {
                        binding.acTvSearchNoResults.setVisibility(View.GONE);
                    }
                    // A new MasterAdapter is attached per response. The more link appears only
                    // above three items, matching the three-row cap: 5 masters give 3 rows plus
                    // the link, and 3 masters give 3 rows and no link.
                    if (mastersList != null && mastersList.size() > 0) {
                        // 有相关讲师
                        binding.acLlFilteredMasterList.setVisibility(View.VISIBLE);
                        binding.acLvFilteredMasterList.setAdapter(new MasterAdapter());
                        binding.acLlMoreMaster.setVisibility(mastersList.size() > 3 ? View.VISIBLE : View.GONE);
                    } else {
                        binding.acLlFilteredMasterList.setVisibility(View.GONE);
                    }
                    if (audioListList != null && audioListList.size() > 0) {
                        // 有相关系列
                        binding.acLlFilteredSeriesList.setVisibility(View.VISIBLE);
                        // Same rule as the masters: a fresh adapter, at most three rows, and the
                        // more link only when the list holds more than three.
                        SeriesAdapter seriesAdapter = new SeriesAdapter();
                        binding.acLvFilteredSeriesList.setAdapter(seriesAdapter);
                        if (audioListList.size() > 3) {
                            binding.acLlMoreSeries.setVisibility(View.VISIBLE);
                        } else {
                            binding.acLlMoreSeries.setVisibility(View.GONE);
                        }
                    } else {
                        // 没有相关系列
                        binding.acLlFilteredSeriesList.setVisibility(View.GONE);
                    }
                    if (audioList != null && audioList.size() > 0) {
                        // 有相关音频
                        binding.acLlFilteredAudioList.setVisibility(View.VISIBLE);
                        // Reattaches the shared adapter. setAdapter makes the ListView rebuild its
                        // rows from the newly stored audioList.
                        binding.acLvFilteredAudioList.setAdapter(audioAdapter);
                        if (audioList.size() > 3) {
                            binding.acLlMoreAudio.setVisibility(View.VISIBLE);
                        } else {
                            binding.acLlMoreAudio.setVisibility(View.GONE);
                        }
                    } else {
                        // 没有相关音频
                        binding.acLlFilteredAudioList.setVisibility(View.GONE);
                    }
                    // Shown only after every section has been decided, so partial results never
                    // flash.
                    binding.scrollView.setVisibility(View.VISIBLE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Parse or response errors go through BaseActivity's showErrorMessage. The
                    // previously shown lists stay on screen.
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<AudioFoundKeywordModel> call, Throwable t) {
                // Cancelled calls come from searchKeyword replacing them and need no error
                // message.
                if (call.isCanceled()) {
                    return;
                }
                showNetworkError();
            }
        });
    }


    @Override
    public void finish() {
        super.finish();

        // Must come right after super.finish so this activity leaves with the fade-out animation
        // instead of the default.
        overridePendingTransition(0, R.anim.anim_alpha_out);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the text watcher with an empty keyword, which hides the
                // results and the clear button.
                binding.etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * While a view has focus, a touch on the activity hides the keyboard and returns
     * hideSoftInputFromWindow's result as the handled flag instead of passing the event on.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }

        return super.onTouchEvent(motionEvent);
    }

    @Override
    protected void onResume() {
        // Focuses the search box and asks for the keyboard each time the screen comes back.
        searchEditText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, 0);

        super.onResume();
    }

    @Override
    protected void onPause() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

        // The keyboard was hidden just above, before the superclass pause runs.
        super.onPause();
    }

    /**
     * 内部类
     */
    class MasterItemHolder {
        /**
         * Holds the row's views so recycled rows skip the findViewById lookups.
         */
        RelativeLayout itemLayout;
        View divider;
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView updateCountView;

    }

    /**
     * 内部私有适配器类
     */
    private class MasterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns the list size capped at three, and zero when there is no list. For example,
            // 7 masters give 3 and 2 give 2.
            int count = 0;
            if (mastersList == null) {
                count = 0;
            } else {
                if (mastersList.size() <= 3) {
                    count = mastersList.size();
                } else {
                    count = 3;
                }
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            // Returns null for a missing list or an index past its end instead of throwing.
            return mastersList == null || i >= mastersList.size() ? null : mastersList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Read before the recycle check. The position is always below getCount, so it stays
            // within the list.
            AudioFoundKeywordModel.DataBean.MastersBean master = mastersList.get(position);
            MasterItemHolder itemHolder;

            // A null convertView means inflating a row and storing its holder as the tag.
            // Otherwise the recycled row's holder is reused.
            if (convertView == null) {
                itemHolder = new MasterItemHolder();
                convertView = View.inflate(AudioSearchActivity.this, R.layout.layout_audio_tutor_list_item, null);
                itemHolder.itemLayout = convertView.findViewById(R.id.rv_item);
                itemHolder.divider = convertView.findViewById(R.id.view_item_divider);
                itemHolder.avatarView = convertView.findViewById(R.id.iv_avatar);
                itemHolder.nameView = convertView.findViewById(R.id.tv_name);
                itemHolder.updateCountView = convertView.findViewById(R.id.tv_update_count);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (MasterItemHolder) convertView.getTag();
            }

            if (master != null) {
                // Highlights the current keyword inside the real name, so rows change if the text
                // changes before the next response.
                itemHolder.nameView.setText(pinyinHelper.highlightKeyword(keyword, master.getRealname()));
                itemHolder.avatarView.setImageURI(master.getAvatar());
                // The text reads "updated N series" using the master's count.
                itemHolder.updateCountView.setText("已更新" + master.getCount() + "个系列");

                // Every row hides its divider.
                itemHolder.divider.setVisibility(View.GONE);

            }

            return convertView;

        }
    }

    /**
     * 内部类
     */
    class SeriesItemHolder {
        RelativeLayout itemLayout;
        View divider;
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView updateCountView;

    }

    /**
     * 内部私有适配器类
     */
    private class SeriesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The same cap of three as the masters, so the more link and the visible rows stay in
            // step.
            int count = 0;
            if (audioListList == null) {
                count = 0;
            } else {
                if (audioListList.size() <= 3) {
                    count = audioListList.size();
                } else {
                    count = 3;
                }

            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return audioListList == null || i >= audioListList.size() ? null : audioListList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // This local shares its name with the audioList field, so inside this method audioList
            // means the series bean, not the audio list.
            AudioFoundKeywordModel.DataBean.AudioListBean audioList = audioListList.get(position);
            SeriesItemHolder itemHolder;

            if (convertView == null) {
                itemHolder = new SeriesItemHolder();
                convertView = View.inflate(AudioSearchActivity.this, R.layout.layout_audio_series_list_item, null);
                itemHolder.itemLayout = convertView.findViewById(R.id.rv_item);
                itemHolder.divider = convertView.findViewById(R.id.view_item_divider);
                itemHolder.avatarView = convertView.findViewById(R.id.iv_avatar);
                itemHolder.nameView = convertView.findViewById(R.id.tv_name);
                itemHolder.updateCountView = convertView.findViewById(R.id.tv_update_count);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (SeriesItemHolder) convertView.getTag();
            }

            if (audioList != null) {
                itemHolder.nameView.setText(pinyinHelper.highlightKeyword(keyword, audioList.getAudioListTitle()));
                itemHolder.avatarView.setImageURI(audioList.getAudioListBanner());
                // Shows the planned issue count and, in brackets, the issues already released.
                itemHolder.updateCountView.setText("预计更新" + audioList.getAudioListCount() + "期（已更新" + audioList.getCount() + "期）");

                itemHolder.divider.setVisibility(View.GONE);

            }

            return convertView;

        }
    }

    /**
     * 内部类
     */
    class AudioItemHolder {
        RelativeLayout itemLayout;
        View divider;
        ImageView playIcon;
        ImageView shareIcon;
        ImageView detailIcon;
        TextView nameView;
        TextView timeView;

    }

    /**
     * 内部私有适配器
     */
    private class AudioAdapter extends BaseAdapter {
        /**
         * The list size capped at three, zero when the list is null.
         */
        public int getCount() {
            int count = 0;
            if (audioList == null) {
                count = 0;
            } else {
                if (audioList.size() <= 3) {
                    count = audioList.size();
                } else {
                    count = 3;
                }
            }
            return count;
        }

        public Object getItem(int arg0) {
            return audioList != null && arg0 < audioList.size()
                    ? audioList.get(arg0) : null;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            AudioFoundKeywordModel.DataBean.AudioBean audio = audioList.get(position);

            // Uses the audio URL as the uuid, so the comparison with the player's uuid below
            // matches tracks by URL.
            audio.setUuid(audio.getAudioUrl());
            AudioItemHolder itemHolder;

            if (convertView == null) {
                itemHolder = new AudioItemHolder();
                convertView = View.inflate(AudioSearchActivity.this, R.layout.layout_audio_series_detail_list_item, null);
                itemHolder.itemLayout = convertView.findViewById(R.id.rl_item);
                itemHolder.divider = convertView.findViewById(R.id.view_item_divider);
                itemHolder.playIcon = convertView.findViewById(R.id.iv_play_or_unplay);
                itemHolder.shareIcon = convertView.findViewById(R.id.iv_share);
                itemHolder.detailIcon = convertView.findViewById(R.id.iv_detail);
                itemHolder.nameView = convertView.findViewById(R.id.tv_name);
                itemHolder.timeView = convertView.findViewById(R.id.tv_time);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (AudioItemHolder) convertView.getTag();
            }

            // Share and detail icons and the divider are hidden in search results.
            if (audio != null) {
                itemHolder.shareIcon.setVisibility(View.GONE);
                itemHolder.detailIcon.setVisibility(View.GONE);
                itemHolder.divider.setVisibility(View.GONE);

                itemHolder.nameView.setText(pinyinHelper.highlightKeyword(keyword, audio.getAudioTitle()));
                // Shows the duration string as the model gives it, after the "时长" label.
                itemHolder.timeView.setText("时长 " + audio.getAudioDuration());

                // 判断播放的按钮是否播放
                if (playerBinder.isMainPlaying()) {
                    // 判断是否播放的是当前的音频---》UUID
                    if (audio.getUuid().equals(playerBinder.getAudioUuid())) {
                        // Marks the icon, title and time as selected for the row whose uuid equals
                        // the player's current uuid, and clears every other row. This runs only
                        // while isMainPlaying is true, and update_ui events redraw it through
                        // notifyDataSetChanged.
                        itemHolder.playIcon.setSelected(true);
                        itemHolder.nameView.setSelected(true);
                        itemHolder.timeView.setSelected(true);
                    } else {
                        itemHolder.playIcon.setSelected(false);
                        itemHolder.nameView.setSelected(false);
                        itemHolder.timeView.setSelected(false);
                    }
                }
            }

            // Returns the recycled or newly inflated row. A null audio item still yields a row,
            // just without its fields filled.
            return convertView;
        }

    }

}

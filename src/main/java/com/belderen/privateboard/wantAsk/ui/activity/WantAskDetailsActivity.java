/*
 * Shows one asked question with its list of expert audio answers, and lets the user play, pay to
 * overhear, like, share or answer it. onCreate starts and binds AudioPlayerService, and only once
 * the binder arrives and login passes does it build the list and fetch the detail, so the adapter
 * and the playback code always hold a binder. Play counts, likes and unlocks change the shared
 * items list and are posted as WantAskItemsBean events over EventBus, which this activity also
 * receives. The EventBus registration and the service binding made in onCreate are both undone in
 * onDestroy.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.audio.AudioPlayerService;
import com.belderen.privateboard.event.AudioProgressEvent;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.databinding.ActivityWantAskDetailsBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.UpdatePlayCountRequest;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.wantAsk.model.WantAskDetailModel;
import com.belderen.privateboard.wantAsk.model.WantAskItemsBean;
import com.belderen.privateboard.wantAsk.request.WantAskDetailRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.adapter.WantAskAudioAdapter;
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

public class WantAskDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTopBar and initViews, which both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_want_ask_details);
        setupTopBar(binding.commonTopBar);
        // These two service interfaces are created once and reused; the overhear and play-count
        // paths build a fresh WantAskRequest for each call instead.
        wantAskRequest = RetrofitClient.getJsonRetrofit(context)
                .create(WantAskRequest.class);

        commonRequest = RetrofitClient.getJsonRetrofit(context)
                .create(CommonRequest.class);
        initViews();
        // Binding is asynchronous, so onServiceConnected runs after onCreate has returned, and the
        // list setup and first load happen there.
        bindAudioService();
        // Events that arrive before the service connects find adapter and items still null, and
        // the handlers skip them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // serviceBound is set only in onServiceConnected, so the unbind is skipped until the
        // connection has been reported.
        if (serviceConnection != null && serviceBound) {
            context.unbindService(serviceConnection);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private ActivityWantAskDetailsBinding binding;
    /**
     * Read from the intent in initList, so it stays null until the service has connected and login
     * has passed.
     */
    private String answerId;
    private WantAskRequest wantAskRequest;
    private CommonRequest commonRequest;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear, addAll,
     * setters) and never reassigned.
     */
    private List<WantAskItemsBean> items;
    private WantAskAudioAdapter adapter;

    private AudioPlayerService.PlayerBinder audioBinder;

    /**
     * Null until the first successful loadDetail; the share action checks for that.
     */
    private WantAskDetailModel.DataBean detail;

    /**
     * Shows the loading dialog, posts answerId, and on success fills the header and replaces the
     * list contents. It runs again whenever an "UPDATE_NET_DATA" NameHolder event arrives.
     */
    private void loadDetail() {
        LoadingDialog2.getInstance(context).show();
        wantAskRequest.wantAskDetail(new WantAskDetailRequest(answerId))
                .enqueue(new Callback<WantAskDetailModel>() {
                    @Override
                    public void onResponse(Call<WantAskDetailModel> call, Response<WantAskDetailModel> response) {
                        // The dialog is dismissed first on both paths, so it closes even when the
                        // parsing below throws.
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            // Any RuntimeException thrown here, or by the body dereferences that
                            // follow, lands in the catch and shows the generic error.
                            RetrofitClient.checkResponse(null, response);
                            detail = response.body().getData();
                            binding.pupilAvatar.setImageURI(detail.getPupilAvatar());
                            binding.tvPupilName.setText(detail.getPupilNickname());
                            binding.tvAskContent.setText(detail.getQuestion());
                            // For example, a master count of 3 gives "已有3位专家回答".
                            binding.tvAnswerNums.setText("已有" + detail.getMasterCount() + "位专家回答");

                            // Clearing and refilling keeps the list the adapter holds, so a single
                            // notifyDataSetChanged redraws it.
                            items.clear();
                            items.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();
                        }catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.e("TAG", "RuntimeException=========" + e.getMessage());
                            showErrorMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<WantAskDetailModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }

    /**
     * The service is started as well as bound, so it keeps running after onDestroy unbinds, and
     * playback can outlast this screen.
     */
    private void bindAudioService() {
        Intent playService = new Intent(context, AudioPlayerService.class);
        context.bindService(playService, serviceConnection, BIND_AUTO_CREATE);
        context.startService(playService);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Read by onDestroy to decide whether to unbind.
            serviceBound = true;
            audioBinder = (AudioPlayerService.PlayerBinder) service;

            // The list and the first load wait for the service binding because the adapter needs
            // audioBinder. If login fails, items and adapter stay null, and later events that
            // reach them skip them.
            if (audioBinder == null) return;
            // The list is built and loaded only when checkLogin(true) returns true.
            if (checkLogin(true)) {
                initList();
                //加载数据
                loadDetail();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Subscribe
    public void AudioProgressChangeReceiver(AudioProgressEvent event) {
        int currentPosition = event.getCurrentPosition();
        String timeRemaining = TimeFormatter.formatShortDuration(event.getDuration() - currentPosition);
        if (progressListener != null) {
            progressListener.onProgressChanged(timeRemaining);
        }
    }

    /**
     * Only one listener is held, and each call to setProgressListener replaces the previous one.
     */
    public interface ProgressListener {
        void onProgressChanged(String timeRemaining);
    }

    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener p) {
        progressListener = p;
    }

    private boolean serviceBound;

    @Subscribe
    public void EventBusEavesdropAction(NameHolder holder) {

        // A switch on a null String throws NullPointerException, so every NameHolder posted must
        // carry a name. Names that match no case are ignored.
        switch (holder.getName()) {
            // All three playback events redraw the whole list so each row's play state follows the
            // service.
            case "com.priviteboard.audio.start":
            case "com.priviteboard.audio.pause":
            case "com.priviteboard.audio.update_ui":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case "UPDATE_NET_DATA":
                loadDetail();
                break;
        }

    }

    private void initViews() {
        binding.commonTopBar.tvTitle.setText("想问详情");

        binding.commonTopBar.ivBack.setOnClickListener(this);

        binding.commonTopBar.share.setVisibility(View.VISIBLE);
        binding.commonTopBar.share.setOnClickListener(this);

        // The answer button is shown and wired only when the stored "isFendaExpert" flag is true.
        // Otherwise it keeps its layout visibility and has no listener.
        if ((Boolean) PreferenceUtils.getPreference(context, "isFendaExpert", false)) {
            binding.tvLetMeAnswer.setVisibility(View.VISIBLE);
            binding.tvLetMeAnswer.setOnClickListener(this);
        }

    }

    private void initList() {

        answerId = getIntent().getStringExtra("answerId");

        items = new ArrayList<>();
        // The adapter receives the binder and this activity, so initList may run only after
        // onServiceConnected has set audioBinder.
        adapter = new WantAskAudioAdapter(items, audioBinder, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnAudioItemClickListener(new WantAskAudioAdapter.OnAudioItemClickListener() {

            @Override
            public void onAudioClick(WantAskAudioAdapter.AudioViewHolder holder, final int position) {
                final WantAskItemsBean item = items.get(position);
                // An item plays at once when it is free (price 0) or already unlocked (canPlay not
                // 0). For example, price 5 with canPlay 0 goes through an overhear order and the
                // pay dialog first.
                if (items.get(position).getOverhearPrice() == 0 || items.get(position).getCanPlay() != 0) {
                    playItem(holder, position);
                } else {
                    TutorFenDaOverhearRequest request = new TutorFenDaOverhearRequest(item.getFendaId());
                    RetrofitClient.getJsonRetrofit(context)
                            .create(WantAskRequest.class)
                            .getOverhearOrder(request)
                            .enqueue(new Callback<TutorFenDaOverhearModel>() {
                                @Override
                                public void onResponse(Call<TutorFenDaOverhearModel> call, Response<TutorFenDaOverhearModel> response) {
                                    try {
                                        RetrofitClient.checkResponse(null, response);
                                        // The order id from the server identifies the payment made
                                        // in the dialog.
                                        final String overhearId = response.body().data.overhearId;
                                        PayDialogHelper.getInstance().showPayDialog(WantAskDetailsActivity.this, overhearId, "偷听支付", "偷听", item.getOverhearPrice(), new PayDialogHelper.PaySuccessListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                // Marking the item unlocked locally lets later taps
                                                // play directly. Posting the item carries the unlock
                                                // to other subscribers.
                                                item.setCanPlay(1);
                                                playItem(holder, position);
                                                postItemUpdate(item);
                                            }
                                        }).show();
                                    } catch (RuntimeException e) {
                                        // Order errors are shown as a message, and no dialog
                                        // opens.
                                        messageHelper.showMessage(context, e.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<TutorFenDaOverhearModel> call, Throwable t) {
                                    t.printStackTrace();
                                    showNetworkError();
                                }
                            });
                }
            }

            @Override
            public void onAvatarClick(View avatarView, int position) {
                Intent intent = new Intent(context, ExpertDetailActivity.class);
                intent.putExtra("masterUserId", items.get(position).getMasterUserId());
                startActivity(intent);
            }

            @Override
            public void onLikeClick(ImageView imageView, TextView textView, int position) {
                toggleThumbUp(imageView, textView, position);
            }
        });
    }

    /**
     * Chooses an action by comparing the item's uuid with the binder's secondary URL. If the
     * channel is playing that item, it pauses. If it is playing another item, it counts a play and
     * plays this one. If it is idle and paused on this item, it resumes without counting. In every
     * other case it counts a play and starts the answer from the beginning.
     */
    private void playItem(WantAskAudioAdapter.AudioViewHolder holder, int position) {
        // The buffering label is set for every branch, including pause and resume.
        holder.audioTypeText.setText("正在缓冲");
        if (audioBinder.isSecondaryPlaying()) {
            if (items.get(position).getUuid().equals(audioBinder.getSecondaryUrl())) {
                audioBinder.pauseSecondary();
            } else {
                incrementPlayCount(holder, position);
                audioBinder.playSecondaryUrl(items.get(position).getAnswer());
            }
        } else { // 第二通道没在播放
            if (items.get(position).getUuid().equals(audioBinder.getSecondaryUrl())) {
                if (audioBinder.isSecondaryPaused()) {
                    audioBinder.playSecondary();
                } else {
                    incrementPlayCount(holder, position);
                    audioBinder.playSecondaryUrl(items.get(position).getAnswer());
                }
            } else {
                incrementPlayCount(holder, position);
                audioBinder.playSecondaryUrl(items.get(position).getAnswer());
            }
        }
    }

    /**
     * Increments the count on the server and bumps the local count only after the server confirms.
     * A failed call leaves it unchanged without any message. For example, a count of 7 becomes 8
     * and the row shows "播放 8".
     */
    private void incrementPlayCount(final WantAskAudioAdapter.AudioViewHolder holder, final int position) {
        RetrofitClient.getJsonRetrofit(context)
                .create(WantAskRequest.class)
                .updatePlayCount(new UpdatePlayCountRequest(items.get(position).getFendaId()))
                .enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);

                            // The position captured when the item was tapped is used to find the
                            // item again when the response arrives.
                            int current = items.get(position).getPlayedCount();
                            current++;

                            items.get(position).setPlayedCount(current);

                            String playCount = "播放 " + current;
                            holder.playCountText.setText(playCount);
                            // The post reaches updateWantAskInfoAction here too, which copies the
                            // same values back and refreshes the row.
                            postItemUpdate(items.get(position));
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

    @Subscribe
    public void updateWantAskInfoAction(WantAskItemsBean item) {
        if (items == null) return;
        for (int i = 0, length = items.size(); i < length; i++) {
            if (item.getAnswerId().equals(items.get(i).getAnswerId())) {
                items.get(i).setCanPlay(item.getCanPlay());
                items.get(i).setPlayedCount(item.getPlayedCount());
                items.get(i).setIsThumbsUp(item.getIsThumbsUp());
                items.get(i).setThumbsUpCount(item.getThumbsUpCount());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * EventBus's default thread mode delivers to subscribers on the posting thread, so this
     * activity's handler runs inside this call.
     */
    private void postItemUpdate(WantAskItemsBean item) {
        EventBus.getDefault().post(item);
    }

    /**
     * An isThumbsUp value of 0 means not yet liked, so the tap likes; any other value unlikes. The
     * count moves by one only after the server confirms, and the row views passed in are updated
     * directly. For example, 4 not-liked becomes 5 and selected.
     */
    private void toggleThumbUp(final ImageView imageView, final TextView textView, int position) {
        final WantAskItemsBean item = items.get(position);
        if (item.getIsThumbsUp() == 0) {
            wantAskRequest.thumbUpFenDa(new ThumbUpFenDarRequest(item.getFendaId()))
                    .enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            try {
                                RetrofitClient.checkResponse(null, response);
                                item.setIsThumbsUp(1);
                                int count = item.getThumbsUpCount() + 1;
                                item.setThumbsUpCount(count);
                                textView.setText("" + count);
                                imageView.setSelected(true);
                                postItemUpdate(item);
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
            // Unliking sends the same request type to the thumb-down endpoint.
            wantAskRequest.thumbDownFenDa(new ThumbUpFenDarRequest(items.get(position).getFendaId()))
                    .enqueue(new Callback<ResponseBaseModel>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                            try {
                                RetrofitClient.checkResponse(null, response);
                                item.setIsThumbsUp(0);
                                // For example, 5 liked becomes 4, and the icon is deselected.
                                int count = item.getThumbsUpCount() - 1;
                                item.setThumbsUpCount(count);
                                textView.setText("" + count);
                                imageView.setSelected(false);
                                postItemUpdate(item);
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

    @Override
    public void onClick(View v) {
        // One listener serves the back, answer and share views, dispatched by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_let_me_answer:
                Intent intent = new Intent(context, WantAskAnswerActivity.class);
                // detail is set only after loadDetail succeeds, so this button assumes
                // the data has loaded.
                intent.putExtra("answerId", detail.getAnswerId());
                startActivity(intent);
                break;
            case R.id.share:
                if (detail == null) break;
                // The share link is the fixed share URL with answerId appended as the id
                // parameter.
                String shareUrl = AppConstants.WANT_ASK_SHARE_URL + "?id=" + answerId;
                String logo = detail.getMasterAvatar();
                String title = detail.getQuestion();
                // The master's avatar, the question and the master's nickname fill the logo, title
                // and last share argument.
                String coverAli = detail.getMasterNickname();

                SharePopup.getInstance(this)
                        .shareWebPage(messageHelper, shareUrl, logo, title, coverAli)
                        .show(v);
                break;
        }
    }

}

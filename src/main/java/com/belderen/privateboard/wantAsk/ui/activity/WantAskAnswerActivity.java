/*
 * Lets an expert record an audio answer of up to 60 seconds, preview it, upload it and submit its
 * URL, or refuse the question with a reason. Recording is a four-state machine held in state and
 * changed only through showRecordState: IDLE, RECORDING, RECORDED and PLAYING. The record button
 * acts differently in each state. A one-second ticker counts whole seconds; the count stops
 * recording at the limit and is sent to the server as the duration. Submitting chains the upload
 * callback into a Retrofit call, and success or refusal posts UPDATE_NET_DATA on EventBus.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityWantAskAnswerBinding;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.request.RefuseAnswerRequest;
import com.belderen.privateboard.utils.PermissionDialogHelper;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.model.WantAskDetailModel;
import com.belderen.privateboard.wantAsk.request.AnswerRequest;
import com.belderen.privateboard.wantAsk.request.FirstAnswerRequest;
import com.belderen.privateboard.wantAsk.request.WantAskDetailRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.RefuseAnswerDialog;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回答想问: 专家录一段语音(最长60秒)上传后提交回答, 或拒绝回答; 提问人从通知进来时只看问题和拒绝理由。
 * Extras: answerId; isNotify(从想问通知进入, 是向我提的问题, 提交为第一次回答, 否则为再次回答);
 * myIdentity("asker"/"answerer"); status; refuseReason
 */
public class WantAskAnswerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the progress maximum, the auto-stop limit and in the hint text, so changing it
     * changes all three.
     */
    private static final int MAX_SECONDS = 60;
    private static final int REQUEST_RECORD_PERMISSION = 1;
    /**
     * The four recording states; apart from the initial value, only showRecordState writes state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;
    private static final int STATE_PLAYING = 3;

    private ActivityWantAskAnswerBinding binding;
    private WantAskRequest request;
    /**
     * Id of the question, sent in the detail, answer and refuse requests.
     */
    private String answerId;
    /**
     * True when opened from a notification. It enables refusing and selects the first-answer
     * request.
     */
    private boolean isNotify;
    private String identity;

    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * Cache file of the current take. It becomes null once deleted, and each new recording gets a
     * new timestamped name.
     */
    private File recordFile;
    /**
     * Whole seconds counted by the ticker, not measured from the file. This is the duration sent
     * with the answer.
     */
    private int recordSeconds;
    private int state = STATE_IDLE;
    private Handler handler = new Handler();
    // 每秒更新录音时长, 到60秒自动停止
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The first tick comes one second after start. Stopping at 4.7 s leaves 4; stopping
            // before 1 s leaves 0, which stopRecording treats as too short.
            recordSeconds++;
            binding.recordTimeText.setText(recordSeconds + "\"");
            binding.recordProgress.setProgress(recordSeconds);
            if (recordSeconds >= MAX_SECONDS) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_want_ask_answer);
        setupTopBar(binding.topBar);
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        answerId = getIntent().getStringExtra("answerId");
        isNotify = getIntent().getBooleanExtra("isNotify", false);
        identity = getIntent().getStringExtra("myIdentity");
        initViews();
        // The status views are set from the extras right away. The question details load only when
        // checkLogin(true) returns true.
        showStatus(getIntent().getStringExtra("status"), getIntent().getStringExtra("refuseReason"));
        if (checkLogin(true)) {
            loadQuestion();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed first, so it cannot call stopRecording after the recorder is
        // released on the next line.
        handler.removeCallbacks(ticker);
        releaseRecorder();
        releasePlayer();
        super.onDestroy();
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("asker".equals(identity) ? "我的提问" : "回答问题");
        binding.topBar.ivBack.setOnClickListener(this);
        binding.recordProgress.setMax(MAX_SECONDS);
        binding.recordBottomHintText.setText("最长可录" + MAX_SECONDS + "秒");
        binding.recordButton.setOnClickListener(this);
        binding.reRecordText.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
        binding.refuseAnswerText.setOnClickListener(this);
        // Starts in IDLE so the button and texts match an empty recording.
        showRecordState(STATE_IDLE);
    }

    /**
     * 已拒绝的问题显示拒绝理由; 提问人不能录音; 只有向我提的问题(通知进入)可以拒绝
     */
    private void showStatus(String status, String refuseReason) {
        // Examples: an answerer from a notification on an open question sees the recorder and the
        // refuse button. An answerer who did not come from a notification can record but not
        // refuse. An asker on a refused question sees neither, plus the refund text.
        boolean refused = "REFUSED".equals(status);
        boolean asker = "asker".equals(identity);
        binding.recordLayout.setVisibility(refused || asker ? View.GONE : View.VISIBLE);
        binding.refuseAnswerText.setVisibility(!refused && !asker && isNotify ? View.VISIBLE : View.GONE);
        binding.refuseAnswerText.setText("拒绝回答");
        binding.refusedText.setVisibility(refused ? View.VISIBLE : View.GONE);
        binding.refusedLayout.setVisibility(refused ? View.VISIBLE : View.GONE);
        binding.refuseTopText.setVisibility(refused ? View.VISIBLE : View.GONE);
        if (refused) {
            binding.refuseTopText.setText(asker ? "专家拒绝回答您的问题, 费用将退回" : "您已拒绝回答该问题");
            binding.refusedText.setText("已拒绝");
            binding.refuseText.setText("拒绝理由：");
            binding.refuseReasonText.setText(refuseReason);
        }
    }

    private void loadQuestion() {
        // Fills only the asker's avatar, name, question text and private marker. A
        // RuntimeException while reading the response shows a generic error; a transport failure
        // shows a network error.
        request.wantAskDetail(new WantAskDetailRequest(answerId)).enqueue(new Callback<WantAskDetailModel>() {
            @Override
            public void onResponse(Call<WantAskDetailModel> call, Response<WantAskDetailModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    WantAskDetailModel.DataBean detail = response.body().getData();
                    binding.pupilAvatar.setImageURI(detail.getPupilAvatar());
                    binding.pupilNameText.setText(detail.getPupilNickname());
                    binding.askContentText.setText(detail.getQuestion());
                    // 私密提问显示标记
                    binding.privateAskIcon.setVisibility(detail.getIsPublic() == 0 ? View.VISIBLE : View.GONE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<WantAskDetailModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_record_button:
                onRecordButton();
                break;
            case R.id.tv_re_record:
                // Re-record stops any preview before deleting the file it plays, then returns to
                // IDLE with the counter cleared.
                releasePlayer();
                deleteRecording();
                showRecordState(STATE_IDLE);
                break;
            case R.id.tv_submit:
                // Submit accepts RECORDED or PLAYING. Any preview is stopped and the state set
                // back to RECORDED before the upload starts.
                if (state == STATE_RECORDED || state == STATE_PLAYING) {
                    releasePlayer();
                    showRecordState(STATE_RECORDED);
                    uploadAnswer();
                } else {
                    messageHelper.showMessage("请先录音");
                }
                break;
            case R.id.tv_refuse_answer:
                refuseAnswer();
                break;
        }
    }

    private void onRecordButton() {
        // The one button steps through the states. In IDLE it records, first asking for the
        // microphone permission if needed. In RECORDING it stops, in RECORDED it previews, and in
        // PLAYING it stops the preview.
        switch (state) {
            case STATE_IDLE:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_PERMISSION);
                }
                break;
            case STATE_RECORDING:
                stopRecording();
                break;
            case STATE_RECORDED:
                startPreview();
                break;
            case STATE_PLAYING:
                releasePlayer();
                showRecordState(STATE_RECORDED);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_PERMISSION) {
            // grantResults can be empty when the request is interrupted, so only an explicit grant
            // starts recording. Anything else points the user to the settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                PermissionDialogHelper.getInstance(this).showSettingsDialog("录音需要麦克风权限, 请在设置中打开");
            }
        }
    }

    private void startRecording() {
        // Any earlier take was deleted on the way back to IDLE, so only one take file exists at a
        // time.
        recordFile = new File(getCacheDir(), "want_ask_answer_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. A call out of order throws IllegalStateException, which the RuntimeException
            // branch catches.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder and the partial file are dropped and the state stays IDLE,
            // so the button can be tried again.
            e.printStackTrace();
            releaseRecorder();
            deleteRecording();
            messageHelper.showMessage("无法录音");
            return;
        }
        // Counting starts only after start() succeeded; the first tick follows one second later.
        recordSeconds = 0;
        showRecordState(STATE_RECORDING);
        handler.postDelayed(ticker, 1000);
    }

    private void stopRecording() {
        // Removing the ticker first stops it from calling stopRecording again after this call has
        // released the recorder.
        handler.removeCallbacks(ticker);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有录到数据
            stopped = false;
        }
        // Released whether or not stop succeeded.
        releaseRecorder();
        // The take is kept only if stop succeeded and at least one tick passed. Otherwise the file
        // is deleted and the UI returns to IDLE.
        if (stopped && recordSeconds > 0) {
            showRecordState(STATE_RECORDED);
        } else {
            deleteRecording();
            showRecordState(STATE_IDLE);
            messageHelper.showMessage("录音时间太短");
        }
    }

    private void startPreview() {
        // A new player for each preview; releasePlayer nulls it on completion, on stop and on
        // error.
        player = new MediaPlayer();
        try {
            player.setDataSource(recordFile.getAbsolutePath());
            // Completion returns to RECORDED, so the take can be replayed or submitted.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                    showRecordState(STATE_RECORDED);
                }
            });
            player.prepare();
            player.start();
            // PLAYING is set only after start succeeds; on failure the state stays RECORDED.
            showRecordState(STATE_PLAYING);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releasePlayer();
            messageHelper.showMessage("无法播放录音");
        }
    }

    private void showRecordState(int newState) {
        // The single place state changes, and the texts, icon and re-record visibility follow it.
        state = newState;
        boolean recorded = newState == STATE_RECORDED || newState == STATE_PLAYING;
        // INVISIBLE rather than GONE keeps the layout from shifting when re-record appears.
        binding.reRecordText.setVisibility(recorded ? View.VISIBLE : View.INVISIBLE);
        binding.reRecordText.setText("重录");
        binding.submitText.setText("提交回答");
        switch (newState) {
            case STATE_IDLE:
                // IDLE also zeroes the counter and progress, so a discarded take leaves no time on
                // screen.
                recordSeconds = 0;
                binding.recordProgress.setProgress(0);
                binding.recordTimeText.setText("0\"");
                binding.recordTopHintText.setText("点击开始录音");
                binding.recordButton.setImageResource(android.R.drawable.ic_btn_speak_now);
                break;
            case STATE_RECORDING:
                binding.recordTopHintText.setText("录音中, 点击停止");
                binding.recordButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case STATE_RECORDED:
                // Shows the final counted duration, which is what will be submitted.
                binding.recordTimeText.setText(recordSeconds + "\"");
                binding.recordTopHintText.setText("点击试听");
                binding.recordButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case STATE_PLAYING:
                binding.recordTopHintText.setText("试听中, 点击停止");
                binding.recordButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
        }
    }

    /**
     * 先把录音上传到七牛, 再用得到的地址提交回答
     */
    private void uploadAnswer() {
        // The loading dialog stays up across both steps. The upload callbacks dismiss it on error,
        // and on success submitAnswer's callbacks dismiss it once the request ends.
        LoadingDialog2.getInstance(context).show();
        QiniuUploader.getInstance().uploadFile(this, recordFile.getAbsolutePath(), new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                submitAnswer(url);
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showMessage("录音上传失败");
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showMessage(e.getMessage());
            }
        });
    }

    private void submitAnswer(String url) {
        // isNotify selects the first-answer request, otherwise answer-again. Both send the upload
        // URL, answerId and recordSeconds as the duration.
        Call<NormalResponseModel> call = isNotify
                ? request.answer(new FirstAnswerRequest(url, answerId, recordSeconds))
                : request.answerAgain(new AnswerRequest(url, answerId, recordSeconds));
        call.enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showMessage("回答成功");
                    // The local file is removed only after the server accepted the answer. On any
                    // failure it is kept, so submit can be pressed again.
                    deleteRecording();
                    // 通知列表和详情重新加载
                    EventBus.getDefault().post(new NameHolder("UPDATE_NET_DATA"));
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    private void refuseAnswer() {
        // No loading dialog is shown here. On success the take is discarded and the page switches
        // in place to the refused view with the entered reason, instead of finishing.
        RefuseAnswerDialog.getInstance(context).setListener(new RefuseAnswerDialog.RefuseListener() {
            @Override
            public void onConfirm(View v, final String reason) {
                request.refuseAnswer(new RefuseAnswerRequest(answerId, reason)).enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            releasePlayer();
                            deleteRecording();
                            showRecordState(STATE_IDLE);
                            showStatus("REFUSED", reason);
                            EventBus.getDefault().post(new NameHolder("UPDATE_NET_DATA"));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        showNetworkError();
                    }
                });
            }
        }).show();
    }

    /**
     * Nulled after release, so repeated calls, such as the one in onDestroy, do nothing.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void deleteRecording() {
        // Clearing recordFile makes a second call a no-op, and later code can test it for null.
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
    }
}

/*
 * Shows a red packet handed in through the launching intent, lets the user open it with a network
 * call, and then moves to the detail screen. onCreate binds the layout and reads the packet into
 * packetInfo, which openPacket and openDetailPage both rely on later. onStart plays a scale-in
 * animation after a 200 ms delay. Tapping open starts the button's frame animation and sends the
 * request. After another 200 ms the screen either shows a finished status or sends a gray-bar
 * message to the sender and jumps to the detail page. openDetailPage always calls finish, so every
 * path through it closes this screen.
 */
package com.belderen.privateboard.im.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityOpenRedPacketBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.OpenRedPacketRequest;
import com.belderen.privateboard.im.model.OpenRedPacketResultModel;
import com.belderen.privateboard.im.model.RedPacketSimpleInfoModel;
import com.belderen.privateboard.im.ui.message.GrayBarMessage;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.widget.ElasticInterpolator;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：拆开红包的Activity
 */
public class OpenRedPacketActivity extends Activity {

    /**
     * Created in onCreate and used by the click listeners and the delayed runnables, which all run
     * after setContentView.
     */
    private ActivityOpenRedPacketBinding binding;
    /**
     * Null until showPacketInfo reads the intent extra; openPacket and openDetailPage dereference
     * it without a check.
     */
    private RedPacketSimpleInfoModel.DataBean packetInfo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content view exists, and
        // setContentView runs two lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_red_packet);
        // A transparent window background lets only the layout's own card show over the screen
        // underneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Listeners are attached before showPacketInfo because it may call openDetailPage and
        // finish the activity straight away.
        setClickListeners();
        showPacketInfo();
    }

    @Override protected void onStart() {
        super.onStart();
        // Uses the zoom-in animation for this screen's entry and no animation for the screen it
        // covers.
        overridePendingTransition(R.anim.peak_zoom_in, 0);
        // The handler posts to the main looper, so the animation runs on the UI thread. It runs on
        // every onStart, so coming back to this screen replays it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //execute the task
                playScaleAnimation();
            }
        }, 200);
    }

    @Override public void finish() {
        super.finish();
        // Every close goes through here, including openDetailPage and the close button, so all of
        // them use the zoom-out exit.
        overridePendingTransition(0, R.anim.peak_zoom_out);
    }

    private void setClickListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        binding.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openPacket();
            }
        });
        binding.tvSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                openDetailPage();
            }
        });
    }

    private void openPacket() {
        // The cast requires btnOpen's background to be an AnimationDrawable; the same frames are
        // stopped in both callbacks.
        AnimationDrawable drawable = (AnimationDrawable) binding.btnOpen.getBackground();
        drawable.start();
        IMRequest request = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        // The request body carries only the packet's redid.
        Call<OpenRedPacketResultModel> responseModelCall = request.openRedPacket(
                new OpenRedPacketRequest(packetInfo.getRedid()));
        responseModelCall.enqueue(new Callback<OpenRedPacketResultModel>() {
            @Override public void onResponse(Call<OpenRedPacketResultModel> call,
                                             final Response<OpenRedPacketResultModel> response) {
                // The handler binds to the looper of the thread that delivers the callback. The
                // 200 ms delay keeps the button animation visible briefly before the result
                // replaces it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        AnimationDrawable drawable1 = (AnimationDrawable) binding.btnOpen.getBackground();
                        drawable1.stop();
                        try {
                            // Any RuntimeException raised in this block is caught below and only
                            // logged, so the dialog stays open with the button stopped.
                            RetrofitClient.checkResponse(null, response);
                            // Only the pair "not received" (0) with status FINISHED counts as
                            // nothing left. For example, isReceived 0 with FINISHED shows the
                            // status text, while isReceived 1 or any other status takes the
                            // success branch.
                            if (response.body().getData().getIsReceived() == 0 && response.body()
                                                                                          .getData()
                                                                                          .getStatus()
                                                                                          .equals("FINISHED")) {
                                binding.layoutOpen.setVisibility(View.GONE);
                                binding.tvStatus.setVisibility(View.VISIBLE);
                                binding.tvStatus.setText(getString(R.string.red_packet_finish));
                            } else {
                                String nickname = PreferenceUtils.getNickname(OpenRedPacketActivity.this);
                                // The gray bar records the packet id, the sender's id and name,
                                // the current user's id and nickname, the remaining count as text,
                                // and the fixed tag "HT:RedP".
                                GrayBarMessage message = GrayBarMessage.obtain(packetInfo.getRedid(), packetInfo
                                        .getUserId(), packetInfo.getName(), RongIM.getInstance().getCurrentUserId(),
                                        nickname, String.valueOf(packetInfo.getResidue()), "HT:RedP");
                                Conversation.ConversationType conversationType;
                                String targetId;
                                // A PERSONAGE packet goes to the private chat with its sender.
                                // Every other type goes to the group whose id the launching intent
                                // passed as "groupId".
                                if (packetInfo.getType().equals("PERSONAGE")) {
                                    conversationType = Conversation.ConversationType.PRIVATE;
                                    targetId = packetInfo.getUserId();
                                } else {
                                    targetId = getIntent().getStringExtra("groupId");
                                    conversationType = Conversation.ConversationType.GROUP;
                                }
                                // A directional message is delivered only to the listed user ids,
                                // here just the packet's sender. The callbacks only log success
                                // and ignore errors.
                                RongIM.getInstance()
                                      .sendDirectionalMessage(conversationType, targetId, message, new
                                                      String[]{packetInfo.getUserId()}, null, null,
                                              new IRongCallback.ISendMessageCallback() {
                                                  @Override public void onAttached(Message message) {
                                                  }

                                                  @Override public void onSuccess(Message message) {
                                                      LogUtils.e("小灰条发送成功");
                                                  }

                                                  @Override public void onError(Message message,
                                                                                RongIMClient.ErrorCode errorCode) {
                                                  }
                                              });
                                // Runs right after the send is queued without waiting for its
                                // callback, and closes this screen.
                                openDetailPage();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.e("TAG", "RuntimeException==" + e.getMessage());
                        }
                    }
                }, 200);
            }

            // On a transport failure the button animation is stopped after the same 200 ms delay
            // and a network-error toast is shown; the button can be tapped again.
            @Override public void onFailure(Call<OpenRedPacketResultModel> call, Throwable t) {
                LogUtils.e("TAG", "onFailure======" + t.getMessage());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        AnimationDrawable drawable = (AnimationDrawable) binding.btnOpen.getBackground();
                        drawable.stop();
                        ToastHelper.getInstance().showNetworkError(OpenRedPacketActivity.this);
                    }
                }, 200);
            }
        });
    }

    @SuppressWarnings("ResourceType")
    private void showPacketInfo() {
        // The intent must carry a serialized RedPacketSimpleInfoModel under "RedPacketSimpleInfo";
        // only its data bean is kept.
        packetInfo = ((RedPacketSimpleInfoModel) getIntent().getSerializableExtra("RedPacketSimpleInfo")).getData();
        // A value of 1 means the current user already took this packet, so the open UI is skipped
        // in favour of the detail page.
        if (packetInfo.getIsReceived() == 1) {
            openDetailPage();
        } else {
            binding.avatar.setImageURI(packetInfo.getPortraitUri());
            binding.senderText.setText(packetInfo.getName());
            binding.messageText.setText(packetInfo.getMessage());
            // A type not listed here leaves the description unset and the open button visible.
            switch (packetInfo.getType()) {
                // For RANDOM packets the see-detail link is shown. Only FINISHED and EXPIRED hide
                // the open layout; any other status keeps it.
                case "RANDOM":
                    binding.tvDesc.setText(this.getString(R.string.peak_desc2));
                    binding.tvSeeDetail.setVisibility(View.VISIBLE);
                    switch (packetInfo.getStatus()) {
                        case "FINISHED":
                            binding.layoutOpen.setVisibility(View.GONE);
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setText(getString(R.string.red_packet_finish));
                            break;
                        case "EXPIRED":
                            binding.layoutOpen.setVisibility(View.GONE);
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setText(getString(R.string.red_packet_expired));
                            break;
                    }
                    break;
                // If the sender is the current user, openDetailPage finishes the activity but the
                // method carries on, so the status switch below still updates the closing views.
                case "COMMON":
                    binding.tvDesc.setText(this.getString(R.string.peak_desc1));
                    if (packetInfo.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                        openDetailPage();
                    }
                    switch (packetInfo.getStatus()) {
                        case "FINISHED":
                            binding.layoutOpen.setVisibility(View.GONE);
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            // COMMON uses the red_packet_finished string, while RANDOM uses
                            // red_packet_finish.
                            binding.tvStatus.setText(getString(R.string.red_packet_finished));
                            break;
                        case "EXPIRED":
                            binding.layoutOpen.setVisibility(View.GONE);
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setText(getString(R.string.red_packet_expired));
                            break;
                    }
                    break;
                // PERSONAGE checks only EXPIRED; a FINISHED status keeps the open button visible.
                case "PERSONAGE":
                    binding.tvDesc.setText(this.getString(R.string.peak_desc1));
                    if (packetInfo.getUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                        openDetailPage();
                    }
                    if (packetInfo.getStatus().equals("EXPIRED")) {
                        binding.layoutOpen.setVisibility(View.GONE);
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.tvStatus.setText(getString(R.string.red_packet_expired));
                    }
                    break;
            }
        }
    }

    private void playScaleAnimation() {
        // Both axes shrink from 1.4 to 1 together over 800 ms, eased by ElasticInterpolator with
        // 0.6, so the card settles into its normal size.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.rootLayout, "scaleX", 1.4f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.rootLayout, "scaleY", 1.4f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new ElasticInterpolator(0.6f));
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    private void openDetailPage() {
        Intent intent = new Intent(this, RedPacketGetDetailActivity.class);
        // The detail screen gets only the packet id under "redId". This activity finishes right
        // after starting it, so Back does not return here.
        intent.putExtra("redId", packetInfo.getRedid());
        startActivity(intent);
        finish();
    }
}

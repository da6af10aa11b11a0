/*
 * Launch screen that connects RongIM when a token is stored. After a two-second delay it either
 * routes an incoming deep link through the MLink API, finishes when checkYYB succeeds, or shows
 * the saved advert. A Handler drives the advert sequence: MSG_SHOW_ADVERT sets up the image and
 * skip button, and MSG_COUNTDOWN ticks once per second until it calls goToNextPage. goToNextPage
 * picks MainActivity or GuideActivity from saved preferences. finish and onDestroy drop every
 * pending message, so no delayed step runs after the screen closes.
 */
package com.belderen.privateboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.YYBCallback;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivitySplashBinding;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.utils.AppUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;

import io.rong.imkit.RongIM;

/*
描述：闪屏页，第一个出现的Activity
 */
public class SplashActivity extends Activity {

    private ActivitySplashBinding binding;
    private AdvertItemsBean advert;//广告

    /**
     * Message codes for the handler; MSG_SHOW_ADVERT starts the chain of MSG_COUNTDOWN messages.
     */
    private final int MSG_SHOW_ADVERT = 1000, MSG_COUNTDOWN = 1001;
    /**
     * Decremented before display, so the skip text shows 2, then 1, then 0, and the next page
     * opens about three seconds after the advert appears.
     */
    private int countdownSeconds = 3;//广告倒计时秒数
    private Handler handler;

    public SplashActivity() {

        // Created in the constructor so it exists before onCreate posts the delayed launch check.
        // It is bound to the looper of the thread constructing the activity, the main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOW_ADVERT://展示广告数据

                        //显示跳过倒计时
                        binding.tvSkip.setVisibility(View.VISIBLE);
                        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToNextPage();
                            }
                        });

                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setUri(advert.getImgUrl())
                                .build();
                        binding.ivAdvert.setController(controller);
                        // Tapping the advert opens MainActivity with the advert attached, instead
                        // of waiting for the countdown.
                        binding.ivAdvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent in = new Intent(SplashActivity.this, MainActivity.class);
                                in.putExtra("isAdvert", true);
                                in.putExtra("splashAdvert", advert);
                                startActivity(in);
                                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                                finish();
                            }
                        });
                        //开始倒计时
                        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                        break;
                    case MSG_COUNTDOWN://倒计时
                        countdownSeconds--;
                        binding.tvSkip.setText(countdownSeconds + "");
                        // Reaching 0 ends the chain; otherwise the next tick is scheduled one
                        // second later.
                        if (countdownSeconds == 0) {
                            goToNextPage();
                        } else {
                            handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                        }
                        break;
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity's annotations with the MLink API, which checkLaunchRoute later
        // uses to route.
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        checkLaunchRoute();
    }

    /**
     * 检查启动路径
     */
    private void checkLaunchRoute() {

        String token = PreferenceUtils.getRongToken(this);
        // An empty stored token skips the IM connection; the launch check below runs either way.
        if (!token.isEmpty()) {
            RongIM.connect(token, RongIMManager.getInstance().getConnectCallback());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An intent carrying data is handed to the MLink router, and this screen closes
                // without showing the advert.
                if (getIntent().getData() != null) {
                    MLinkAPIFactory.createAPI(SplashActivity.this).router(SplashActivity.this, getIntent().getData());
                    LogUtils.error("TAG", "uri------------" + getIntent().getData());
                    finish();
                } else {
                    // onFailed falls back to the advert, while onSuccess only closes this screen.
                    MLinkAPIFactory.createAPI(SplashActivity.this).checkYYB(SplashActivity.this, new YYBCallback() {
                        @Override
                        public void onFailed(Context context) {
                            LogUtils.error("TAG", "checkYYB" + "============" + "onFailed");
                            showAdvert();
                        }

                        @Override
                        public void onSuccess() {
                            LogUtils.error("TAG", "checkYYB" + "============" + "onSuccess");
                            finish();
                        }
                    });
                }
            }
        }, 2000);
    }


    /**
     * 展示广告数据
     */
    private void showAdvert() {

        advert = PreferenceUtils.getAdvert(this);
        // The deadline is parsed as epoch milliseconds and compared with the current time; once it
        // has passed, the advert is skipped.
        long deadline = Long.valueOf(advert.getDeadline());

        if (System.currentTimeMillis() > deadline) {//当前时间大于过期时间,广告过期
            goToNextPage();
        } else {
            //发送展示广告消息
            handler.sendEmptyMessage(MSG_SHOW_ADVERT);
        }

    }


    /**
     * 确定下一个页面是什么
     */
    private void goToNextPage() {

        Intent intent = new Intent();
        // MainActivity opens only when the startMain flag is set and the stored version equals the
        // running one. For example, stored 1.0 with running 1.1 opens GuideActivity.
        boolean isStartMain = (boolean) PreferenceUtils.getPreference(this, "startMain", false);
        String versionName = AppUtils.getVersionName(getApplicationContext());
        String appVersionName = (String) PreferenceUtils.getPreference(this, "versionName", "");

        if (isStartMain && versionName.equals(appVersionName)) {
            intent.setClass(getApplication(), MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        } else {
            intent.setClass(getApplication(), GuideActivity.class);
            // Records the running version so the version half of the check passes on the next
            // launch.
            PreferenceUtils.putPreference(this, "versionName", versionName);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void finish() {
        // Removes all pending messages and the delayed launch runnable, and nulls the handler so
        // onDestroy does not repeat this.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}

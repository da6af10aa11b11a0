/*
 * Sets up process-wide state when the app process starts: onCreate runs a fixed sequence of
 * initializers for hot patching, shared static state, the HTTP client, sharing, push, uploads,
 * instant messaging, image loading, leak detection and deep-link sessions. Several static fields
 * (appContext, uploadManager, avatarOptions, isOutsidePromoWindow) are written here and read
 * elsewhere, so each holds its value only once onCreate has reached the step that sets it. The IM
 * setup runs only in the main process, found by comparing getProcessName with the package name.
 * Contact-card callbacks connect the IM extension to FriendManager's asynchronous friend lookups.
 */
package com.belderen.privateboard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.Session;
import cn.rongcloud.contactcard.ContactCardExtensionModule;
import cn.rongcloud.contactcard.IContactCardClickListener;
import cn.rongcloud.contactcard.IContactCardInfoProvider;
import cn.rongcloud.contactcard.message.ContactMessage;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.RongIMManager;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.im.ui.message.GrayAlertNoSoundMessage;
import com.belderen.privateboard.im.ui.message.GrayAlertSoundMessage;
import com.belderen.privateboard.im.ui.message.GrayBarMessage;
import com.belderen.privateboard.im.ui.message.RedPacketMessage;
import com.belderen.privateboard.im.ui.message.ShareMessage;
import com.belderen.privateboard.im.ui.message.TestMessage;
import com.belderen.privateboard.im.ui.message.VideoMessage;
import com.belderen.privateboard.im.ui.message.TextMessageProvider;
import com.belderen.privateboard.im.ui.message.GrayAlertSoundMessageItemProvider;
import com.belderen.privateboard.im.ui.message.GrayAlertNoSoundMessageItemProvider;
import com.belderen.privateboard.im.ui.message.GrayBarMessageItemProvider;
import com.belderen.privateboard.im.ui.message.ShareMessageItemProvider;
import com.belderen.privateboard.im.ui.message.RedPacketMessageItemProvider;
import com.belderen.privateboard.im.ui.message.VideoMessageItemProvider;
import com.belderen.privateboard.live.ChatroomManager;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.AvatarUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.AppManager;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.HttpApi;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.AppUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.display.FadeInBitmapDisplayer;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider;
import io.rong.imlib.ipc.RongExceptionHandler;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.recognizer.RecognizeExtensionModule;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends MultiDexApplication {

    /**
     * Created once in initUpload and shared across the app; it stays null until onCreate reaches
     * that step.
     */
    public static UploadManager uploadManager;

    /**
     * Built only inside the main-process branch of initRongIM, so in any other process of the app
     * it stays null and getAvatarOptions returns null.
     */
    public static DisplayImageOptions avatarOptions;

    /**
     * Assigned in initAppState, the second step of onCreate, so getAppContext returns null to
     * anything that runs earlier, such as code inside initSophix.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Computed once at startup from the current clock and never refreshed, so a process that stays
     * alive across a window boundary keeps its old value.
     */
    public static boolean isOutsidePromoWindow;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, which runs before onCreate, so that
        // classes in secondary dex files can load before any initializer touches them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Hot-patch setup runs before every other initializer and uses this rather than
        // appContext, which is still null at this point.
        initSophix();

        // Must come before initUmengPush and initUpload, because the push registration callback
        // and StreamingEnv.init both read appContext, which is set here.
        initAppState();

        // The Retrofit client gets the token saved in preferences at startup; it is read only
        // here, so a token stored later is not seen by this call.
        initChannel();

        //初始化分享
        initShare();

        //友盟推送
        initUmengPush();

        //七牛上传
        initUpload();

        //融云IM
        initRongIM();

        // Fresco is initialized after the IM setup; nothing earlier in onCreate depends on it.
        initFresco();

        initLeakWatcher();

        //初始化魔窗SDK
        initMagicWindow();


    }


    /**
     * Copies the screen metrics into DensityUtils static fields so other code can read sizes
     * without a Context; the dp sizes are derived from the pixel sizes through px2dp.
     */
    private void initDisplayMetrics() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        DensityUtils.density = displayMetrics.density;
        DensityUtils.densityDpi = displayMetrics.densityDpi;
        DensityUtils.screenWidth = displayMetrics.widthPixels;
        DensityUtils.screenHeight = displayMetrics.heightPixels;
        DensityUtils.screenWidthDp = DensityUtils.px2dp(getApplicationContext(), displayMetrics.widthPixels);
        DensityUtils.screenHeightDp = DensityUtils.px2dp(getApplicationContext(), displayMetrics.heightPixels);

    }

    /**
     * 初始化魔窗SDK
     */
    private void initMagicWindow() {
        //设置魔窗的配置
        MWConfiguration config = new MWConfiguration(this);
        // SDK logging is turned off before initSDK so the configuration applies when the SDK
        // starts.
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);

        //开启自动会话
        Session.setAutoSession(this);
    }

    private void initServiceManager() {
        AppManager.getInstance().init(this);
    }


    private void initAppState() {

        // Set first in this method so later steps in onCreate can use the static context.
        appContext = this;

        //本地数据库
        DBManager.init(this);

        // Negates the window check: true when the current time is outside the window, including a
        // device clock set before or after it.
        isOutsidePromoWindow = !isInPromoWindow();


        initDisplayMetrics();


    }

    /**
     * 是否在指定时间段内
     *
     */
    private boolean isInPromoWindow(){
        // Wall-clock milliseconds, so the result follows the device clock, not any server time.
        long now = System.currentTimeMillis();

        // Both bounds are exclusive: a time exactly equal to either bound gives false, which makes
        // isOutsidePromoWindow true.
        return now > 1518537600000L && now < 1519315200000L;

    }

    private void initSophix() {
        // The builder chain must end with initialize(); the patch query below depends on that
        // setup and so must follow it.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(AppUtils.getVersionName(this))
                .setAesKey(null)
                .setEnableDebug(false)
                .setSecretMetaData(AppConstants.SOPHIX_ID_SECRET, AppConstants.SOPHIX_APP_SECRET, AppConstants.SOPHIX_RSA_SECRET)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // The listener only logs the outcome: success and relaunch-needed get their
                    // own messages, and every other status code falls to the last branch, which
                    // logs the numeric code.
                    @Override
                    public void onLoad(int mode, int code, String info, int handlerCode) {
                        // 补丁加载回调通知
                        if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                            // 表明补丁加载成功
                            LogUtils.e("=======CODE_LOAD_SUCCESS");

                        } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                            // 表明新补丁生效需要重启
                            LogUtils.e("=======CODE_LOAD_RELAUNCH");
                        } else {

                            // 其它错误信息, 查看PatchStatus类说明
                            LogUtils.e("=======CODE_LOAD_ERROR--" +code);
                        }
                    }
                }).initialize();
        // Asks for a new patch right after setup; its result arrives later through onLoad above.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    private void initChannel() {
        // The application context is passed rather than this activity-independent instance method,
        // and the token may be empty when no user has signed in.
        RetrofitClient.initRetrofit(PreferenceUtils.getToken(this), getApplicationContext());
    }

    private void initRongIM() {

        // Both values are logged so the process check below can be traced in the log output.
        LogUtils.e("TAG", "packageName==========" + getApplicationInfo().packageName);
        LogUtils.e("TAG", "curProcessName==========" + getProcessName(getApplicationContext()));

        // Keeps the IM SDK, push channels and message types from being set up in the app's other
        // processes. If getProcessName returns null, equals gives false and the whole block is
        // skipped.
        if (getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {

            //添加华为推送
            RongPushClient.registerHWPush(this);

            // Registers the second push channel with its app ID and key strings as given.
            RongPushClient.registerMiPush(MyApplication.this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");

            /**
             * 融云IM初始化
             */
            RongIM.init(this);

            // The app's own IM and chatroom managers are set up after RongIM.init, since they
            // build on the initialized SDK.
            RongIMManager.init(MyApplication.this);

            ChatroomManager.init(MyApplication.this);

            //全局捕获
            Thread.setDefaultUncaughtExceptionHandler(new RongExceptionHandler(this));
            // Only the template registrations are guarded; an exception stops the remaining
            // templates in this block but not the later steps, and it is only printed.
            try {
                /**
                 * 注册消息模板
                 */
                RongIM.registerMessageTemplate(new TextMessageProvider());
                RongIM.registerMessageTemplate(new RealTimeLocationMessageProvider());
                RongIM.registerMessageType(TestMessage.class);
                RongIM.registerMessageTemplate(new com.belderen.privateboard.im.ui.message.RedPacketMessageItemProvider());
                RongIM.registerMessageTemplate(new com.belderen.privateboard.im.ui.message.ShareMessageItemProvider());
                RongIM.registerMessageTemplate(new VideoMessageItemProvider());
                RongIM.registerMessageTemplate(new RedPacketMessageItemProvider());

                //注册灰条消息
                RongIM.registerMessageTemplate(new GrayBarMessageItemProvider());

                //注册无声灰条消息
                RongIM.registerMessageTemplate(new GrayAlertNoSoundMessageItemProvider());

                //注册有声灰条消息
                RongIM.registerMessageTemplate(new GrayAlertSoundMessageItemProvider());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Friend loading runs here, after RongIM.init and the message templates, inside the
            // main-process branch.
            initFriendCache();


            // The empty and failed states use the drawable avatar and the loading state the mipmap
            // one; images fade in over 300 ms and are cached in memory and on disk.
            avatarOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.default_useravatar)
                    .showImageOnFail(R.drawable.default_useravatar)
                    .showImageOnLoading(R.mipmap.default_useravatar)
                    .displayer(new FadeInBitmapDisplayer(300))                      //渐显效果
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            // The contact-card module gets two providers: one for the full friend list and one for
            // a single friend, both answered asynchronously through FriendManager.
            RongExtensionManager.getInstance().registerExtensionModule(new ContactCardExtensionModule(
                    new IContactCardInfoProvider() {
                        @Override
                        public void getContactAllInfoProvider(final IContactCardInfoCallback callback) {
                            // On error the callback receives null rather than an empty list, so
                            // the card module must handle null.
                            FriendManager.getInstance().getAllFriends(new FriendManager.Callback2<List<Friend>>() {
                                @Override
                                public void onSuccess(List<Friend> friends) {
                                    callback.getContactCardInfoCallback(friends);
                                }

                                @Override
                                public void onError(String error) {
                                    callback.getContactCardInfoCallback(null);
                                }
                            });
                        }

                        @Override
                        public void getContactAppointedInfoProvider(String userId, final IContactCardInfoCallback callback) {
                            // A single friend is wrapped in a one-element list because the
                            // callback takes only a list; errors again pass null.
                            FriendManager.getInstance().getFriend(userId, new FriendManager.Callback2<Friend>() {
                                @Override
                                public void onSuccess(Friend friend) {
                                    List<Friend> friendList = new ArrayList<>();
                                    friendList.add(friend);
                                    callback.getContactCardInfoCallback(friendList);
                                }

                                @Override
                                public void onError(String error) {
                                    callback.getContactCardInfoCallback(null);
                                }
                            });
                        }
                    },
                    new IContactCardClickListener() {
                        @Override
                        public void onContactCardClick(View v, ContactMessage content) {
                            // Tapping a card opens the friend detail screen, preferring the cached
                            // friend and building one from the card contents otherwise.
                            Intent intent = new Intent(v.getContext(), IMFriendDetailsActivity.class);
                            Friend friend = FriendManager.getInstance().getCachedFriend(content.getId());
                            if (friend == null) {
                                // When the card has no image URL, AvatarUtils builds a default
                                // avatar URL from the card's name and id.
                                UserInfo userInfo = new UserInfo(content.getId(), content.getName(),
                                        Uri.parse(TextUtils.isEmpty(content.getImgUrl()) ?
                                                AvatarUtils.getDefaultAvatarUrl(content.getName(), content.getId())
                                                : content.getImgUrl()));
                                friend = PinyinHelper.getInstance().toFriend(userInfo);
                            }
                            // Only the user id is passed to the detail screen, so the friend built
                            // from the card only supplies that id.
                            intent.putExtra("userId", friend.getUserId());
                            v.getContext().startActivity(intent);

                        }
                    }));
            RongExtensionManager.getInstance().registerExtensionModule(new RecognizeExtensionModule());

            // These message types are registered outside the try block, so an exception here
            // leaves onCreate.
            RongIM.registerMessageType(ShareMessage.class);

            RongIM.registerMessageType(VideoMessage.class);

            RongIM.registerMessageType(RedPacketMessage.class);

            RongIM.registerMessageType(GrayBarMessage.class);

            RongIM.registerMessageType(GrayAlertSoundMessage.class);

            RongIM.registerMessageType(GrayAlertNoSoundMessage.class);

        }
    }


    /**
     * Returns the shared options built in initRongIM, or null before that or outside the main
     * process.
     */
    public static DisplayImageOptions getAvatarOptions() {
        return avatarOptions;
    }

    private void initFriendCache() {
        // Friends are loaded only when an IM token is stored, meaning a user has connected before;
        // the process name is then checked again using getPackageName.
        if (!TextUtils.isEmpty(PreferenceUtils.getRongToken(this))) {
            String curProcessName = getProcessName(this);

            if (getPackageName().equals(curProcessName)) {
                FriendManager.getInstance().loadFriends();
            }
        }
    }

    /**
     * Looks through the running processes for the current pid and returns its name; it returns
     * null when no entry matches.
     */
    public static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();

        ActivityManager actMng = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appList = actMng.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appInfo : appList) {
            if (appInfo.pid == pid) {
                return appInfo.processName;
            }
        }
        return null;
    }


    private void initFresco() {
        Fresco.initialize(this);
    }

    private void initUmengPush() {
        // Registration is asynchronous; onSuccess stores the device token in preferences under the
        // key "deviceToken", using appContext, which initAppState has already set.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtils.e("deviceToken=====" + deviceToken);
                PreferenceUtils.putPreference(appContext, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The two failure strings are only logged; nothing retries the registration.
                LogUtils.e("s==" + s);
                LogUtils.e("s1==" + s1);
            }
        });
        //设置展示通知的条数
        mPushAgent.setDisplayNotificationNumber(2);
        // Notification taps are handled by the app's own handler class.
        mPushAgent.setNotificationClickHandler(new com.belderen.privateboard.im.service.NotificationClickHandler());
    }

    private void initUpload() {

        // Chunk size is 256 * 1024 = 262144 bytes and the threshold 512 * 1024 = 524288 bytes, so
        // a 600 KB file goes up in chunks while a 400 KB file goes in one request.
        Configuration.Builder configBuilder = new Configuration.Builder()
                .chunkSize(256 * 1024)        //分片上传时，每片的大小。 默认256K
                .putThreshhold(512 * 1024)    // 启用分片上传阀值。默认512K
                .connectTimeout(10)           // 链接超时。默认10秒
                .responseTimeout(60)          // 服务器响应超时。默认60秒
                .recorder(null);              // recorder分片上传时，已上传片记录器。默认null
        // 设置了服务器地址(HttpApi.API_HOST_PROPERTY,如API服务器的替身)时,上传也发往那里
        String apiHost = System.getProperty(HttpApi.API_HOST_PROPERTY);
        // With no system property set, the default upload zone is kept.
        if (apiHost != null) {
            Uri uploadHost = Uri.parse(apiHost);
            // Only the authority (host plus any port) of the property value becomes the upload
            // host; a value whose scheme is https sets useHttps true, and any other scheme, or
            // none, sets it false.
            configBuilder.zone(new FixedZone(new String[]{uploadHost.getEncodedAuthority()}))
                    .useHttps("https".equals(uploadHost.getScheme()));
        }
        // Built after the optional zone override so the override is part of the final
        // configuration.
        Configuration config = configBuilder.build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);

        //初始化pili sdk
        StreamingEnv.init(appContext);

    }

    private void initLeakWatcher() {
        // Leak detection is installed after the other SDKs and before the deep-link SDK.
        com.squareup.leakcanary.LeakCanary.install(this);
    }

    private void initShare() {
        // UMShareAPI.get sets up the share API before the platform keys are set in the block that
        // follows.
        UMShareAPI.get(this);
        {
            // Each share platform gets its app id and secret or key from AppConstants.
            PlatformConfig.setWeixin(AppConstants.WEIXIN_APP_ID, AppConstants.WEIXIN_APP_SECRET);
            PlatformConfig.setQQZone(AppConstants.QQ_APP_ID, AppConstants.QQ_APP_KEY);
        }
    }
}

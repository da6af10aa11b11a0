/*
 * Shows the daily task screen, choosing a master or member layout from the stored user type and
 * filling it with sign-in state cached in preferences. The title bar fades from transparent to
 * opaque as the content scrolls, using a threshold measured once after the first layout. Each
 * resume redraws the sign-in state from preferences, then reloads user info and redraws it again
 * on success. A sign-in request updates whichever layout is visible, posts an event and starts the
 * same reload. The remaining public methods are click handlers that open other screens, with the
 * live entry gated by login, VIP access and runtime permissions.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.hankkin.gradationscroll.GradationScrollView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityDailyTasksBinding;
import com.belderen.privateboard.live.common.PermissionHelper;
import com.belderen.privateboard.live.ui.activity.LiveListActivity;
import com.belderen.privateboard.live.ui.activity.LivePrepareActivity;
import com.belderen.privateboard.me.CalendarActivity;
import com.belderen.privateboard.me.ExperienceExchangeActivity;
import com.belderen.privateboard.me.personalData.RealNameActivity;
import com.belderen.privateboard.me.wallet.TopUpActivity;
import com.belderen.privateboard.model.ExepirenceBillQDModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ClassifyActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.utils.VipGuard;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.SharePopup;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as its own scroll listener, but only after the content has been measured, so scroll
 * callbacks never see an unset threshold.
 */
public class DailyTasksActivity extends BaseActivity implements GradationScrollView.ScrollViewListener {

    private ActivityDailyTasksBinding binding;

    /**
     * Scroll distance at which the title bar becomes fully opaque. For members it is the content
     * height minus 90dp; for masters it is the full content height.
     */
    private int scrollThreshold;

    private UserInfoRequest userInfoApi;

    private String userId;
    private String signRules;

    /**
     * The helper is built at field initialisation with this activity; openLive asks it for
     * permissions and the results are handed back to it below.
     */
    private PermissionHelper permissionHelper = new PermissionHelper(this);


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is needed because the system delivers permission results to the activity, not
        // to the helper.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base status bar setup so this tint replaces the default colour.
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.daily_task_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_tasks);

        // When checkLogin returns false, onCreate stops here before either layout is shown or the
        // API is created.
        if (!checkLogin(true)) {
            return;
        }

        userId = PreferenceUtils.getUserId(context);
        // The stored rules contain literal backslash-n pairs; the replace turns each into a real
        // newline, so the text "a\\nb" shows as two lines.
        signRules = ((String) PreferenceUtils.getPreference(this, "signrules", ""))
                .replace("\\n","\n");

        String type = (String) PreferenceUtils.getPreference(this, "type", "");
        // Only "MASTER" selects the master layout; any other value, including the empty default,
        // gets the member layout. Later code tells the layouts apart by whether masterContainer is
        // visible.
        if (type.equals("MASTER")){
            setupMasterView();
        }else {
            setupNormalView();
        }

        // 创建 API
        userInfoApi = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
    }

    private void setupNormalView() {

        binding.memberTasksBinding.memberContainer.setVisibility(View.VISIBLE);

        binding.memberTasksBinding.ruleText.setText(signRules);
        binding.memberTasksBinding.exchangeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The level defaults to "NONE" when unset. Only "ALWAYS" blocks the exchange
                // screen with a message.
                String vipLevel = (String) PreferenceUtils.getPreference(context, "vipLevel", "NONE");
                if (vipLevel.equals("ALWAYS")){
                    messageHelper.showMessage("您已是永久会员,无需兑换");
                }else {
                    Intent intent = new Intent(DailyTasksActivity.this, ExperienceExchangeActivity.class);
                    startActivity(intent);
                }
            }
        });

        /*
          防止数据充满 ScrollView 后自动滚动
         */
        binding.memberTasksBinding.memberContent.setFocusable(true);
        binding.memberTasksBinding.memberContent.setFocusableInTouchMode(true);
        binding.memberTasksBinding.memberContent.requestFocus();

        // 获取顶部高度用于滚动监听的判断
        ViewTreeObserver viewTreeObserver = binding.memberTasksBinding.memberContent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the threshold is measured and the scroll
                // listener registered only once, not on every later layout pass.
                binding.memberTasksBinding.memberContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: 1000px content with 90dp at density 3 (270px) gives a threshold of 730,
                // so the bar is opaque 270px before the content's bottom edge scrolls past.
                scrollThreshold = binding.memberTasksBinding.memberContent.getHeight() -
                        DensityUtils.dp2px(90.0);
                binding.memberTasksBinding.gradationScrollView.setScrollViewListener(DailyTasksActivity.this);
            }
        });

    }

    /**
     * 根据滚动距离调整标题栏背景的透明度
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // There are three bands: at or above the top transparent, within the threshold
        // proportional, beyond it opaque. The middle band needs y > 0 and y <= threshold, so it
        // never divides by zero.
        if (y <= 0) {   //设置标题的背景颜色
            binding.titleLayout.setBackgroundColor(Color.argb((int) 0, 246, 73, 73));
        } else if (y > 0 && y <= scrollThreshold) { //滑动过程中按距离渐变透明度
            // Example: threshold 730 and y 365 give scale 0.5 and alpha 127.5, which the cast
            // truncates to 127.
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            binding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 246, 73, 73));
        } else {    //滑动到banner下面设置普通颜色
            binding.titleLayout.setBackgroundColor(Color.argb((int) 255, 246, 73, 73));
        }
    }

    private void updateExpBar(final int exp) {

        // Posting defers the work until the container has been measured, so getWidth returns the
        // real width rather than 0.
        binding.memberTasksBinding.progressContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = binding.memberTasksBinding.progressBar.getLayoutParams();
                int cw = binding.memberTasksBinding.progressContainer.getWidth();
                int ch = binding.memberTasksBinding.progressBar.getHeight();
                // 按经验值分段计算进度条宽度，超出范围时为 0
                int barWidth = 0;
                // The bar is piecewise: up to 2900 exp fills 0 to 6% of the container width; each
                // later band adds its own base share plus a fraction of exp.
                if (exp <= 2900) {
                    barWidth = (int) (exp / 2900.0f * (cw * 0.06));
                } else if (exp > 2900 && exp <= 30000) {
                    // Example: container 1000px and exp 15000 give 60 + 200 × 0.5 = 160px.
                    barWidth = (int) (cw * 0.06 + cw * 0.2 * exp / 30000.0);
                } else if (exp > 30000 && exp <= 168000) {
                    // Example: container 1000px and exp 84000 give 260 + 310 × 0.5 = 415px.
                    barWidth = (int) (cw * 0.26 + cw * 0.31 * exp / 168000.0);
                } else if (exp > 168000 && exp <= 9800000) {
                    barWidth = (int) (cw * 0.57 + cw * 0.43 * exp / 980000.0);
                }
                layoutParams.width = barWidth;
                // The height is set back to the measured bar height so that only the width
                // changes.
                layoutParams.height = ch;
                binding.memberTasksBinding.progressBar.setLayoutParams(layoutParams);
            }
        });
    }

    private void setupMasterView() {

        binding.masterTasksBinding.masterContainer.setVisibility(View.VISIBLE);

        binding.masterTasksBinding.ruleText.setText(signRules);

        /*
          防止数据充满 ScrollView 后自动滚动
         */
        binding.masterTasksBinding.masterContent.setFocusable(true);
        binding.masterTasksBinding.masterContent.setFocusableInTouchMode(true);
        binding.masterTasksBinding.masterContent.requestFocus();

        // 获取顶部高度用于滚动监听的判断
        ViewTreeObserver viewTreeObserver = binding.masterTasksBinding.masterContent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.masterTasksBinding.masterContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The master threshold uses the whole content height, with no 90dp offset.
                scrollThreshold = binding.masterTasksBinding.masterContent.getHeight();
                binding.masterTasksBinding.masterScrollView.setScrollViewListener(DailyTasksActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached state is shown at once; loadUserInfo then redraws it through refreshSignState
        // when the fetch succeeds.
        refreshSignState();
        loadUserInfo();
    }

    private void refreshSignState(){
        // All values come from preferences. "point" is stored as a Float and truncated, so 12.9
        // shows as 12. The experience key is read as spelled, "exepirence".
        int isSigned = (int) PreferenceUtils.getPreference(this, "isSigned", 0);
        int point = (int) ((Float) PreferenceUtils.getPreference(this, "point", 0f)).floatValue();
        int experience=(int)PreferenceUtils.getPreference(this, "exepirence", 0);

        // isSigned 0 means today's sign-in is still open, so the button shows; any other value
        // shows the streak summary instead.
        if (isSigned == 0) {

            // Both bindings exist, but only the visible container's views are updated.
            if (binding.masterTasksBinding.masterContainer.getVisibility() == View.VISIBLE) {
                binding.masterTasksBinding.pointText.setText("" + point);
                binding.masterTasksBinding.signInButton.setVisibility(View.VISIBLE);
                binding.masterTasksBinding.signedText.setVisibility(View.GONE);
            } else {
                binding.memberTasksBinding.experienceText.setText("" + experience);
                binding.memberTasksBinding.signInButton.setVisibility(View.VISIBLE);
                binding.memberTasksBinding.signedText.setVisibility(View.GONE);
                // Only the member layout has an experience bar.
                updateExpBar(experience);
            }

        } else {

            // Streak length and today's reward are read only in the signed branch, where the
            // summary text uses them.
            int signedNumber = (int) PreferenceUtils.getPreference(this, "signedNumber", 0);
            int todaySignedNumber = (int) PreferenceUtils.getPreference(this, "todaySignedNumber", 0);

            if (binding.masterTasksBinding.masterContainer.getVisibility() == View.VISIBLE) {
                binding.masterTasksBinding.signInButton.setVisibility(View.GONE);
                binding.masterTasksBinding.signedText.setVisibility(View.VISIBLE);
                binding.masterTasksBinding.pointText.setText("" + point);
                binding.masterTasksBinding.signedText.setText("连续签到" + signedNumber + "天，今日获得" + todaySignedNumber + "积分");
            } else {
                binding.memberTasksBinding.signInButton.setVisibility(View.GONE);
                binding.memberTasksBinding.signedText.setVisibility(View.VISIBLE);
                binding.memberTasksBinding.experienceText.setText("" + experience);
                binding.memberTasksBinding.signedText.setText("连续签到" + signedNumber + "天，今日获得" + todaySignedNumber + "经验");

                updateExpBar(experience);
            }
        }
    }

    private void requestSignIn() {

        // The dialog is not dismissible so the user cannot act during the request; both callbacks
        // dismiss it.
        LoadingDialog2.getInstance(this).setDismissible(false).show();

        Call<ExepirenceBillQDModel> call = userInfoApi.exepirenceBillQD();
        call.enqueue(new Callback<ExepirenceBillQDModel>() {
            @Override
            public void onResponse(Call<ExepirenceBillQDModel> call, Response<ExepirenceBillQDModel> response) {
                LoadingDialog2.getInstance(context).dismiss();

                String number;
                int onlyexe;

                try {
                    // A RuntimeException thrown here or by the body reads below, such as a null
                    // body, skips the UI update and lands in the catch, which shows its message.
                    RetrofitClient.checkResponse(DailyTasksActivity.this, response);

                    number = response.body().getData().getNumber();
                    onlyexe = response.body().getData().getOnlyexe();

                    // Masters get their point total from the response, members their experience;
                    // number and onlyexe fill the streak text in both cases.
                    if (binding.masterTasksBinding.masterContainer.getVisibility() == View.VISIBLE) {
                        int point = response.body().getData().getPoint();
                        binding.masterTasksBinding.signInButton.setVisibility(View.GONE);
                        binding.masterTasksBinding.signedText.setVisibility(View.VISIBLE);
                        binding.masterTasksBinding.signedText.setText("连续签到" + number + "天，今日获得" + onlyexe + "积分");
                        binding.masterTasksBinding.pointText.setText("" + point);
                    } else {
                        // The experience bar is not resized here; the reload at 283 calls
                        // refreshSignState on success, which redraws it from preferences.
                        int exp = response.body().getData().getExepirence();
                        binding.memberTasksBinding.signInButton.setVisibility(View.GONE);
                        binding.memberTasksBinding.signedText.setVisibility(View.VISIBLE);
                        binding.memberTasksBinding.signedText.setText("连续签到" + number + "天，今日获得" + onlyexe + "经验");
                        binding.memberTasksBinding.experienceText.setText("" + exp);
                    }

                    // Other subscribers on the default bus receive "signTipGone" after a
                    // successful sign-in.
                    EventBus.getDefault().post(new EventMessage("signTipGone"));

                    loadUserInfo();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(getApplication(), e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ExepirenceBillQDModel> call, Throwable t) {
                t.printStackTrace();
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showTip(DailyTasksActivity.this, "网络状况不太好哦，请稍后重试！");

                // On network failure both layouts are reset to the unsigned state; the hidden
                // layout stays hidden because its container is not visible.
                binding.masterTasksBinding.signedText.setVisibility(View.GONE);
                binding.memberTasksBinding.signedText.setVisibility(View.GONE);
                binding.masterTasksBinding.signInButton.setVisibility(View.VISIBLE);
                binding.memberTasksBinding.signInButton.setVisibility(View.VISIBLE);

            }
        });
    }

    public void loadUserInfo() {

        UserInfoLoader.fetchUserInfo(this, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo.DataBean dataBean) {
                // Success only triggers a redraw from preferences; the dataBean itself is not
                // read.
                refreshSignState();
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                messageHelper.showNetworkError(context);
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void inviteFriends(View view) {
        //分享地址
        String shareUrl = PreferenceUtils.getPreference(context, "shareurl", "") + "?userId=" + userId;
        //分享内容
        String shareContent = (String) PreferenceUtils.getPreference(context, "sharecontent", "");

        String nickname = (String) PreferenceUtils.getPreference(this, "nickname", "");
        //用户名被隐藏（含*）时不拼接到标题
        if (nickname.contains("*")) {
            nickname = "";
        }
        //分享标题
        String shareTitleText = nickname + PreferenceUtils.getPreference(context, "sharetitle", "");

        // The popup gets messageHelper along with the URL, content and title, and is anchored to
        // the tapped view.
        SharePopup.getInstance(this)
                .shareWebPage(messageHelper, shareUrl, null, shareContent, shareTitleText)
                .show(view);
    }

    public void dailySharing(View view) {
        // Opens MainActivity with position 0 and a toast hint, since the sharing task is completed
        // elsewhere in the app.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
        Toast.makeText(this, "分享APP任意内容获得经验", Toast.LENGTH_SHORT).show();
    }

    public void dailyAsk(View view) {
        openAskPage();
    }

    private void openAskPage() {
        Intent intent = new Intent(context, ClassifyActivity.class);
        // isMaster is false here; firstConsumption reuses this same page.
        intent.putExtra("isMaster", false);
        startActivity(intent);
    }

    public void dailyEavesdropping(View view) {
        Intent intent = new Intent(context, MainActivity.class);
        // Same entry as dailySharing, but with position 3.
        intent.putExtra("position", 3);
        startActivity(intent);
    }

    public void watchLive(View view) {
        startActivity(new Intent(context, LiveListActivity.class));
    }

    public void openLive(View view) {
        // Checks run in order: login, then VIP access, then runtime permissions; any failure
        // returns before the live screen opens.
        if (!checkLogin(false)) {
            return;
        }
        if (!VipGuard.checkLiveAccess(this)) return;

        boolean hasPermission = true;
        // Below Android 6.0, permissions are granted at install, so hasPermission stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = permissionHelper.checkAndRequestPermissions();
        }
        if (!hasPermission) {
            ToastHelper.getInstance().showToast("直播所需权限未授予");
            return;
        }
        startActivity(new Intent(context, LivePrepareActivity.class));
    }

    public void dailyRecharge(View view) {
        startActivity(new Intent(getApplication(), TopUpActivity.class));
    }

    public void watchVideo(View view) {
        startActivity(new Intent(context, OnlineCourseListActivity.class));
    }

    public void releaseNews(View view) {
        startActivity(new Intent(context, DynamicActivity.class));
    }

    public void emergencyHelp(View view) {
        Intent intent = new Intent(context, EmergencyListActivity.class);
        // onlyMe is passed as true to the emergency list.
        intent.putExtra("onlyMe", true);
        startActivity(intent);
    }

    public void firstConsumption(View view) {
        openAskPage();
    }

    public void jumpCalender(View view) {
        startActivity(new Intent(getApplication(), CalendarActivity.class));
    }

    public void signIn(View view) {
        requestSignIn();
    }

    public void jumpRealname(View view) {
        // Any nonzero isIdVerify counts as already verified and only shows a toast.
        int isIdVerify = (int) PreferenceUtils.getPreference(context, "isIdVerify", 0);
        if (isIdVerify != 0) {
            Toast.makeText(context, "已实名", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getApplication(), RealNameActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng share SDK started from the share popup receives its activity
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

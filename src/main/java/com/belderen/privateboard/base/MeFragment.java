/*
 * Shows the "me" tab: either a login prompt or the user's profile header, plus a four-column menu
 * grid and a membership and experience level bar. onCreateView registers with EventBus and calls
 * refreshUserState, and the updateUserInfo, login and logout events call it again. The first call
 * logs in again with the stored credentials and later calls only fetch the user info; both paths
 * end in updateMemberInfo. updateMemberInfo reads cached preferences to pick the menu variant, the
 * badge, the countdown and the bar positions. Clicks are routed by view id, and by menu item text,
 * to other screens.
 */
package com.belderen.privateboard.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.CollectionActivity;
import com.belderen.privateboard.activity.DailyTasksActivity;
import com.belderen.privateboard.activity.EmergencyListActivity;
import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.activity.MyInviteActivity;
import com.belderen.privateboard.activity.MyQrCodeActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.databinding.FragmentMeBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.me.SettingsActivity;
import com.belderen.privateboard.me.adapter.MeItemAdapter;
import com.belderen.privateboard.me.member.UpgradeActivity;
import com.belderen.privateboard.me.personalData.PersonalDataActivity;
import com.belderen.privateboard.me.tutorRanking.TutorRankingActivity;
import com.belderen.privateboard.me.wallet.MyPointActivity;
import com.belderen.privateboard.me.wallet.MyWalletActivity;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.model.UserLoginModel;
import com.belderen.privateboard.model.UserLoginRequestModel;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ApplyToBecomeExpertActivity;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertCenterActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.Md5Util;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.utils.VipGuard;
import com.belderen.privateboard.wantAsk.ui.activity.MyWantAskActivity;
import com.belderen.privateboard.widget.ServiceDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMeBinding binding;
    /**
     * True until the first refreshUserState finishes; it chooses autoLogin for that first
     * logged-in display and fetchUserInfo for every later one.
     */
    private boolean firstLoad = true;
    /**
     * Replaced whenever the menu variant changes, and each new instance must go through
     * setupMenuAdapter to be attached and given its click listener.
     */
    private MeItemAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        // Registered here and unregistered in onDestroy, which is how EventActionReceiver receives
        // events for the life of the fragment.
        EventBus.getDefault().register(this);

        setupViews();

        // Runs after setupViews because it shows and hides views that must already be bound.
        refreshUserState();
        return binding.getRoot();
    }

    @Subscribe
    public void EventActionReceiver(EventMessage event) {
        // Only these three actions cause a refresh; any other action is ignored.
        switch (event.getAction()) {
            case "updateUserInfo":
            case "login":
            case "logout":
                refreshUserState();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping the fragment and from calling into its views
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置控件
     */
    private void setupViews() {
        setupTopBar();
        // Stops the grid from running its own nested scrolling, so it does not scroll separately
        // from what surrounds it.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Variant 0 is the starting menu; updateMemberInfo may swap it once the membership data is
        // known.
        adapter = new MeItemAdapter(context, 0);
        setupMenuAdapter();

        //设置控件点击监听
        binding.tvSettings.setOnClickListener(this);//设置
        binding.llNoLogin.setOnClickListener(this);//登录或注册
        binding.rlLoginOrData.setOnClickListener(this);//我的头像和名字
        binding.llExpireDays.setOnClickListener(this);//过期天数
        binding.llSignDays.setOnClickListener(this);//签到天数
        binding.personalLevel.levelLayout.setOnClickListener(this);//人物等级区域
        binding.personalLevel.experienceHint.setOnClickListener(this);//经验值问号点击
    }

    //修改状态栏背景适配沉浸式状态栏 和 标题颜色
    private void setupTopBar() {
        // Same fitting as the discover tab: the bar grows by the status bar height plus 44dp.
        if (isRuntimePermissionSupported()) {
            //修改toolbar高度适配沉浸式状态栏样式
            ViewGroup.LayoutParams params = binding.llTopBar.getLayoutParams();
            params.height = DensityUtils.getStatusBarHeight2(context) + DensityUtils.dp2px(44.0);
            binding.llTopBar.setLayoutParams(params);
        }

        // With a non-default theme, the bar and header get the themed backgrounds and white text,
        // and the divider is hidden.
        if (!useDefaultTopBar) {
            //toolbar背景和文字颜色
            binding.llTopBar.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.tvSettings.setTextColor(Color.WHITE);
            binding.viewTopDivider.setVisibility(View.GONE);

            binding.llNoLogin.setBackgroundResource(R.drawable.me_top_bg);
            binding.rlLoginOrDataWrap.setBackgroundResource(R.drawable.me_top_bg);
        }
    }

    private void setupMenuAdapter() {
        // Attaches whichever adapter the field currently holds; the listener is set on that same
        // instance, so older adapters keep no listener.
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MeItemAdapter.OnMeItemClickListener() {
            @Override
            public void onItemClick(View view, String itemText) {
                // Routing relies on the exact item text the adapter reports, so an item whose text
                // changes falls through to default and does nothing.
                switch (itemText) {
                    case "个人主页":
                        Intent personalPageIntent = new Intent(context, IMFriendDetailsActivity.class);
                        // The stored user id tells the detail screen to show the current user's
                        // own page.
                        personalPageIntent.putExtra("userId", PreferenceUtils.getUserId(context));
                        startActivity(personalPageIntent);
                        break;
                    case "我的钱包":
                        Intent myWalletIntent = new Intent(getActivity(), MyWalletActivity.class);
                        startActivity(myWalletIntent);
                        break;
                    case "我的积分":
                        // The points screen opens only if VipGuard allows it.
                        if (VipGuard.checkPointsAccess(getActivity())) {
                            Intent myPointIntent = new Intent(getActivity(), MyPointActivity.class);
                            startActivity(myPointIntent);
                        }
                        break;
                    case "会员升级":
                        Intent upgradeIntent = new Intent(getActivity(), UpgradeActivity.class);
                        startActivity(upgradeIntent);
                        break;
                    case "我的二维码":
                        Intent qrCodeIntent = new Intent(getActivity(), MyQrCodeActivity.class);
                        startActivity(qrCodeIntent);
                        break;
                    case "专家中心":
                        Intent expertCenterIntent = new Intent(getActivity(), ExpertCenterActivity.class);
                        startActivity(expertCenterIntent);
                        break;
                    case "我的关注":
                        startActivity(new Intent(getActivity(), CollectionActivity.class));
                        break;
                    case "导师排行":
                        startActivity(new Intent(getActivity(), TutorRankingActivity.class));
                        break;
                    case "客服热线":
                        ServiceDialog.getInstance(context).show();//弹出客服热线对话框
                        break;
                    case "认证专家":
                        // Read from the cached flag; a missing preference defaults to false, which
                        // opens the application screen.
                        boolean isFendaExpert = (boolean) PreferenceUtils.getPreference(context, "isFendaExpert", false);
                        if (isFendaExpert) {
                            // An existing expert gets a toast instead of a new screen.
                            helper.showToast(getActivity().getApplication(), 3, "您已经是想问专家");
                        } else {
                            Intent applyToBecomeExpert = new Intent(getActivity(), ApplyToBecomeExpertActivity.class);
                            startActivity(applyToBecomeExpert);
                        }
                        break;

                    case "我的想问":
                        Intent myWantAskIntent = new Intent(getActivity(), MyWantAskActivity.class);
                        startActivity(myWantAskIntent);
                        break;

                    case "紧急求助":
                        Intent myEmergencyIntent = new Intent(getActivity(), EmergencyListActivity.class);
                        // Unlike the discover entry, this launch sets the onlyMe extra to true.
                        myEmergencyIntent.putExtra("onlyMe", true);
                        startActivity(myEmergencyIntent);
                        break;

                    case "我的邀请":
                        startActivity(new Intent(context, MyInviteActivity.class));
                        break;

                    case "每日夺宝":
                        Intent dailyTreasureIntent = new Intent(getContext(), WebViewActivity.class);
                        dailyTreasureIntent.putExtra("title", "每日夺宝");
                        startActivity(dailyTreasureIntent);
                        break;
                    case "每日任务"://每日任务页面
                       startActivity(new Intent(getActivity(), DailyTasksActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void fetchUserInfo() {
        // On success the returned bean is not used: updateMemberInfo reads everything from
        // preferences. Errors are only logged, so the header keeps whatever it showed before.
        UserInfoLoader.fetchUserInfo(getContext(), new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(final UserInfo.DataBean dataBean) {
                updateMemberInfo();
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LogUtils.e("TAG", "getUserInfo=====RuntimeException========" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.e("TAG", "getUserInfo=====onFailure========" + t.getMessage());
            }
        });
    }

    private void refreshUserState() {

        // An empty stored user id counts as logged out: the header and the level bar are hidden
        // and the login row is shown.
        if (TextUtils.isEmpty(PreferenceUtils.getUserId(context))) {
            binding.rlLoginOrDataWrap.setVisibility(View.GONE);
            binding.personalLevel.levelLayout.setVisibility(View.GONE);
            binding.llNoLogin.setVisibility(View.VISIBLE);
        } else {
            binding.rlLoginOrDataWrap.setVisibility(View.VISIBLE);
            binding.llNoLogin.setVisibility(View.GONE);

            if (firstLoad) {
                autoLogin();
            } else {
                fetchUserInfo();
            }
        }

        // Cleared on both branches, so if the first display was logged out, a later login event
        // goes to fetchUserInfo rather than autoLogin.
        firstLoad = false;
    }

    private void autoLogin() {
        UserInfo.DataBean dataBean = PreferenceUtils.getUserInfo(context);
        // If no password is stored, one is derived from msisdn before the request is built.
        if (TextUtils.isEmpty(dataBean.password)) {
            encryptPassword(dataBean);
        }
        UserLoginRequestModel userloginBean =
                new UserLoginRequestModel(dataBean.msisdn, dataBean.password, dataBean.openId, dataBean.loginType);
        UserInfoRequest implRequest = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
        Call<UserLoginModel> call = implRequest.selfLogin(userloginBean);
        call.enqueue(new Callback<UserLoginModel>() {
            @Override
            public void onResponse(Call<UserLoginModel> call, Response<UserLoginModel> response) {
                try {
                    UserLoginModel loginModel = response.body();
                    // An empty token means the session has expired: a message is shown and a
                    // LOGOUT broadcast is sent. A null body or data throws NullPointerException,
                    // which the catch below logs.
                    if (TextUtils.isEmpty(loginModel.data.token)) {//登录失效需要重新登录
                        helper.showMessage("身份已过期，请重新登录");
                        ImServiceHelper.getInstance(context).sendBroadcast("LOGOUT");
                    } else {
                        // Only a valid token goes on to fetch the user info, which then refreshes
                        // the member display.
                        fetchUserInfo();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("RuntimeException=====login====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserLoginModel> call, Throwable t) {
                // A network failure is only logged; the view keeps its current state.
                t.printStackTrace();
                LogUtils.e("onFailure=====login====" + t.getMessage());
            }
        });
    }

    private void encryptPassword(UserInfo.DataBean dataBean) {
        String password;
        // If msisdn is empty, password is left unchanged, so the request carries the empty value.
        if (!TextUtils.isEmpty(dataBean.msisdn)) {
            password = dataBean.msisdn;
            StringBuilder stringBuilder = new StringBuilder(password);
            // Inserts the fixed text after the first three characters, so "abcdefg" becomes "abc",
            // the text, then "defg", before hashing. A msisdn shorter than three characters makes
            // insert throw StringIndexOutOfBoundsException, which nothing in this method catches.
            stringBuilder.insert(3, "SALT_PLACEHOLDER");
            dataBean.password = Md5Util.md5(stringBuilder.toString());
        }
    }

    private void updateMemberInfo() {
        // The defaults apply when a key is missing: no type, vipLevel "NONE", not an expert, zero
        // sign-in days, and due time "0".
        String type = (String) PreferenceUtils.getPreference(context, "type", "");
        String vipLevel = (String) PreferenceUtils.getPreference(context, "vipLevel", "NONE");
        boolean isExpert = (boolean) PreferenceUtils.getPreference(context, "isFendaExpert", false);
        String nickname = PreferenceUtils.getNickname(context);
        String avatar = PreferenceUtils.getAvatar(context);
        int signedNumber = (int) PreferenceUtils.getPreference(context, "signedNumber",0);
        String vipDueTime = (String) PreferenceUtils.getPreference(context, "vipDueTime", "0");

        //会员倒计时天数
        if (vipDueTime.contains(".")) {
            vipDueTime = vipDueTime.substring(0, vipDueTime.indexOf("."));
        }
        try {
            // "0" means there is no due time, and the countdown text is left as it was.
            if (!(vipDueTime.equals("0"))) {
                long currentTime = System.currentTimeMillis();
                long duration = Long.parseLong(vipDueTime) - currentTime;
                // Divides by 86,400,000 ms per day. Integer division truncates toward zero, so 2.9
                // days left shows "2天", and an expiry less than a day in the past gives 0 and
                // still shows "0天"; only a full day past shows the dash.
                int dueTime = (int) (duration / (1000 * 60 * 60 * 24));

                if (dueTime < 0) {//到期隐藏倒计时，否则显示倒计时
                    binding.tvExpireDays.setText("——");
                } else {
                    binding.tvExpireDays.setText(dueTime + "天");
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtils.e("TAG", "NumberFormatException========" + e.getMessage());
        }

        // A MASTER user gets menu variant 3 if also an expert, otherwise 2. The level bar and the
        // countdown are hidden, and a white filler view is shown instead.
        if (type.equals("MASTER")) {//是教学大师
            if (isExpert) {//是想问专家
                adapter = new MeItemAdapter(context, 3);
            } else {//不是想问专家
                adapter = new MeItemAdapter(context, 2);
            }
            setupMenuAdapter();
            //人物等级不需要显示用户信息
            binding.personalLevel.levelLayout.setVisibility(View.GONE);
            binding.viewWhiteFilling.setVisibility(View.VISIBLE);
            binding.ivTitle.setImageResource(R.mipmap.gold_tutor);
            binding.llExpireDays.setVisibility(View.GONE);
        } else {//不是教学大师，需要显示人物等级
            // Every other type shows the level bar and the countdown row.
            binding.viewWhiteFilling.setVisibility(View.GONE);
            binding.personalLevel.levelLayout.setVisibility(View.VISIBLE);
            binding.llExpireDays.setVisibility(View.VISIBLE);
            if (isExpert) {//是想问专家
                if (vipLevel.equals("ALWAYS")) {//是想问专家并且是终身VIP
                    adapter = new MeItemAdapter(context, 5);
                } else {
                    adapter = new MeItemAdapter(context, 1);
                }
                adapter = new MeItemAdapter(context, 1);
                setupMenuAdapter();
                binding.ivTitle.setImageResource(R.mipmap.expert);
            } else {//不是想问专家
                if (vipLevel.equals("ALWAYS")) {//不是想问专家并且是终身VIP
                    adapter = new MeItemAdapter(context, 4);
                } else {
                    adapter = new MeItemAdapter(context, 0);
                }
                adapter = new MeItemAdapter(context, 0);
                setupMenuAdapter();
                // The badge follows vipLevel; a value that is none of these five leaves the
                // previous image.
                if (vipLevel.equals("ALWAYS")) {
                    binding.ivTitle.setImageResource(R.mipmap.longest_member);
                } else if (vipLevel.equals("PLATINUM")) {
                    binding.ivTitle.setImageResource(R.mipmap.platinum_member);
                } else if (vipLevel.equals("GOLD")) {
                    binding.ivTitle.setImageResource(R.mipmap.gold_member);
                } else if (vipLevel.equals("SILVER")) {
                    binding.ivTitle.setImageResource(R.mipmap.silver_member);
                } else if (vipLevel.equals("NONE")) {
                    binding.ivTitle.setImageResource(R.mipmap.regular_member);//普通
                }
            }

            // Runs after the countdown was computed, so for lifetime or regular members it
            // replaces any day count with the dash.
            if (vipLevel.equals("ALWAYS") || vipLevel.equals("NONE")) {//终身VIP或普通用户不需要倒计时
                binding.tvExpireDays.setText("——");
            }

            // Posted so that it runs after layout, when getWidth on the bar and the marks returns
            // real sizes instead of 0.
            binding.personalLevel.experienceBar.post(new Runnable() {
                @Override
                public void run() {
                    updateExperienceBar();
                }
            });
        }

        // The avatar, name and sign-in days are set for every user type.
        binding.ivAvatar.setImageURI(avatar);
        binding.tvName.setText(nickname);
        binding.tvSignDays.setText(signedNumber + "天");
    }

    private void updateExperienceBar() {
        ViewGroup.LayoutParams experienceParams = binding.personalLevel.experienceProgress.getLayoutParams();//经验值图片
        ViewGroup.LayoutParams silverParams = binding.personalLevel.silverMark.getLayoutParams();
        ViewGroup.LayoutParams goldParams = binding.personalLevel.goldMark.getLayoutParams();
        ViewGroup.LayoutParams platinumParams = binding.personalLevel.platinumMark.getLayoutParams();
        ViewGroup.LayoutParams alwaysParams = binding.personalLevel.alwaysMark.getLayoutParams();

        // Every mark is shifted right by this 40dp start offset.
        int redWidth = DensityUtils.dp2pxForContext(getContext(), 40.0);
        int maxWidth = binding.personalLevel.experienceBar.getWidth();
        // If the bar has no width yet, the screen width minus 80dp is used instead.
        if (maxWidth == 0) {//如果maxWidth为 0 就使用以下默认值
            maxWidth = DensityUtils.screenWidth - DensityUtils.dp2px(80.0);
        }
        ((ViewGroup.MarginLayoutParams) silverParams).setMargins((int) (maxWidth * 0.06) + redWidth - binding.personalLevel.silverMark.getWidth() / 2, 0, 0, 0);
        binding.personalLevel.silverMark.setLayoutParams(silverParams);
        ((ViewGroup.MarginLayoutParams) goldParams).setMargins((int) (maxWidth * 0.26) + redWidth - binding.personalLevel.goldMark.getWidth() / 2, 0, 0, 0);
        binding.personalLevel.goldMark.setLayoutParams(goldParams);
        ((ViewGroup.MarginLayoutParams) platinumParams).setMargins((int) (maxWidth * 0.57) + redWidth - binding.personalLevel.platinumMark.getWidth() / 2, 0, 0, 0);
        binding.personalLevel.platinumMark.setLayoutParams(platinumParams);
        ((ViewGroup.MarginLayoutParams) alwaysParams).setMargins(redWidth + maxWidth - binding.personalLevel.alwaysMark.getWidth() / 2, 0, 0, 0);
        binding.personalLevel.alwaysMark.setLayoutParams(alwaysParams);

        //经验值
        int expericenceValue = (int) PreferenceUtils.getPreference(context, "exepirence", 0);
        // The experience is mapped piecewise onto the bar, reusing maxWidth as the result. From 0
        // to 2900 it fills up to the silver point: with a 1000px bar, 1450 gives 1450/2900*60 =
        // 30px.
        if (expericenceValue >= 0 & expericenceValue <= 2900) {
            maxWidth = (int) (expericenceValue / 2900.0f * (maxWidth * 0.06));
        } else if (expericenceValue > 2900 & expericenceValue <= 30000) {
            maxWidth = (int) (expericenceValue * (maxWidth * 0.2) / 30000.0 + maxWidth * 0.06);
        } else if (expericenceValue > 30000 && expericenceValue <= 168000) {
            maxWidth = (int) (expericenceValue * (maxWidth * 0.31) / 168000.0 + maxWidth * 0.26);
        } else if (expericenceValue > 168000 && expericenceValue <= 980000) {
            maxWidth = (int) (expericenceValue * (maxWidth * 0.43) / 980000.0 + maxWidth * 0.57);
        } else if (expericenceValue <= 980000) {
            maxWidth = 0;
        }
        experienceParams.width = maxWidth;
        binding.personalLevel.experienceProgress.setLayoutParams(experienceParams);
    }

    @Override
    public void onClick(View v) {
        // Routed by view id; the sign-days row and the level layout share the daily tasks screen.
        switch (v.getId()) {
            case R.id.tv_settings://设置
                Intent intent = new Intent(context, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_no_login://登录或注册
                Intent intent2 = new Intent(context, LoginGuideActivity.class);
                startActivity(intent2);
                break;

            case R.id.rl_login_or_data://用户资料
                Intent personalDataIntent = new Intent(context, PersonalDataActivity.class);
                startActivity(personalDataIntent);
                break;

            case R.id.ll_sign_days://每日任务
            case R.id.layout_me_personal_level:
                Intent dailyTasksIntent = new Intent(context, DailyTasksActivity.class);
                startActivity(dailyTasksIntent);
                break;

            case R.id.ll_expire_days://会员升级
                Intent upgradeIntent = new Intent(context, UpgradeActivity.class);
                startActivity(upgradeIntent);
                break;


            case R.id.iv_experience_hint://经验值问号按钮
                Intent experienceIntent = new Intent(context, WebViewActivity.class);
                // Only a title is passed; there is no other extra for the level help page.
                experienceIntent.putExtra("title", "会员等级说明");
                startActivity(experienceIntent);
                break;

            default:
                break;
        }
    }
}

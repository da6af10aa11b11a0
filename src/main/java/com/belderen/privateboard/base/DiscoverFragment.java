/*
 * Builds the discover tab: it inflates the data-bound layout, fits and themes the top bar, and
 * turns each entry row into a launch of its own screen. onCreateView creates the PermissionHelper
 * before it wires the listeners, so the start-live click can use it. Permission results from the
 * system are handed back to that same helper. Most entries open their screen at once, but the two
 * live entries must first pass a login gate, and starting a live stream also needs a VIP check and
 * permissions.
 */
package com.belderen.privateboard.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.DynamicActivity;
import com.belderen.privateboard.activity.EmergencyListActivity;
import com.belderen.privateboard.activity.OffLineListActivity;
import com.belderen.privateboard.activity.OnlineCourseListActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.databinding.FragmentFindBinding;
import com.belderen.privateboard.live.common.PermissionHelper;
import com.belderen.privateboard.live.ui.activity.LiveListActivity;
import com.belderen.privateboard.live.ui.activity.LivePrepareActivity;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowListActivity;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.VipGuard;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView, and every view access in this class goes through it, so the click and
     * top-bar code depend on onCreateView having run first.
     */
    private FragmentFindBinding binding;
    /**
     * Holds the request that checkAndRequestPermissions starts, so the system's result has to
     * reach this same instance through onRequestPermissionsResult.
     */
    private PermissionHelper permissionHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes every result through to the helper unchanged; this fragment does not act on the
        // result itself.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
        // Built before setListeners, so the helper exists by the time any click on the start-live
        // row can arrive.
        permissionHelper = new PermissionHelper(getActivity());
        setListeners();
        return binding.getRoot();
    }

    private void setListeners() {
        // Sizes and themes the bar and icons before the rows become clickable.
        initTopBar();
        //顶部栏
        binding.shidongCircleLayout.setOnClickListener(this);//实动圈
        binding.emergencyCallingLayout.setOnClickListener(this);//紧急求助
        binding.startLiveLayout.setOnClickListener(this);//发起直播
        binding.liveCourseLayout.setOnClickListener(this);//直播课程
        binding.onlineRoadshowLayout.setOnClickListener(this);//网上路演
        binding.offlineActivityLayout.setOnClickListener(this);//线下活动
        binding.onlineCourseLayout.setOnClickListener(this);//网络课程
        binding.ottServicesLayout.setOnClickListener(this);//第三方服务
    }

    /**
     * 初始化TopBar元素
     */
    private void initTopBar() {
        // When the base class reports runtime-permission support, the bar is made taller by the
        // status bar height so its content sits below the status bar. For example, a 72px status
        // bar plus 44dp at density 3 (132px) gives a 204px bar.
        if (isRuntimePermissionSupported()) {//显示沉浸式状态栏样式时
            //修改toolbar高度适配沉浸式状态栏样式
            ViewGroup.LayoutParams params = binding.topBarLayout.getLayoutParams();
            params.height = DensityUtils.getStatusBarHeight2(context) + DensityUtils.dp2px(44.0);
            binding.topBarLayout.setLayoutParams(params);
        }

        // With a non-default theme, the bar background, the title colour and all eight row icons
        // are swapped out.
        if (!useDefaultTopBar) {
            //toolbar背景
            binding.topBarLayout.setBackgroundResource(R.drawable.newyear_topbar_bg);
            binding.titleText.setTextColor(Color.WHITE);

            Drawable shidongCircle = ContextCompat.getDrawable(context, R.drawable.find_icon1);
            // setCompoundDrawables draws a drawable at its own bounds, so each icon gets a 25dp
            // square here first; without setBounds it would have empty bounds and not show.
            shidongCircle.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.shidongCircleText.setCompoundDrawables(shidongCircle, null, null, null);

            Drawable emergencyCall = ContextCompat.getDrawable(context, R.drawable.find_icon2);
            emergencyCall.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.emergencyCallingText.setCompoundDrawables(emergencyCall, null, null, null);

            Drawable startLive = ContextCompat.getDrawable(context, R.drawable.find_icon3);
            startLive.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.startLiveText.setCompoundDrawables(startLive, null, null, null);

            Drawable liveCourse = ContextCompat.getDrawable(context, R.drawable.find_icon4);
            liveCourse.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.liveCourseText.setCompoundDrawables(liveCourse, null, null, null);

            Drawable onlineRoadshow = ContextCompat.getDrawable(context, R.drawable.find_icon5);
            onlineRoadshow.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.onlineRoadshowText.setCompoundDrawables(onlineRoadshow, null, null, null);

            Drawable offlineActivity = ContextCompat.getDrawable(context, R.drawable.find_icon6);
            offlineActivity.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.offlineActivityText.setCompoundDrawables(offlineActivity, null, null, null);

            Drawable onlineCourse = ContextCompat.getDrawable(context, R.drawable.find_icon7);
            onlineCourse.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.onlineCourseText.setCompoundDrawables(onlineCourse, null, null, null);

            Drawable ottServices = ContextCompat.getDrawable(context, R.drawable.find_icon8);
            ottServices.setBounds(0, 0, DensityUtils.dp2px(25.0), DensityUtils.dp2px(25.0));
            binding.ottServicesText.setCompoundDrawables(ottServices, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, so these ids have to match the ids of the views that
        // received this listener in setListeners.
        switch (v.getId()) {
            case R.id.ll_shidong_circle://实动圈
                Intent shidongIntent = new Intent(getContext(), DynamicActivity.class);
                startActivity(shidongIntent);

                break;
            case R.id.ll_emergency_calling://紧急求助
                Intent emergencyIntent = new Intent(context, EmergencyListActivity.class);
                startActivity(emergencyIntent);

                break;
            case R.id.ll_start_live://发起直播
                // The && chain short-circuits in order: login, then the VIP check, then
                // permissions. A failed login means the VIP check never runs. Below Android M,
                // permissions are granted at install, so the helper is skipped.
                boolean readyToLive = checkLogin(false) &&
                        VipGuard.checkLiveAccess(getActivity()) &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionHelper.checkAndRequestPermissions());
                // If any gate returns false, nothing is started, and onRequestPermissionsResult
                // does not start the screen after a grant either; the user has to tap again.
                if (readyToLive) {
                    Intent startLiveIntent = new Intent(context, LivePrepareActivity.class);
                    startActivity(startLiveIntent);
                }

                break;
            case R.id.ll_live_course://直播课程
                // Only the login gate applies to the live course list; there is no VIP or
                // permission check.
                if (checkLogin(false)) {
                    Intent liveCourseIntent = new Intent(getContext(), LiveListActivity.class);
                    startActivity(liveCourseIntent);
                }

                break;
            case R.id.ll_online_roadshow://网上路演
                Intent onlineRoadshowIntent = new Intent(getContext(), RoadshowListActivity.class);
                startActivity(onlineRoadshowIntent);

                break;
            case R.id.ll_offline_activity://线下活动
                Intent offlineActivityIntent = new Intent(getContext(), OffLineListActivity.class);
                startActivity(offlineActivityIntent);

                break;
            case R.id.ll_online_course://网络课程
                Intent onlineCourseIntent = new Intent(getContext(), OnlineCourseListActivity.class);
                startActivity(onlineCourseIntent);

                break;
            case R.id.ll_ott_services://第三方服务
               Intent ottServicesIntent = new Intent(context, WebViewActivity.class);
                // Only a title extra is passed; WebViewActivity gets nothing else from this entry.
                ottServicesIntent.putExtra("title", "第三方服务");
                startActivity(ottServicesIntent);

                break;

            // Any other id is ignored.
            default:
                break;
        }
    }
}

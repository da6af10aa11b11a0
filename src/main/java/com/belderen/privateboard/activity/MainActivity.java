/*
 * Main screen with five tab pages. Tabs 0 and 1 are home and messages. The fragment list,
 * tabTitles and the tab constants must keep the same order. onCreate builds the pager and the tab
 * bar first, then handles the launch intent (onNewIntent does the same later), checks for an
 * update and fetches the splash advert. The advert image is downloaded on an OkHttp background
 * thread into a fixed file, and the advert is saved only after the image is written, so the splash
 * screen never sees a saved path to a missing image. updateMessageBadge redraws the tab titles to
 * show the unread count.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.ConversationListFragment2;
import com.belderen.privateboard.base.DiscoverFragment;
import com.belderen.privateboard.base.HomeFragment;
import com.belderen.privateboard.base.MeFragment;
import com.belderen.privateboard.databinding.ActivityMainBinding;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.model.SplashPageAdvertModel;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.utils.AppUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.ui.fragment.WantAskFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主界面：首页、消息、发现、想问、我的五个标签页，底部的标签栏切换页面
 */
public class MainActivity extends BaseActivity {

    /** 标签页的位置（"position" 参数）：0 首页，1 消息，2 发现，3 想问，4 我的 */
    private static final int TAB_HOME = 0, TAB_MESSAGE = 1;

    /**
     * Indexes match the fragment list and the position extra, for example "消息" is TAB_MESSAGE.
     */
    private final String[] tabTitles = {"首页", "消息", "发现", "想问", "我的"};

    private ActivityMainBinding binding;
    private List<Fragment> fragments;
    /**
     * Read only by tabTitle; changed only through updateMessageBadge.
     */
    private int unreadCount;
    /**
     * Kept so that updateMessageBadge can rebuild the title views. It is null until setupTabs has
     * run.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        fragments = new ArrayList<>();
        // The order of adds sets the tab positions and must match tabTitles.
        fragments.add(new HomeFragment());
        fragments.add(new ConversationListFragment2());
        fragments.add(new DiscoverFragment());
        fragments.add(new WantAskFragment());
        fragments.add(new MeFragment());

        binding.mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances held in the list, so each page is created once here.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // 各页的视图只建一次：页面在 onCreateView 里注册 EventBus 和未读数监听
        binding.mainViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Needs the pager adapter already set, because ViewPagerHelper.bind ties the indicator to
        // the pager.
        setupTabs();

        // Runs after fragments is filled, because selectTab checks positions against
        // fragments.size().
        handleIntent(getIntent());
        //检查新版本
        AppUtils.checkUpdate(this);
        loadSplashAdvert();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later calls to getIntent see it and not the one that first
        // launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 启动方带来的参数：要显示的标签页，退出登录，闪屏广告，系统会话
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Checked with hasExtra so that the default of 0 does not move to home when no position
        // was sent. Out-of-range positions are ignored by selectTab.
        if (intent.hasExtra("position")) {
            selectTab(intent.getIntExtra("position", TAB_HOME));
        }
        if (intent.getBooleanExtra("systemconversation", false)) {
            // Later checks win. For example, position 2 together with systemconversation ends on
            // messages, and isLogout overrides both and ends on home.
            selectTab(TAB_MESSAGE);
        }
        // 退出登录后回到首页
        if (intent.getBooleanExtra("isLogout", false)) {
            selectTab(TAB_HOME);
        }
        if (intent.getBooleanExtra("isAdvert", false)) {
            AdvertItemsBean advert = intent.getParcelableExtra("splashAdvert");
            // If the advert flag is set but no parcel is attached, nothing opens.
            if (advert != null) {
                Intent web = new Intent(this, WebViewActivity.class);
                web.putExtra("title", WebViewActivity.SPLASH_AD_TITLE);
                web.putExtra("splashAdvert", advert);
                startActivity(web);
            }
        }
    }

    /**
     * 闪屏广告：图片下载到本地后保存广告，下次启动时闪屏页展示
     */
    private void loadSplashAdvert() {
        RetrofitClient.getJsonRetrofit(this).create(HomeRequest.class).getSplashPageAdvert()
                .enqueue(new Callback<SplashPageAdvertModel>() {
                    @Override
                    public void onResponse(Call<SplashPageAdvertModel> call, Response<SplashPageAdvertModel> response) {
                        try {
                            // Any RuntimeException from checkResponse, or a null body, is caught
                            // below and only logged; the screen is not affected.
                            RetrofitClient.checkResponse(null, response);
                            AdvertItemsBean advert = response.body().getData();
                            // With no image URL nothing is downloaded, and an advert saved earlier
                            // is left untouched.
                            if (advert != null && !TextUtils.isEmpty(advert.getImgUrl())) {
                                downloadAdvertImage(advert);
                            }
                        } catch (RuntimeException e) {
                            LogUtils.e("getSplashPageAdvert====" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SplashPageAdvertModel> call, Throwable t) {
                        LogUtils.e("getSplashPageAdvert====" + t.getMessage());
                    }
                });
    }

    private void downloadAdvertImage(final AdvertItemsBean advert) {
        // Fixed file name: each download overwrites the previous image.
        final File file = new File(getFilesDir(), "splash_advert");
        // The callback can run after the activity has finished, so it holds the application
        // context and not the activity.
        final Context appContext = getApplicationContext();
        Request request = new Request.Builder().url(advert.getImgUrl()).build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                try {
                    // A non-2xx response writes nothing and saves nothing.
                    if (response.isSuccessful()) {
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        sink.writeAll(response.body().source());
                        sink.close();
                        // Saved only after the sink is closed, so the stored path points to a
                        // complete image.
                        PreferenceUtils.saveAdvert(appContext, advert, file.getPath());
                    }
                } finally {
                    // Closes the response on every path, including when writing the file throws.
                    response.close();
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                LogUtils.e("splashAdvertImage====" + e.getMessage());
            }
        });
    }

    /**
     * 底部标签栏：标题随页面移动变色，指示线跟随
     */
    private void setupTabs() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Goes through tabTitle so the message tab shows the unread count each time the
                // titles are rebuilt.
                titleView.setText(tabTitle(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.gray1));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.pcolor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width and not at the width of the
                // title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(ContextCompat.getColor(context, R.color.pcolor));
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // Keeps the indicator following the pager, both while swiping and when a page is selected.
        ViewPagerHelper.bind(binding.magicIndicator, binding.mainViewPager);
    }

    /**
     * 消息标签带上未读数，超过 99 显示 99+
     */
    private String tabTitle(int index) {
        // Only the message tab with a positive count gets a badge; every other tab, or a count of
        // 0 or less, shows the plain title.
        if (index != TAB_MESSAGE || unreadCount <= 0) {
            return tabTitles[index];
        }
        // For example, 5 gives 消息(5), 99 gives 消息(99), and 100 or more gives 消息(99+).
        return tabTitles[index] + "(" + (unreadCount < 100 ? String.valueOf(unreadCount) : "99+") + ")";
    }

    /**
     * 切换到指定的标签页，超出范围时不动
     */
    public void selectTab(int position) {
        if (position >= 0 && position < fragments.size()) {
            // The false means the jump happens without scroll animation. A position outside 0..4,
            // such as 7 from an intent, is ignored.
            binding.mainViewPager.setCurrentItem(position, false);
        }
    }

    /**
     * 会话列表的未读消息数变化时更新消息标签
     */
    public void updateMessageBadge(int count) {
        // Skips the rebuild when the count has not changed. notifyDataSetChanged calls
        // getTitleView again for every tab.
        if (unreadCount != count) {
            unreadCount = count;
            navigatorAdapter.notifyDataSetChanged();
        }
    }
}

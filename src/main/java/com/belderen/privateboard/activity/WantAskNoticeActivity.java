/*
 * Shows the ask-notice screen as a pager of WantAskAskerFragment pages, each built with a role
 * string. Every logged-in user gets the "asker" page. When the stored expert flag is true, an
 * "answerer" page is placed in front of it and the tab strip is linked to the pager. Building the
 * pager then starts loadFriendInfo, which fetches profile data for a fixed user id. It uses the
 * result to set the activity title and refresh the RongIM user-info cache.
 */
package com.belderen.privateboard.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityWantAskNoticeBinding;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.ui.fragment.WantAskAskerFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc   : 想问通知界面
 */

@SuppressLint("ValidFragment")
public class WantAskNoticeActivity extends BaseActivity {
    private String[] titles = {"我答", "我问"};
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private boolean isExpert;
    private ActivityWantAskNoticeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_want_ask_notice);

        //设置状态栏
        setupTopBar(binding.commonTopBar);
        // Nothing beyond the top bar is set up unless checkLogin(true) returns true.
        if(checkLogin(true)){
            initToolbar();
            initViewPager();
        }
    }

    private void initToolbar() {
        binding.commonTopBar.tvTitle.setText("想问通知");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new WantAskAskerFragment("asker"));
        viewPager = binding.viewPager;
        // A missing flag defaults to false, which gives the single-page non-expert layout.
        isExpert = (boolean) PreferenceUtils.getPreference(context, "isFendaExpert", false);
        if (isExpert){
            // Inserting at index 0 shifts the asker page to index 1. An expert therefore gets
            // [answerer, asker], matching the title order.
            fragments.add(0,new WantAskAskerFragment("answerer"));
            binding.tabLayout.setupWithViewPager(viewPager);
        }else {
            // Non-experts see only the asker page, so the tab strip is hidden instead of showing a
            // single tab.
            binding.tabLayout.setVisibility(View.GONE);
        }

        // The same titles array is passed in both layouts; only the number of fragments differs.
        RankPagerAdapter adapter = new RankPagerAdapter(titles, fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // The profile request starts only after the pager is attached, and only on the logged-in
        // path.
        loadFriendInfo();
    }

    public void loadFriendInfo() {
        String userId = "131313131313U";

        IMRequest request = RetrofitClient.getJsonRetrofit(this.context).create(IMRequest.class);
        Call<IMFriendSimpleInfoModel> call = request.getFriendSimpleInfo(new IMFriendDetailsRequest(userId));

        call.enqueue(new Callback<IMFriendSimpleInfoModel>() {
            @Override
            public void onResponse(Call<IMFriendSimpleInfoModel> call, Response<IMFriendSimpleInfoModel> response) {
                // Any RuntimeException from checkResponse, or from a null body or data, is printed
                // and otherwise ignored.
                try {
                    RetrofitClient.checkResponse(null, response);

                    IMFriendSimpleInfoModel.DataBean body = response.body().getData();

                    String title;
                    // Prefers a non-empty display name. Example: displayName "x" and name "y" give
                    // "x", while displayName null gives "y".
                    if (body.getDisplayName() != null && !TextUtils.isEmpty(body.getDisplayName())) {
                        title = body.getDisplayName();
                    } else {
                        title = body.getName();
                    }

                    WantAskNoticeActivity.this.setTitle(title);

                    UserInfo info = new UserInfo(body.getUserId(), title, Uri.parse(body.getPortraitUri()));
                    // Puts the resolved name and portrait into RongIM's user-info cache under the
                    // returned user id.
                    RongIM.getInstance().refreshUserInfoCache(info);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<IMFriendSimpleInfoModel> call, Throwable t) {
                // Failures are only logged; the title and cache stay as they were.
                LogUtils.e("TAG", "getFriendSimpleInfoByID onFailure=" + t.getMessage());
            }
        });
    }


}

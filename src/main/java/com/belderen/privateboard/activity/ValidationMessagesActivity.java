/*
 * Shows the verification-messages screen. After a login check, it builds a pager with a
 * friend-request page. When the stored created-group count is non-zero, it also adds a
 * group-request page and a tab strip. Building the pager also calls loadFriendInfo. That method
 * fetches profile data for a fixed user id in the background, sets the activity title from it, and
 * stores the same name and portrait in the RongIM user cache. All views are reached through the
 * binding created in onCreate, so the init methods only run after it.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityValidationMessagesBinding;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.ui.contacts.FriendRequestFragment;
import com.belderen.privateboard.im.ui.contacts.GroupRequestFragment;
import com.belderen.privateboard.me.tutorRanking.adapter.RankPagerAdapter;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc  : 验证消息界面
 */

public class ValidationMessagesActivity extends BaseActivity {
    private ActivityValidationMessagesBinding binding;
    private List<Fragment> fragments;
    /**
     * Tab labels ("friend verification", "group verification") are matched to pages by position.
     * The second label only has a page when the group fragment is added.
     */
    private String[] titles = {"好友验证", "群组验证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_validation_messages);

        // 设置状态栏
        setupTopBar(binding.topBar);

        // Toolbar, pager and profile request are set up only when checkLogin(true) returns true.
        // Otherwise only the top bar from setupTopBar is configured.
        if(checkLogin(true)){
            initToolbar();
            initViewPager();
        }
    }

    private void initToolbar() {
        binding.topBar.tvTitle.setText("验证消息");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new FriendRequestFragment());

        // A missing preference falls back to 0, which gives the single-page layout.
        int number = (int) PreferenceUtils.getPreference(context, "creatGroupCount", 0);

        // Example: a stored count of 3 gives two pages with a visible tab strip. A count of 0
        // leaves only the friend page, and the tab strip is hidden.
        if (number != 0) {
            fragments.add(new GroupRequestFragment());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }

        RankPagerAdapter adapter = new RankPagerAdapter(titles, fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);

        loadFriendInfo();
    }

    public void loadFriendInfo() {
        String userId = "151515151515U";

        IMRequest request = RetrofitClient.getJsonRetrofit(this.context).create(IMRequest.class);
        Call<IMFriendSimpleInfoModel> call = request.getFriendSimpleInfo(new IMFriendDetailsRequest(userId));

        // Retrofit runs the call in the background and delivers these callbacks on the Android
        // main thread, so the title can be set directly here.
        call.enqueue(new Callback<IMFriendSimpleInfoModel>() {
            @Override
            public void onResponse(Call<IMFriendSimpleInfoModel> call, Response<IMFriendSimpleInfoModel> response) {
                // Any RuntimeException is caught and only printed, leaving the title and cache
                // unchanged. This includes one thrown by checkResponse and a NullPointerException
                // from a null body or data.
                try {
                    RetrofitClient.checkResponse(null, response);

                    IMFriendSimpleInfoModel.DataBean body = response.body().getData();

                    String title;
                    // The display name wins when it is non-empty. Example: displayName "" and name
                    // "abc" give the title "abc".
                    if (body.getDisplayName() != null && !TextUtils.isEmpty(body.getDisplayName())) {
                        title = body.getDisplayName();
                    } else {
                        title = body.getName();
                    }

                    ValidationMessagesActivity.this.setTitle(title);

                    UserInfo info = new UserInfo(body.getUserId(), title, Uri.parse(body.getPortraitUri()));
                    // Stores the resolved name and portrait under the returned user id in RongIM's
                    // user-info cache.
                    RongIM.getInstance().refreshUserInfoCache(info);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<IMFriendSimpleInfoModel> call, Throwable t) {
                // Network or conversion failures are only logged, and nothing on screen changes.
                LogUtils.e("TAG", "getFriendSimpleInfoByID onFailure=" + t.getMessage());
            }
        });
    }
}

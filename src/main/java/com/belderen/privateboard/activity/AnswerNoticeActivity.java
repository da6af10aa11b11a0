/*
 * Shows the Q&A notice list in a fragment, and meanwhile refreshes one chat user's cached name and
 * avatar. onCreate sets the layout and top bar. Only when checkLogin(true) passes does it build
 * the title bar and add a QuestionListFragment, whose mode depends on the stored account type.
 * loadFragment then requests a fixed user's simple info. The reply supplies the activity title and
 * a new entry in RongIM's user info cache, so chat views can show the latest name and avatar.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityAnswerQuestionListBinding;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.ui.fragment.QuestionListFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerNoticeActivity extends BaseActivity {

    private ActivityAnswerQuestionListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer_question_list);
        setupTopBar(binding.topBar);
        // If the login check fails, neither the title bar nor the list is set up, and the friend
        // info request is not sent either.
        if (checkLogin(true)) {
            initTitleBar();
            loadFragment();
        }
    }

    private void loadFragment() {
        QuestionListFragment fragment;
        // The stored type "PUPIL" selects the asker view; any other value, including the ""
        // default when nothing is saved, selects the answerer view.
        if (((String) PreferenceUtils.getPreference(context, "type", "")).equals("PUPIL")) {
            fragment = QuestionListFragment.newInstance("asker");
        } else {
            fragment = QuestionListFragment.newInstance("answerer");
        }
            FragmentManager fragmentMan = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentMan.beginTransaction();
            // The fragment is added to R.id.container under the tag "content_fragment", which
            // findFragmentByTag can use to look it up later.
            transaction.add(R.id.container, fragment, "content_fragment");
            transaction.commit();
        // The friend info request runs only after the fragment transaction is committed, so it is
        // sent once per successful login check.
        loadFriendInfo();

    }

    private void initTitleBar() {
        binding.topBar.tvTitle.setText("答疑通知");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loadFriendInfo() {
        IMRequest imRequest = RetrofitClient.getJsonRetrofit(context). create
                (IMRequest.class);
        // Every call asks for the same user id written here.
        IMFriendDetailsRequest body = new IMFriendDetailsRequest("141414141414U");
        imRequest.getFriendSimpleInfo(body)
                .enqueue(new Callback<IMFriendSimpleInfoModel>() {
                    @Override
                    public void onResponse(Call<IMFriendSimpleInfoModel> call, Response<IMFriendSimpleInfoModel> response) {

                        try {
                            // A null context is passed, so checkResponse gets no activity to work
                            // with.
                            RetrofitClient.checkResponse(null, response);
                            IMFriendSimpleInfoModel.DataBean friendInfo = response.body().getData();
                            String newName;
                            // The display name is used only when it is neither null nor empty; for
                            // example, a display name of "" or null falls back to getName().
                            if (friendInfo.getDisplayName() == null){
                                newName = friendInfo.getName();
                            } else if (!TextUtils.isEmpty(friendInfo.getDisplayName())){
                                newName = friendInfo.getDisplayName();
                            }else{
                                newName = friendInfo.getName();
                            }
                            setTitle(newName);
                            UserInfo newUserInfo = new UserInfo(friendInfo.getUserId(),
                                    newName,
                                    Uri.parse(friendInfo.getPortraitUri()));
                            // The cache entry is keyed by the returned user id, so it replaces any
                            // earlier name and avatar cached for that id.
                            RongIM.getInstance().refreshUserInfoCache(newUserInfo);//刷新用户缓存数据
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<IMFriendSimpleInfoModel> call, Throwable t) {
                        // Network failures are only logged; the title and the cache stay as they
                        // were.
                        LogUtils.e("TAG","getFriendSimpleInfoByID onFailure="+t.getMessage());
                    }
                });
    }
}

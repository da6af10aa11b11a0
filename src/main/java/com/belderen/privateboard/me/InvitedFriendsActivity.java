/*
 * Shows the invitations the signed-in user has already sent. After the login check, initViews sets
 * the list's layout manager, and loadInvitedFriends then fetches the data asynchronously. The
 * adapter is created and attached only when a response passes checkResponse, so the list stays
 * empty until then and on any error.
 */
package com.belderen.privateboard.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityInvitedFriendsBinding;
import com.belderen.privateboard.me.model.InvitedFriends;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitedFriendsActivity extends BaseActivity {

    private List<InvitedFriends.DataBean> invitedFriends = new ArrayList<>();
    private InvitedFriendsAdapter friendsAdapter;
    private ActivityInvitedFriendsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invited_friends);
        setupTopBar(binding.commonTopBar);
        // A failed login check stops setup here, so nothing is loaded.
        if (!checkLogin(true)) return;
        initViews();
        loadInvitedFriends();
    }

    private void loadInvitedFriends() {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(context).create(MeRequest.class);
        meRequest.getInvitedFriends().enqueue(new Callback<InvitedFriends>() {
            @Override
            public void onResponse(Call<InvitedFriends> call, Response<InvitedFriends> response) {
                try {
                    RetrofitClient.checkResponse(null, response);

                    // Replaces the field with the server's list instead of filling the existing
                    // one, and a fresh adapter is attached for it.
                    invitedFriends = response.body().getData();
                    friendsAdapter = new InvitedFriendsAdapter(invitedFriends, context);
                    binding.rvContacts.setAdapter(friendsAdapter);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The error message is shown as a toast, and the list keeps whatever it showed
                    // before.
                    messageHelper.showToast(context, 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InvitedFriends> call, Throwable t) {
                t.printStackTrace();
                LogUtils.e("TAG", "Throwable========" + t.getMessage());
                showNetworkError();
            }
        });
    }

    private void initViews() {
        binding.commonTopBar.tvTitle.setText("");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set up front because the adapter arrives later, in the response
        // callback.
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
    }
}

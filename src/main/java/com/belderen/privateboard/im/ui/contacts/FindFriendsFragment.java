/*
 * Shows the add-friend screen. onCreateView inflates the layout, creates the IMRequest service,
 * wires the four buttons to onClick and sends the recommended-users call. When a non-empty list
 * comes back, the header appears and a RecyclerView shows the list. A tap on a row opens
 * IMFriendDetailsActivity for that user, and a tap on its add button calls sendFriendRequest,
 * which marks the button selected on success so later taps are ignored. onClick opens the search
 * or invite screen, or shares a link built from stored preferences.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentImFindFriendsBinding;
import com.belderen.privateboard.im.model.AddIMFriendModel;
import com.belderen.privateboard.im.model.AddIMfriendRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RecommendFriendsModel;
import com.belderen.privateboard.im.model.RecommendFriendsRequest;
import com.belderen.privateboard.im.ui.adapter.RecommendFriendsAdapter;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.im.ui.activity.ImSearchActivity;
import com.belderen.privateboard.me.InviteFriendsActivity;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ShareUtils;
import com.belderen.privateboard.widget.LoadingDialog2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加朋友 fragment
 */
public class FindFriendsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentImFindFriendsBinding binding;
    /**
     * Created in onCreateView before setupRecommendFriends runs, since the load sends its call
     * through this field.
     */
    private IMRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_find_friends, container, false);
        request = RetrofitClient.getJsonRetrofit(getContext()).create(IMRequest.class);
        bindClickListeners();
        setupRecommendFriends();
        return binding.getRoot();
    }

    private void setupRecommendFriends() {
        loadRecommendFriends();
    }

    private void loadRecommendFriends() {
        // This local shadows the field of the same name, which is why the next line reaches the
        // service as this.request.
        final RecommendFriendsRequest request = new RecommendFriendsRequest(5);

        this.request.getRecommendFriends(request).enqueue(new Callback<RecommendFriendsModel>() {
            @Override
            public void onResponse(Call<RecommendFriendsModel> call, final Response<RecommendFriendsModel> response) {
                try {
                    // Any RuntimeException from here on, such as one thrown by checkResponse or
                    // one caused by a null body, is caught below and only logged, so the list is
                    // left empty.
                    RetrofitClient.checkResponse(null, response);

                    // Null or empty data leaves the header as the layout sets it and the
                    // RecyclerView with no adapter.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        binding.recommendHeader.setVisibility(View.VISIBLE);
                        RecommendFriendsAdapter adapter = new RecommendFriendsAdapter(response.body().getData());
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recyclerView.setAdapter(adapter);

                        adapter.setOnItemClickListener(new RecommendFriendsAdapter.OnRecommendActionListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getContext(), IMFriendDetailsActivity.class);
                                // The position indexes the same response list the adapter was
                                // built from, so each row maps to its own user.
                                intent.putExtra("userId", response.body().getData().get(position).getUserId());
                                startActivity(intent);
                            }

                            @Override
                            public void onAddClick(View view, int position) {
                                // A selected button means a request for this user already
                                // succeeded; sendFriendRequest sets the flag, so repeat taps send
                                // nothing.
                                if (!view.isSelected()) {
                                    String userId = response.body().getData().get(position).getUserId();
                                    sendFriendRequest(view, userId);
                                }
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "getRecommendFriends RuntimeException = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RecommendFriendsModel> call, Throwable t) {
                LogUtils.e("TAG", "getRecommendFriends Throwable = " + t.getMessage());
            }
        });
    }

    private void sendFriendRequest(final View view, final String userId) {
        // The loading dialog shown here is dismissed first in both callbacks, whatever the
        // outcome.
        LoadingDialog2.getInstance(context).show();
        request.addIMFriend(new AddIMfriendRequest(userId)).enqueue(new Callback<AddIMFriendModel>() {
            @Override
            public void onResponse(Call<AddIMFriendModel> call, Response<AddIMFriendModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Only on success does the button turn selected, lose its padding and read
                    // waiting_for_validation; the cast below expects the add view to be a
                    // TextView.
                    view.setSelected(true);
                    view.setPadding(0,0,0,0);
                    ((TextView) view).setText(getContext().getString(R.string.waiting_for_validation));
                }catch (RuntimeException e) {
                    e.printStackTrace();
                    // The button stays unselected on error, so the user can tap it again.
                    helper.showError(getContext(), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMFriendModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                helper.showNetworkError(getContext());
            }
        });
    }

    private void bindClickListeners() {
        binding.tvSearch.setOnClickListener(this);
        binding.tvAddContactFriends.setOnClickListener(this);
        binding.tvAddWechatFriends.setOnClickListener(this);
        binding.tvAddQqFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All share values are read on each click, even for the search and invite buttons that
        // ignore them. With a stored shareurl of u and a user id of 7, the link is u?userId=7.
        String shareUrl = PreferenceUtils.getPreference(context, "shareurl", "")
                + "?userId=" + PreferenceUtils.getUserId(context);
        String shareContent = (String) PreferenceUtils.getPreference(context, "sharecontent", "");
        String realName = (String) PreferenceUtils.getPreference(context, "realname", "");
        // A real name containing an asterisk is left out: realname R with sharetitle T gives RT,
        // while R* gives just T.
        String shareTitle = (realName.contains("*") ? "" : realName) + PreferenceUtils.getPreference(context, "sharetitle", "");

        Intent intent;
        // Only the four bound buttons reach this switch; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.tv_search:
                intent = new Intent(getContext(), ImSearchActivity.class);
                intent.putExtra("action", "搜索昵称/手机号码");
                startActivity(intent);
                break;
            case R.id.tv_add_contact_friends:
                startActivity(new Intent(getContext(), InviteFriendsActivity.class));
                break;
            case R.id.tv_add_wechat_friends:
                ShareUtils.shareWeixin(getActivity(), helper, shareUrl, null, shareContent, shareTitle);
                break;
            case R.id.tv_add_qq_friends:
                ShareUtils.shareQq(getActivity(), helper, shareUrl, null, shareContent, shareTitle);
                break;
        }
    }
}

/*
 * Lists pending friend requests and lets the user accept them. onCreateView inflates the layout,
 * creates the IMRequest service, caches the list and empty views in initViews, then loads the
 * requests under a loading dialog. A non-empty list fills the ListView through ApplyFriendAdapter,
 * while an empty one hides the list and shows the empty text. Tapping a row opens that user's
 * details. Tapping its status button calls acceptFriend, which on success marks the button
 * selected and shows the added text.
 */
package com.belderen.privateboard.im.ui.contacts;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentNewFriendlistBinding;
import com.belderen.privateboard.im.model.AddIMFriendModel;
import com.belderen.privateboard.im.model.AddIMfriendRequest;
import com.belderen.privateboard.im.model.ApplyFriendListModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.ui.adapter.ApplyFriendAdapter;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 好友申请列表
 */
public class FriendRequestFragment extends BaseFragment {

    //待验证好友列表
    private FragmentNewFriendlistBinding binding;
    /**
     * Set in initViews and read by the load callback, so initViews has to run before
     * loadApplyFriends.
     */
    private ListView listView;
    private TextView emptyView;

    private IMRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_friendlist, container, false);
        // context here is an inherited field, not getContext(), as in the dialog and helper calls
        // below.
        request = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
        initViews();
        loadApplyFriends();
        return binding.getRoot();
    }

    protected void initViews() {
        listView = binding.listView;
        emptyView = binding.tvEmpty;
    }

    /**
     * 拉取好友申请列表
     */
    private void loadApplyFriends() {
        LoadingDialog2.getInstance(context).show();
        request.getApplyFriendList().enqueue(new Callback<ApplyFriendListModel>() {
            @Override
            public void onResponse(Call<ApplyFriendListModel> call, Response<ApplyFriendListModel> response) {
                // The dialog is closed before the body is checked, so it goes away on every
                // outcome.
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Kept final so the listener below can index it by the tapped position.
                    final List<ApplyFriendListModel.DataBean> applyFriends = response.body().getData();
                    // Null data makes isEmpty throw, and the catch then shows a warning instead of
                    // the empty view.
                    if (!applyFriends.isEmpty()) {
                        final ApplyFriendAdapter adapter = new ApplyFriendAdapter(context, applyFriends);
                        listView.setAdapter(adapter);
                        //listview item点击事件监听
                        adapter.setListener(new ApplyFriendAdapter.ApplyFriendListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(context, IMFriendDetailsActivity.class);
                                intent.putExtra("userId", applyFriends.get(position).getUserId());
                                startActivity(intent);
                            }

                            @Override
                            public void onStatusClick(View view, int position) {
                                // Selected marks a request already accepted by acceptFriend, so
                                // another tap sends nothing.
                                if (!view.isSelected()) {
                                    String userId = applyFriends.get(position).getUserId();
                                    acceptFriend(view, userId);
                                }
                            }
                        });
                    } else {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LoadingDialog2.getInstance(context).dismiss();
                    // Any RuntimeException, including one from checkResponse, shows this fixed
                    // warning text rather than the exception message.
                    helper.showWarning(context, "拉取消息失败");
                }
            }

            @Override
            public void onFailure(Call<ApplyFriendListModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                helper.showNetworkError(context);
            }
        });
    }

    /**
     * 接收好友请求
     *
     * @param userId 用户id
     */
    private void acceptFriend(final View view, String userId) {
        // The dialog shown here is dismissed at the start of both callbacks.
        LoadingDialog2.getInstance(context).show();
        request.agreeFriend(new AddIMfriendRequest(userId)).enqueue(new Callback<AddIMFriendModel>() {
            @Override
            public void onResponse(Call<AddIMFriendModel> call, Response<AddIMFriendModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Only a checked success marks the button selected, clears its padding and
                    // sets the added text; the cast expects a TextView.
                    view.setSelected(true);
                    view.setPadding(0,0,0,0);
                    ((TextView) view).setText(context.getString(R.string.added));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On error the button stays unselected, so the user can try again.
                    helper.showError(context, "添加失败");
                }
            }

            @Override
            public void onFailure(Call<AddIMFriendModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                // A transport failure also leaves the button tappable.
                helper.showNetworkError(context);
            }
        });
    }
}

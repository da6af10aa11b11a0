/*
 * Lists pending requests to join groups and lets the user approve them. onCreateView inflates the
 * shared new-friend-list layout, creates the IMRequest service, caches the list and empty views,
 * then loads the requests. A non-empty list is stored in groups and shown through adapter. Tapping
 * a row's status button calls agreeJoinGroup, which on success removes that request from groups
 * and refreshes the list. An empty list hides the ListView and shows the empty text.
 */
package com.belderen.privateboard.im.ui.contacts;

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
import com.belderen.privateboard.im.model.ApplyGroupListModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.ui.adapter.ApplyGroupAdapter;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.request.ConsentJoinGroupRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 入群申请信息
 */
public class GroupRequestFragment extends BaseFragment {

    //待验证群列表
    private FragmentNewFriendlistBinding binding;
    private ListView listView;
    private TextView emptyView;

    private IMRequest request;
    /**
     * Shared by the load callback and agreeJoinGroup. The adapter is built on this same list, so
     * removing an entry and notifying adapter drops its row.
     */
    private List<ApplyGroupListModel.DataBean> groups;
    private ApplyGroupAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_friendlist, container, false);
        // Both the service and initViews must be ready before loadApplyGroups, whose callback uses
        // them.
        request = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
        initViews();
        loadApplyGroups();
        return binding.getRoot();
    }

    protected void initViews() {
        listView = binding.listView;
        emptyView = binding.tvEmpty;
    }

    /**
     * 拉取入群申请列表
     */
    private void loadApplyGroups() {
        LoadingDialog2.getInstance(context).show();
        request.getApplyGroupList().enqueue(new Callback<ApplyGroupListModel>() {
            @Override
            public void onResponse(Call<ApplyGroupListModel> call, Response<ApplyGroupListModel> response) {
                // Dismissed before the body is checked, so the dialog closes on every outcome.
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    groups = response.body().getData();
                    // Null data makes isEmpty throw; the catch then shows the exception message
                    // instead of the empty view.
                    if (!groups.isEmpty()) {
                        adapter = new ApplyGroupAdapter(context, groups);
                        listView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ApplyGroupAdapter.OnApplyActionListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                            }

                            @Override
                            public void onStateClick(View view, int position) {
                                if (!view.isSelected()) {
                                    // Selected is set before the call and cleared on every
                                    // outcome, so it blocks a second tap while that row's request
                                    // is in flight.
                                    view.setSelected(true);
                                    agreeJoinGroup(view, position);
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
                    helper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApplyGroupListModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                helper.showNetworkError(context);
            }
        });
    }

    /**
     * 接收成员加入群聊
     *
     * @param view     group item的视图
     * @param position 点击的item的位置
     */
    private void agreeJoinGroup(final View view, final int position) {
        // The entry is read when the tap happens; the response later removes that same entry.
        final ApplyGroupListModel.DataBean item = groups.get(position);
        // Unlike the other requests on these screens, no loading dialog is shown here; the
        // selected flag alone marks the pending call.
        String userId = item.getUserId();
        String groupId = item.getGroupId();
        request.consentJoinGroup(new ConsentJoinGroupRequest(userId, groupId)).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    helper.showSuccess(context, "已同意");
                    //给出操作提示后去除该项申请
                    groups.remove(item);
                    // After the refresh the ListView may bind this row view to another entry, so
                    // its flag is cleared to leave that row tappable.
                    view.setSelected(false);
                    adapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On a rejected response the flag is cleared so the same request can be
                    // approved again.
                    view.setSelected(false);
                    helper.showError(context, "添加失败");
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                // A network failure likewise clears the flag, allowing a retry.
                view.setSelected(false);
                helper.showNetworkError(context);
            }
        });
    }

}

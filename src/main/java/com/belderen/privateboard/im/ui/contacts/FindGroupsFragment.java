/*
 * Shows the find-group screen. onCreateView inflates the layout, creates the IMRequest service,
 * binds the search and create-group buttons and asks the server for recommended groups. A
 * non-empty result shows the header and fills a RecyclerView. Tapping a row's add button calls
 * sendGroupRequest with that group's id, which on success marks the button selected so later taps
 * are ignored. The search button opens ImSearchActivity and the other button opens
 * CreateGroupActivity.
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
import com.belderen.privateboard.databinding.FragmentImFindGroupBinding;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.AddIMGroupRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RecommendFriendsRequest;
import com.belderen.privateboard.im.model.RecommendGroupsModel;
import com.belderen.privateboard.im.ui.adapter.RecommendGroupAdapter;
import com.belderen.privateboard.im.ui.activity.CreateGroupActivity;
import com.belderen.privateboard.im.ui.activity.ImSearchActivity;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindGroupsFragment extends BaseFragment {

    private FragmentImFindGroupBinding binding;
    /**
     * Both fields are set in onCreateView and read later by the network callbacks.
     */
    private IMRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_find_group, container, false);
        // The service must exist before setupRecommendGroups runs, because its call is sent
        // through it.
        request = RetrofitClient.getJsonRetrofit(getContext()).create(IMRequest.class);
        bindClickListeners();
        setupRecommendGroups();
        return binding.getRoot();
    }

    private void setupRecommendGroups() {
        loadRecommendGroups();
    }

    private void loadRecommendGroups() {
        // The request object is the same RecommendFriendsRequest type the friends screen uses,
        // also built with 5.
        request.getRecommendGroups(new RecommendFriendsRequest(5)).enqueue(new Callback<RecommendGroupsModel>() {
            @Override
            public void onResponse(Call<RecommendGroupsModel> call, final Response<RecommendGroupsModel> response) {
                try {
                    // A RuntimeException from checkResponse or from a null body lands in the catch
                    // below, which only logs it and leaves the list without an adapter.
                    RetrofitClient.checkResponse(null, response);

                    // Null or empty data skips the header and adapter setup entirely.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        binding.recommendHeader.setVisibility(View.VISIBLE);
                        RecommendGroupAdapter adapter = new RecommendGroupAdapter(response.body().getData());
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recyclerView.setAdapter(adapter);

                        adapter.setListener(new RecommendGroupAdapter.RecommendGroupListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                            }

                            @Override
                            public void onAddClick(View view, int position) {
                                // Selected means a join request for this group already succeeded,
                                // so a second tap is ignored.
                                if (!view.isSelected()) {
                                    // The position indexes the response list the adapter was built
                                    // from, so the id matches the tapped row.
                                    String groupId = response.body().getData().get(position).getGroupId();
                                    sendGroupRequest(view, groupId);
                                }
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "getRecommendGroups RuntimeException = " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<RecommendGroupsModel> call, Throwable t) {
                LogUtils.e("TAG", "getRecommendGroups Throwable = " + t.getMessage());
            }
        });
    }

    private void sendGroupRequest(final View view, final String groupId) {
        // The loading dialog is dismissed first in both callbacks, so it closes whatever happens.
        LoadingDialog2.getInstance(context).show();
        request.addIMGroup(new AddIMGroupRequest(groupId)).enqueue(new Callback<AddIMGroupModel>() {
            @Override
            public void onResponse(Call<AddIMGroupModel> call, Response<AddIMGroupModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // On success the button becomes selected, drops its padding and shows
                    // waiting_for_validation; the cast expects a TextView.
                    view.setSelected(true);
                    view.setPadding(0,0,0,0);
                    ((TextView) view).setText(getContext().getString(R.string.waiting_for_validation));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On error the button keeps its state and stays tappable, and the exception
                    // message is shown.
                    helper.showError(getContext(), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                helper.showNetworkError(getContext());
            }
        });
    }

    private void bindClickListeners() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ImSearchActivity.class);
                // The action extra carries the text passed to the search screen; the friends
                // screen passes a different one.
                intent.putExtra("action", "输入群组关键字或群号");
                startActivity(intent);
            }
        });
        binding.tvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed to the create-group screen.
                Intent intent = new Intent(getContext(), CreateGroupActivity.class);
                startActivity(intent);
            }
        });
    }

}

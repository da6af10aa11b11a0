package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentCopyRightBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.CopyRightItemsBean;
import com.belderen.privateboard.roadshow.model.CopyRightModel;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.CopyRightAdapter;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 路演详情-版权及知识产权
 */

@SuppressLint("ValidFragment")
public class CopyRightFragment extends BaseFragment {
    private FragmentCopyRightBinding binding;
    private String showId;
    private RoadshowRequest request;

    /**
     * Same list instance the adapter is built with; the response callback appends to it.
     */
    private List<CopyRightItemsBean> copyRightItems;
    private CopyRightAdapter copyRightAdapter;

    public CopyRightFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_copy_right, parent, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupListeners();
        setupRecyclerView();
        loadCopyRight();
        return binding.getRoot();
    }

    private void setupListeners() {

    }

    private void setupRecyclerView() {
        copyRightItems = new ArrayList<>();
        copyRightAdapter = new CopyRightAdapter(copyRightItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(copyRightAdapter);
    }

    private void loadCopyRight() {
        Call<CopyRightModel> call = request.copyRightDetail(new RoadshowDetailRequest(showId));
        call.enqueue(new Callback<CopyRightModel>() {
            @Override
            public void onResponse(Call<CopyRightModel> call, Response<CopyRightModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    String str = response.body().getData().getCopyRight();
                    // When the string is empty or null neither branch runs, so llListEmpty keeps
                    // whatever visibility the layout gives it.
                    if (!TextUtils.isEmpty(str)) {
                        List<CopyRightItemsBean> items = JsonUtil.parseArray(str, CopyRightItemsBean.class);
                        // A parse that returns null or an empty list counts as no entries and
                        // shows the placeholder.
                        if (items != null && !items.isEmpty()) {
                            binding.llListEmpty.setVisibility(View.GONE);
                            copyRightItems.addAll(items);
                            copyRightAdapter.notifyDataSetChanged();
                        }else {
                            binding.llListEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The exception message is logged and then shown to the user through helper.
                    LogUtils.e("TAG", "ShowNewsFragment Exception==========" + e.getMessage());
                    helper.showMessage(e.getMessage());
                } catch (HttpException e) {
                    // HttpException is caught separately because it is not a RuntimeException; it
                    // is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CopyRightModel> call, Throwable t) {
                // Called when no response arrived at all; handling is shared in BaseFragment.
                handleRequestFailure();
            }
        });
    }
}

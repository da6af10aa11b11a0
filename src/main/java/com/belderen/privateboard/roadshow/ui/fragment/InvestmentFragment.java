/*
 * Shows the investment entries of one roadshow, loaded once when the view is created. onCreateView
 * creates the request service and the RecyclerView with its fragment-owned list before
 * loadInvestment enqueues the call, because the callback appends parsed items to that list and
 * notifies the adapter. The response carries the entries as a JSON-array string that is parsed
 * into InvestmentItemsBean objects. An empty string or an empty parse result leaves the list as it
 * was.
 */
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
import com.belderen.privateboard.databinding.FragmentInvestmentBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.InvestmentItemsBean;
import com.belderen.privateboard.roadshow.model.InvestmentModel;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.InvestmentListAdapter;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 路演详情-投资信息
 */

@SuppressLint("ValidFragment")
public class InvestmentFragment extends BaseFragment {
    private FragmentInvestmentBinding binding;
    /**
     * Roadshow id from the constructor, sent with the investment request.
     */
    private String showId;
    private RoadshowRequest request;

    /**
     * Created in setupRecyclerView and handed to the adapter; the response callback appends to
     * this same instance.
     */
    private List<InvestmentItemsBean> investmentItems;
    private InvestmentListAdapter investmentAdapter;

    public InvestmentFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_investment, parent, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupListeners();
        setupRecyclerView();
        loadInvestment();
        return binding.getRoot();
    }

    private void setupListeners() {

    }

    private void setupRecyclerView() {
        investmentItems = new ArrayList<>();
        investmentAdapter = new InvestmentListAdapter(investmentItems);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(investmentAdapter);
    }

    private void loadInvestment() {
        Call<InvestmentModel> call = request.investmentDetail(new RoadshowDetailRequest(showId));
        call.enqueue(new Callback<InvestmentModel>() {
            @Override
            public void onResponse(Call<InvestmentModel> call, Response<InvestmentModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The investment entries come as JSON text; a null body or data throws a
                    // NullPointerException, handled by the RuntimeException branch.
                    String str = response.body().getData().getInvestment();

                    if (!TextUtils.isEmpty(str)) {
                        List<InvestmentItemsBean> items = JsonUtil.parseArray(str, InvestmentItemsBean.class);
                        if (items != null && !items.isEmpty()) {
                            investmentItems.addAll(items);
                            investmentAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The exception message is logged and also shown to the user through helper.
                    LogUtils.e("TAG", "ShowNewsFragment Exception==========" + e.getMessage());
                    helper.showMessage(e.getMessage());
                } catch (HttpException e) {
                    // HttpException is caught on its own because it is not a RuntimeException; it
                    // is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<InvestmentModel> call, Throwable t) {
                // Runs when no response arrived; handling is shared in BaseFragment.
                handleRequestFailure();
            }
        });
    }
}

/*
 * Fetches the text details of one show and fills four text views with them. onCreateView inflates
 * the binding and builds the Retrofit service before loadLightspot starts the request, since the
 * callback needs both. The asynchronous callback copies four text fields of the response data into
 * their views, or reports the error.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentRoadshowLightspotBinding;
import com.belderen.privateboard.roadshow.model.CompanyLightspotModel;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lint's ValidFragment check is suppressed because the show id is passed through a non-default
 * constructor instead of fragment arguments.
 */
@SuppressLint("ValidFragment")
public class RoadshowLightspotFragment extends BaseFragment {
    private FragmentRoadshowLightspotBinding binding;
    private RoadshowRequest request;
    private String showId;

    public RoadshowLightspotFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_lightspot, container, false);
        // Built before loadLightspot runs, because loadLightspot uses it straight away.
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupViews();
        setupListeners();
        loadLightspot();
        return binding.getRoot();
    }

    private void setupViews() {
        
    }

    private void setupListeners() {

    }

    private void loadLightspot() {
        request.showLightspot(new RoadshowDetailRequest(showId)).enqueue(new Callback<CompanyLightspotModel>() {
            @Override
            public void onResponse(Call<CompanyLightspotModel> call, Response<CompanyLightspotModel> response) {
                try {
                    // Any RuntimeException thrown here goes to the catch below, including one from
                    // checkResponse on a rejected response or one from reading the body. When that
                    // happens no view is changed.
                    RetrofitClient.checkResponse(null, response);
                    CompanyLightspotModel.DataBean data = response.body().getData();
                    binding.investLightspotText.setText(data.getInvestLightspot());
                    binding.industryAnalysisText.setText(data.getIndustryAnalysis());
                    binding.coreProductText.setText(data.getCoreProduct());
                    binding.strategicPlanningText.setText(data.getStrategicPlanning());
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                    // The exception message is shown to the user, and the four text views keep
                    // whatever text they had before.
                    helper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CompanyLightspotModel> call, Throwable t) {
                // Only failures with no usable response arrive here, and they go to the base
                // class's shared failure handler.
                handleRequestFailure();
            }
        });
    }
}

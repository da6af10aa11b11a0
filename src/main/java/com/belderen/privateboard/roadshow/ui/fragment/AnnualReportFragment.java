/*
 * Shows a roadshow's yearly financial figures: a horizontal list of annual report cards, a
 * balance-sheet block and a cash-flow block. The showId given to the constructor is the only
 * input. onCreateView binds the layout, creates the Retrofit service and configures the list, then
 * setupAdapter calls loadReport to issue one request. The response carries each section as its own
 * JSON string and each is parsed separately, so an empty string leaves that section blank without
 * affecting the others. Errors while parsing or displaying are logged, with runtime errors also
 * shown as a message, and a network failure only calls cancelHelper.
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
import com.belderen.privateboard.databinding.FragmentAnnualReportBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.AnnualReportDataBean;
import com.belderen.privateboard.roadshow.model.AnnualReportModel;
import com.belderen.privateboard.roadshow.model.BalanceSheetDataBean;
import com.belderen.privateboard.roadshow.model.CashFlowStatementDataBean;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.AnnualReportAdapter;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 路演详情页面「年度数据Fragment」
 */

@SuppressLint("ValidFragment")
public class AnnualReportFragment extends BaseFragment {

    private FragmentAnnualReportBinding binding;

    private AnnualReportAdapter adapter;

    /**
     * Shared with the adapter; the response appends to this list and then notifies the adapter
     * instead of building a new one.
     */
    private List<AnnualReportDataBean> reports = new ArrayList<>();

    private String showId; //用于网络请求的路演id，由外部传入

    private RoadshowRequest request;

    /**
     * The id is held in a field rather than an arguments bundle, and every request this fragment
     * makes uses it.
     */
    public AnnualReportFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_annual_report, container, false);
        // Created before setupAdapter because loadReport, reached from there, calls it.
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        initRecycler();
        setupAdapter();
        return binding.getRoot();
    }

    private void initRecycler() {
        // Horizontal, so the annual report cards scroll sideways.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setFocusable(false);
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setupAdapter() {
        //清空数据
        reports.clear();
        //动态计算adapter item宽度，使其占用屏幕宽度减去边距后的2/3
        int widthPixels = DensityUtils.getScreenWidth(); //获取屏幕宽度
        int margin = DensityUtils.dp2px(65.0);
        int width = widthPixels - margin;
        // Multiplying before dividing keeps the integer result close: on a 1080 px screen where 65
        // dp is 195 px, this gives 885, then 885 * 2 / 3 = 590 px per card.
        width = width * 2 / 3;

        adapter = new AnnualReportAdapter(reports, width);
        binding.recyclerView.setAdapter(adapter);
        //请求网络数据
        loadReport();
    }

    private void loadReport() {
        request.annualReportDetail(new RoadshowDetailRequest(showId)).enqueue(new Callback<AnnualReportModel>() {
            @Override
            public void onResponse(Call<AnnualReportModel> call, Response<AnnualReportModel> response) {
                try {
                    // A HttpException from here is only logged. Any RuntimeException, including
                    // one from a null body or data bean, is logged and shown as a message.
                    RetrofitClient.checkResponse(null, response);
                    AnnualReportModel.DataBean dataBean = response.body().getData();
                    //年度报表
                    if (!TextUtils.isEmpty(dataBean.getAnnualReport())) {
                        // The annual reports arrive as a JSON array string inside the data bean
                        // and are parsed into a list; a null or empty result leaves the cards
                        // unchanged.
                        List<AnnualReportDataBean> results = JsonUtil.parseArray(dataBean.getAnnualReport(), AnnualReportDataBean.class);
                        if (results != null && !results.isEmpty()) {
                            reports.addAll(results);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    //资产负债表
                    if (!TextUtils.isEmpty(dataBean.getLiabilities())) {
                        BalanceSheetDataBean liability = JsonUtil.parseObject(dataBean.getLiabilities(), BalanceSheetDataBean.class);
                        if (liability != null) {
                            // Reads nested detail data. If that is absent, the resulting exception
                            // goes to the RuntimeException handler and the cash-flow section below
                            // is not filled.
                            BalanceSheetDataBean.DetailDataBean.BalanceSheetBean balanceSheet = liability.getDetailData().getBalanceSheet();
                            binding.tvFixedAssets.setText(balanceSheet.getFixedAssets());
                            binding.tvTotalAssets.setText(balanceSheet.getTotalAssets());
                            binding.tvTotalCurrentLiabilities.setText(balanceSheet.getTotalCurrentLiabilities());
                            binding.tvTotalLongTermLiabilities.setText(balanceSheet.getTotalLongTermLiabilities());
                            binding.tvTotalLiabilities.setText(balanceSheet.getTotalLiabilities());
                        }
                    }

                    //金流状况
                    if (!TextUtils.isEmpty(dataBean.getCashFlows())) {
                        // Parsed the same way as the balance sheet and shown in three text fields.
                        CashFlowStatementDataBean cashFlows = JsonUtil.parseObject(dataBean.getCashFlows(), CashFlowStatementDataBean.class);
                        if (cashFlows != null) {
                            CashFlowStatementDataBean.DetailDataBean.CashFlowStatementBean cashFlowStatement = cashFlows.getDetailData().getCashFlowStatement();
                            binding.tvNetCashFlows.setText(cashFlowStatement.getNetCashFlows());
                            binding.tvInvestingNetCashFlow.setText(cashFlowStatement.getInvestingNetCcashFlow());
                            binding.tvFinancingNetCashFlows.setText(cashFlowStatement.getFinancingNetCashFlows());
                        }
                    }

                } catch (HttpException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    helper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AnnualReportModel> call, Throwable t) {
                // No message and no retry; all three sections stay empty.
                cancelHelper();
            }
        });
    }
}

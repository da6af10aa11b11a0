/*
 * Shows a company's registration details for a roadshow in three collapsible sections: basic
 * information, shareholders and change records. onCreateView binds the layout, creates the
 * Retrofit service, wires the section header toggles, sets up the two empty lists and fires one
 * businessInfo request for the showId passed to the constructor. The response fills the plain text
 * fields directly. Shareholders and change records come as JSON array strings, which are parsed
 * and appended to the lists already held by their adapters. Each header toggles its section with
 * ExpandAnimHelper, using a height measured on the first tap and cached in a field.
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
import com.belderen.privateboard.databinding.FragmentBusinessInfoBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.BusinessInfoModel;
import com.belderen.privateboard.roadshow.model.ChangeRecordsItemsBean;
import com.belderen.privateboard.roadshow.model.ShareholderItemsBean;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.ChangeRecordsAdapter;
import com.belderen.privateboard.roadshow.ui.adapter.ShareholderAdapter;
import com.belderen.privateboard.utils.ExpandAnimHelper;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 在线路演详情 -- 工商信息
 */

@SuppressLint("ValidFragment")
public class BusinessInfoFragment extends BaseFragment {

    private FragmentBusinessInfoBinding binding;

    // 股东
    private List<ShareholderItemsBean> shareholders;
    /**
     * Built on the shareholders list instance, so appending to that list and notifying updates the
     * rows.
     */
    private ShareholderAdapter shareholderAdapter;
    //记录第一项展开后的高度，必须在内容加载完成后才能得到该高度，所以直接保存，避免重复获取高度
    private int firstHeight = -1;

    // 变更记录
    private List<ChangeRecordsItemsBean> changeRecords;
    private ChangeRecordsAdapter changeAdapter;
    /**
     * Cached height of the shareholder list, used by the shareholder header toggle; -1 means it
     * has not been measured yet.
     */
    private int secondHeight = -1;

    /**
     * Cached height of the change-records list, measured on the first tap of its header; -1 means
     * it has not been measured yet.
     */
    private int thirdHeight = -1;

    private RoadshowRequest request;
    /**
     * Every request this fragment makes uses this id, which is held in a field rather than an
     * arguments bundle.
     */
    private String showId; //外部传入，请求网络数据


    public BusinessInfoFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_info, container, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);

        initToggles();
        initLists();

        loadBusinessInfo();

        return binding.getRoot();
    }


    private void initToggles() {
        binding.infoHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks a height not yet measured. The section's current height is taken on the
                // first tap and reused for every later toggle of this section.
                if (firstHeight == -1)
                    firstHeight = binding.infoContent.getHeight();
                ExpandAnimHelper.create(context, binding.infoContent, binding.infoArrow, firstHeight).toggle();
            }
        });

        binding.shareholderHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondHeight == -1)
                    secondHeight = binding.rvShareholders.getHeight();
                // Same caching rule, with secondHeight holding the shareholder list's height.
                ExpandAnimHelper.create(context, binding.rvShareholders, binding.shareholderArrow, secondHeight).toggle();
            }
        });

        binding.changeRecordsHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdHeight == -1)
                    thirdHeight = binding.rvChangeRecords.getHeight();
                // Same caching rule, with thirdHeight holding the change-records list's height.
                ExpandAnimHelper.create(context, binding.rvChangeRecords, binding.changeRecordsArrow, thirdHeight).toggle();
            }
        });
    }

    /**
     * Both lists are created empty and handed to their adapters before the request is sent, so the
     * response can append and notify without replacing the adapters.
     */
    private void initLists() {
        //股东
        shareholders = new ArrayList<>();
        shareholderAdapter = new ShareholderAdapter(shareholders);
        binding.rvShareholders.setLayoutManager(new LinearLayoutManager(context));
        binding.rvShareholders.setAdapter(shareholderAdapter);

        //变更记录
        changeRecords = new ArrayList<>();
        changeAdapter = new ChangeRecordsAdapter(changeRecords);
        binding.rvChangeRecords.setLayoutManager(new LinearLayoutManager(context));
        binding.rvChangeRecords.setAdapter(changeAdapter);
    }

    private void loadBusinessInfo() {
        // Called once from onCreateView, after initLists, because the callback appends to the
        // lists and adapters created there.
        request.businessInfo(new RoadshowDetailRequest(showId)).enqueue(new Callback<BusinessInfoModel>() {
            @Override
            public void onResponse(Call<BusinessInfoModel> call, Response<BusinessInfoModel> response) {
                try {
                    // A RuntimeException here or below, such as one from a null body, is logged
                    // and shown as a message; a HttpException is only logged.
                    RetrofitClient.checkResponse(null, response);
                    BusinessInfoModel.DataBean dataBean = response.body().getData();

                    //以下填充详细信息
                    binding.tvOperName.setText(dataBean.getOperName());
                    binding.tvRegistCapi.setText(dataBean.getRegistCapi());
                    // Each date field goes through TimeFormatter.formatIsoDate before it is
                    // displayed.
                    binding.tvStartDate.setText(TimeFormatter.formatIsoDate(dataBean.getStartDate()));
                    binding.tvStatus.setText(dataBean.getStatus());
                    binding.tvEconKind.setText(dataBean.getEconKind());
                    binding.tvCreditCode.setText(dataBean.getCreditCode());
                    binding.tvRegisterNo.setText(dataBean.getNo());
                    binding.tvOrgNo.setText(dataBean.getOrgNo());
                    binding.tvIndustry.setText(dataBean.getIndustry());
                    binding.tvScope.setText(dataBean.getScope());

                    binding.tvOfficeAddress.setText(dataBean.getOfficeAddress());
                    String termStart = TimeFormatter.formatIsoDate(dataBean.getTermStart());
                    String teamEnd = TimeFormatter.formatIsoDate(dataBean.getTeamEnd());
                    // The term is shown as the start and end dates joined by "至".
                    binding.tvTerm.setText(termStart + "至" + teamEnd);

                    binding.tvCheckDate.setText(TimeFormatter.formatIsoDate(dataBean.getCheckDate()));
                    binding.tvBelongOrg.setText(dataBean.getBelongOrg());


                    //以下填充 股东构成 和 变更记录
                    //股东构成
                    if (!TextUtils.isEmpty(dataBean.getPartners())) {
                        List<ShareholderItemsBean> partners = JsonUtil.parseArray(dataBean.getPartners(), ShareholderItemsBean.class);
                        if (partners != null && !partners.isEmpty()) {
                            shareholders.addAll(partners);
                            shareholderAdapter.notifyDataSetChanged();
                        }
                        // The count is the list size after the append, so a parse that yields
                        // nothing shows 0 and three parsed partners show "股东（3）". When the
                        // partners string is empty, the title keeps its layout text.
                        binding.tvShareholderTitle.setText("股东（" + shareholders.size() + "）");
                    }

                    //变更记录
                    if (!TextUtils.isEmpty(dataBean.getChangeRecords())) {
                        List<ChangeRecordsItemsBean> records = JsonUtil.parseArray(dataBean.getChangeRecords(), ChangeRecordsItemsBean.class);
                        if (records != null && !records.isEmpty()) {
                            changeRecords.addAll(records);
                            changeAdapter.notifyDataSetChanged();
                        }
                        // Counted the same way as the shareholder title, from the list size after
                        // the append.
                        binding.tvChangeRecordsTitle.setText("变更记录（" + changeRecords.size() + "）");
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                    helper.showMessage(e.getMessage());
                } catch (HttpException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BusinessInfoModel> call, Throwable t) {
                // Only cancelHelper runs, and the fields and lists keep their initial content.
                cancelHelper();
            }
        });
    }
}

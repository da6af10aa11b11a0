/*
 * Shows one roadshow's company profile: registration text fields plus shareholder and employee
 * lists, fetched once when the view is created. onCreateView inflates the binding, creates the
 * Retrofit service, wires three fold toggles, attaches both RecyclerViews to lists owned here and
 * only then enqueues the request. The callback writes the text fields, parses the two JSON-array
 * strings in the response and appends them to those same lists before notifying the adapters. The
 * roadshow id comes in through a constructor argument, the pattern flagged by the suppressed
 * ValidFragment lint check.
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
import com.belderen.privateboard.databinding.FragmentCompanyProfileBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.CompanyProfileModel;
import com.belderen.privateboard.roadshow.model.EmployeesItemsBean;
import com.belderen.privateboard.roadshow.model.ShareholderItemsBean;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.EmployeesAdapter;
import com.belderen.privateboard.roadshow.ui.adapter.Shareholder2Adapter;
import com.belderen.privateboard.utils.ExpandAnimHelper;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 路演详情-公司概况
 */


@SuppressLint("ValidFragment")
public class CompanyProfileFragment extends BaseFragment {
    private FragmentCompanyProfileBinding binding;
    /**
     * Roadshow id from the constructor; it is sent once with the profile request and is not
     * changed afterwards.
     */
    private String showId;
    private RoadshowRequest request;

    /**
     * -1 means the section's height has not been measured yet. The first click on a fold header
     * stores the details view's height at that moment, and every later click passes that stored
     * value to ExpandAnimHelper, whatever size the view has by then.
     */
    private int basicInfoHeight = -1;
    private int shareholderHeight = -1;
    private int employeeHeight = -1;

    /**
     * These list instances are created in setupLists and given to the adapters; the response
     * callback appends to the same instances and then calls notifyDataSetChanged, so they must not
     * be reassigned after setupLists.
     */
    private List<ShareholderItemsBean> shareholders;
    private List<EmployeesItemsBean> employees;

    private Shareholder2Adapter shareholderAdapter;
    private EmployeesAdapter employeeAdapter;

    public CompanyProfileFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToRoot is false because the fragment's returned view is attached to the parent by
        // the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_profile, parent, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);

        // Order matters: the request service is created above and the lists and adapters here,
        // before loadCompanyProfile enqueues a call whose callback uses all of them.
        setupExpandToggles();
        setupLists();
        loadCompanyProfile();
        return binding.getRoot();
    }

    /**
     * 设置抽屉动画
     */
    private void setupExpandToggles() {
        binding.layoutCompanyInformationFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if the details view is 480 px tall at the first click, 480 is kept and
                // passed on that click and on every later one.
                if (basicInfoHeight == -1) {
                    basicInfoHeight = binding.layoutCompanyInformationDetails.getHeight();
                }
                // A new helper is built on each click and toggles the details view together with
                // the fold arrow icon, using the cached height.
                ExpandAnimHelper.create(context, binding.layoutCompanyInformationDetails, binding.ivCompanyInformationFold,
                        basicInfoHeight).toggle();
            }
        });
        binding.layoutShareholderFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareholderHeight == -1) {
                    shareholderHeight = binding.layoutShareholderDetails.getHeight();
                }
                ExpandAnimHelper.create(context, binding.layoutShareholderDetails, binding.ivShareholderFold, shareholderHeight)
                        .toggle();
            }
        });
        binding.layoutEmployeesFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (employeeHeight == -1) {
                    employeeHeight = binding.layoutEmployeesDetails.getHeight();
                }
                ExpandAnimHelper.create(context, binding.layoutEmployeesDetails, binding.ivEmployeesFold, employeeHeight).toggle();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void setupLists() {
        shareholders = new ArrayList<>();
        shareholderAdapter = new Shareholder2Adapter(shareholders);
        binding.recyclerViewShareholder.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewShareholder.setAdapter(shareholderAdapter);

        employees = new ArrayList<>();
        employeeAdapter = new EmployeesAdapter(employees);
        binding.recyclerViewEmployees.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewEmployees.setAdapter(employeeAdapter);
    }

    /**
     * 加载数据
     */
    private void loadCompanyProfile() {
        // The callback runs once the call completes; it writes to the binding, so the view must
        // still exist by then.
        Call<CompanyProfileModel> call = request.companyProfile(new RoadshowDetailRequest(showId));
        call.enqueue(new Callback<CompanyProfileModel>() {
            @Override
            public void onResponse(Call<CompanyProfileModel> call, Response<CompanyProfileModel> response) {
                try {
                    // The null first argument is passed straight to checkResponse. HttpException
                    // is caught after RuntimeException, so it is not a RuntimeException subclass
                    // and gets a separate handler.
                    RetrofitClient.checkResponse(null, response);
                    // A null body or data raises a NullPointerException, which the
                    // RuntimeException branch below turns into an on-screen message.
                    CompanyProfileModel.DataBean data = response.body().getData();
                    binding.tvCompanyName.setText(data.getCompanyName());
                    binding.tvRegAddress.setText(data.getRegAddress());
                    binding.tvOperName.setText(data.getOperName());
                    binding.tvDirector.setText(data.getDirector());
                    binding.tvChairmanSecretary.setText(data.getChairmanSecretary());
                    binding.tvRegistCapi.setText(data.getRegistCapi());
                    binding.tvIndustry.setText(data.getIndustry());
                    binding.tvCompanyAddress.setText(data.getCompanyAddress());
                    binding.tvScope.setText(data.getScope());
                    // Partners arrive as a JSON array inside a string; an empty or null string, or
                    // a parse that yields null or no items, leaves the shareholder list and
                    // adapter untouched.
                    if (!TextUtils.isEmpty(data.getPartners())){
                        List<ShareholderItemsBean> itemsBeen = JsonUtil.parseArray(data.getPartners(),ShareholderItemsBean.class);
                        if (itemsBeen != null && !itemsBeen.isEmpty()){
                            shareholders.addAll(itemsBeen);
                            shareholderAdapter.notifyDataSetChanged();
                        }
                    }

                    if (!TextUtils.isEmpty(data.getEmployees())){
                        List<EmployeesItemsBean> itemsBeen = JsonUtil.parseArray(data.getEmployees(),EmployeesItemsBean.class);
                        if (itemsBeen != null && !itemsBeen.isEmpty()){
                            employees.addAll(itemsBeen);
                            employeeAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (RuntimeException e) {
                    // Covers parse errors and null fields; the exception message is shown through
                    // helper.
                    e.printStackTrace();
                    helper.showMessage(e.getMessage());
                } catch (HttpException e) {
                    // This exception is only printed; nothing is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyProfileModel> call, Throwable t) {
                // Transport-level failures (no response at all) go to the shared handler in
                // BaseFragment.
                handleRequestFailure();
            }
        });
    }
}

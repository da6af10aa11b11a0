/*
 * Last level of the locality picker. It lists the cities passed in under "cityList", titled with
 * the incoming locality, and returns that locality plus the chosen city name as the result. Back
 * finishes without setting a result, so the caller sees a cancel.
 */
package com.belderen.privateboard.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySelectLocalityBinding;
import com.belderen.privateboard.me.adapter.AreaAdapter;
import com.belderen.privateboard.model.CityListEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    private ActivitySelectLocalityBinding binding;
    private List<CityListEntity.DataBean.ChildrenBeanX.ChildrenBean> cities = new ArrayList<>();
    private AreaAdapter cityAdapter;
    /**
     * Path built by the earlier screens, for example "X Y" for country X and province Y.
     */
    private String locality;
    private final String separator = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadCities();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_locality);
        setupTopBar(binding.topBar);

        locality = getIntent().getStringExtra("locality");
        binding.topBar.tvTitle.setText(locality);
        binding.countryList.setFocusable(false);
        binding.countryList.setNestedScrollingEnabled(false);
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));

        cityAdapter = new AreaAdapter(this, cities);
        cityAdapter.setOnAreaClickListener(new AreaAdapter.OnAreaClickListener() {
            @Override
            public void onAreaClick(View view, int position) {
                finishWithCity(position);
            }
        });
        binding.countryList.setAdapter(cityAdapter);

        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void finishWithCity(int position) {
        Intent data = getIntent();
        // The city is appended after a single space: locality "X Y" and city Z give "X Y Z". The
        // launching intent is reused as the result, so it also still carries the cityList extra.
        data.putExtra("locality", locality + separator + cities.get(position).getName());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void loadCities() {
        // The cityList extra must be present; a missing one makes addAll throw a
        // NullPointerException.
        cities.addAll((List<CityListEntity.DataBean.ChildrenBeanX.ChildrenBean>) getIntent().getSerializableExtra("cityList"));
        cityAdapter.notifyDataSetChanged();
    }
}

/*
 * Middle level of the locality picker. It shows the province list passed in under "provinceList",
 * titled with the country name received as locality. A province with a city list opens
 * SelectCityActivity with the path extended by the province name; a province without one ends the
 * pick here. A city result coming back is forwarded up unchanged, so this screen closes with it.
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
import com.belderen.privateboard.me.adapter.CityAdapter;
import com.belderen.privateboard.model.CityListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区，省份
 */
public class SelectProvinceActivity extends BaseActivity {

    // request code
    private final int REQUEST_CITY = 4004;

    private ActivitySelectLocalityBinding binding;
    private List<CityListEntity.DataBean.ChildrenBeanX> provinces = new ArrayList<>();
    private CityAdapter provinceAdapter;
    /**
     * Path received from the country screen, for example "X"; each outgoing path adds a space and
     * a province name.
     */
    private String locality;
    private final String separator = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadProvinces();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_locality);
        setupTopBar(binding.topBar);

        locality = getIntent().getStringExtra("locality");
        binding.topBar.tvTitle.setText(locality);
        binding.countryList.setFocusable(false);
        binding.countryList.setNestedScrollingEnabled(false);
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));

        // Provinces are shown with CityAdapter, so its click callback reports the tapped province
        // position.
        provinceAdapter = new CityAdapter(this, provinces);
        provinceAdapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(View view, int position) {
                openProvince(position);
            }
        });
        binding.countryList.setAdapter(provinceAdapter);

        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void openProvince(int position) {
        List<CityListEntity.DataBean.ChildrenBeanX.ChildrenBean> childrenList = provinces.get(position).getChildren();
        // A null children list marks a leaf; an empty list still opens the city screen with
        // nothing to pick.
        if (childrenList != null) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            // For country X and province Y the path becomes "X Y", and the city screen appends the
            // city to it.
            intent.putExtra("locality", locality + separator + provinces.get(position).getName());
            intent.putExtra("cityList", (Serializable) childrenList);
            startActivityForResult(intent, REQUEST_CITY);
        } else {
            // The launching intent is reused as the result and still carries the provinceList
            // extra beside the new locality.
            Intent data = getIntent();
            data.putExtra("locality", locality + separator + provinces.get(position).getName());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void loadProvinces() {
        // Requires the provinceList extra; without it addAll throws a NullPointerException.
        provinces.addAll((List<CityListEntity.DataBean.ChildrenBeanX>) getIntent().getSerializableExtra("provinceList"));
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city screen is ignored, keeping this list open for another pick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CITY:
                    Intent intent = getIntent();
                    intent.putExtra("locality", data.getStringExtra("locality"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}

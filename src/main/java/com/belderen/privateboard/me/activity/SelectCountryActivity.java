/*
 * First level of the locality picker. It loads the full area list off the main thread and shows
 * its top-level entries. Tapping an entry with children opens SelectProvinceActivity with that
 * entry's sub-list; tapping one without children returns its name at once. A locality returned by
 * the province screen is passed straight back to this screen's caller, so the whole chain closes
 * together.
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
import com.belderen.privateboard.me.adapter.ProvinceAdapter;
import com.belderen.privateboard.model.CityListEntity;
import com.belderen.privateboard.utils.CityDataLoader;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区，国家
 */
public class SelectCountryActivity extends BaseActivity {


    // request code
    private final int REQUEST_PROVINCE = 4004;

    private ActivitySelectLocalityBinding binding;
    /**
     * Filled once by loadCountries on a worker thread; adapter positions index into it.
     */
    private List<CityListEntity.DataBean> countries = new ArrayList<>();
    private ProvinceAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadCountries();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_locality);
        setupTopBar(binding.topBar);

        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        countryAdapter = new ProvinceAdapter(this, countries);
        countryAdapter.setOnProvinceClickListener(new ProvinceAdapter.OnProvinceClickListener() {
            @Override
            public void onProvinceClick(View view, int position) {
                openCountry(position);
            }
        });
        binding.countryList.setAdapter(countryAdapter);

        binding.topBar.tvTitle.setText(getString(R.string.choice_area));

        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void openCountry(int position) {
        // A null children list marks a leaf entry. An empty but non-null list still opens the
        // province screen, which then has nothing to pick.
        List<CityListEntity.DataBean.ChildrenBeanX> childrenListList = countries.get(position).getChildren();
        if (childrenListList != null) {
            Intent intent = new Intent(this, SelectProvinceActivity.class);
            intent.putExtra("locality", countries.get(position).getName());
            // The cast throws ClassCastException if the list's runtime class is not Serializable,
            // since the extra must be one.
            intent.putExtra("provinceList", (Serializable) childrenListList);
            startActivityForResult(intent, REQUEST_PROVINCE);
        } else {
            String country = countries.get(position).getName();
            Intent data = getIntent();
            // A leaf country is returned on its own, with no separator, for example "X".
            data.putExtra("locality", country);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void loadCountries() {
        LoadingDialog2.getInstance(this).show();

        // CityDataLoader runs on a new thread. The adapter refresh and the dialog dismiss are
        // posted back with runOnUiThread, because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CityDataLoader cityDataLoader = new CityDataLoader();
                countries.addAll(cityDataLoader.loadCityList(getApplicationContext()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countryAdapter.notifyDataSetChanged();
                        LoadingDialog2.getInstance(context).dismiss();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is relayed; a cancelled province screen leaves this one open for
        // another choice.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PROVINCE:
                    // The child screen has already built the full path, so it is forwarded
                    // unchanged.
                    String locality = data.getStringExtra("locality");
                    Intent intent = getIntent();
                    intent.putExtra("locality", locality);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}

/*
 * Shows the asked questions of one second-level category passed in the intent as the Parcelable
 * "ClassifyBean". The title shows its name, and a WantAskListFragment built with its id fills the
 * container.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityWantAskListBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.wantAsk.ui.fragment.WantAskListFragment;

public class WantAskListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_want_ask_list);
        setupTopBar(binding.commonTopBar);
        setupBackButton();
        initFragment();
    }

    private void setupBackButton() {
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private ActivityWantAskListBinding binding;
    private WantAskListFragment fragment;

    private void initFragment() {
        // If the extra is missing, getParcelableExtra returns null and the next line throws
        // NullPointerException.
        RecommendSecondClassifyListBean classifyBean = getIntent().getParcelableExtra("ClassifyBean");
        binding.commonTopBar.tvTitle.setText(classifyBean.getSecondClassifyName());

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (WantAskListFragment) fragmentManager.findFragmentById(R.id.fragment);

        // After the activity is recreated, the manager already holds the restored fragment, so a
        // new one is added only when none exists and two are never stacked.
        if (fragment == null) {
            fragment = new WantAskListFragment(classifyBean.getSecondClassifyId());
            fragmentManager.beginTransaction()
                    .add(R.id.fragment, fragment)
                    .commit();
        }
    }
}

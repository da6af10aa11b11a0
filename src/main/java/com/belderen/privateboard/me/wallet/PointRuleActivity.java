/*
 * Shows the points usage rules screen. onCreate inflates the layout through data binding and wires
 * the shared top bar, then setupViews sets the title and makes the back icon close the activity.
 * The screen makes no requests and keeps no state beyond its binding.
 */
package com.belderen.privateboard.me.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityPointRuleBinding;

public class PointRuleActivity extends BaseActivity {

    private ActivityPointRuleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_rule);
        setupTopBar(binding.layoutCommonTopBar);

        setupViews();
    }

    private void setupViews() {
        binding.layoutCommonTopBar.tvTitle.setText("积分使用规则");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

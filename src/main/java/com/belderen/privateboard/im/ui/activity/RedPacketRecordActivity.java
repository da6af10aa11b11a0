/*
 * Shows the red packet record screen, which the detail screen's record entry opens. onCreate
 * inflates the layout through data binding, wires the back button to finish, then calls setupData,
 * whose body is empty.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityRedPacketRecordBinding;

/**
 * 红包记录
 */
public class RedPacketRecordActivity extends BaseActivity {

    private ActivityRedPacketRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before bindClickListeners reads binding.back.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_packet_record);
        bindClickListeners();
        setupData();
    }

    private void bindClickListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    private void setupData() {
    }
}

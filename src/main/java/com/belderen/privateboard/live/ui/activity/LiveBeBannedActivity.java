/*
 * Shows the muted ("被禁言") screen with the avatar and name passed in the intent extras "avatar" and
 * "name", plus a back button that closes it.
 */
package com.belderen.privateboard.live.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveBeBannedBinding;

/**
 * 功能：被禁言
 */

public class LiveBeBannedActivity extends BaseActivity {
    private ActivityLiveBeBannedBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_be_banned);

        initListeners();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Fills the avatar and name only when an intent is present.
        if(intent != null){
            String avatar = intent.getStringExtra("avatar");
            String name = intent.getStringExtra("name");

            mBinding.avatar.setImageURI(avatar);
            mBinding.name.setText(name);
        }
    }

    private void initListeners() {
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

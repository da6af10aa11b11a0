/*
 * Shows the common top bar titled 我的关注 and opens one of four followed lists, each in its own
 * activity.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityCollectionBinding;

/**
 * 我的关注：进入关注的专家、主播、人和音频列表
 */
public class CollectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Going through setContentView means BaseActivity's status bar handling runs before
        // setupTopBar.
        ActivityCollectionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_collection);
        setupTopBar(binding.topBar);
        binding.topBar.tvTitle.setText("我的关注");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Public, void and taking a View: the signature an android:onClick attribute needs. The view
     * argument is not used.
     */
    public void openAttentionExpert(View view) {
        startActivity(new Intent(this, AttentionExpertActivity.class));
    }

    public void openAttentionLiveAnchor(View view) {
        startActivity(new Intent(this, AttentionLiveAnchorActivity.class));
    }

    public void openAttentionFriend(View view) {
        startActivity(new Intent(this, AttentionFriendListActivity.class));
    }

    public void openAttentionAudio(View view) {
        startActivity(new Intent(this, AttentionAudioListActivity.class));
    }
}

/*
 * Shows the account center and sends each settings row to one shared click handler. initViews
 * reads the saved real-name flag once, stores it in isIdVerified and updates the real-name row's
 * label. onClick then uses that field to choose between showing a toast and opening the
 * verification screen. The other rows each open a further screen, and the back icon closes this
 * one.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityAccountManagersBinding;
import com.belderen.privateboard.im.ui.activity.BlackListActivity;
import com.belderen.privateboard.me.personalData.ModifyPhoneActivity;
import com.belderen.privateboard.me.personalData.QuickLoginActivity;
import com.belderen.privateboard.me.personalData.RealNameActivity;
import com.belderen.privateboard.utils.PreferenceUtils;

public class AccountManagersActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAccountManagersBinding binding;
    /**
     * Set once in initViews from the "isIdVerify" preference; it stays false when the preference
     * is absent or 0.
     */
    private boolean isIdVerified;//是否实名认证过了  true为实名认证过了
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_managers);
        setupTopBar(binding.topBar);
        initViews();
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("账户中心");
        binding.topBar.ivBack.setOnClickListener(this);
        binding.phoneBindLayout.setOnClickListener(this);
        //查询是否通过了实名认证，默认为0   0未认证
        int isIdVerify = (int)PreferenceUtils.getPreference(context, "isIdVerify", 0);
        // Any non-zero stored value counts as verified, for example 1 or -1; only then do the
        // row's selected state and text change, otherwise the layout's defaults stay.
        if(isIdVerify != 0 ){
            isIdVerified = true;
            binding.tvRealName.setSelected(true);
            binding.tvRealName.setText("已实名");
        }
        binding.realNameLayout.setOnClickListener(this);
        binding.quickLoginLayout.setOnClickListener(this);
        binding.changePasswordLayout.setOnClickListener(this);
        binding.blackListLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listener registered in initViews arrives here, and the view id picks the action;
        // an id not listed matches no case and does nothing.
        switch (v.getId()) {

            case R.id.ll_phone_bind:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;

            case R.id.ll_real_name_authentication:
                // A verified account gets only a toast here, so the verification screen cannot be
                // opened twice from this row.
                if(isIdVerified){
                    Toast.makeText(this,"已实名",Toast.LENGTH_SHORT).show();
                }else{
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_quick_login:
                startActivity(new Intent(context, QuickLoginActivity.class));
                break;

            case R.id.ll_change_password:
                Intent intent = new Intent(context, ResetPasswordActivity.class);
                // This path always sends "isReset" as false; ResetPasswordActivity decides what
                // that flag changes.
                intent.putExtra("isReset", false);
                startActivity(intent);
                break;

            case R.id.ll_black_list:
                startActivity(new Intent(context, BlackListActivity.class));
                break;
        }
    }

}

/*
 * Shows the user's point balance, read from PreferenceUtils and formatted to two decimals. The
 * transfer entry is shown only when the stored role is "MASTER". When the transfer screen returns
 * RESULT_OK, the balance is read from preferences again and redisplayed. The public methods that
 * take a View are click handlers; this class does not register them itself.
 */
package com.belderen.privateboard.me.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityMyPointBinding;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.Locale;

public class MyPointActivity extends BaseActivity {

    private ActivityMyPointBinding binding;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so this color replaces whatever the base class set.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.ccolor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_point);

        // If the user is not logged in, the method returns before the balance or role is read.
        if (!checkLogin(true)) return;
        // For example, a stored value of 12.5 is shown as "12.50".
        binding.myPointText.setText(String.format(Locale.CHINESE, "%.2f", PreferenceUtils.getPoint(context)));

        // Defaults to an empty string, so a missing role keeps the transfer layout hidden.
        String role = (String) PreferenceUtils.getPreference(context, "type", "");
        if (role.equals("MASTER")) {
            binding.transferAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    public void back(View view) {
        finish();
    }

    public void jumpTransferAccount(View view) {
        // onActivityResult does not check request code 111; any RESULT_OK triggers the refresh.
        startActivityForResult(new Intent(context, TransferAccountActivity.class), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The new balance is read from preferences; nothing in data is used.
            binding.myPointText.setText(String.format(Locale.CHINESE, "%.2f", PreferenceUtils.getPoint(context)));
        }
    }

    public void jumpPointList(View view) {
        startActivity(new Intent(context, PointListActivity.class));
    }

    public void jumpPointRule(View view) {
        startActivity(new Intent(context, PointRuleActivity.class));
    }
}

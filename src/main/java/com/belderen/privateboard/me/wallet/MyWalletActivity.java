/*
 * Shows the user's wallet balance and links to the top-up, withdraw, spending-details and
 * income-details screens. onCreate first shows the balance cached in PreferenceUtils. Each onStart
 * then fetches the user info through UserInfoLoader and overwrites the label with the returned
 * balance. As a result, the label is refreshed whenever the screen returns to the front.
 */
package com.belderen.privateboard.me.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityMyWalletBinding;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;

public class MyWalletActivity extends BaseActivity {

    private ActivityMyWalletBinding binding;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.pcolor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);

        // If the user is not logged in, the method returns before the cached balance is displayed.
        if (!checkLogin(true)) return;
        // The cached value is shown right away so the label isn't blank while the network fetch
        // runs.
        double balance = PreferenceUtils.getBalance(context);
        // Always shows two decimals: 3.5 becomes "3.50" and 1234.567 becomes "1234.57".
        DecimalFormat format = new DecimalFormat("0.00");
        binding.myMoney.setText(format.format(balance));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, for example after top-up or withdraw, so the label
        // matches the server.
        loadBalance();
    }

    public void loadBalance() {
        UserInfoLoader.fetchUserInfo(context, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo.DataBean userInfo) {
                DecimalFormat format = new DecimalFormat("0.00");
                binding.myMoney.setText(format.format(userInfo.balance));
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                // An error during response handling shows its message, while a network failure
                // below shows the generic failure toast.
                messageHelper.showToast(context, 0, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                messageHelper.showFailureToast(context);
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void jumpTopUP(View view) {
        startActivity(new Intent(context, TopUpActivity.class));
    }

    public void jumpWithdraw(View view) {
        // This class does not override onActivityResult; the onStart reload is what updates the
        // balance after a withdrawal.
        startActivityForResult(new Intent(context, WithdrawActivity.class), 222);
    }

    public void jumpConsumerDeatil(View view) {
        startActivity(new Intent(context, ConsumerDetailsActivity.class));
    }

    public void jumpObtainMoney(View view) {
        startActivity(new Intent(context, ObtainMoneyNutsAndBoltActivity.class));
    }
}

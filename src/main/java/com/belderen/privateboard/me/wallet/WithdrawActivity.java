/*
 * Shows the withdrawal screen: it loads the user's first bank card, checks the amount typed in
 * against a lower limit and the cached balance, and sends the withdrawal request. onCreate binds
 * the layout and top bar, then initViews builds the request service, reads the balance and loads
 * the card. The bankCardId field links the steps: loadBankCard or a card picked in
 * BankCardListActivity sets it, and accept refuses to send anything until it is set. A picked card
 * comes back through onActivityResult, which updates the card row and marks that card as default
 * on the server. After the server accepts a withdrawal, the user info is fetched again and
 * closeAccepted ends the screen with RESULT_OK.
 */
package com.belderen.privateboard.me.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityWithdrawBinding;
import com.belderen.privateboard.me.model.GetBankCarModel;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.UpdateBankCardRequestModel;
import com.belderen.privateboard.me.model.WithdrawModel;
import com.belderen.privateboard.me.model.WithdrawRequestModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {

    /**
     * Created in initViews before any call that uses it, so loadBankCard, accept and
     * setDefaultBankCard depend on initViews having run.
     */
    private MeRequest meRequest;
    /**
     * Stays null while the user has no card, which makes accept ask them to add one.
     */
    private String bankCardId;
    private ActivityWithdrawBinding binding;
    /**
     * Read once in initViews and not refreshed while the screen is open; accept uses it as the
     * upper limit.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_withdraw);
        setupTopBar(binding.commonTopBar);
        initTopBar();
        initViews();
    }

    private void initViews(){
        // Must be assigned before loadBankCard runs below, because that method uses this service
        // right away.
        meRequest = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(MeRequest.class);
        balance = PreferenceUtils.getBalance(getApplication());
        // Two decimals, so a balance of 1234.5 appears in the hint as 1234.50.
        binding.maxValueInput.setHint(String.format(Locale.CHINESE,"最高提现%.2f币",balance));
        loadBankCard();
    }

    private void initTopBar(){
        binding.commonTopBar.tvTitle.setText("提现");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadBankCard(){
        meRequest.getBankCard().enqueue(new Callback<GetBankCarModel>() {
            @Override
            public void onResponse(Call<GetBankCarModel> call, Response<GetBankCarModel> response) {
                try{
                    RetrofitClient.checkResponse(WithdrawActivity.this,response);
                    List<GetBankCarModel.DataBean.ItemsBean> items = response.body().data.items;
                    // With no cards, the add-card layout stays visible and bankCardId stays null.
                    // A null body or list throws NullPointerException, which the catch below
                    // handles like any other RuntimeException.
                    if(items.size() == 0) return;
                    binding.addBankCardLayout.setVisibility(View.GONE);
                    binding.showBankCardLayout.setVisibility(View.VISIBLE);
                    // Only the first card in the list is shown and used for withdrawal.
                    String cardNo = items.get(0).cardNo;
                    bankCardId = items.get(0).cardId;
                    // Shows the last 4 digits as the tail. A number shorter than 4 characters
                    // makes substring throw, which lands in the catch.
                    binding.cardNumberView.setText(String.format("尾号%s",cardNo.substring(cardNo.length()-4,cardNo.length())));
                    binding.bankNameView.setText(items.get(0).bankName);

                }catch (RuntimeException e){
                    // Any failure from checking or reading the response is shown to the user with
                    // the exception's message.
                    messageHelper.showMessage(getApplication(),0,e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetBankCarModel> call, Throwable t) {
                // On a network failure the error is only logged, and the screen keeps whatever
                // card layout it already shows.
                t.printStackTrace();
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. Checks run in this order: a card is set, the
     * input is not blank, it parses as a number, it is at least 100, and it does not exceed
     * balance. With a balance of 250, input 99.5 fails the minimum, 300 fails the balance check,
     * and 150 is sent.
     */
    public void accept(View view){
        if(bankCardId == null){
            messageHelper.showMessage(getApplication(),3,"请先添加银行卡!");
            return;
        }
        String s = binding.maxValueInput.getText().toString().trim();
        if(TextUtils.isEmpty(s)) {
            messageHelper.showMessage(getApplication(),3,"请输入您要取现的金额");
            return;
        }
        double val;
        try{
            // Text that is not a number lands in the catch and gets the same prompt as a blank
            // field.
            val = Double.valueOf(s);
        }catch (NumberFormatException e){
            messageHelper.showMessage(getApplication(),3,"请输入您要取现的金额");
            return;
        }
        if(val < 100){
            messageHelper.showMessage(getApplication(),3,"100币以上才可提现");
            return;
        }
        if(val > balance){
            messageHelper.showMessage(getApplication(),3,String.format(Locale.CHINESE,"您的余额为%.2f",balance));
            return;
        }

        // Every outcome closes this dialog: the catch and onFailure below dismiss it, and a
        // successful request dismisses it in closeAccepted.
        LoadingDialog2.getInstance(context).show();
        meRequest.withdrawBalance(new WithdrawRequestModel(bankCardId,val)).enqueue(new Callback<WithdrawModel>() {
            @Override
            public void onResponse(Call<WithdrawModel> call, Response<WithdrawModel> response) {
                 try{
                     RetrofitClient.checkResponse(WithdrawActivity.this,response);
                     // After a successful withdrawal the user info is refreshed before the screen
                     // closes. If that refresh fails, the screen still closes with RESULT_OK,
                     // since the withdrawal itself was accepted.
                     UserInfoLoader.fetchUserInfo(getApplicationContext(), new UserInfoLoader.UserInfoCallback() {
                         @Override
                         public void onSuccess(UserInfo.DataBean data) {
                             closeAccepted();
                         }

                         @Override
                         public void onRuntimeError(RuntimeException e) {
                            e.printStackTrace();
                            closeAccepted();
                         }

                         @Override
                         public void onFailure(Throwable t) {
                             t.printStackTrace();
                             closeAccepted();
                         }
                     });
                 }catch (RuntimeException e){
                     e.printStackTrace();
                     LoadingDialog2.getInstance(context).dismiss();
                     messageHelper.showMessage(getApplication(),0,e.getMessage());
                 }
            }

            @Override
            public void onFailure(Call<WithdrawModel> call, Throwable t) {
                t.printStackTrace();
                // On a network failure the dialog is dismissed without a message and the screen
                // stays open, so the user can try again.
                LoadingDialog2.getInstance(context).dismiss();

            }
        });

    }

    /**
     * 取现已受理：提示后关闭
     */
    private void closeAccepted() {
        LoadingDialog2.getInstance(context).dismiss();
        messageHelper.showMessage(getApplication(),1,"已通知银行处理!");
        // Tells the screen that started this one that a withdrawal was accepted.
        setResult(RESULT_OK);
        finish();
    }

    public void jumpAddBankCard(View view){
        // The request code 65 must match the case in onActivityResult, otherwise the chosen card
        // is ignored.
        startActivityForResult(new Intent(getApplication(),BankCardListActivity.class),65);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing. Data is read only once the result is RESULT_OK.
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            case 65:
                // Expects BankCardListActivity to return the chosen card as a Serializable extra
                // under "bankInfo". It fills the same views as loadBankCard and replaces
                // bankCardId.
                GetBankCarModel.DataBean.ItemsBean bankInfo = (GetBankCarModel.DataBean.ItemsBean) data.getSerializableExtra("bankInfo");
                binding.addBankCardLayout.setVisibility(View.GONE);
                binding.showBankCardLayout.setVisibility(View.VISIBLE);
                String cardNo = bankInfo.cardNo;
                bankCardId = bankInfo.cardId;
                binding.bankNameView.setText(bankInfo.bankName);
                binding.cardNumberView.setText(String.format("尾号%s",cardNo.substring(cardNo.length()-4,cardNo.length())));
                // The display and bankCardId are updated before the server call, so a withdrawal
                // uses this card even if the default update fails.
                setDefaultBankCard(bankInfo);
                break;
        }
    }

    public void setDefaultBankCard(GetBankCarModel.DataBean.ItemsBean bankInfo){
        meRequest.updateBankCard(new UpdateBankCardRequestModel(bankInfo.cardId,1)).enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                try{
                    // A failed update is only logged, and the card already shown stays selected.
                    RetrofitClient.checkResponse(WithdrawActivity.this,response);
                }catch (RuntimeException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                 t.printStackTrace();
            }
        });
    }
}

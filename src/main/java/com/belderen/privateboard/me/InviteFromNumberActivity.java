/*
 * Invites one person by a typed phone number and a selected area code. onCreate loads the area
 * code list once. initViews wires the picker, the confirm button, and a text watcher that enables
 * confirm only when at least six characters remain after trimming. On confirm, a number under area
 * code 86 must be exactly 11 characters long. When that check passes, or does not apply,
 * sendInvite posts the number and the stored area code and closes the screen on success.
 */
package com.belderen.privateboard.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityInviteFromNumberBinding;
import com.belderen.privateboard.me.model.InviteMessage;
import com.belderen.privateboard.me.model.InviteMessageModle;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.model.AreaCodeEnTity;
import com.belderen.privateboard.utils.AreaCodeLoader;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.pickerview.AreaPickerDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFromNumberActivity extends BaseActivity {

    private TextView areaCodeView;
    private EditText phoneEditText;
    private TextView confirmButton;
    /**
     * Stays empty until the user picks a code, so the 11-digit check below does not apply and an
     * empty code is sent unless one is chosen.
     */
    private String areaCode = "";
    /**
     * Loaded in onCreate before initViews, since the picker and its click handler index into this
     * list by position.
     */
    private List<AreaCodeEnTity.DataBean> areaCodes;
    private ActivityInviteFromNumberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_from_number);
        setupTopBar(binding.commonTopBar);
        areaCodes = new AreaCodeLoader().loadAreaCodes(this);
        initViews();
    }

    private void initViews() {
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commonTopBar.tvTitle.setText("");

        areaCodeView = binding.tvAreaCode;
        areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAreaCode(v);
            }
        });

        confirmButton = binding.tvAffirmInvite;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check applies only to code 86; for any other code, or none, whatever
                // input enabled the button is sent. The untrimmed text is counted here.
                if (areaCode.equals("86") && binding.etPhone.getText().toString().length() != 11) {
                    messageHelper.showToast(getApplication(), 3, "手机号位数不正确");
                    return;
                }
                sendInvite();
            }
        });

        phoneEditText = binding.etPhone;
        phoneEditText.requestFocus();
        // Keeps the keyboard showing on entry so the focused field can be typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //不为空就显示清除按钮
                binding.ivClear.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
                // The trimmed length decides the button: "12345" leaves it disabled and "123456"
                // enables it. setSelected changes its look and setEnabled blocks clicks.
                String phone = s.toString().trim();
                if (phone.length() >= 6) {
                    confirmButton.setSelected(true);
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setSelected(false);
                    confirmButton.setEnabled(false);
                }
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher above, which hides the clear icon and
                // disables confirm.
                phoneEditText.setText("");
            }
        });
    }

    private void selectAreaCode(View v) {
        // The keyboard is hidden first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        AreaPickerDialog.show(InviteFromNumberActivity.this, (ArrayList<AreaCodeEnTity.DataBean>) areaCodes, new AreaPickerDialog.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes the same list given to the picker. The code is stored for sending
                // and shown with a leading plus, so "86" shows as "+86".
                areaCode = areaCodes.get(pos).getCode();
                areaCodeView.setText("+" + areaCode);
            }
        });
    }

    private void sendInvite() {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(getApplicationContext())
                .create(MeRequest.class);
        String phone = phoneEditText.getText().toString().trim();
        // No name is sent for a typed number, unlike invites from the contact list.
        meRequest.sendInviteMessage(new InviteMessage(null, phone, areaCode))
                .enqueue(new Callback<InviteMessageModle>() {
                    @Override
                    public void onResponse(Call<InviteMessageModle> call, Response<InviteMessageModle> response) {
                        try {
                            // On success the screen closes. A RuntimeException from here on keeps
                            // it open and shows the message.
                            RetrofitClient.checkResponse(InviteFromNumberActivity.this, response);
                            messageHelper.showToast(getApplicationContext(), 1, "");
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.e("RuntimeException========" + e.getMessage());
                            messageHelper.showToast(getApplicationContext(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteMessageModle> call, Throwable t) {
                        // Transport failures are logged and shown as the generic network error,
                        // and the screen stays open.
                        t.printStackTrace();
                        LogUtils.e("Throwable========" + t.getMessage());
                        messageHelper.showNetworkError(getApplicationContext());
                    }
                });
    }
}

/*
 * A single-line text editor screen that is reused for several profile fields, a group name, an
 * application reason and a note. The caller picks the field with an int "requestCode" extra and
 * may pass the current text as "modifyText". initData turns that code into a title, a hint, a
 * length cap and the starting text. Profile fields take their starting text from stored
 * preferences, while the group name and the note use modifyText. accept checks the trimmed input
 * and hands it back to the caller as the "text" extra with RESULT_OK.
 */
package com.belderen.privateboard.me.personalData;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityPersonalDataEditBinding;
import com.belderen.privateboard.utils.PreferenceUtils;

public class PersonalDataEditActivity extends BaseActivity {

    /**
     * Only these three codes are public. The profile codes below are private, so a caller that
     * wants one of them must pass the same number itself.
     */
    public static final int REQUEST_GROUP_NAME = 4010; // 修改群名字
    public static final int REQUEST_APPLY_PURPOSE = 4011;// 申请人-申请理由
    public static final int REQUEST_NOTE = 4012;// 备注信息
    private final int REQUEST_NICKNAME = 4001;
    private final int REQUEST_PHONE = 4002;
    private final int REQUEST_SIGNATURE = 4003;
    private final int REQUEST_INTRO = 4005;
    private final int REQUEST_COMPANY = 4006;
    private final int REQUEST_POSITION = 4007;
    private final int REQUEST_CAN_PROVIDE = 4008;
    private final int REQUEST_EXPECT = 4009;
    /**
     * Set once in onCreate and used by every helper below, so it must exist before initData runs.
     */
    private ActivityPersonalDataEditBinding binding;
    /**
     * Stays 0 unless setMinLength raises it. With 0, accept lets any non-empty text through, and
     * only the group-name case raises it.
     */
    private int minLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view and binding are created first, because setupTopBar, the click listener
        // and initData all dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_data_edit);
        setupTopBar(binding.layoutCommonTopBar);
        setupClickListeners();
        initData();
    }

    private void setupClickListeners() {
        // 设置标题栏的返回按钮点击事件
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(){
        // Asks the window to show the soft keyboard when the screen opens, so typing can start at
        // once.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  //默认弹出软键盘

        // A missing extra reads as 0, which matches no case. The default branch then leaves the
        // title, hint, filter and text unchanged.
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        String modifyText = getIntent().getStringExtra("modifyText");
        switch (requestCode) {
            case REQUEST_NICKNAME:
                showTitle(getString(R.string.edit_nickname_title));
                showHint(getString(R.string.fill_in_nickname_hint));
                limitLength(20);
                // The cast assumes the stored value is a String. The "" default leaves the field
                // empty when nothing has been saved under "nickname".
                String nickname = (String) PreferenceUtils.getPreference(this, "nickname", "");
                binding.editText.setText(nickname);
                break;
            case REQUEST_PHONE:
                showTitle(getString(R.string.edit_phone_title));
                showHint(getString(R.string.fill_in_phone_hint));
                limitLength(16);
                // The phone number is stored under "msisdn" and gets a larger cap of 16
                // characters.
                String phone = (String) PreferenceUtils.getPreference(this, "msisdn", "");
                binding.editText.setText(phone);
                break;
            case REQUEST_SIGNATURE:
                showTitle(getString(R.string.edit_signature_title));
                showHint(getString(R.string.fill_in_signature_hint));
                limitLength(20);
                String signature = (String) PreferenceUtils.getPreference(this, "signature", "");
                binding.editText.setText(signature);
                break;
            case REQUEST_INTRO:
                showTitle(getString(R.string.edit_intro_title));
                showHint(getString(R.string.fill_in_intro_hint));
                limitLength(20);
                String resume = (String) PreferenceUtils.getPreference(this, "individualResume", "");
                binding.editText.setText(resume);
                break;
            case REQUEST_COMPANY:
                showTitle(getString(R.string.edit_campany_title));
                showHint(getString(R.string.fill_in_campany_hint));
                limitLength(20);
                String company = (String) PreferenceUtils.getPreference(this, "company", "");
                binding.editText.setText(company);
                break;
            case REQUEST_POSITION:
                showTitle(getString(R.string.edit_position_title));
                showHint(getString(R.string.fill_in_position_hint));
                limitLength(20);
                String position = (String) PreferenceUtils.getPreference(this, "post", "");
                binding.editText.setText(position);
                break;
            case REQUEST_CAN_PROVIDE:
                showTitle(getString(R.string.edit_can_provide_title));
                showHint(getString(R.string.fill_in_can_provide_hint));
                limitLength(20);
                String canOffer = (String) PreferenceUtils.getPreference(this, "canOffer", "");
                binding.editText.setText(canOffer);
                break;
            case REQUEST_EXPECT:
                showTitle(getString(R.string.edit_expect_title));
                showHint(getString(R.string.fill_in_expect_hint));
                limitLength(20);
                String wantGet = (String) PreferenceUtils.getPreference(this, "wantGet", "");
                binding.editText.setText(wantGet);
                break;
            // Here the length must be from 2 to 10. The filter blocks an 11th character while
            // typing, and accept rejects "a" because its length 1 is below minLength 2.
            case REQUEST_GROUP_NAME:
                showTitle(getString(R.string.group_name));
                showHint(getString(R.string.edit_group_name));
                setMinLength(2);
                limitLength(10);
                binding.editText.setText(modifyText);
                break;
            // No starting text is set here, so the field opens empty even if modifyText was sent.
            case REQUEST_APPLY_PURPOSE:
                showTitle(getString(R.string.apply_purpose));
                showHint(getString(R.string.edit_apply_purpose));
                limitLength(20);
                break;
            case REQUEST_NOTE:
                showTitle(getString(R.string.ac_note_info));
                showHint(getString(R.string.ac_note_info_name));
                limitLength(20);
                binding.editText.setText(modifyText);
                break;
            default:
                break;
        }
    }

    /**
     * Only the group-name case calls this, and no other code resets the field.
     */
    private void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    private void showTitle(String title) {
        binding.layoutCommonTopBar.tvTitle.setText(title);
    }

    private void showHint(String hint) {
        binding.editText.setHint(hint);
    }

    /**
     * setFilters replaces the whole filter array, so the most recent call sets the only length
     * cap.
     */
    private void limitLength(int length) {
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Example: "  hi  " trims to "hi", which passes with minLength 2. "   " trims to "" and
     * triggers the empty warning instead.
     */
    public void accept(View view) {
        String result = binding.editText.getText().toString().trim();
        if (result.isEmpty()) {
            messageHelper.showWarning(this, getString(R.string.no_input_warn));
        } else if (result.length() < minLength) {
            // The message is built from minLength, so for the group name it reads "不能少于2字".
            messageHelper.showWarning(this, "不能少于" + minLength + "字");
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of the clicked view, before the activity
            // closes.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The launch intent is reused, so extras such as "requestCode" go back with "text".
            // The caller can then tell which field was edited.
            Intent intent = getIntent();
            intent.putExtra("text", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

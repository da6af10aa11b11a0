/*
 * Lets the user edit a personal introduction. The text box is prefilled from the
 * "individualResume" preference, checked when the confirm button is tapped, and returned to the
 * caller as the "text" extra with RESULT_OK; nothing is saved to preferences here.
 */
package com.belderen.privateboard.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityEditPersonalIntroductionBinding;
import com.belderen.privateboard.utils.PreferenceUtils;

public class EditPersonalIntroductionActivity extends BaseActivity {
    private ActivityEditPersonalIntroductionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(EditPersonalIntroductionActivity.this,
                R.layout.activity_edit_personal_introduction);
        setupTopBar(binding.layoutCommonTopBar);
        initViews();
        loadResume();
    }
    /**
     * The empty default leaves the box blank when nothing is stored; the cast expects the stored
     * value to be a String.
     */
    private void loadResume() {
        String name = (String) PreferenceUtils.getPreference(this, "individualResume", "");
        binding.introductionInput.setText(name);

    }

    private void initViews() {
        binding.layoutCommonTopBar.tvTitle.setText("个人简介");
        binding.layoutCommonTopBar.tvRight.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.tvRight.setText("确定");
        binding.layoutCommonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before checking, so " a " becomes "a", has length 1 and gets
                // the two-character warning.
                String text = binding.introductionInput.getText().toString().trim();
                if (text.isEmpty()) {
                    messageHelper.showWarning(context, getString(R.string.no_input_warn));
                } else if (text.length() < 2) {
                    messageHelper.showWarning(context, "不能少于2个字");
                } else {
                    // Hides the soft keyboard before the screen closes.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The launching intent is reused as the result data, so its original extras
                    // are sent back along with "text".
                    Intent data = getIntent();
                    data.putExtra("text", text);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

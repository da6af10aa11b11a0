/*
 * Edits a group's introduction. The text is prefilled from the "intro" extra, and on confirm the
 * trimmed text is sent with the "targetId" group id through modifyGroupInfo. The page closes only
 * when the server accepts. A refusal or a network error keeps the typed text on screen for another
 * try.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityGroupIntroBinding;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.ModifyGroupInfoRequest;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群介绍:显示当前的介绍,群主修改后提交到服务器
 * The group detail screen refetches the group when it comes back to the front, so it shows the
 * new text without a result from here.
 */
public class GroupIntroActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupIntroBinding binding;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_intro);
        setupTopBar(binding.topBar);
        // The group id is sent as read, so a missing extra posts a null id.
        targetId = getIntent().getStringExtra("targetId");
        String intro = getIntent().getStringExtra("intro");
        if (!TextUtils.isEmpty(intro)) {
            binding.editArea.setText(intro);
            // Puts the cursor after the prefilled text so typing continues it. A null or empty
            // intro is skipped and the box starts empty.
            binding.editArea.setSelection(intro.length());
        }
        setupToolbar();
    }

    private void setupToolbar() {
        binding.topBar.tvTitle.setText("群介绍");
        // The top bar's edit slot is reused as the confirm button.
        binding.topBar.tvEdit.setVisibility(View.VISIBLE);
        binding.topBar.tvEdit.setText("确定");
        binding.topBar.tvEdit.setOnClickListener(this);
        binding.topBar.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both toolbar views share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                DialogUtils.createDialog(this, "提示", "确定修改群介绍吗?", new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String input) {
                        // The text is read when the dialog is confirmed, not when the button is
                        // pressed. Trimming means an entry of only spaces posts an empty intro.
                        postIntro(binding.editArea.getText().toString().trim());
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void postIntro(String intro) {
        ModifyGroupInfoRequest request = new ModifyGroupInfoRequest();
        request.setGroupId(targetId);
        request.setIntro(intro);
        // A new service is built for each post, and the reply is parsed as AddIMGroupModel.
        RetrofitClient.getJsonRetrofit(context).create(IMRequest.class).modifyGroupInfo(request)
                .enqueue(new Callback<AddIMGroupModel>() {
                    @Override
                    public void onResponse(Call<AddIMGroupModel> call, Response<AddIMGroupModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "修改成功");
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            // The exception's message is shown and the page stays open with the
                            // edited text.
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                        messageHelper.showNetworkError(context);
                    }
                });
    }
}

/*
 * Lets the user type an announcement for a group chat and post it to the server. onCreate reads
 * the group id from the launching intent and sets up the top bar. The bar's text button, not a
 * separate control, acts as the submit button. Tapping it opens a confirmation dialog. Only a
 * confirm there builds a ModifyGroupInfoRequest from the group id and the edit box text and sends
 * it asynchronously through Retrofit. The screen closes only when the response passes the check;
 * otherwise it stays open with the text intact.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityGroupNoticeBinding;
import com.belderen.privateboard.im.model.AddIMGroupModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.ModifyGroupInfoRequest;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import io.rong.imlib.model.Conversation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupNoticeBinding binding;
    /**
     * Group id from the "targetId" extra, used as the request's group id; it is null if the extra
     * is absent.
     */
    String targetId;
    Conversation.ConversationType conversationType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTopBar and setupToolbar run, because both read views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_notice);
        setupTopBar(binding.topBar);
        // getIntExtra falls back to 0 when the extra is missing, and setValue maps that int to a
        // conversation type.
        conversationType = Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", 0));
        targetId = getIntent().getStringExtra("targetId");
        setupToolbar();

    }

    private void setupToolbar() {
        binding.topBar.tvTitle.setText("群公告");
        // The generic edit text view in the top bar is made visible and relabelled as the confirm
        // control. Its clicks and the back icon's clicks both go to this activity's onClick.
        binding.topBar.tvEdit.setVisibility(View.VISIBLE);
        binding.topBar.tvEdit.setText("确定");
        binding.topBar.tvEdit.setOnClickListener(this);
        binding.topBar.ivBack.setOnClickListener(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Back simply finishes. The confirm text only opens a
        // dialog, so nothing is sent until the user confirms there.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                DialogUtils.createDialog(this,
                        "提示",
                        getString(R.string.group_notice_post_confirm),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm(String input) {
                                IMRequest imInterface = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
                                ModifyGroupInfoRequest request = new ModifyGroupInfoRequest();
                                request.setGroupId(targetId);
                                // The announcement is read when the user confirms. An empty box is
                                // sent as an empty string, because no check is made here.
                                request.setAnnouncement(binding.editArea.getText().toString());
                                imInterface.modifyGroupInfo(request).enqueue(new Callback<AddIMGroupModel>() {
                                    @Override
                                    public void onResponse(Call<AddIMGroupModel> call, Response<AddIMGroupModel> response) {

                                        try {
                                            // checkResponse throws a RuntimeException for a
                                            // response it rejects, so the success message and
                                            // finish are reached only when it returns normally. On
                                            // a throw, the exception's message is shown and the
                                            // typed text stays for another try.
                                            RetrofitClient.checkResponse(null, response);
                                            messageHelper.showSuccess(context, "发布成功");
                                            finish();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            messageHelper.showError(context, e.getMessage() );
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AddIMGroupModel> call, Throwable t) {
                                        // Transport-level failure, with no usable response: a
                                        // generic network error is shown and the screen stays
                                        // open.
                                        messageHelper.showNetworkError(context);
                                    }
                                });
                            }

                            // Cancelling the dialog leaves the screen and its text untouched.
                            @Override
                            public void onCancel() {
                            }
                        }).show();
                break;
            default:
                break;
        }
    }
}

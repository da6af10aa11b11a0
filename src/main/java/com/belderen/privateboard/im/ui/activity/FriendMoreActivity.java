/*
 * Runs the "more" page for one friend, whose id comes from the "userId" extra, and offers a
 * black-list switch, a complaint link and friend deletion. onCreate wires the clicks and asks the
 * server for the black list. The switch gets its listener only once that answer or failure
 * arrives, so showing the loaded state never sends a request. Each later flip of the switch sends
 * a join or remove request, and onBlackListChanged reports the outcome and reverts the switch on
 * refusal. Deletion goes through a confirm dialog, then the server, then local cleanup.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.databinding.ActivityFriendMoreBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.DeleteFirendModel;
import com.belderen.privateboard.im.model.DeleteFirendRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.JoinBlackListModel;
import com.belderen.privateboard.im.model.JoinBlackListRequest;
import com.belderen.privateboard.im.model.RemoveBlackListModel;
import com.belderen.privateboard.im.model.RemoveBlackListRequest;
import com.belderen.privateboard.model.BlackListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 好友的更多设置:加入/移出黑名单、投诉、删除好友
 */
public class FriendMoreActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivityFriendMoreBinding binding;
    private IMRequest imRequest;
    /**
     * Id of the friend this page acts on. If it is null, the black-list scan never finds a match
     * and the switch shows "not blocked".
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_more);
        setupTopBar(binding.topBarBinding);
        binding.topBarBinding.tvTitle.setText("更多");
        binding.topBarBinding.ivBack.setOnClickListener(this);
        userId = getIntent().getStringExtra("userId");
        // One Retrofit service serves the black-list read, every switch change and the deletion.
        imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        binding.complaintText.setOnClickListener(this);
        binding.deleteFriendButton.setOnClickListener(this);
        loadBlackListState();
    }

    /**
     * The switch shows whether the friend is in my black list; it listens only once that is known.
     */
    private void loadBlackListState() {
        imRequest.getBlackList().enqueue(new Callback<BlackListModel>() {
            @Override
            public void onResponse(Call<BlackListModel> call, Response<BlackListModel> response) {
                try {
                    RetrofitClient.checkResponse(FriendMoreActivity.this, response);
                    // Default for an empty list, a null data list or no matching entry: unchecked,
                    // so the friend is shown as not blocked.
                    boolean blocked = false;
                    if (response.body().getData() != null) {
                        for (BlackListModel.DataBean bean : response.body().getData()) {
                            if (userId != null && userId.equals(bean.getUserId())) {
                                blocked = true;
                            }
                        }
                    }
                    // Set while no listener is attached, so this does not call onCheckedChanged
                    // and send a needless join or remove request.
                    binding.joinBlackListSwitch.setChecked(blocked);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Attached outside the try, so the switch becomes usable even when the check or
                // parsing threw; it then keeps whatever state it had.
                binding.joinBlackListSwitch.setOnCheckedChangeListener(FriendMoreActivity.this);
            }

            @Override
            public void onFailure(Call<BlackListModel> call, Throwable t) {
                // After a network failure the switch stays at its layout default but still becomes
                // usable.
                binding.joinBlackListSwitch.setOnCheckedChangeListener(FriendMoreActivity.this);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // isChecked is the new state: on asks to block, off asks to unblock. The switch already
        // shows the wanted state while the request is in flight.
        if (isChecked) {
            imRequest.joinBlackList(new JoinBlackListRequest(userId)).enqueue(new Callback<JoinBlackListModel>() {
                @Override
                public void onResponse(Call<JoinBlackListModel> call, Response<JoinBlackListModel> response) {
                    onBlackListChanged(response, true);
                }

                @Override
                public void onFailure(Call<JoinBlackListModel> call, Throwable t) {
                    // A null response marks a transport failure, which onBlackListChanged handles
                    // the same way as a refusal.
                    onBlackListChanged(null, true);
                }
            });
        } else {
            imRequest.removeBlackList(new RemoveBlackListRequest(userId)).enqueue(new Callback<RemoveBlackListModel>() {
                @Override
                public void onResponse(Call<RemoveBlackListModel> call, Response<RemoveBlackListModel> response) {
                    onBlackListChanged(response, false);
                }

                @Override
                public void onFailure(Call<RemoveBlackListModel> call, Throwable t) {
                    onBlackListChanged(null, false);
                }
            });
        }
    }

    /**
     * A refused or failed change puts the switch back without asking the server again.
     */
    private void onBlackListChanged(Response<? extends ResponseBaseModel> response, boolean joined) {
        try {
            // A null response comes from onFailure. Throwing here sends it down the same revert
            // path as a RuntimeException from checkResponse.
            if (response == null) {
                throw new RuntimeException("连接到服务器出错");
            }
            RetrofitClient.checkResponse(null, response);
            messageHelper.showSuccess(context, joined ? "已加入黑名单" : "已移出黑名单");
        } catch (RuntimeException e) {
            messageHelper.showError(context, e.getMessage());
            // The listener is removed while reverting, or setChecked would call onCheckedChanged
            // and send the opposite request. Example: the user turns the switch on (joined true)
            // and the server refuses, so it goes back to off with no removeBlackList call.
            binding.joinBlackListSwitch.setOnCheckedChangeListener(null);
            binding.joinBlackListSwitch.setChecked(!joined);
            binding.joinBlackListSwitch.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // All three views share this listener, so they are told apart by reference.
        if (v == binding.topBarBinding.ivBack) {
            finish();
        } else if (v == binding.complaintText) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "投诉");
            intent.putExtra("targetId", userId);
            startActivity(intent);
        } else if (v == binding.deleteFriendButton) {
            // Deletion starts only from onConfirm; cancelling leaves everything as it was.
            DialogUtils.createChooseDialog(this, "提示", "确定删除该好友吗?", new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm(String input) {
                    deleteFriend();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }

    /**
     * After the server deletes the friendship, the local friend and the private conversation go
     * too; the details page underneath reloads on its own when it comes back.
     */
    private void deleteFriend() {
        // Both callbacks dismiss this dialog first, so it never outlives the request.
        LoadingDialog2.getInstance(context).show();
        imRequest.deleteFirend(new DeleteFirendRequest(userId)).enqueue(new Callback<DeleteFirendModel>() {
            @Override
            public void onResponse(Call<DeleteFirendModel> call, Response<DeleteFirendModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // This runs before any local change, so a refused delete leaves the local
                    // friend, the conversation and this page as they were.
                    RetrofitClient.checkResponse(null, response);
                    FriendManager.getInstance().deleteFriend(userId);
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, null);
                    // Posted to EventBus after local data is gone. The page closes only after the
                    // message is sent and success is shown.
                    EventBus.getDefault().post(new EventMessage("deleteFriend"));
                    messageHelper.showSuccess(context, "删除成功");
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteFirendModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }
}

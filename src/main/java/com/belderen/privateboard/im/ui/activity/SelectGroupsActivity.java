/*
 * Lets the user share a piece of content into one of their IM groups. The share payload arrives as
 * the "ShareInfo" intent extra, and the group list comes asynchronously from FriendManager and
 * fills a RecyclerView. Tapping a group opens a confirm dialog naming that group. Confirming wraps
 * the payload in a ShareMessage and sends it through RongIM to that group's conversation. A
 * successful send returns RESULT_OK to the caller and closes the page; a failed send keeps it
 * open.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySelectGroupsBinding;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ui.adapter.GroupsAdapter;
import com.belderen.privateboard.im.ui.message.ShareMessage;
import com.belderen.privateboard.im.ui.widget.ShareSendDialog;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.widget.LoadingDialog2;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class SelectGroupsActivity extends BaseActivity {

    private ActivitySelectGroupsBinding binding;
    /**
     * Filled in loadShareableGroups before any dialog can open. Every field of the outgoing
     * ShareMessage is copied from it.
     */
    private ShareInfoBean shareInfo;        //要分享的内容封装数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_groups);
        setupTopBar(binding.topBar);

        setupToolbar();

        loadShareableGroups();

    }

    private void setupToolbar() {
        binding.topBar.tvTitle.setText("选择一个群");
        //设置返回上一级页面
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the share payload first, then requests groups. The list is only wired up inside
     * onSuccess, so a null or empty result leaves the page blank with no message; only onError
     * shows the "no groups" text.
     */
    private void loadShareableGroups() {
        //获取跳转到此页面时携带的分享内容数据
        shareInfo = getIntent().getParcelableExtra("ShareInfo");

        FriendManager.getInstance().loadGroups(new FriendManager.Callback2<List<Groups>>() {
            @Override
            public void onSuccess(final List<Groups> groups) {
                if (groups != null && !groups.isEmpty()) {
                    //有群组列表的数据
                    final GroupsAdapter adapter = new GroupsAdapter(groups);
                    binding.groupList.setLayoutManager(new LinearLayoutManager(context));
                    binding.groupList.setAdapter(adapter);
                    // Clicks index into the same groups list given to the adapter, so position
                    // picks the group whose name titles the dialog and whose id becomes the
                    // message target.
                    adapter.setOnItemClickListener(new GroupsAdapter.OnGroupClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            //弹出分享内容到群组对话框
                            ShareSendDialog.getInstance(context, shareInfo, groups.get(position).getName())
                                    .setListener(new ShareSendDialog.OnShareActionListener() {
                                        @Override
                                        public void onCancel(View v) {

                                        }

                                        @Override
                                        public void onConfirm(View v) {
                                            // Shows progress, then builds a ShareMessage from
                                            // shareInfo and sends it to the clicked group's id as
                                            // a GROUP conversation, with a fixed push text and
                                            // null push data. Both the success and the error
                                            // callback below dismiss this progress.
                                            LoadingDialog2.getInstance(context).show();

                                            //封装分享消息对象
                                            ShareMessage message = new ShareMessage(shareInfo.getTitle(), shareInfo.getContent(),
                                                    shareInfo.getImageUrl(), shareInfo.getWebUrl(), shareInfo.getType(), shareInfo.getTypeId(),
                                                    shareInfo.getExtra());
                                            //发送分享消息
                                            RongIM.getInstance().sendMessage(Message.obtain(groups.get(position).getGroupsId(),
                                                    Conversation.ConversationType.GROUP, message), "[示例平台分享]", null,
                                                    new IRongCallback.ISendMessageCallback() {
                                                        @Override
                                                        public void onAttached(io.rong.imlib.model.Message message) {
                                                        }

                                                        @Override
                                                        public void onSuccess(io.rong.imlib.model.Message message) {
                                                            LoadingDialog2.getInstance(context).dismiss();
                                                            // Returns RESULT_OK with the same intent that
                                                            // started this page, so the caller gets its own
                                                            // extras back, then closes the picker.
                                                            setResult(RESULT_OK, getIntent());
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                                            LoadingDialog2.getInstance(context).dismiss();
                                                            // The page stays open after a failed send, so the
                                                            // user can pick a group again.
                                                            messageHelper.showMessage("发送失败");
                                                        }
                                                    });
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }

            @Override
            public void onError(String code) {
                // Every error code from loading groups is reported with the same "no groups" text;
                // the code value itself is not shown.
                messageHelper.showMessage("暂没有群组");
            }
        });
    }
}

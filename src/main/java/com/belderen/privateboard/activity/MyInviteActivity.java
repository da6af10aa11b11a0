/*
 * Shows the user's stored invite code and routes every click through one listener: copy the code,
 * open a share dialog, or open the invited-friends list. The code and all sharing texts are read
 * from preferences, not fetched from the network. Views get their listeners and the code is loaded
 * only when checkLogin(true) passes; otherwise the screen shows just its top bar setup.
 */
package com.belderen.privateboard.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityMyInviteBinding;
import com.belderen.privateboard.me.InviteFriendsActivity;
import com.belderen.privateboard.me.InvitedFriendsActivity;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.ShareUtils;
import com.belderen.privateboard.widget.ShareDialog;

/**
 * 我的邀请
 */
public class MyInviteActivity extends BaseActivity implements View.OnClickListener {
	private ActivityMyInviteBinding binding;
	/**
	 * Set by loadInviteCode and read by the copy action. It stays null if the login check fails.
	 */
	private String inviteCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_my_invite);
		setupTopBar(binding.topBar);
		if(checkLogin(true)) {
			initViews();
			loadInviteCode();
		}
	}

	private void initViews() {
		binding.topBar.tvTitle.setText("我的邀请");
		binding.topBar.ivBack.setOnClickListener(this);
		binding.inviteCodeText.setOnClickListener(this);
		binding.inviteFriendsText.setOnClickListener(this);
		binding.invitedListText.setOnClickListener(this);
	}

	private void loadInviteCode() {
		// With nothing stored, the default "" means an empty code is shown and an empty string
		// would be copied.
		inviteCode = (String) PreferenceUtils.getPreference(context, "inviteCode", "");
		binding.inviteCodeText.setText(inviteCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			// 点击邀请码，复制到剪贴板
			case R.id.tv_invite_code:
				// Copies the code as plain text, replacing the current primary clip, then confirms
				// with a long toast.
				ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text copy", inviteCode);
				cm.setPrimaryClip(clip);
				Toast.makeText(context, "邀请码已复制到剪贴板", Toast.LENGTH_LONG).show();
				break;

			// 点击邀请好友，弹出分享对话框
			case R.id.invite_friends:
				ShareDialog.getInstance(context).setListener(new ShareDialog.ShareItemListener() {
					@Override
					public void onItemClick(View view) {
						// The share values are built at click time from preferences, so changes
						// made after the dialog opens still apply. For example, a stored base B
						// and user id 42 give "B?userId=42".
						String shareUrl = PreferenceUtils.getPreference(context, "shareurl", "") + "?userId=" + PreferenceUtils.getUserId(context);
						String shareContent = (String)PreferenceUtils.getPreference(context, "sharecontent", "");
						String realName = (String)PreferenceUtils.getPreference(context, "realname", "");
						// A real name containing "*" is dropped, so the title is then only the
						// stored share title; otherwise the real name prefixes it.
						String shareTitle = realName.contains("*")?"":realName;
						shareTitle += PreferenceUtils.getPreference(context, "sharetitle", "");

						switch (view.getId()) {
							// The contacts option opens its own screen and ignores the share URL,
							// content and title computed above.
							case R.id.tv_add_contact_friends: // 从通讯录中添加
								startActivity(new Intent(context, InviteFriendsActivity.class));
								break;
							case R.id.tv_add_wechat_friends: // 发给微信好友
								ShareUtils.shareWeixin(MyInviteActivity.this, messageHelper, shareUrl, null,
									shareContent, shareTitle);
								break;
							case R.id.tv_add_qq_friends:
								ShareUtils.shareQq(MyInviteActivity.this, messageHelper, shareUrl, null,
									shareContent, shareTitle);
								break;
						}
					}
				}).show();
				break;

			case R.id.invited_list: // 已邀请好友明细
				startActivity(new Intent(context, InvitedFriendsActivity.class));
				break;
		}
	}
}

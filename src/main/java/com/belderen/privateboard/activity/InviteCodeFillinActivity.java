/*
 * Lets the user enter an invite code, shows who sent it, and then either skips or submits it.
 * Typing in the code field drives shared state: once the trimmed text reaches six characters,
 * skipMode turns off, the button reads "完成" and a lookup shows the sender's nickname; shorter text
 * restores skip mode. The complete button then either just finishes or posts the code, and it
 * finishes only after a successful reply. The result is set to RESULT_OK with the launching intent
 * up front, so the caller gets OK whether the user skips, goes back or submits.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityInviteCodeFillinBinding;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.InviteCodeFromModel;
import com.belderen.privateboard.request.InviteCodeRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteCodeFillinActivity extends BaseActivity {
	private ActivityInviteCodeFillinBinding binding;
	private UserInfoRequest userInfoRequest;
	private String inviteCode;
	/**
	 * Starts true, so the button closes the screen without any request until a code of six or more
	 * characters has been typed.
	 */
	private boolean skipMode = true;
	/**
	 * Holds only the most recent sender lookup, because each qualifying text change replaces it
	 * with a new call.
	 */
	private Call<InviteCodeFromModel> inviteCodeCall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_code_fillin);
		setupTopBar(binding.topBar);
		bindListeners();
		initRequest();
	}

	private void initRequest() {
		// The result is set before any user action, so every exit path, including back and skip,
		// reports RESULT_OK with the original intent.
		setResult(RESULT_OK, getIntent());
		userInfoRequest = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
	}

	private void bindListeners() {
		binding.topBar.tvTitle.setText("邀请码");
		binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		binding.btnComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(skipMode) {
					finish();
				} else {
					submitInviteCode();
				}
			}
		});

		binding.etInviteCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				inviteCode = s.toString().trim();
				// For example, "ab12cd" (six characters after trimming) enables submission and
				// starts a lookup. Each later keystroke that keeps the length at six or more
				// starts another lookup.
				if (inviteCode.length() >= 6) {
					skipMode = false;
					binding.tvOr.setVisibility(View.INVISIBLE);
					binding.btnComplete.setText("完成");
					fetchInviteSender();
				} else {
					skipMode = true;
					// Clearing the name when the code drops below six stops a sender from an
					// earlier, longer code staying on screen.
					binding.tvName.setText("");
					binding.tvOr.setVisibility(View.VISIBLE);
					binding.btnComplete.setText("跳过");
				}
			}
		});
	}

	private void fetchInviteSender() {
		inviteCodeCall = userInfoRequest.getInviteCodeFrom(new InviteCodeRequest(inviteCode));
		inviteCodeCall.enqueue(new Callback<InviteCodeFromModel>() {
			@Override
			public void onResponse(Call<InviteCodeFromModel> call, Response<InviteCodeFromModel> response) {
				try {
					// A RuntimeException from checkResponse, or from a null body on the next line,
					// lands in the catch below, and its message is shown as an error.
					RetrofitClient.checkResponse(null, response);
					InviteCodeFromModel.DataBean data = response.body().getData();
					// With no data in the reply, the name view keeps whatever it showed before.
					if(null != data) {
						binding.tvName.setText(data.getNickname());
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
					messageHelper.showError(e.getMessage());
				}
			}

			@Override
			public void onFailure(Call<InviteCodeFromModel> call, Throwable t) {
				LogUtils.e("TAG", "onFailure=====" + t.getMessage());
				showNetworkError();
			}
		});
	}

	private void submitInviteCode() {
		// Sends the current trimmed code. The screen closes only on success, so after an error or
		// network failure the user can retry.
		userInfoRequest.submitInviteCode(new InviteCodeRequest(inviteCode)).enqueue(new Callback<NormalResponseModel>() {
			@Override
			public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
				try {
					RetrofitClient.checkResponse(null, response);
					messageHelper.showSuccess("已提交");
					finish();
				} catch (RuntimeException e) {
					e.printStackTrace();
					messageHelper.showError(e.getMessage());
				}
			}

			@Override
			public void onFailure(Call<NormalResponseModel> call, Throwable t) {
				showNetworkError();
			}
		});
	}
}

/*
 * Guide screen whose login and register handlers take a View so they can serve as click handlers.
 * Both open RegisterActivity with a "status" extra of 0 for login or 1 for register, then finish
 * so that back does not return to the guide.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belderen.privateboard.R;

public class LoginGuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_guide);
	}

	public void login(View v) {
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("status", 0);
		startActivity(intent);
		finish();
	}

	public void register(View v) {
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("status", 1);
		startActivity(intent);
		finish();
	}

	public void back(View v) {
		finish();
	}
}

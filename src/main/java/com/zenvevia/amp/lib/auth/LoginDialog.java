package com.zenvevia.amp.lib.auth;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * The member login form shown as a dialog over the current screen, used when an item needs a
 * login (LoginScreenHelper.handleAuthorization). It closes itself when the helper is done.
 */
public class LoginDialog extends Dialog implements View.OnClickListener, LoginScreen {

	private final Activity activity;
	private LoginScreenHelper helper;

	public LoginDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		// Backing out of the dialog counts as cancelling the login.
		setOnCancelListener(dialog -> getLoginScreenHelper().setCanceled(true));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = getLayoutInflater().inflate(getLoginScreenHelper().getLoginLayoutId(), null);
		setContentView(view);
		getLoginScreenHelper().setupLoginScreenView(activity, view, this);
	}

	@Override
	public LoginScreenHelper getLoginScreenHelper() {
		if (helper == null) {
			helper = new LoginScreenHelper(this);
		}
		return helper;
	}

	@Override
	public void onClick(View view) {
		getLoginScreenHelper().handleOnClick(activity, this, view);
	}

	@Override
	public void handleCloseScreen() {
		dismiss();
	}

	@Override
	public boolean getLoginCanceled() {
		return getLoginScreenHelper().isCanceled();
	}
}

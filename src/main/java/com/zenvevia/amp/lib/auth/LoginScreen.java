package com.zenvevia.amp.lib.auth;

/**
 * A screen that shows the member login form (LoginFragment, LoginDialog). LoginScreenHelper runs
 * the form and calls handleCloseScreen when the user is done.
 */
public interface LoginScreen {

	LoginScreenHelper getLoginScreenHelper();

	void handleCloseScreen();

	boolean getLoginCanceled();
}

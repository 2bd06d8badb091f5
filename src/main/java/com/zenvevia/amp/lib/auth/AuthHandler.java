package com.zenvevia.amp.lib.auth;

/**
 * Told by LoginScreenHelper.handleAuthorization whether the user may open a restricted item.
 */
public interface AuthHandler {

	void onAuthSuccess();

	void onAuthFailed();
}

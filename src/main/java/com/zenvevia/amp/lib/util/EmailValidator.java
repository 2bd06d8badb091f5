package com.zenvevia.amp.lib.util;

import android.util.Patterns;

/**
 * Checks the form of an e-mail address.
 */
public final class EmailValidator {

	private EmailValidator() {
	}

	public static boolean isValidEmailAddress(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}
}

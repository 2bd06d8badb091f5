package com.zenvevia.amp.lib.ff;

/**
 * The friend finder session service's answer (Gson, UpperCamelCase names): on start, Success and
 * the new PIN in Data or an ErrorMessage; on a location update, whether the session has timed out.
 */
public class FriendSessionTO {

	private boolean success;
	private int data;
	private String errorMessage;
	private boolean sessionTimedOut;

	public boolean getSuccess() {
		return success;
	}

	public int getData() {
		return data;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean getSessionTimedOut() {
		return sessionTimedOut;
	}
}

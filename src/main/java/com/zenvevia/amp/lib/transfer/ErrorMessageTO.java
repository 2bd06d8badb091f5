package com.zenvevia.amp.lib.transfer;

/**
 * Body of a failed web service call.
 */
public class ErrorMessageTO {

	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}
}

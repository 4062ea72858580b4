package com.hyphenate.exceptions;

/**
 * Stand-in for the chat SDK's exception (the SDK is not served here).
 */
public class HyphenateException extends Exception {

	public HyphenateException(String message) {
		super(message);
	}
}

package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat SDK's message (the SDK is not served here): its direction, its status
 * and its string attributes.
 */
public class EMMessage {

	public enum Direct { SEND, RECEIVE }

	public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

	private final Direct direct;
	private Status status = Status.CREATE;
	private final Map<String, String> attributes = new HashMap<String, String>();

	public EMMessage(Direct direct) {
		this.direct = direct;
	}

	public Direct direct() {
		return direct;
	}

	public Status status() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** Throws when the message has no such attribute. */
	public String getStringAttribute(String name) throws HyphenateException {
		String value = attributes.get(name);
		if (value == null) {
			throw new HyphenateException("no attribute " + name);
		}
		return value;
	}
}

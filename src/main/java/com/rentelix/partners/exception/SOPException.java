/*
 * Checked exception holding its own message plus an optional wrapped exception, which
 * getOriginalException exposes.
 */
package com.rentelix.partners.exception;

public class SOPException extends Exception {
	private final Exception originalException;
	private final String message;

	public SOPException(Exception originalException, String message) {
		this.originalException = originalException;
		this.message = message;
	}
	
	/**
	 * Overridden because the message is kept in a field rather than passed to the Exception
	 * superclass.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	public Exception getOriginalException() {
		return originalException;
	}

	@Override
	public String toString() {
		return message + ' ' + originalException;
	}

	public SOPException(String errorStatus) {
		message = errorStatus;
		originalException = null;
	}
}

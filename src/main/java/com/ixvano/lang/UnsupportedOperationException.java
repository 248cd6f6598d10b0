package com.ixvano.lang;

/**
 * This is a stub implementation of UnsupportedOperationException.
 *
 */
public class UnsupportedOperationException extends RuntimeException {
	/**
	 * Constructs a new <code>UnsupportedOperationException</code> instance. 
	 */
	public UnsupportedOperationException() {
	}
	/**
	 * Constructs a new <code>UnsupportedOperationException</code> instance with a specified detail message. 
	 * @param s The error message.
	 */
	public UnsupportedOperationException(String s) {
		// Hands the message to RuntimeException, so the exception is unchecked and getMessage
		// returns it.
		super(s);
	}
}

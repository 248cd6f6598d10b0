package com.ixvano.lang;

/**
 * This is a stub implementation of IllegalStateException.
 *
 */
public class IllegalStateException extends RuntimeException {
	/**
	 * Constructs a new <code>IllegalStateException</code> instance. 
	 */
	public IllegalStateException() {
	}
	/**
	 * Constructs a new <code>IllegalStateException</code> instance with a specified detail message. 
	 * @param s The error message.
	 */
	public IllegalStateException(String s) {
		// Hands the message to RuntimeException, so the exception is unchecked and getMessage
		// returns it.
		super(s);
	}
}

package com.belnenia.mtss.terminal;

/**
 * The class denotes an exception thrown specially for Terminal module.
 */
public class TerminalException extends Exception {

	/**
	 * Create a TerminalException
	 * 
	 * @param msg
	 *            Message describing this exception.
	 * @param src
	 *            Real exception object, can be null.
	 */
	public TerminalException(String msg, Throwable src) {
		// Passing src records it as the cause, so its stack trace follows this one; null leaves no
		// cause.
		super(msg, src);
	}

	/**
	 * Create a TerminalException
	 * 
	 * @param msg
	 *            Message describing this exception.
	 */
	public TerminalException(String msg) {
		super(msg);
	}

}

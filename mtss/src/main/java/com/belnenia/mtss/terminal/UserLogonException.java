package com.belnenia.mtss.terminal;

/**
 * The class denotes an exception thrown special for user logon failure. 
 */
public class UserLogonException extends TerminalException {

	/**
	 * Construct a UserLogonException
	 * 
	 * @param msg
	 *            String object describes the exception
	 * @param src
	 *            Real root cause of this exception, can be null
	 */
	public UserLogonException(String msg, Throwable src) {
		// A handler for TerminalException also catches this, so catch it first to treat logon
		// failures apart.
		super(msg, src);
	}

	/**
	 * Construct a UserLogonException
	 * 
	 * @param msg
	 *            String object describes the exception
	 */
	public UserLogonException(String msg) {
		super(msg);
	}
}

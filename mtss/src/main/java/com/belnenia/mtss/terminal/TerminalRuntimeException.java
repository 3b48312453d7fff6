package com.belnenia.mtss.terminal;

/**
 * The class denotes an exception thrown specially for Terminal module. 
 */
public class TerminalRuntimeException extends RuntimeException {

	/**
	 * Unchecked, unlike TerminalException, so methods may throw it without declaring it.
	 */
	public TerminalRuntimeException(String msg, Throwable src) {
		super(msg, src);
	}

	public TerminalRuntimeException(String msg) {
		super(msg);
	}
	
}

package com.belnenia.mtss.terminal.comm;

import com.belnenia.mtss.terminal.TerminalException;

/**
 * FEPConnectionException reflects problems encountered during communications
 * with a FEP.
 */
public class FEPConnectionException extends TerminalException {

	/**
	 * Keeps the underlying cause, for example a JMSException, so callers can inspect it.
	 */
	public FEPConnectionException(String msg, Throwable src) {
		super(msg, src);
	}

	public FEPConnectionException(String msg) {
		super(msg);
	}
}

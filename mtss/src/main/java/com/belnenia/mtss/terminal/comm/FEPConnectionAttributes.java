/*
 * Holds the session and terminal ids learned from incoming JMS messages and stamps them onto
 * outgoing JMS messages and MTSS messages. Each id changes only when a received message carries
 * that property or a clear method runs.
 */
package com.belnenia.mtss.terminal.comm;

import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * FEPConnectionAttributes keeps the FEP connection attributes (session id and terminal id).
 */
public class FEPConnectionAttributes {
	private String sessionId;
	
	private String terminalId;
	
	public FEPConnectionAttributes() {
	}
	
	public void saveAttributes(Message jmsMessage) throws JMSException {
		try {
		// A missing property reads as null, so a message without the id keeps the previously saved
		// value.
		String sId = jmsMessage.getStringProperty("SESSION_ID");
		if (sId != null) {
			sessionId = sId;
		}
		String tId = jmsMessage.getStringProperty("TERMINAL_ID");
		if (tId != null) {
			terminalId = tId;
		}
		}
		catch (JMSException jmse) {
			throw jmse;
		}
	}
	
	public void fillAttributes(Message jmsMessage) throws JMSException {
		if (sessionId != null) {
			jmsMessage.setStringProperty("SESSION_ID", sessionId);
		}
		if (terminalId != null) {
			jmsMessage.setStringProperty("TERMINAL_ID", terminalId);
		}
	}
	
	public void fillMTSSMessageValues(MTSSMessage msg) {
		if (sessionId != null) {
			msg.setSessionId(sessionId);
		}
		if (terminalId != null) {
			msg.setTerminalId(terminalId);
		}
	}
	
	/**
	 * Until a later message carries a session id again, outgoing messages go without one.
	 */
	public void clearSessionId() {
		sessionId = null;
	}
	
	public void clearTerminalId() {
		terminalId = null;
	}
}

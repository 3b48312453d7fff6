package com.belnenia.mtss.terminal.comm;

/**
 * The FEPChannel hides the Java Messaging Service (JMS) behind an interface which
 * can be used to communicate with the FEP. This interface makes it easier to switch
 * from JMS to some other method of communication like MQ Series.
 */
public interface FEPChannel extends CSVMessageChannel, SystemMessageChannel, HeartbeatChannel {
	/**
	 * Every setup and teardown step reports failure as FEPConnectionException, so callers handle a
	 * single exception type.
	 */
	void connect() throws FEPConnectionException;
	
	/**
	 * The public and private queues are created and disposed through separate calls.
	 */
	void initPublicMessageQueue() throws FEPConnectionException;
	
	void initPrivateMessageQueue() throws FEPConnectionException;
	
	void disposePublicMessageQueue() throws FEPConnectionException;
	
	void disposePrivateMessageQueue() throws FEPConnectionException;
}

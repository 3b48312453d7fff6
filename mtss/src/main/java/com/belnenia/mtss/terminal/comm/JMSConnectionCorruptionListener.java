/*
 * Notified when sending CSV over JMS throws, so recovery can begin.
 */
package com.belnenia.mtss.terminal.comm;

public interface JMSConnectionCorruptionListener {
	void handleJMSConnectionCorruption();
}

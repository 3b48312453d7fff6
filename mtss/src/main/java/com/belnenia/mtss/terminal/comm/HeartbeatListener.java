/*
 * Callbacks for each heartbeat value and for a missed heartbeat.
 */
package com.belnenia.mtss.terminal.comm;

public interface HeartbeatListener {

	void receiveHeartbeat(long value);
	
	void heartbeatTimeout(long lastValue);
}

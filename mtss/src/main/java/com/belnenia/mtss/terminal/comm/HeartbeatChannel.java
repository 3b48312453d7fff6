/*
 * Registers and unregisters listeners for heartbeats and heartbeat timeouts.
 */
package com.belnenia.mtss.terminal.comm;

public interface HeartbeatChannel {

	void addHeartbeatListener(HeartbeatListener l);
	
	void removeHeartbeatListener(HeartbeatListener l);
}

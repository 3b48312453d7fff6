package com.belnenia.mcs.fep.timertask.event;

/**
 * Told how many state machines the StateManager's sweep removed.
 */
public interface SweepUnknownStateMessageListener {
	/**
	 * The count is of state machines removed in one sweep by the StateManager.
	 */
	void handleSweepUnknownStateMessage(int numOfUnknownStateMessage);
}

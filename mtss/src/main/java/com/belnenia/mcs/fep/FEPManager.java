package com.belnenia.mcs.fep;

import com.belnenia.mtss.terminal.TerminalException;

import java.util.Properties;

/**
 * The MCS's entry to the FEP: it connects to the FEP with the given settings
 * (see fep.properties) and hands the MCS's order messages on.
 */
public class FEPManager {
	/**
	 * Period (ms) of the sweep of state machines left without answer; 0 is off.
	 */
	public static long MESSAGE_TIME_TO_SWEEP = 0;

	private FEPQueueManager fepQueueManager;

	public FEPManager(Properties settings) {
		// Static: each FEPManager made sets it for all, and the last one wins. Missing means 0,
		// surrounding blanks are trimmed, and a non-number throws NumberFormatException.
		MESSAGE_TIME_TO_SWEEP = Long.parseLong(settings.getProperty("fep.messageTimeToSweep", "0").trim());
		fepQueueManager = new FEPQueueManager(settings);
	}

	/**
	 * Connects to the FEP and logs on; returns once logged on.
	 */
	public void start() throws TerminalException {
		fepQueueManager.connect();
	}

	/**
	 * Hands an MCS order message (OrderInputBean, OrderModifyBean,
	 * OrderCancelBean) to the order manager.
	 */
	public void processMCSMessage(Object msg) {
		// Only after a successful start: before then the order manager is null.
		fepQueueManager.getOrderManager().processMCSMessage(msg);
	}

	public FEPQueueManager getFEPQueueManager() {
		return fepQueueManager;
	}
}

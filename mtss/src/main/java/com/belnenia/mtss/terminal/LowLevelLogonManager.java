package com.belnenia.mtss.terminal;

import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatusStore;
import com.belnenia.mtss.terminal.states.handler.LowLevelLogonHandler;
import com.belnenia.mtss.terminal.states.publicinfo.LowLevelLogonSequence;

import java.util.Hashtable;
import java.util.Map;

/**
 * The Manager is responsible for making low level logon to (i.e. connecting
 * to/authenticated by) the trading server.
 */
public class LowLevelLogonManager {

	private StateManager stateManager;

	public LowLevelLogonManager(StateManager stateManager) {
		this.stateManager = stateManager;
	}

	/**
	 * Perform a low level logon (logon protocol). The method hangs in the middle
	 * until the handler notifies that the low level logon has finished.
	 */
	public void logon(String macAddress, String ipAddress, String softwareVersion) {
		LowLevelLogonSequence clllSeq = new LowLevelLogonSequence();
		Map initAttr = new Hashtable();
		initAttr.put(LowLevelLogonSequence.IP_ADDRESS, ipAddress);
		initAttr.put(LowLevelLogonSequence.MAC_ADDRESS, macAddress);
		initAttr.put(LowLevelLogonSequence.SOFTWARE_VERSION, softwareVersion);

		// Added before the sequence starts and removed only after the handler reports termination,
		// so the state manager holds it for the whole run.
		stateManager.addSequence(clllSeq);

		// A new lock per call, shared only with this handler, so parallel logons do not wake each
		// other.
		Object logonTerminateLock = new Object();
		LowLevelLogonHandler handler = new LowLevelLogonHandler(
				logonTerminateLock);
		// Attached before start so no event of the sequence is missed.
		clllSeq.addStateMachineEventListener(handler);
		clllSeq.start(initAttr);

		synchronized (logonTerminateLock) {
			// The flag is checked before each wait and after each wakeup, so a spurious wakeup
			// does not end the wait.
			while (!handler.isTerminated()) {
				try {
					// An interrupt is logged and the wait resumes; logon returns only after
					// termination.
					logonTerminateLock.wait();
				} catch (InterruptedException ie) {
					TerminalLog.info("interrupted when waiting low level logon", ie);
				}
			}
		}

		stateManager.removeSequence(clllSeq);
		
		LowLevelLogonStatusStore lowLevelLogonStatusStore = handler
				.getLowLevelLogonStatusStore();
		// Handed over whatever the outcome of the logon.
		stateManager.setLowLevelLogonStatusStore(lowLevelLogonStatusStore);

	}
}

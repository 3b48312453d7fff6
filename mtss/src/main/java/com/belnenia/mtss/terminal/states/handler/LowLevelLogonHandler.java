/*
 * Turns the end of a state-machine session into a stored low level logon status and a wake-up
 * signal. On sessionTerminated it copies the reply held under LowLevelLogonState.RLLL into a new
 * LowLevelLogonStatus and puts it in its own store. It then sets terminated and calls notifyAll on
 * the lock passed to the constructor. A thread waiting on that lock can then check isTerminated()
 * and read the status through getLowLevelLogonStatusStore().
 */
package com.belnenia.mtss.terminal.states.handler;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.fsm.StateMachineEvent;
import com.belnenia.mtss.terminal.fsm.StateMachineEventListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatus;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatusStore;
import com.belnenia.mtss.terminal.states.publicinfo.LowLevelLogonState;

import org.apache.commons.beanutils.PropertyUtils;

public class LowLevelLogonHandler implements StateMachineEventListener {
	/**
	 * Shared with the waiting thread; when it is null no signal is sent and terminated stays
	 * false.
	 */
	private Object logonTerminateLock;
	private boolean terminated;
	private LowLevelLogonStatusStore 	lowLevelLogonStatusStore 	
		= new LowLevelLogonStatusStore();
	
	public LowLevelLogonHandler(Object logonTerminateLock) {
		this.logonTerminateLock = logonTerminateLock;
	}
	
	public void sessionMatched(StateMachineEvent e) {
		
	}

	public void sessionStarted(StateMachineEvent e) {
		
	}

	public void sessionTerminated(StateMachineEvent e) {
		StateSession session = e.getStateSession();
		// Runs before the flag is set, so a waiter that sees terminated true finds the status
		// already stored; if this throws, the flag stays false and no one is notified.
		handleLowLevelLogon(session);
		
		if (logonTerminateLock != null) {
			synchronized (logonTerminateLock) {
				terminated = true;
				logonTerminateLock.notifyAll();
			}
		}
	}
	
	private void handleLowLevelLogon(StateSession session) {
		Object rlll = session.getAttribute(LowLevelLogonState.RLLL);
		if (rlll == null) 
			throw new TerminalRuntimeException("unable to get the RGBLDL or BGBLDL message");
		
		LowLevelLogonStatus status = new LowLevelLogonStatus();
		try {
			// Copies each readable property of the reply into the same-named writable property of
			// the status bean, without type conversion; a failure here or in the store call is
			// wrapped in TerminalRuntimeException.
			PropertyUtils.copyProperties(status, rlll);
			lowLevelLogonStatusStore.setLowLevelLogonStatus(status);
			
		} catch (Exception e1) { 
			throw new TerminalRuntimeException("unable to save the low level logon status", e1);
		}

	}
	
	
	public LowLevelLogonStatusStore getLowLevelLogonStatusStore() {
		return lowLevelLogonStatusStore;
	}

	/**
	 * Whether the session has terminated; read it holding the lock.
	 */
	public boolean isTerminated() {
		return terminated;
	}

}

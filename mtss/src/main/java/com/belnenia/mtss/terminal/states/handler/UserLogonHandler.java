/*
 * Listens both to single states and to the whole session. When a UserLogonState exits, it copies
 * the ResponseUserLogon stored under UserLogonState.RUL into a new User, saves it in its own
 * UserStore and marks it as current by its id. When the session terminates, it only logs, then
 * sets terminated and calls notifyAll on the lock given to the constructor. A waiting thread can
 * then check isTerminated() and read the user from getUserStore().
 */
package com.belnenia.mtss.terminal.states.handler;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.ResponseUserLogon;
import com.belnenia.mtss.terminal.fsm.State;
import com.belnenia.mtss.terminal.fsm.StateEvent;
import com.belnenia.mtss.terminal.fsm.StateListener;
import com.belnenia.mtss.terminal.fsm.StateMachineEvent;
import com.belnenia.mtss.terminal.fsm.StateMachineEventListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.states.beans.User;
import com.belnenia.mtss.terminal.states.beans.UserStore;
import com.belnenia.mtss.terminal.states.user.UserLogonState;

import org.apache.commons.beanutils.PropertyUtils;

public class UserLogonHandler implements StateMachineEventListener, StateListener {
	private static Logger logger = LoggerFactory.instance().getLogger(UserLogonHandler.class);
	private Object terminateLock;
	private boolean terminated;
	private UserStore userStore = new UserStore();

	public UserLogonHandler(Object terminateLock) {
		this.terminateLock = terminateLock;
	}
	
	public void stateEntered(StateEvent e) {
		
	}

	public void stateExited(StateEvent e) {
		State state = e.getState();
		// Exits of any other state are ignored.
		if (state != null && state instanceof UserLogonState) {

			StateSession session = e.getStateSession();
			handleUserLogon(session);
		}
	}
	
	
	
	public void sessionMatched(StateMachineEvent e) {
		
	}

	public void sessionStarted(StateMachineEvent e) {
		
	}

	public void sessionTerminated(StateMachineEvent e) {
		logger.info("UserLogon session terminated >>>>");
		
		logger.info("**** handling user logon information ****");
		
		logger.info("**** user logon completed ****");
		// With a null lock nothing is signalled and terminated stays false.
		if (terminateLock != null) {
			synchronized (terminateLock) {
				terminated = true;
				terminateLock.notifyAll();
			}
		}
	}

	
	private void handleUserLogon(StateSession session) {
		// The cast throws ClassCastException if the attribute holds another type; a null passes
		// the cast and is rejected just below.
		ResponseUserLogon rul = (ResponseUserLogon) session.getAttribute(UserLogonState.RUL);
		if (rul == null) 
			throw new TerminalRuntimeException("unable to get the RUL message");
		
		User u = new User();
		try {
			PropertyUtils.copyProperties(u, rul);
			
		} catch (Exception e) { 
			throw new TerminalRuntimeException("unable to copy the user information", e);
		}
		this.userStore.setUser(u);
		// The id is whatever copyProperties set on u from the reply's matching property.
		this.userStore.markAsCurrentUser(u.getUserId());
	}
	
	
	public UserStore getUserStore() {
		return userStore;
	}

	/**
	 * Whether the session has terminated; read it holding the lock.
	 */
	public boolean isTerminated() {
		return terminated;
	}
}

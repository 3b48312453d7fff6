package com.belnenia.mtss.terminal;

import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatus;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatusStore;
import com.belnenia.mtss.terminal.states.beans.UserStore;
import com.belnenia.mtss.terminal.states.handler.UserLogonHandler;
import com.belnenia.mtss.terminal.states.user.UserLogonSequence;

import java.util.Hashtable;
import java.util.Map;

/**
 * User Logon manager is responsible for making user logon request to remote
 * host. The resulting user store is handed to the state manager for the
 * following communication.
 */
public class UserLogonManager {

	private UserStore userStore = new UserStore();
	private StateManager stateManager;

	public UserLogonManager(StateManager stateManager) {
		this.stateManager = stateManager;

	}

	/**
	 * Make user logon request to remote host if userId and password are passed
	 * in.
	 * <p>
	 * The method hangs until the logon handler notifies the waiting lock,
	 * i.e. the logon has finished.
	 * 
	 * @param userId
	 *            User id.
	 * @param password
	 *            User password.
	 * @throws IllegalArgumentException
	 *             thrown if user id or password is null or empty.
	 */
	public void login(String userId, String password) {
		// Null and empty credentials are rejected before any sequence is created or registered.
		if (userId == null || password == null || userId.length() == 0 || password.length() == 0) {
			throw new IllegalArgumentException("illegal user id / password input");
		}

		UserLogonSequence culSeq = new UserLogonSequence();

		Map initAttr = new Hashtable();
		initAttr.put(UserLogonSequence.USERID, userId);
		initAttr.put(UserLogonSequence.PASSWORD, password);

		LowLevelLogonStatusStore lowLevelLogonStatusStore = stateManager
				.getLowLevelLogonStatusStore();
		// Only the first low-level status the store yields is used; an empty store makes next()
		// throw NoSuchElementException.
		LowLevelLogonStatus lowLevelStatus = (LowLevelLogonStatus) lowLevelLogonStatusStore
				.getAll().values().iterator().next();
		initAttr.put(UserLogonSequence.TERMINAL_ID, lowLevelStatus
				.getTerminalId());

		stateManager.addSequence(culSeq);

		Object logonTerminateLock = new Object();
		UserLogonHandler handler = new UserLogonHandler(logonTerminateLock);
		// Both listeners are attached before start(), so events fired while the sequence starts
		// still reach the handler.
		culSeq.getUserLogonState().addStateListener(handler);
		culSeq.addStateMachineEventListener(handler);
		culSeq.start(initAttr);

		synchronized (logonTerminateLock) {
			// The loop re-checks the flag, so spurious wakeups do not end the wait. An interrupt
			// is logged and the wait resumes, so login returns only once the handler reports
			// termination.
			while (!handler.isTerminated()) {
				try {
					logonTerminateLock.wait();
				} catch (InterruptedException ie) {
					TerminalLog.info("interrupted when waiting user logon", ie);
				}
			}
		}

		// The sequence is deregistered only after the logon has terminated.
		stateManager.removeSequence(culSeq);
		
		UserStore userStore = handler.getUserStore();
		stateManager.setUserStore(userStore);

	}

	/**
	 * Not implemented yet!
	 */
	public void logout() {

	}

}

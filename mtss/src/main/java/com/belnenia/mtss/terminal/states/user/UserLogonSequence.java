package com.belnenia.mtss.terminal.states.user;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * 
 * User logon sequence. Issues a CUL and
 * waits for a ResponseUserLogon response.
 * 
 */
public class UserLogonSequence extends TerminalStateSequence {
	/**
	 * These attributes in state session hold the user's credentials and the terminal id.
	 */
	public static final String USERID		= "UserLogonSequence_USERID";
	public static final String PASSWORD		= "UserLogonSequence_PASSWORD";
	public static final String TERMINAL_ID	= "UserLogonSequence_TERMINAL_ID";
	
	public static final String NAME = "UserLogonSequence";
	
	private UserLogonState userLogonState;
	
	public UserLogonSequence() {
		super(NAME);
		
		// The start state is kept so that getUserLogonState returns the very instance this
		// sequence runs.
		userLogonState = new UserLogonState();
		userLogonState.appendTerminate(new UserLogonState.ReplyCondition());
		super.setStartState(userLogonState);
	}
	
	public UserLogonState getUserLogonState() {
		return userLogonState;
	}
}

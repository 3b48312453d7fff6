/*
 * Performs the single step of the user logon. Entering the state builds a UserLogon from the user
 * id, password and terminal id that the sequence expects in the session, marks it as a logon,
 * numbers it and sends it over the session's channel. ReplyCondition selects the input holding a
 * ResponseUserLogon, and acceptInput saves it in the session for whoever reads the outcome after
 * the sequence ends.
 */
package com.belnenia.mtss.terminal.states.user;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.ResponseUserLogon;
import com.belnenia.mtss.terminal.comm.msg.UserLogon;
import com.belnenia.mtss.terminal.fsm.AbstractCondition;
import com.belnenia.mtss.terminal.fsm.Condition;
import com.belnenia.mtss.terminal.fsm.StateBase;
import com.belnenia.mtss.terminal.fsm.StateEvent;
import com.belnenia.mtss.terminal.fsm.StateInput;
import com.belnenia.mtss.terminal.fsm.StateListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.MsgSequenceFactory;
import com.belnenia.mtss.terminal.states.TerminalStateInputKey;
import com.belnenia.mtss.terminal.states.TerminalStateSessionKey;

/**
 * 
 * UserLogonState sends a CUL message according to the 
 * user logon sequence and waits for the RUL.
 * 
 */
public class UserLogonState extends StateBase implements StateListener {
	/**
	 * This attribute in the state session indicates the CUL message sent.
	 */
	public static final String CUL	= "UserLogonState_CUL";
	
	/**
	 * This attribute in the state session indicates the RUL message received 
	 * as the response of the CUL message.
	 */
	public static final String RUL	= "UserLogonState_RUL";
	
	public UserLogonState() {
		// Without this registration stateEntered would not run on entry and no request would be
		// sent.
		super.addStateListener(this);
	}
	
	public void stateEntered(StateEvent e) {
		TerminalLog.info("Entered UserLogonState");
		TerminalLog.info("UserLogonState: sent CUL");
		StateSession session = e.getStateSession();
		
		UserLogon cul = new UserLogon();
		// Unset credentials are not rejected here; they reach the message as null.
		cul.setUserId((String) session.getAttribute(UserLogonSequence.USERID));
		cul.setPassword((String) session.getAttribute(UserLogonSequence.PASSWORD));
		cul.setTerminalId((String) session.getAttribute(UserLogonSequence.TERMINAL_ID));
		// The flag is set to true on every request this state sends.
		cul.setLogonFlag(true);
		// A new number from the shared factory for each request keeps its numbering distinct from
		// other requests drawn the same way.
		cul.setMessageSequenceNum(MsgSequenceFactory.getInstance().next());
		
		// A null channel makes the send throw inside the try, so it is reported as a send failure
		// too.
		MTSSMessageChannel channel = (MTSSMessageChannel)session.getAttribute(TerminalStateSessionKey.MESSAGE_CHANNEL);
		try {
			channel.sendMessage(cul);
			
			// Kept only once the send has returned without error.
			session.setAttribute(CUL, cul);
		} catch (Exception e1) {
			// Wrapped unchecked because the listener method declares no exceptions; the cause is
			// preserved.
			throw new TerminalRuntimeException("unable to send CUL", e1);
		}
	}

	public void stateExited(StateEvent e) {
		TerminalLog.info("Left UserLogonState");
	}
	
	protected void acceptInput(Condition matchedCond, StateInput input, StateSession session) {
		// Safe to cast for inputs that passed ReplyCondition, which UserLogonSequence attaches as
		// this state's terminating condition.
		ResponseUserLogon rul = (ResponseUserLogon)input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE);
		session.setAttribute(RUL, rul);
	}

	/**
	 * 
	 * The key condition to accept the ResponseUserLogon message.
	 *
	 */
	public static class ReplyCondition extends AbstractCondition {

		protected boolean matchCondition(StateInput input, StateSession session) {
			// A missing message attribute fails the instanceof test, so such inputs are not
			// accepted.
			return input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE) instanceof ResponseUserLogon;
		}
	}	
}

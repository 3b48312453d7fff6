/*
 * Performs the single step of the low level logon. On entry it builds a LowLevelLogon from the
 * address and version attributes the sequence reads from the session, numbers it from the shared
 * sequence factory and sends it over the session's message channel. ReplyCondition picks out the
 * input carrying a ReplyLowLevelLogon, and acceptInput keeps that reply in the session, so code
 * running after the sequence finds both messages there.
 */
package com.belnenia.mtss.terminal.states.publicinfo;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.LowLevelLogon;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.ReplyLowLevelLogon;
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
 * LowLevelLogonState sends a CLLL message according to the 
 * low level logon sequence and waits for the RLLL.
 * 
 */
public class LowLevelLogonState extends StateBase implements StateListener {
	/**
	 * This attribute in the state session indicates the CLLL message sent.
	 */
	public static final String CLLL	= "LowLevelLogonState_CLLL";
	
	/**
	 * This attribute in the state session indicates the RLLL message received 
	 * as the reply of the CLLL message.
	 */
	public static final String RLLL	= "LowLevelLogonState_RLLL";
	
	public LowLevelLogonState() {
		// Registering itself as a listener is what makes stateEntered send the request each time
		// the machine enters this state.
		super.addStateListener(this);
	}
	
	public void stateEntered(StateEvent e) {
		TerminalLog.info("Entered LowLevelLogonState");
		TerminalLog.info("LowLevelLogonState: sent CLLL");
		StateSession session = e.getStateSession();
		
		LowLevelLogon clll = new LowLevelLogon();
		// The three attributes are read without checks; any left unset reaches the setters as
		// null.
		clll.setIpAddress((String) session.getAttribute(LowLevelLogonSequence.IP_ADDRESS));
		clll.setMacAddress((String) session.getAttribute(LowLevelLogonSequence.MAC_ADDRESS));
		clll.setSoftwareVersion((String) session.getAttribute(LowLevelLogonSequence.SOFTWARE_VERSION));
		// Each request draws a fresh number from the shared factory, so two logons never reuse one
		// through this path.
		clll.setMessageSequenceNum(MsgSequenceFactory.getInstance().next());
		
		// The channel has to be in the session before the machine starts; if it is absent the send
		// throws a NullPointerException, which the catch below wraps like any other send failure.
		MTSSMessageChannel channel = (MTSSMessageChannel)session.getAttribute(TerminalStateSessionKey.MESSAGE_CHANNEL);
		try {
			channel.sendMessage(clll);
			
			// Stored only after a successful send, so a CLLL attribute means the request went out.
			session.setAttribute(CLLL, clll);
		} catch (Exception e1) {
			// The unchecked wrapper lets the failure leave stateEntered, whose signature declares
			// no exceptions, with the cause kept.
			throw new TerminalRuntimeException("unable to send CLLL", e1);
		}
	}

	public void stateExited(StateEvent e) {
		TerminalLog.info("Left LowLevelLogonState");
	}
	
	protected void acceptInput(Condition matchedCond, StateInput input, StateSession session) {
		// The cast holds for inputs admitted by ReplyCondition, the condition the sequence
		// attaches to this state.
		ReplyLowLevelLogon rlll = (ReplyLowLevelLogon)input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE);
		session.setAttribute(RLLL, rlll);
	}

	/**
	 * 
	 * The key condition to accept the ReplyLowLevelLogon message.
	 *
	 */
	public static class ReplyCondition extends AbstractCondition {

		protected boolean matchCondition(StateInput input, StateSession session) {
			// instanceof is false when the attribute is absent, so an input without a message
			// never matches.
			return input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE) instanceof ReplyLowLevelLogon;
		}
	}	
}

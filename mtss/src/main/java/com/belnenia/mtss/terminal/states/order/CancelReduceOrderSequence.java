package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * 
 * Cancel reduce order sequence.
 * 
 */
public class CancelReduceOrderSequence extends TerminalStateSequence {
	/**
	 * This attribute in state session indicates the cancel reduce order descriptor 
	 * associated with the session.
	 */
	public static final String ORDER_DESCRIPTOR	= "CancelReduceOrderSequence_ORDER_DESCRIPTOR";
	
	/**
	 * Passed to the superclass as the sequence name. ORDER_DESCRIPTOR repeats this text as its
	 * prefix, so rename both together.
	 */
	public static final String NAME 			= "CancelReduceOrderSequence";

	/**
	 * Builds a one-state sequence whose start state carries ReplyCondition as its only attached
	 * condition.
	 */
	public CancelReduceOrderSequence() {
		super(NAME);
		CancelReduceOrderState s1 = new CancelReduceOrderState();
		s1.appendTerminate(new CancelReduceOrderState.ReplyCondition());
		super.setStartState(s1);
	}
}

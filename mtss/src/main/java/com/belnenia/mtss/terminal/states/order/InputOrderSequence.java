package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.states.TerminalStateSequence;

/**
 * 
 * This input order sequence.
 * 
 */
public class InputOrderSequence extends TerminalStateSequence {
	/**
	 * This attribute in state session indicates the order descriptor associated with the session.
	 */
	public static final String ORDER_DESCRIPTOR	= "InputOrderSequence_ORDER_DESCRIPTOR";
	
	/**
	 * Passed to the superclass as the sequence name. ORDER_DESCRIPTOR repeats this text as its
	 * prefix, so rename both together.
	 */
	public static final String NAME = "InputOrderSequence";
	
	/**
	 * Builds a single InputOrderState as the start state, with ReplyCondition as its only attached
	 * condition.
	 */
	public InputOrderSequence() {
		super(NAME);
		
		InputOrderState s1 = new InputOrderState();
		s1.appendTerminate(new InputOrderState.ReplyCondition());
		super.setStartState(s1);
		
	}
	
}

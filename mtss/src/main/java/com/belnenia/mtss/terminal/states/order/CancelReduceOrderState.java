package com.belnenia.mtss.terminal.states.order;

import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderCancelReduce;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.USMOrderRequest;
import com.belnenia.mtss.terminal.fsm.AbstractCondition;
import com.belnenia.mtss.terminal.fsm.Condition;
import com.belnenia.mtss.terminal.fsm.StateBase;
import com.belnenia.mtss.terminal.fsm.StateEvent;
import com.belnenia.mtss.terminal.fsm.StateInput;
import com.belnenia.mtss.terminal.fsm.StateListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.TerminalStateInputKey;
import com.belnenia.mtss.terminal.states.TerminalStateSessionKey;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 
 * CancelReduceOrderState sends a COC message according to the 
 * cancel reduce order sequence.
 *
 */
public class CancelReduceOrderState extends StateBase implements StateListener {
	/**
	 * This attribute in the state session indicates the COC message sent to the 
	 * market to request for cancel reduce order.
	 */
	public static final String COC 	= "CancelReduceOrderState_COC";
	
	/**
	 * This attribute in the state session indicates the UOREQ message received as the 
	 * acknowledgement of the COC message.
	 */
	public static final String UOREQ	= "CancelReduceOrderState_UOREQ";
	
	/**
	 * Registers itself as a listener so that entering the state sends the COC.
	 */
	public CancelReduceOrderState() {
		super.addStateListener(this);
	}
	
	public void stateEntered(StateEvent e) {
		TerminalLog.info("Entered CancelReduceOrderState");
		TerminalLog.info("CancelReduceOrderState: sent COC");
		StateSession session = e.getStateSession();
		// send the COC
		CommandOrderCancelReduce coc = new CommandOrderCancelReduce();
		// The sequence must have put a CancelReduceOrderDescriptor under ORDER_DESCRIPTOR before
		// entry. If it is absent, entry throws.
		CancelReduceOrderDescriptor desc = (CancelReduceOrderDescriptor) 
			session.getAttribute(CancelReduceOrderSequence.ORDER_DESCRIPTOR);
		if (desc == null)
			throw new TerminalRuntimeException("unable to find the modify order descriptor"); 
		
		try {
			// Properties with the same name on the descriptor and the COC are copied without type
			// conversion.
			PropertyUtils.copyProperties(coc, desc);
			
		} catch (Exception e2) {
			throw new TerminalRuntimeException("unable to copy the modify order descriptor attributes", e2);
		}
		
		// A missing channel raises NullPointerException inside the send block below, and that is
		// reported as a failure to send COC.
		MTSSMessageChannel channel = (MTSSMessageChannel)session.getAttribute(TerminalStateSessionKey.MESSAGE_CHANNEL);
		try {
			channel.sendMessage(coc);
			
			// COC is recorded only after the send succeeds.
			session.setAttribute(COC, coc);
		} catch (Exception e1) {
			throw new TerminalRuntimeException("unable to send COC", e1);
		}
	}

	public void stateExited(StateEvent e) {
		TerminalLog.info("Left CancelReduceOrderState");
	}
	
	/**
	 * The cast relies on the matched condition having checked the type, as ReplyCondition does.
	 */
	protected void acceptInput(Condition matchedCond, StateInput input, StateSession session) {
		USMOrderRequest uoreq = (USMOrderRequest)input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE);
		session.setAttribute(UOREQ, uoreq);
	}

	/**
	 * 
	 * The key condition to accept the USMOrderRequest message.
	 *
	 */
	public static class ReplyCondition extends AbstractCondition {

		/**
		 * Matches any USMOrderRequest. Nothing ties it to the COC that was sent.
		 */
		protected boolean matchCondition(StateInput input, StateSession session) {
			Object obj = input.getAttribute(TerminalStateInputKey.MTSS_MESSAGE);
			if (obj instanceof USMOrderRequest) {
				return true;
			} 
			
			return false;
		}
	}	
}

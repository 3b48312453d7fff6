/*
 * When a session ends, takes the reply stored under the configured attribute name and copies it
 * into a fresh OrderRequest. It puts that request into the StateManager's order request store and
 * passes it to the OrderMapper conversion that fits the sequence given at construction. Finally it
 * asks the StateManager to remove that sequence. The sequence type is tested with instanceof in a
 * fixed order: input, then modify, then cancel/reduce. Any other sequence gets no conversion but
 * is still removed.
 */
package com.belnenia.mtss.terminal.states.handler;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mcs.fep.mapper.OrderMapper;
import com.belnenia.mtss.terminal.StateManager;
import com.belnenia.mtss.terminal.TerminalRuntimeException;
import com.belnenia.mtss.terminal.fsm.StateMachineEvent;
import com.belnenia.mtss.terminal.fsm.StateMachineEventListener;
import com.belnenia.mtss.terminal.fsm.StateSession;
import com.belnenia.mtss.terminal.states.TerminalStateSequence;
import com.belnenia.mtss.terminal.states.beans.OrderRequest;
import com.belnenia.mtss.terminal.states.beans.OrderRequestStore;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderSequence;
import com.belnenia.mtss.terminal.states.order.InputOrderSequence;
import com.belnenia.mtss.terminal.states.order.ModifyOrderSequence;

import org.apache.commons.beanutils.PropertyUtils;

public class SyncUSMOrderRequestHandler implements StateMachineEventListener {
	private static Logger logger = LoggerFactory.instance().getLogger(StateManager.class);
	/**
	 * Session attribute key under which the reply is looked up; CancelReduceOrderState, for
	 * instance, stores its accepted USMOrderRequest under CancelReduceOrderState.UOREQ.
	 */
	private String uoreqAttributeName;
	private StateManager stateManager;
	private TerminalStateSequence stateSequence;

	public SyncUSMOrderRequestHandler(String uoreqAttributeName, 
			StateManager stateManager,
			TerminalStateSequence stateSequence) {
		this.uoreqAttributeName = uoreqAttributeName;
		this.stateManager = stateManager;
		this.stateSequence = stateSequence;
	}
	
	public void sessionMatched(StateMachineEvent e) {
		
	}

	public void sessionStarted(StateMachineEvent e) {
		
	}

	public void sessionTerminated(StateMachineEvent e) {
		StateSession session = e.getStateSession();
		handleOrderRequest(session);
	}

	private void handleOrderRequest(StateSession session) {
		Object uoreq = session.getAttribute(uoreqAttributeName);
		// A missing reply aborts here, before the store is touched or the sequence removed.
		if (uoreq == null) throw new TerminalRuntimeException("unable to get the UOREQ message");
		
		OrderRequest or = new OrderRequest();
		try {
			PropertyUtils.copyProperties(or, uoreq);
		} catch (Exception e2) {
			throw new TerminalRuntimeException("unable to copy the UOREQ content", e2);
		}
		
		// The same OrderRequest instance goes into the store and then to the mapper below.
		OrderRequestStore orderRequestStore = stateManager.getOrderRequestStore();
		orderRequestStore.setOrderRequest(or);
		
		if (stateSequence instanceof InputOrderSequence) {
			logger.info("///////////////////////////////////////   0: it is InputOrderSequence");
			OrderMapper.convertOrderInputResponse(or);
		} else if (stateSequence instanceof ModifyOrderSequence) {
			logger.info("///////////////////////////////////////   0: it is ModifyOrderSequence");
			OrderMapper.convertOrderModifyResponse(or);
		} else if (stateSequence instanceof CancelReduceOrderSequence) {
			logger.info("///////////////////////////////////////   0: it is CancelReduceOrderSequence");
			OrderMapper.convertOrderCancelResponse(or);
		}
		
		// Reached only if no earlier step threw, so a failed copy leaves the sequence registered
		// with the StateManager.
		stateManager.removeSequence(stateSequence);
	}
}

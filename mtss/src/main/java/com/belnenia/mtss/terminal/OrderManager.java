package com.belnenia.mtss.terminal;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mcs.core.beans.OrderCancelBean;
import com.belnenia.mcs.core.beans.OrderInputBean;
import com.belnenia.mcs.core.beans.OrderModifyBean;
import com.belnenia.mcs.fep.mapper.OrderMapper;
import com.belnenia.mtss.terminal.states.handler.SyncUSMOrderRequestHandler;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderSequence;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderState;
import com.belnenia.mtss.terminal.states.order.InputOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.InputOrderSequence;
import com.belnenia.mtss.terminal.states.order.InputOrderState;
import com.belnenia.mtss.terminal.states.order.ModifyOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.ModifyOrderSequence;
import com.belnenia.mtss.terminal.states.order.ModifyOrderState;
import com.belnenia.mtss.terminal.states.order.RequestCancelDescriptor;
import com.belnenia.mtss.terminal.states.order.RequestCancelSequence;
import com.belnenia.mtss.terminal.states.order.RequestCancelState;

import java.util.Hashtable;
import java.util.Map;

/**
 * OrderManager is responsible for sending order requests to the trading
 * server.
 */
public class OrderManager {

	private static Logger logger = LoggerFactory.instance().getLogger(OrderManager.class);		
	private StateManager stateManager;

	public OrderManager(StateManager stateManager) {
		this.stateManager = stateManager;
	}

	/**
	 * Maps a bean to a descriptor and starts the matching sequence without waiting for its
	 * outcome. A null descriptor from the mapper sends nothing, and an unrecognized type is only
	 * logged.
	 */
	public void processMCSMessage(Object msg) {
		try {

			if (msg instanceof OrderInputBean) {

				InputOrderDescriptor desc = OrderMapper
						.convertOrderInputRequest((OrderInputBean) msg);
				if (desc != null) {
					inputOrder(desc);
				}

			} else if (msg instanceof OrderModifyBean) {

				// Example: price unchanged and quantity delta -100 goes to cancel/reduce; delta
				// +100, or any price change, goes to modify. A null delta with the quantity
				// flagged as modified throws NullPointerException, caught below.
				OrderModifyBean omb = (OrderModifyBean) msg;

				// a pure quantity reduction is sent as a cancel/reduce request
				if (!omb.getIsPriceModified() && omb.getIsQtyModified()&& omb.getQtyDelta().longValue() < 0) {
					CancelReduceOrderDescriptor desc = OrderMapper.convertOrderCancelReduceRequest(omb);
					if (desc != null) {
						cancelReduceOrderRequest(desc);
					}
				} else {

					ModifyOrderDescriptor desc = OrderMapper.convertOrderModifyRequest(omb);

					if (desc != null) {
						modifyOrder(desc);
					}
				}

			} else if (msg instanceof OrderCancelBean) {

				CancelReduceOrderDescriptor desc = OrderMapper.convertOrderCancelReduceRequest((OrderCancelBean) msg);

				if (desc != null) {
					cancelReduceOrderRequest(desc);
				}

			} else {
				logger.fatal("UnKnow Message Type: " + msg.toString());
			}
		} catch (NullPointerException e) {
			// A NullPointerException from mapping or starting a sequence ends this message with a
			// log entry; other exceptions reach the caller.
			logger.info("Process Order Fail: " + msg.toString(),e);
		}
	}

	/**
	 * Input an order to the trading server. The method returns once the
	 * input order sequence has been started.
	 * 
	 * @param desc
	 *            Descriptor of the order to input.
	 */
	public void inputOrder(InputOrderDescriptor desc) {
		// A new sequence per request, registered with the state manager before it starts; this
		// method never removes it.
		InputOrderSequence coiSeq = new InputOrderSequence();
		Map initAttr = new Hashtable();
		initAttr.put(InputOrderSequence.ORDER_DESCRIPTOR, desc);

		stateManager.addSequence(coiSeq);

		// The handler gets the UOREQ state, the state manager and this sequence.
		SyncUSMOrderRequestHandler handler = new SyncUSMOrderRequestHandler(
				InputOrderState.UOREQ, stateManager, coiSeq);
		// Attached before start so no event of the sequence is missed.
		coiSeq.addStateMachineEventListener(handler);

		// Returns at once, unlike LowLevelLogonManager.logon, which waits for termination.
		coiSeq.start(initAttr);

	}

	/**
	 * Modify an order at the trading server. The method returns once the
	 * modify order sequence has been started.
	 * 
	 * @param desc
	 *            The descriptor contains information to identify order to be
	 *            modified.
	 */
	public void modifyOrder(ModifyOrderDescriptor desc) {
		// Same steps as inputOrder, with the modify sequence and ModifyOrderState.UOREQ.
		ModifyOrderSequence comSeq = new ModifyOrderSequence();
		Map initAttr = new Hashtable();

		initAttr.put(ModifyOrderSequence.ORDER_DESCRIPTOR, desc);

		stateManager.addSequence(comSeq);

		SyncUSMOrderRequestHandler handler = new SyncUSMOrderRequestHandler(
				ModifyOrderState.UOREQ, stateManager, comSeq);
		comSeq.addStateMachineEventListener(handler);

		comSeq.start(initAttr);

	}

	/**
	 * Cancel or reduce an order at the trading server. The method returns
	 * once the cancel/reduce order sequence has been started.
	 * 
	 * @param desc
	 *            The descriptor contains information to identify order to be
	 *            cancelled / reduced.
	 */
	public void cancelReduceOrderRequest(CancelReduceOrderDescriptor desc) {
		// Same steps as inputOrder, with the cancel/reduce sequence and
		// CancelReduceOrderState.UOREQ; both cancels and pure quantity reductions arrive here.
		CancelReduceOrderSequence cocSeq = new CancelReduceOrderSequence();
		Map initAttr = new Hashtable();
		initAttr.put(CancelReduceOrderSequence.ORDER_DESCRIPTOR, desc);
		stateManager.addSequence(cocSeq);
		SyncUSMOrderRequestHandler handler = new SyncUSMOrderRequestHandler(
				CancelReduceOrderState.UOREQ, stateManager, cocSeq);
		cocSeq.addStateMachineEventListener(handler);
		cocSeq.start(initAttr);

	}

	/**
	 * Cancel a pending request at the trading server. The method returns
	 * once the request cancel sequence has been started.
	 * 
	 * @param desc
	 *            The descriptor contains the reference number of the request
	 *            to be cancelled.
	 */
	public void requestCancel(RequestCancelDescriptor desc) {
		// Same steps as inputOrder, with the request cancel sequence and RequestCancelState.UOREQ.
		RequestCancelSequence crcSeq = new RequestCancelSequence();
		Map initAttr = new Hashtable();
		initAttr.put(RequestCancelSequence.DESCRIPTOR, desc);
		stateManager.addSequence(crcSeq);
		SyncUSMOrderRequestHandler handler = new SyncUSMOrderRequestHandler(
				RequestCancelState.UOREQ, stateManager, crcSeq);
		crcSeq.addStateMachineEventListener(handler);
		crcSeq.start(initAttr);
	}

}

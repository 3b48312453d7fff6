/*
 * Checks that OrderRequestStore, given several versions of one request, keeps only the version
 * with the highest update sequence number and tells its listener only about the updates it
 * accepts.
 */
package com.belnenia.mtss.terminal.states.beans;

import static org.junit.Assert.assertEquals;

import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreEvent;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OrderRequestStoreTest {

	/**
	 * Every request built here has reference number 7, so all four calls below address one store
	 * entry and differ only in update sequence number and state.
	 */
	private static OrderRequest request(long update, String state) {
		OrderRequest r = new OrderRequest();
		r.setRequestReferenceNum(7);
		r.setUpdateSequenceNum(update);
		r.setOrderRequestState(state);
		return r;
	}

	@Test
	public void theNewerUpdateIsKept() {
		final List<String> events = new ArrayList<String>();
		OrderRequestStore store = new OrderRequestStore();
		store.addOrderRequestStoreListener(new OrderRequestStoreListener() {
			public void orderRequestAdded(OrderRequestStoreEvent e) {
				events.add("added " + e.getNewOrderRequest().getOrderRequestState());
			}

			public void orderRequestChanged(OrderRequestStoreEvent e) {
				events.add("changed " + e.getOldOrderRequest().getOrderRequestState() + "->"
						+ e.getNewOrderRequest().getOrderRequestState());
			}

			public void orderRequestRemoved(OrderRequestStoreEvent e) {
			}

			public void orderRequestRemovedAll(OrderRequestStoreEvent e) {
			}
		});

		store.setOrderRequest(request(5, "REGISTERED"));
		store.setOrderRequest(request(9, "CANCELLED"));
		// Sequence 6 is older than the stored 9, and the second 9 only equals it, so the expected
		// events show both are dropped without an event and the state stays CANCELLED.
		store.setOrderRequest(request(6, "REGISTERED"));
		store.setOrderRequest(request(9, "REJECTED"));

		assertEquals("[added REGISTERED, changed REGISTERED->CANCELLED]", events.toString());
		assertEquals("CANCELLED", store.find(7).getOrderRequestState());
	}
}

/*
 * Carries one of four kinds of order request store change to listeners, with the store as the
 * event source and optional new and old requests.
 */
package com.belnenia.mtss.terminal.states.beans.event;

import com.belnenia.mtss.terminal.states.beans.OrderRequest;
import com.belnenia.mtss.terminal.states.beans.OrderRequestStore;

import java.util.EventObject;

public class OrderRequestStoreEvent extends EventObject {

	public static final int ADDED = 0;
	public static final int REMOVED = 1;
	public static final int CHANGED = 2;
	public static final int REMOVED_ALL = 3;
	
	private int type;
	private OrderRequest newOrderRequest;
	private OrderRequest oldOrderRequest;

	public OrderRequestStoreEvent(int type, OrderRequestStore orderRequestStore) {
		super(orderRequestStore);
		// Only the values 0 through 3 pass; any other, such as 4, throws IllegalArgumentException.
		if ((type != ADDED) && (type != REMOVED) && (type != CHANGED) && (type != REMOVED_ALL)) {
			throw new IllegalArgumentException("illegal event type: " + type);
		}
		this.type = type;
	}

	public OrderRequestStoreEvent(int type, OrderRequest newOrderRequest, OrderRequest oldOrderRequest, OrderRequestStore orderRequestStore) {
		// Delegating first runs the type check before either request is stored.
		this(type, orderRequestStore);
		this.newOrderRequest = newOrderRequest;
		this.oldOrderRequest = oldOrderRequest;
	}

	public int getType() {
		return type;
	}

	public void setNewOrderRequest(OrderRequest newOrderRequest) {
		this.newOrderRequest = newOrderRequest;
	}

	public OrderRequest getNewOrderRequest() {
		return newOrderRequest;
	}

	public void setOldOrderRequest(OrderRequest oldOrderRequest) {
		this.oldOrderRequest = oldOrderRequest;
	}

	public OrderRequest getOldOrderRequest() {
		return oldOrderRequest;
	}
}

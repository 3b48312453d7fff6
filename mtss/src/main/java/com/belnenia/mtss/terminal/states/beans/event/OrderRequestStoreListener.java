package com.belnenia.mtss.terminal.states.beans.event;

import java.util.EventListener;

/**
 * The constructor checks only that the event type is valid, not that it matches the listener
 * method it is delivered to.
 */
public interface OrderRequestStoreListener extends EventListener {
	/**
	 * requirements:
	 * <li>the type of the event should be ADDED.
	 * <li>the new order request should be provide.
	 * <li>typically, the old order request should be null.
	 */
	public void orderRequestAdded(OrderRequestStoreEvent e);

	/**
	 * requirements:
	 * <li>the type of the event should be REMOVED.
	 * <li>both types of the order request should be provided.
	 */
	public void orderRequestRemoved(OrderRequestStoreEvent e);

	/**
	 * requirements:
	 * <li>the type of the event should be CHANGED.
	 * <li>both types of the order request should be provided.
	 */
	public void orderRequestChanged(OrderRequestStoreEvent e);

	/**
	 * requirements:
	 * <li>the type of the event should be REMOVED_ALL.
	 * <li>the old order request should be null.
	 * <li>the new order request should be null.
	 */
	public void orderRequestRemovedAll(OrderRequestStoreEvent e);

}

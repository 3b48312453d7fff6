/*
 * Receives notice from a user store when its current user changes.
 */
package com.belnenia.mtss.terminal.states.beans.event;

import java.util.EventListener;

public interface UserStoreChangeListener extends EventListener {

	public void currentUserChanged(UserStoreChangeEvent e);

}

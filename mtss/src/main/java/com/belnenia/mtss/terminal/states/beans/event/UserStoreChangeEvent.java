/*
 * Tells listeners what changed in a user store; the constructor accepts any type value without
 * checking it.
 */
package com.belnenia.mtss.terminal.states.beans.event;

import java.util.EventObject;

public class UserStoreChangeEvent extends EventObject {

	public static final int CURRENT_USER_CHANGED = 1;

	private int type;

	public UserStoreChangeEvent(Object src, int type) {
		super(src);
		this.type = type;
	}

	public int getType() {
		return type;
	}

}

/*
 * Keeps users in a table keyed by user id, tracks which one is current, and notifies listeners
 * when that changes. The current user is held only as an id and looked up on each getCurrentUser
 * call. So markAsCurrentUser needs the id to be stored already, and removing the current user is
 * refused.
 */
package com.belnenia.mtss.terminal.states.beans;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.terminal.states.beans.event.UserStoreChangeEvent;
import com.belnenia.mtss.terminal.states.beans.event.UserStoreChangeListener;
import com.belnenia.mtss.terminal.util.CollectionXML;

import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class UserStore {

	private static Logger logger = LoggerFactory
			.instance()
			.getLogger(UserStore.class);
	
	/**
	 * A Hashtable so that getAll can return its shallow clone; keys are Key objects and values are
	 * User objects.
	 */
	private Map users = new Hashtable();
	private String currentUserId;
	private Collection changeListeners = new Vector();

    public UserStore() {
	}

	public void setUser(User user) {
		// A null user id makes the table hash the Key, which throws NullPointerException, so the
		// id must be set before storing.
		Key k = new Key(user.getUserId());
		users.put(k, user);
	}

	public void setAll(Collection users) {
		Iterator it = users.iterator();
		while (it.hasNext()) {
			User user = (User) it.next();
			setUser(user);
		}
	}

	public void markAsCurrentUser(String userId) {
		// Refusing an unknown id keeps currentUserId pointing at a stored user; the event fires
		// even when the same id is marked again.
		if (find(userId) == null) {
			throw new IllegalArgumentException(
					"unable to find user id: " + userId);
		}
		currentUserId = userId;
		// fire event
		UserStoreChangeEvent e = new UserStoreChangeEvent(
				this,
				UserStoreChangeEvent.CURRENT_USER_CHANGED);
		fireChangeEvent(e);
	}

	public User getCurrentUser() {
		if (currentUserId == null) {
			return null;
		} else {
			return find(currentUserId);
		}
	}

	public Collection getCurrentUserRoles() {
		User u = getCurrentUser();
		if (u != null) {
			return u.getRoles();
		} else {
			return new HashSet();
		}
	}

	public User find(String userId) {
		try {
			// A null id throws inside the lookup when the Key is hashed; the exception is logged
			// and null returned.
			return find(new Key(userId));
		} catch (Exception e) {
			logger.info("find error", e);
			return null;
		}
	}

	public User find(Key k) {
		return(User)users.get(k);
	}

	public Map getAll() {
		// Callers may add or remove entries in the copy freely, but the User objects in it are the
		// stored ones.
		return (Map)((Hashtable)users).clone();
	}

	public User remove(String userId) {
		if ((currentUserId != null) && (currentUserId.equals(userId))) {
			throw new IllegalArgumentException("unable to remove current user");
		}
		return remove(new Key(userId));
	}

	public User remove(Key k) {
        if ((currentUserId != null) &&
            (new Key(currentUserId)).equals(k)) {
            throw new IllegalArgumentException("unable to remove current user");
        }
        return (User)users.remove(k);
    }

	public void removeAll() {
		boolean hadCurrentUser = currentUserId != null;
		users.clear();
		// The table is cleared and the id nulled before the event fires, so listeners calling
		// getCurrentUser see null.
		currentUserId = null;
		if (hadCurrentUser) {
			fireChangeEvent(new UserStoreChangeEvent(this, UserStoreChangeEvent.CURRENT_USER_CHANGED));
		}
	}

	public void addChangeListener(UserStoreChangeListener listener) {
		if (changeListeners.contains(listener) == false) {
			changeListeners.add(listener);
		}
	}

	public void removeChangeListener(UserStoreChangeListener listener) {
		changeListeners.remove(listener);
	}

	protected void fireChangeEvent(UserStoreChangeEvent e) {
		// Only CURRENT_USER_CHANGED is handled; any other type throws IllegalArgumentException
		// before any listener runs.
		switch (e.getType()) {
			case UserStoreChangeEvent.CURRENT_USER_CHANGED:
				Iterator it = changeListeners.iterator();
				while (it.hasNext()) {
					UserStoreChangeListener listener = (UserStoreChangeListener)it.next();
					listener.currentUserChanged(e);
				}
				break;
			default:
				throw new IllegalArgumentException(
						"unknown user store change event type: " +
							e.getType());
		}
	}

	public String toString() {
		return CollectionXML.toXML(getAll().values());
	}

	/**
	 * Equality and hashing use only userId, so a Key built by another store matches when the ids
	 * match.
	 */
	public class Key {
		public String userId;

		public Key(String userId) {
			this.userId = userId;
		}

		public int hashCode() {
			return userId.hashCode();
		}

		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof Key) {
				Key k = (Key) obj;
				return userId.equals(k.userId);
			}
			return false;
		}
	}

}

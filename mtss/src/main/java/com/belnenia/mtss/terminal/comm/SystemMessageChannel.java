package com.belnenia.mtss.terminal.comm;

import java.util.Map;

/**
 * The SystemMessageChannel stores SystemMessages
 * and notifies listeners about new SystemMessages.
 */
public interface SystemMessageChannel{
	
	/**
	 * adds the specified listener to the listener list
	 * @param l the SystemMessageListener to add
	 */
	public void addSystemMessageListener(SystemMessageListener l);
	
	/**
	 * removes the specified listener from the listener list
	 * @param l the listener to remove
	 */
	public void removeSystemMessageListener(SystemMessageListener l);
	
	/**
	 * retrieve all systemMessages stored in the channel 
	 * @return a Map of the stored systemMessages
	 */
	public Map getStoredSystemMessages();
}

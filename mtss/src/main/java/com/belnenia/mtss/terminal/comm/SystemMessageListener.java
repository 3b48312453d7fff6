package com.belnenia.mtss.terminal.comm;

import com.belnenia.mtss.terminal.comm.msg.SystemMessage;

/**
 * SystemMessageListener is a Listener , which can be notified about new SystemMessages.
 */
public interface SystemMessageListener {
	/**
	 * Called once for each new SystemMessage the channel notifies its listeners about.
	 */
	public void receiveSystemMessage(SystemMessage msg);
}

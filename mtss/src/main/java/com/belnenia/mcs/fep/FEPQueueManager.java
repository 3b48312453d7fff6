package com.belnenia.mcs.fep;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mcs.fep.timertask.event.SweepUnknownStateMessageListener;
import com.belnenia.mtss.terminal.LowLevelLogonManager;
import com.belnenia.mtss.terminal.OrderManager;
import com.belnenia.mtss.terminal.StateManager;
import com.belnenia.mtss.terminal.TerminalException;
import com.belnenia.mtss.terminal.UserLogonException;
import com.belnenia.mtss.terminal.UserLogonManager;
import com.belnenia.mtss.terminal.comm.ChannelsManager;
import com.belnenia.mtss.terminal.comm.HeartbeatListener;
import com.belnenia.mtss.terminal.comm.JMSConnectionCorruptionListener;
import com.belnenia.mtss.terminal.comm.SystemMessageListener;
import com.belnenia.mtss.terminal.states.beans.OrderRequestStore;
import com.belnenia.mtss.terminal.states.beans.User;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * One connection to the FEP, made from the settings: it connects the
 * channels, logs on (low level, then the user) and hands out the order
 * manager. When the FEP is lost (heartbeat timeout or a failed send) it
 * connects and logs on again, keeping the order request store and the
 * system message listeners of the host.
 */
public class FEPQueueManager implements JMSConnectionCorruptionListener,
		HeartbeatListener, SweepUnknownStateMessageListener {
	private static Logger logger = LoggerFactory.instance().getLogger(FEPQueueManager.class);

	private Properties settings;

	/**
	 * Kept here so each ChannelsManager made on connecting gets them again.
	 */
	private Collection systemMessageListeners = new Vector();

	private ChannelsManager channelsManager;

	private StateManager stateManager;

	private OrderManager orderManager;

	public FEPQueueManager(Properties settings) {
		this.settings = settings;
	}

	public String getInitialContextFactory() {
		return settings.getProperty("fep.initialContextFactory");
	}

	public String getProviderURL() {
		return settings.getProperty("fep.providerURL");
	}

	public String getIP() {
		return settings.getProperty("fep.ip");
	}

	/**
	 * Connects to the FEP and logs on.
	 * 
	 * @throws UserLogonException
	 *             if the FEP refuses the user logon
	 */
	public synchronized void connect() throws TerminalException {
		// The store is taken before the state manager is replaced; it is null on the first
		// connect.
		OrderRequestStore orderRequestStore = stateManager == null ? null : stateManager.getOrderRequestStore();

		channelsManager = new ChannelsManager(this);
		for (Iterator it = systemMessageListeners.iterator(); it.hasNext();) {
			channelsManager.getSystemMessageChannel().addSystemMessageListener((SystemMessageListener) it.next());
		}
		stateManager = new StateManager(channelsManager);
		// Carrying the store over keeps earlier requests and the store's listeners across a
		// reconnect.
		if (orderRequestStore != null) {
			stateManager.setOrderRequestStore(orderRequestStore);
		}
		stateManager.addSweepUnknownStateMessageListener(this);

		// Low-level logon comes before the user logon, which needs the terminal logged on.
		new LowLevelLogonManager(stateManager).logon(settings.getProperty("fep.mac"), getIP(),
				settings.getProperty("fep.softwareVersion"));
		new UserLogonManager(stateManager).login(settings.getProperty("fep.userId"),
				settings.getProperty("fep.password"));
		User user = stateManager.getUserStore().getCurrentUser();
		// On refusal the new channels and state manager stay in place, but the order manager is
		// still the earlier one (null on the first connect).
		if (!user.getSuccessFlag()) {
			throw new UserLogonException("user logon refused: " + user.getRejectReason());
		}
		// Made last, so a new order manager marks a finished logon.
		orderManager = new OrderManager(stateManager);
		logger.info("FEPQueueManager: logged on as " + user.getUserId());
	}

	/**
	 * Adds a listener of the FEP's broadcasts; it is kept across reconnections.
	 */
	public void addSystemMessageListener(SystemMessageListener l) {
		systemMessageListeners.add(l);
		// If already connected, the current channels get it at once; later connects add it from
		// the list.
		if (channelsManager != null) {
			channelsManager.getSystemMessageChannel().addSystemMessageListener(l);
		}
	}

	public ChannelsManager getChannelsManager() {
		return channelsManager;
	}

	public StateManager getStateManager() {
		return stateManager;
	}

	public OrderManager getOrderManager() {
		return orderManager;
	}

	public void handleJMSConnectionCorruption() {
		reconnect("JMS connection corrupted");
	}

	/**
	 * Only a timeout matters here; each heartbeat is ignored.
	 */
	public void receiveHeartbeat(long value) {
	}

	public void heartbeatTimeout(long lastValue) {
		reconnect("heartbeat timed out after " + lastValue);
	}

	public void handleSweepUnknownStateMessage(int numOfUnknownStateMessage) {
		if (numOfUnknownStateMessage > 0) {
			logger.info("FEPQueueManager: swept " + numOfUnknownStateMessage + " state machines left without answer");
		}
	}

	/**
	 * Runs connect, which is synchronized, so two losses at once connect one after the other. A
	 * failure is only logged; nothing here tries again.
	 */
	private void reconnect(String reason) {
		logger.info("FEPQueueManager: " + reason + ", connecting again");
		try {
			connect();
		} catch (Exception e) {
			logger.info("FEPQueueManager: unable to connect again", e);
		}
	}
}

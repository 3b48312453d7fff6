/*
 * Connects the terminal to the FEP over JMS queues found through JNDI. connect() must run first:
 * it opens the connection, the session and a sender to the input queue, and starts a daemon sender
 * thread. initPublicMessageQueue and initPrivateMessageQueue use that session to create temporary
 * queues, register them with the FEP and make this object their listener. Outgoing CSV is buffered
 * by sendCSV and sent in order by the sender thread, which alerts corruption listeners on failure.
 * Incoming text messages update the shared connection attributes, feed heartbeat listeners, and
 * are handled either as stored broadcast system messages or as CSV for CSV listeners.
 */
package com.belnenia.mtss.terminal.comm;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.terminal.comm.msg.SystemMessage;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.TemporaryQueue;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Serves as the JMS MessageListener for both temporary queues, so onMessage is called
 * asynchronously by the JMS session rather than by callers of this class.
 */
public class FEPConnector implements MessageListener, FEPChannel {
	private static Logger logger = LoggerFactory.instance()
			.getLogger(FEPConnector.class);

	private String ip;

	/**
	 * Shared by both directions: ids saved in onMessage are stamped by sendJMSMessage onto every
	 * outgoing message, and the same instance is handed out by getFEPConnectionAttributes.
	 */
	private FEPConnectionAttributes fepConnectionAttributes = new FEPConnectionAttributes();

	private QueueConnection qConnect;

	// Queue Session
	private QueueSession qSession;

	private QueueSender qSender;

	private TemporaryQueue privateInfoQueue;

	private TemporaryQueue publicInfoQueue;

	private Context initialContext;

	/**
	 * Each listener set is a CopyOnWriteArraySet, so notifications can iterate while listeners are
	 * added or removed, and adding the same listener twice has no effect.
	 */
	private Collection csvListeners;

	private Collection sysMsgListeners;

	private Collection hbListeners;

	private Collection jmsConnectionCorruptionListeners;

	// message repositories
	private Map systemMessages;

	/**
	 * FIFO of CSV texts waiting to be sent, guarded by its own monitor; the head is removed only
	 * after it has been sent.
	 */
	private List csvSendBuffer;

	/**
	 * Created in connect(), so sendCSV and disconnect depend on connect() having run.
	 */
	private Thread senderThread;

	private Object senderLock;

	/**
	 * Construct a new FEPConnector
	 * 
	 * @param providerUrl
	 *            the provider URL of the JMS system
	 */
	public FEPConnector(String initialContextFactory, String providerUrl, String ip)
			throws FEPConnectionException {
		// Only null is rejected; an empty string passes and fails later, at the JNDI lookup.
		if (initialContextFactory == null) {
			throw new IllegalArgumentException(
					"illegal context factory value: "
							+ initialContextFactory);
		}
		if (providerUrl == null) {
			throw new IllegalArgumentException("illegal provider url value: "
					+ providerUrl);
		}
		csvSendBuffer = new Vector();

		Hashtable h = new Hashtable();
		h.put(Context.INITIAL_CONTEXT_FACTORY, initialContextFactory);
		h.put(Context.PROVIDER_URL, providerUrl);

		try {
			initialContext = new InitialContext(h);
		} catch (NamingException ne) {
			throw new FEPConnectionException(
					"unable to create the initial context", ne);
		}

		csvListeners = new CopyOnWriteArraySet();
		hbListeners = new CopyOnWriteArraySet();
		sysMsgListeners = new CopyOnWriteArraySet();
		jmsConnectionCorruptionListeners = new CopyOnWriteArraySet();

		// Keyed by Timestamp, so the stored broadcasts iterate in arrival-time order.
		systemMessages = new TreeMap();
		
		// Used only as the IP_ADDRESS property of the public registration message.
		this.ip = ip; 
	}

	public void disposePublicMessageQueue() throws FEPConnectionException {
		try {
			// A null queue means initPublicMessageQueue never ran, so there is nothing to delete.
			if (publicInfoQueue != null) {
				publicInfoQueue.delete();
			}
		} catch (JMSException e) {
			throw new FEPConnectionException(
					"unable to delete the public info queue", e);
		}

	}

	public void disposePrivateMessageQueue() throws FEPConnectionException {
		try {
			if (privateInfoQueue != null) {
				privateInfoQueue.delete();
			}
		} catch (JMSException e) {
			throw new FEPConnectionException(
					"unable to delete the private info queue", e);
		}
	}

	/**
	 * Needs the session from connect(). The registration names the temporary queue as reply-to and
	 * is sent through sendJMSMessage, so it also carries any known session and terminal ids.
	 */
	public void initPublicMessageQueue() throws FEPConnectionException {
		try {
			publicInfoQueue = qSession.createTemporaryQueue();
			TextMessage msg = qSession.createTextMessage();
			msg.setJMSReplyTo(publicInfoQueue);
			msg.setStringProperty("SERVER_ID", "MTSS");
			msg.setStringProperty("COMM_MESSAGE_TYPE",
					"REGISTER_PUBLIC_DESTINATION");
			msg.setStringProperty("IP_ADDRESS", ip); 
			msg.setBooleanProperty("COMM_MESSAGE", true);

			QueueReceiver receiver = qSession.createReceiver(publicInfoQueue);
			receiver.setMessageListener(this);
			
			sendJMSMessage(msg);
		} catch (JMSException jmse) {
			throw new FEPConnectionException(
					"unable register the public info queue", jmse);
		}
	}

	/**
	 * Same as the public registration, except for the message type and the missing IP_ADDRESS
	 * property.
	 */
	public void initPrivateMessageQueue() throws FEPConnectionException {
		try {

			privateInfoQueue = qSession.createTemporaryQueue();
			TextMessage msg = qSession.createTextMessage();
			msg.setJMSReplyTo(privateInfoQueue);
			msg.setStringProperty("SERVER_ID", "MTSS");
			msg.setStringProperty("COMM_MESSAGE_TYPE",
					"REGISTER_PRIVATE_DESTINATION");
			msg.setBooleanProperty("COMM_MESSAGE", true);

			QueueReceiver receiver = qSession.createReceiver(privateInfoQueue);
			receiver.setMessageListener(this);
			
			sendJMSMessage(msg);
		} catch (JMSException jmse) {
			throw new FEPConnectionException(
					"unable register the private info queue", jmse);
		}

	}

	public void disconnect() throws FEPConnectionException {
		try {
			// The interrupt ends the sender thread when it next waits. The closes run in order,
			// and a failure on one skips the rest.
			senderThread.interrupt();
			qSender.close();
			qSession.close();
			qConnect.close();
		} catch (JMSException e) {
			throw new FEPConnectionException(
					"unable to close the queue session", e);
		}
	}

	public void connect() throws FEPConnectionException {
		try {

			QueueConnectionFactory cf = (QueueConnectionFactory) initialContext
					.lookup("weblogic.jms.ConnectionFactory");
			qConnect = cf.createQueueConnection();

			qSession = qConnect.createQueueSession(false,
					QueueSession.AUTO_ACKNOWLEDGE);
			Queue queue = (Queue) initialContext
					.lookup("JMSQueue/Input_JMSQueue");
			qSender = qSession.createSender(queue);

			// Starting the connection begins delivery to the listeners set up in the init methods.
			qConnect.start();
		} catch (NamingException ne2) {
			throw new FEPConnectionException(
					"NamingException: unable to create the FEP queue sender",
					ne2);
		} catch (JMSException jmse2) {
			throw new FEPConnectionException(
					"JMSException: unable to create the FEP queue sender",
					jmse2);
		}

		// Reached only if all JMS setup succeeded, so no sender thread exists after a failed
		// connect.
		senderLock = new Object();
		senderThread = new Thread(new MessageSender());
		senderThread.setDaemon(true);
		senderThread.start();
	}

	/**
	 * Add a CSVMessageListener.
	 */
	public void addCSVMessageListener(CSVMessageListener l) {
		csvListeners.add(l);
	}

	/**
	 * Remove a CSVMessageListener.
	 */
	public void removeCSVMessageListener(CSVMessageListener l) {
		csvListeners.remove(l);
	}

	/**
	 * Called by HeartbeatMonitor when no newer heartbeat arrives in time; passes the last value
	 * seen to every heartbeat listener.
	 */
	void notifyHeartbeatTimeout(long lastValue) {
		logger.info("***********************   Heart Beat time out la~~~~~~~~~~");
		Iterator it = hbListeners.iterator();
		while (it.hasNext()) {
			HeartbeatListener l = (HeartbeatListener) it.next();
			l.heartbeatTimeout(lastValue);
		}
		return;
	}

	/**
	 * @see javax.jms.MessageListener#onMessage(Message)
	 */
	public void onMessage(Message msg) {
		// Every exception is logged and swallowed, so a bad message never propagates back to the
		// JMS session.
		try {
			if (msg instanceof TextMessage) {

				TextMessage tm = (TextMessage) msg;
				// Saved before any dispatch, so listeners that reply already send with the newest
				// ids.
				fepConnectionAttributes.saveAttributes(msg);
				// For a missing property JMS returns false, so a message without COMM_MESSAGE
				// takes the CSV branch.
				boolean isCommLevel = msg.getBooleanProperty("COMM_MESSAGE");

				// Checked first because reading a missing long property throws; heartbeat values
				// of zero or below are ignored.
				if (msg.propertyExists("HEART_BEAT")) {
					long heartbeatValue = msg.getLongProperty("HEART_BEAT");
					if (heartbeatValue > 0) {
						Iterator it = hbListeners.iterator();
						while (it.hasNext()) {
							HeartbeatListener l = (HeartbeatListener) it.next();
							l.receiveHeartbeat(heartbeatValue);
						}
					}
				}

				if (isCommLevel) {
					// get comm message flags
					msg.getStringProperty("SUCCESS_CODE");
					msg.getStringProperty("ERROR_CODE");

					// broadcast message
					boolean isBroadcast = msg
							.getBooleanProperty("BROADCAST_MESSAGE");
					// A protocol message that is not a broadcast ends here, after attributes and
					// heartbeat are handled.
					if (isBroadcast) {
						logger.info("FEPConnector.onMessage(): broadcast message="
										+ tm.getText());

						// create copy of the message
						String src = msg.getStringProperty("FROM");
						String severity = msg.getStringProperty("SEVERITY");
						String broadcastType = msg.getStringProperty("BROADCAST_TYPE");

						String body = tm.getText();
						Timestamp timestamp = new Timestamp(
								new Date().getTime());
						// one key a message, also for two in the same millisecond
						while (systemMessages.containsKey(timestamp)) {
							// Two broadcasts in the same millisecond: the first is keyed
							// …123000000 nanoseconds and the second, finding that key, becomes
							// …123000001.
							timestamp.setNanos(timestamp.getNanos() + 1);
						}

						SystemMessage m = new SystemMessage(true, src, severity, broadcastType, body,
								timestamp);
						// Stored before notifying, so a listener reading getStoredSystemMessages
						// already sees this message.
						systemMessages.put(timestamp, m);

						// notify all system message listeners
						Iterator it = sysMsgListeners.iterator();
						while (it.hasNext()) {
							SystemMessageListener l = (SystemMessageListener) it
									.next();
							l.receiveSystemMessage(m);
						}
					}
				} else {
					String csv = tm.getText();
					logger.info("FEPConnector.onMessage(): csv dump: " + csv);
					Iterator it = csvListeners.iterator();
					while (it.hasNext()) {
						CSVMessageListener l = (CSVMessageListener) it.next();
						l.receiveCSV(csv);
					}
				}
			} else {
				// Non-text messages are only logged; their properties are not saved.
				logger.info("FEPConnector.onMessage(): unknown message type: "
						+ msg);
			}
		} catch (Exception e) {
			logger.info("exception caught when receiving message", e);
		}
	}

	/**
	 * Send csv to the FEP.
	 */
	public void sendCSV(String csv) {
		logger.info("FEPConnector.sendCSV(): trying to send csv...");

		// add user message to the queue (user messages must be sent in the order
		// they are posted by the client)
		synchronized (csvSendBuffer) {
			logger.info("FEPConnector.sendCSV(): Adding csv..." + csv);
			// Blocks while the sender thread holds the buffer during a send pass.
			csvSendBuffer.add(csv);
		}

		// notify the sending thread
		synchronized (senderLock) {
			senderLock.notifyAll();
		}
	}

	/**
	 * Send the message and add fep connection attributes.
	 */
	private void sendJMSMessage(Message msg) throws JMSException {
		// Ids are added just before sending, so every message carries the latest values.
		fepConnectionAttributes.fillAttributes(msg);
		qSender.send(msg);
	}

	/**
	 * Add a SystemMessageListener.
	 */
	public void addSystemMessageListener(SystemMessageListener l) {
		sysMsgListeners.add(l);
	}

	/**
	 * Remove a SystemMessageListener.
	 */
	public void removeSystemMessageListener(SystemMessageListener l) {
		sysMsgListeners.remove(l);
	}

	/*
	 * Get a map of the stored system message. The keys in this map are
	 * java.sql.Timestamp objects; the values are SystemMessage objects.
	 */
	public Map getStoredSystemMessages() {
		// Returns the live map that onMessage adds to, not a snapshot.
		return systemMessages;
	}

	/**
	 * Add a HeartbeatListener.
	 */
	public void addHeartbeatListener(HeartbeatListener l) {
		hbListeners.add(l);
	}

	/**
	 * Remove a HeartbeatListener.
	 */
	public void removeHeartbeatListener(HeartbeatListener l) {
		hbListeners.remove(l);
	}

	/**
	 * Add JMSConnectionCorruptionListener.
	 */
	public void addJMSConnectionCorruptionListener(
			JMSConnectionCorruptionListener l) {
		jmsConnectionCorruptionListeners.add(l);
	}

	/**
	 * Remove JMSConnectionCorruptionListener.
	 */
	public void removeJMSConnectionCorruptionListener(
			JMSConnectionCorruptionListener l) {
		jmsConnectionCorruptionListeners.remove(l);
	}

	public FEPConnectionAttributes getFEPConnectionAttributes() {
		return fepConnectionAttributes;
	}

	//
	// MessageSender
	// Sends the buffered CSV messages to the FEP, then wait()s until it is
	// notified of a new message.
	//
	private class MessageSender implements Runnable {
		public MessageSender() {
		}

		//
		// Implements Runnable.run()
		//
		public void run() {
			while (true) {
				String csv = null;
				boolean needRecovery = false;
				synchronized (csvSendBuffer) {
					// see if there is a message enqueued
					while (!csvSendBuffer.isEmpty()) {
						// The head is only read here; it is removed after a successful send, so a
						// message that fails stays first for the next attempt.
						csv = (String) csvSendBuffer.get(0);

						// send user message
						try {
							TextMessage txtMsg = qSession.createTextMessage(csv);
							txtMsg.setStringProperty("SERVER_ID", "MTSS");
							// Marked as user-level traffic rather than protocol messages.
							txtMsg.setBooleanProperty("COMM_MESSAGE", false);

							logger.info("FEPConnector.MessageSender: sent CSV >>");
							logger.info(csv);
							logger.info("<<");

							sendJMSMessage(txtMsg);

							csvSendBuffer.remove(0);
						} catch (JMSException e) {
							// Makes the thread wait even though the buffer still holds the failed
							// message, so it does not spin retrying; the next sendCSV notification
							// starts a retry from that same head.
							needRecovery = true;
							logger.info("FEPCOnnector acknowledge JMSException message: Notify all JMSConnectionCorruptionListener to handle JMSConnectionCorruption <" + jmsConnectionCorruptionListeners.size() + ">");
							logger.info("unable to send csv: ", e);
							logger.info("recovery activated.");
							Iterator it = jmsConnectionCorruptionListeners
									.iterator();
							while (it.hasNext()) {
								JMSConnectionCorruptionListener l = (JMSConnectionCorruptionListener) it
										.next();
								l.handleJMSConnectionCorruption();
							}
							break;
						}
					}
				}
				// wait for notification (or until Thread is interrupted by disconnect),
				// unless a message came in since the buffer was emptied
				try {
					synchronized (senderLock) {
						// Checked under senderLock: if sendCSV added a message after the drain,
						// the buffer is non-empty and the wait is skipped; otherwise its notify
						// cannot come until this wait releases the lock, so no wakeup is lost.
						if (csvSendBuffer.isEmpty() || needRecovery) {
							senderLock.wait();
						}
					}
				} catch (InterruptedException ie) {
					// An interrupt raised by disconnect while sending leaves the flag set, so the
					// next wait throws at once and the thread still ends here.
					return;
				}
			}
		}
	}
}

/*
 * Stand-in for the trading server's front-end processor (FEP), which can't be
 * had: an embedded ActiveMQ broker and the FEP side of the protocol the back
 * end speaks (reply queue registration, low-level and user logon, order input,
 * modify, cancel/reduce and request cancel against its own order book,
 * heartbeats and broadcasts). It reads and writes CSV with the back end's own
 * binding and message classes.
 */
package stubs.fep;

import com.belnenia.mtss.core.parser.csv.binding.BeanToCSVConverter;
import com.belnenia.mtss.core.parser.csv.binding.BindingConfig;
import com.belnenia.mtss.core.parser.csv.binding.BindingNode;
import com.belnenia.mtss.core.parser.csv.binding.BindingValidator;
import com.belnenia.mtss.core.parser.csv.binding.CSVToBeanConverter;
import com.belnenia.mtss.processing.common.CommonConstants;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderCancelReduce;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderInput;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderModify;
import com.belnenia.mtss.terminal.comm.msg.CommandRequestCancel;
import com.belnenia.mtss.terminal.comm.msg.LowLevelLogon;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;
import com.belnenia.mtss.terminal.comm.msg.ReplyLowLevelLogon;
import com.belnenia.mtss.terminal.comm.msg.ResponseUserLogon;
import com.belnenia.mtss.terminal.comm.msg.SystemMessage;
import com.belnenia.mtss.terminal.comm.msg.USMOrderRequest;
import com.belnenia.mtss.terminal.comm.msg.UserLogon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

public class FepStandIn implements MessageListener {
	private static final String YES = "Y";

	private String brokerURL;

	private Properties users = new Properties();

	private BrokerService broker;

	private Connection connection;

	// the listener's session: requests in, replies out
	private Session session;

	private MessageProducer producer;

	// heartbeats and broadcasts, from other threads
	private Session outSession;

	private MessageProducer outProducer;

	private Timer timer;

	private BeanToCSVConverter bean2csv;

	private CSVToBeanConverter csv2bean;

	// IP_ADDRESS -> public reply queue; SESSION_ID -> the queue of its terminal
	private Map queuesByIp = new Hashtable();

	private Map queuesBySession = new Hashtable();

	// order id -> Order; request reference number -> USMOrderRequest
	private Map orders = new Hashtable();

	private Map requests = new Hashtable();

	private long lastNumber;

	private long heartbeat;

	private volatile boolean heartbeats = true;

	/**
	 * @param settings
	 *            standin.brokerURL, and standin.user.USERID=PASSWORD for each user
	 */
	public FepStandIn(Properties settings) {
		brokerURL = settings.getProperty("standin.brokerURL");
		for (Iterator it = settings.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			if (key.startsWith("standin.user.")) {
				users.setProperty(key.substring("standin.user.".length()), settings.getProperty(key));
			}
		}
	}

	public void start() throws Exception {
		BindingValidator.getInstance().setMode(BindingValidator.INCOMING | BindingValidator.OUTGOING);
		BindingNode config = BindingConfig.getInstance().readConfig(MTSSMessage.class.getClassLoader()
				.getResourceAsStream("com/belnenia/mtss/terminal/comm/msg/binding.xml"));
		bean2csv = new BeanToCSVConverter(config);
		csv2bean = new CSVToBeanConverter(config);

		broker = new BrokerService();
		broker.setBrokerName("fep-standin-" + System.identityHashCode(this));
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(brokerURL);
		broker.start();

		connection = new ActiveMQConnectionFactory(brokerURL).createConnection();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		producer = session.createProducer(null);
		outSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		outProducer = outSession.createProducer(null);
		session.createConsumer(session.createQueue("Input_JMSQueue")).setMessageListener(this);
		connection.start();

		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				if (heartbeats) {
					sendToAll("", "HEART_BEAT", new Long(++heartbeat));
				}
			}
		}, 2000, 2000);
	}

	public void stop() throws Exception {
		timer.cancel();
		connection.close();
		broker.stop();
		broker.waitUntilStopped();
	}

	/**
	 * Turns the heartbeats on or off.
	 */
	public void setHeartbeats(boolean on) {
		heartbeats = on;
	}

	/**
	 * Sends a broadcast to every registered terminal.
	 */
	public void broadcast(String text) {
		sendToAll(text, "BROADCAST_MESSAGE", Boolean.TRUE);
	}

	private void sendToAll(String text, String property, Object value) {
		synchronized (outSession) {
			for (Iterator it = queuesByIp.entrySet().iterator(); it.hasNext();) {
				Map.Entry en = (Map.Entry) it.next();
				try {
					TextMessage m = outSession.createTextMessage(text);
					m.setBooleanProperty("COMM_MESSAGE", true);
					m.setObjectProperty(property, value);
					if (property.equals("BROADCAST_MESSAGE")) {
						m.setStringProperty("FROM", CommonConstants.SenderName.FEP);
						m.setStringProperty("SEVERITY", "INFO");
						m.setStringProperty("BROADCAST_TYPE", SystemMessage.TYPE_PLAIN_MSG);
					}
					outProducer.send((Destination) en.getValue(), m);
				} catch (Exception e) {
					// the terminal is gone (its temporary queue was deleted)
					log("dropping the queue of " + en.getKey() + ": " + e);
					it.remove();
				}
			}
		}
	}

	public void onMessage(Message m) {
		try {
			if (m.getBooleanProperty("COMM_MESSAGE")) {
				if ("REGISTER_PUBLIC_DESTINATION".equals(m.getStringProperty("COMM_MESSAGE_TYPE"))) {
					queuesByIp.put(m.getStringProperty("IP_ADDRESS"), m.getJMSReplyTo());
					log("registered the reply queue of " + m.getStringProperty("IP_ADDRESS"));
				}
				return;
			}
			String csv = ((TextMessage) m).getText();
			log("received " + csv);
			Object request = csv2bean.buildObject(csv).getBean();
			if (request instanceof LowLevelLogon) {
				lowLevelLogon((LowLevelLogon) request);
				return;
			}
			Destination to = (Destination) queuesBySession.get(String.valueOf(m.getStringProperty("SESSION_ID")));
			if (to == null) {
				log("no low-level logon for this session, ignored");
			} else if (request instanceof UserLogon) {
				reply(to, (MTSSMessage) request, userLogon((UserLogon) request));
			} else if (request instanceof CommandOrderInput) {
				reply(to, (MTSSMessage) request, inputOrder((CommandOrderInput) request));
			} else if (request instanceof CommandOrderModify) {
				reply(to, (MTSSMessage) request, modifyOrder((CommandOrderModify) request));
			} else if (request instanceof CommandOrderCancelReduce) {
				reply(to, (MTSSMessage) request, cancelReduceOrder((CommandOrderCancelReduce) request));
			} else if (request instanceof CommandRequestCancel) {
				reply(to, (MTSSMessage) request, cancelRequest((CommandRequestCancel) request));
			}
		} catch (Exception e) {
			log("unable to answer: " + e);
		}
	}

	private void lowLevelLogon(LowLevelLogon clll) throws Exception {
		Destination to = (Destination) queuesByIp.get(clll.getIpAddress());
		if (to == null) {
			log("no reply queue registered for " + clll.getIpAddress());
			return;
		}
		long n = next();
		ReplyLowLevelLogon rlll = new ReplyLowLevelLogon();
		rlll.setTerminalId("T" + n);
		rlll.setSessionId("S" + n);
		rlll.setSuccessFlag(true);
		rlll.setTimestamp(new Timestamp(System.currentTimeMillis()));
		queuesBySession.put(rlll.getSessionId(), to);
		reply(to, clll, rlll);
	}

	private MTSSMessage userLogon(UserLogon cul) {
		ResponseUserLogon rul = new ResponseUserLogon();
		rul.setSuccessFlag(cul.getPassword() != null && cul.getPassword().equals(users.getProperty(String.valueOf(cul.getUserId()))));
		if (!rul.getSuccessFlag()) {
			rul.setRejectReason("unknown user or wrong password");
		}
		return rul;
	}

	private MTSSMessage inputOrder(CommandOrderInput coi) {
		USMOrderRequest r = newRequest(coi, CommonConstants.RequestType.Order.INPUT);
		if (coi.getQuantity() == null || coi.getQuantity().signum() <= 0) {
			return reject(r, CommonConstants.RejectReason.VALIDATION_ERROR_ENCOUNTERED);
		}
		Order order = new Order();
		order.orderId = "O" + next();
		order.accountId = coi.getAccountId();
		order.marketCode = coi.getMarketCode();
		order.instrumentCode = coi.getInstrumentCode();
		order.orderSide = coi.getOrderSide();
		order.quantity = coi.getQuantity();
		order.price = coi.getPrice();
		orders.put(order.orderId, order);
		r.setOrderType(coi.getOrderType());
		return order.describe(r);
	}

	private MTSSMessage modifyOrder(CommandOrderModify com) {
		USMOrderRequest r = newRequest(com, CommonConstants.RequestType.Order.MODIFY);
		r.setOrderId(com.getOrderId());
		Order order = findOpen(com.getOrderId());
		if (order == null) {
			return reject(r, CommonConstants.RejectReason.INVALID_STATE);
		}
		if (YES.equals(com.getChangeQuantityFlag())) {
			BigDecimal quantity = order.quantity.add(com.getQuantityDelta());
			if (quantity.signum() <= 0) {
				return reject(r, CommonConstants.RejectReason.VALIDATION_ERROR_ENCOUNTERED);
			}
			order.quantity = quantity;
			r.setChangeQuantityFlag(true);
			r.setQuantityDelta(com.getQuantityDelta());
		}
		if (YES.equals(com.getChangePriceFlag())) {
			order.price = com.getPriceNew();
			r.setChangePriceFlag(true);
			r.setPriceNew(com.getPriceNew());
		}
		return order.describe(r);
	}

	private MTSSMessage cancelReduceOrder(CommandOrderCancelReduce coc) {
		USMOrderRequest r = newRequest(coc, CommonConstants.RequestType.Order.CANCEL);
		r.setOrderId(coc.getOrderId());
		Order order = findOpen(coc.getOrderId());
		if (order == null) {
			return reject(r, CommonConstants.RejectReason.INVALID_STATE);
		}
		if (YES.equals(coc.getCancelFlag())) {
			order.cancelled = true;
		} else {
			BigDecimal delta = coc.getQuantityDelta();
			if (delta == null || delta.signum() <= 0 || delta.compareTo(order.quantity) >= 0) {
				return reject(r, CommonConstants.RejectReason.VALIDATION_ERROR_ENCOUNTERED);
			}
			order.quantity = order.quantity.subtract(delta);
			r.setChangeQuantityFlag(true);
			r.setQuantityDelta(delta);
		}
		return order.describe(r);
	}

	private MTSSMessage cancelRequest(CommandRequestCancel crc) {
		USMOrderRequest target = (USMOrderRequest) requests.get(new Long(crc.getRequestReferenceNum()));
		if (target == null || !CommonConstants.OrderRequestState.REGISTERED.equals(target.getOrderRequestState())) {
			USMOrderRequest r = new USMOrderRequest();
			r.setRequestReferenceNum(crc.getRequestReferenceNum());
			r.setRequestType(crc.getRequestType());
			r.setOrderId(crc.getOrderId());
			r.setUpdateSequenceNum(next());
			return reject(r, CommonConstants.RejectReason.INVALID_STATE);
		}
		target.setOrderRequestState(CommonConstants.OrderRequestState.CANCELLED);
		target.setModifyTimestamp(new Timestamp(System.currentTimeMillis()));
		target.setUpdateSequenceNum(next());
		return target;
	}

	/**
	 * A new request, registered, with a new reference number.
	 */
	private USMOrderRequest newRequest(MTSSMessage command, String requestType) {
		USMOrderRequest r = new USMOrderRequest();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		r.setRequestReferenceNum(next());
		r.setRequestType(requestType);
		r.setOrderRequestState(CommonConstants.OrderRequestState.REGISTERED);
		r.setInitiatorUserId(command.getUserId());
		r.setChannelType(CommonConstants.ChannelType.ONLINE);
		r.setCreationTimestamp(now);
		r.setModifyTimestamp(now);
		r.setUpdateSequenceNum(next());
		requests.put(new Long(r.getRequestReferenceNum()), r);
		return r;
	}

	private USMOrderRequest reject(USMOrderRequest r, String reason) {
		r.setOrderRequestState(CommonConstants.OrderRequestState.REJECTED);
		r.setRejectReason(reason);
		return r;
	}

	private Order findOpen(String orderId) {
		Order order = orderId == null ? null : (Order) orders.get(orderId);
		return order == null || order.cancelled ? null : order;
	}

	/**
	 * Sends the answer to a request: it carries the request's sequence number
	 * as its response sequence number, and the request's user id.
	 */
	private void reply(Destination to, MTSSMessage request, MTSSMessage answer) throws Exception {
		answer.setMessageSequenceNum(next());
		answer.setResponseSequenceNum(request.getMessageSequenceNum());
		answer.setUserId(request.getUserId());
		TextMessage m = session.createTextMessage(bean2csv.buildCSV(answer));
		m.setBooleanProperty("COMM_MESSAGE", false);
		if (answer instanceof ReplyLowLevelLogon) {
			m.setStringProperty("SESSION_ID", answer.getSessionId());
			m.setStringProperty("TERMINAL_ID", answer.getTerminalId());
		}
		log("sent " + m.getText());
		producer.send(to, m);
	}

	private synchronized long next() {
		return ++lastNumber;
	}

	private static void log(String msg) {
		System.err.println(new Timestamp(System.currentTimeMillis()) + " FEP stand-in: " + msg);
	}

	/**
	 * An order of the book.
	 */
	private static class Order {
		String orderId;
		String accountId;
		String marketCode;
		String instrumentCode;
		String orderSide;
		BigDecimal quantity;
		BigDecimal price;
		boolean cancelled;

		USMOrderRequest describe(USMOrderRequest r) {
			r.setOrderId(orderId);
			r.setAccountId(accountId);
			r.setMarketCode(marketCode);
			r.setInstrumentCode(instrumentCode);
			r.setOrderSide(orderSide);
			r.setQuantity(quantity);
			r.setPrice(price);
			return r;
		}
	}

	/**
	 * Starts the stand-in from fep-standin.properties (a -Dstandin.... setting
	 * overrides one), then sends each line read from standard input as a
	 * broadcast.
	 */
	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		settings.load(FepStandIn.class.getClassLoader().getResourceAsStream("fep-standin.properties"));
		settings.putAll(System.getProperties());
		FepStandIn fep = new FepStandIn(settings);
		fep.start();
		System.out.println("FEP stand-in listening on " + fep.brokerURL + "; each line typed is sent as a broadcast");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			fep.broadcast(line);
		}
		// standard input closed: go on serving until stopped
		Thread.currentThread().join();
	}
}

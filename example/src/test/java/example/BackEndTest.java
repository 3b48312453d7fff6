/*
 * Runs FEPManager end to end against a FepStandIn started on a free loopback port. One shared
 * FEPManager is started once for the class. Its broadcasts and every added or changed order
 * request are pushed into two blocking queues, and a test sends a request and then polls the
 * matching queue with a timeout. answer() takes the next queued event, so answers are read in the
 * order requests were sent. Tests that need their own logon or heartbeat behaviour build their own
 * FEPManager, StateManager or second FepStandIn with other IPs or ports.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnenia.mcs.core.beans.OrderCancelBean;
import com.belnenia.mcs.core.beans.OrderInputBean;
import com.belnenia.mcs.core.beans.OrderModifyBean;
import com.belnenia.mcs.fep.FEPManager;
import com.belnenia.mcs.fep.FEPQueueManager;
import com.belnenia.mcs.fep.timertask.event.SweepUnknownStateMessageListener;
import com.belnenia.mtss.terminal.LowLevelLogonManager;
import com.belnenia.mtss.terminal.OrderManager;
import com.belnenia.mtss.terminal.StateManager;
import com.belnenia.mtss.terminal.UserLogonException;
import com.belnenia.mtss.terminal.UserLogonManager;
import com.belnenia.mtss.terminal.comm.ChannelsManager;
import com.belnenia.mtss.terminal.comm.SystemMessageListener;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageChannel;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageListener;
import com.belnenia.mtss.terminal.comm.msg.ReplyLowLevelLogon;
import com.belnenia.mtss.terminal.comm.msg.ResponseUserLogon;
import com.belnenia.mtss.terminal.comm.msg.SystemMessage;
import com.belnenia.mtss.terminal.comm.msg.UserLogon;
import com.belnenia.mtss.terminal.states.MsgSequenceFactory;
import com.belnenia.mtss.terminal.states.beans.LowLevelLogonStatus;
import com.belnenia.mtss.terminal.states.beans.OrderRequest;
import com.belnenia.mtss.terminal.states.beans.OrderRequestStore;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreEvent;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreListener;
import com.belnenia.mtss.terminal.states.order.InputOrderSequence;
import com.belnenia.mtss.terminal.states.order.RequestCancelDescriptor;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.fep.FepStandIn;

/**
 * The back end's jobs end to end: FEPManager, as the MCS joins it, against
 * the FEP stand-in on a free port of this machine.
 */
public class BackEndTest {
	private static int port;
	private static FepStandIn fep;
	private static FEPManager mcs;
	/**
	 * Fed by the store listener registered in start(); answer() drains it, and the blocking queue
	 * passes requests from the listener's thread to the test thread.
	 */
	private static BlockingQueue<OrderRequest> answers = new LinkedBlockingQueue<OrderRequest>();
	private static BlockingQueue<SystemMessage> broadcasts = new LinkedBlockingQueue<SystemMessage>();

	@BeforeClass
	public static void start() throws Exception {
		port = freePort();
		fep = startFep(port);
		// "2000" sets a 2000 ms sweep period for the shared manager; theSweepTellsItsListener
		// depends on a sweep running.
		mcs = new FEPManager(settings(port, "127.0.0.1", "mcs01pass", "2000"));
		// Added before start so FEPQueueManager.connect attaches it to the new channels; the
		// listener queues each broadcast for the test thread.
		mcs.getFEPQueueManager().addSystemMessageListener(new SystemMessageListener() {
			public void receiveSystemMessage(SystemMessage msg) {
				broadcasts.add(msg);
			}
		});
		mcs.start();
		// Registered after start, so only requests added or changed from here on reach answers.
		store(mcs).addOrderRequestStoreListener(new OrderRequestStoreListener() {
			public void orderRequestAdded(OrderRequestStoreEvent e) {
				answers.add(e.getNewOrderRequest());
			}

			public void orderRequestChanged(OrderRequestStoreEvent e) {
				answers.add(e.getNewOrderRequest());
			}

			public void orderRequestRemoved(OrderRequestStoreEvent e) {
			}

			public void orderRequestRemovedAll(OrderRequestStoreEvent e) {
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		fep.stop();
	}

	static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, with backlog 1 on loopback only; the socket is
		// closed at once so FepStandIn can bind that port.
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int p = s.getLocalPort();
		s.close();
		return p;
	}

	static FepStandIn startFep(int port) throws Exception {
		Properties p = new Properties();
		// FepStandIn listens at this URL and accepts user MCS01 with password mcs01pass; settings
		// must pass that password for a logon to succeed.
		p.setProperty("standin.brokerURL", "tcp://127.0.0.1:" + port);
		p.setProperty("standin.user.MCS01", "mcs01pass");
		FepStandIn f = new FepStandIn(p);
		f.start();
		return f;
	}

	/**
	 * Loads fep.properties and overrides the provider URL, the terminal's IP, the password and the
	 * sweep period in ms; the sweep value "0" turns the sweep off.
	 */
	static Properties settings(int port, String ip, String password, String sweep) throws Exception {
		Properties p = new Properties();
		p.load(BackEndTest.class.getClassLoader().getResourceAsStream("fep.properties"));
		p.setProperty("fep.providerURL", "tcp://127.0.0.1:" + port);
		p.setProperty("fep.ip", ip);
		p.setProperty("fep.password", password);
		p.setProperty("fep.messageTimeToSweep", sweep);
		return p;
	}

	static OrderRequestStore store(FEPManager m) {
		return m.getFEPQueueManager().getStateManager().getOrderRequestStore();
	}

	static String terminalId(FEPManager m) {
		// Takes the first low level logon status in the store; after a single logon that is the
		// terminal id the FEP gave, and an empty store makes next() throw NoSuchElementException.
		return ((LowLevelLogonStatus) m.getFEPQueueManager().getStateManager().getLowLevelLogonStatusStore()
				.getAll().values().iterator().next()).getTerminalId();
	}

	private static OrderRequest answer() throws Exception {
		// Waits at most 10 s; a null after the timeout fails the test with the given message.
		OrderRequest r = answers.poll(10, TimeUnit.SECONDS);
		assertNotNull("no answer from the FEP", r);
		return r;
	}

	/**
	 * Sends a buy input for ACC1, instrument ABC, price 10.5, and returns the next answer, which
	 * the tests take as this input's answer.
	 */
	private static OrderRequest input(String quantity) throws Exception {
		OrderInputBean bean = new OrderInputBean();
		bean.setAccountId("ACC1");
		bean.setMarketCode("AMS3");
		bean.setInstrumentCode("ABC");
		bean.setOrderSide("B");
		bean.setQuantity(new BigDecimal(quantity));
		bean.setPrice(new BigDecimal("10.5"));
		mcs.processMCSMessage(bean);
		return answer();
	}

	/**
	 * Generic so a modify bean comes back typed as OrderModifyBean; the market code is left unset.
	 */
	private static <T extends OrderCancelBean> T order(T bean, String orderId) {
		bean.setOrderId(orderId);
		bean.setAccountId("ACC1");
		bean.setInstrumentCode("ABC");
		bean.setOrderSide("B");
		return bean;
	}

	@Test
	public void startLogsOnTheTerminalAndTheUser() {
		assertNotNull(terminalId(mcs));
		assertEquals("MCS01", mcs.getFEPQueueManager().getStateManager().getUserStore().getCurrentUser().getUserId());
	}

	/**
	 * Drives StateManager directly over a channel that answers inside sendMessage, before logon or
	 * login could begin to wait. The test passes only if both calls still return and the user is
	 * stored, within 20 s.
	 */
	@Test(timeout = 20000)
	public void aLogonAnsweredBeforeTheCallerWaitsEnds() throws Exception {
		// One-slot array so the anonymous channel can keep the listener StateManager registers and
		// call it from sendMessage.
		final MTSSMessageListener[] stateManager = new MTSSMessageListener[1];
		final MTSSMessageChannel answersAtOnce = new MTSSMessageChannel() {
			public void addMTSSMessageListener(MTSSMessageListener l) {
				stateManager[0] = l;
			}

			public void removeMTSSMessageListener(MTSSMessageListener l) {
			}

			public void stageMessages(String[] msgIds) {
			}

			public void unstageMessages(String[] msgIds) {
			}

			public void sendMessage(MTSSMessage msg) {
				MTSSMessage reply;
				if (msg instanceof UserLogon) {
					ResponseUserLogon rul = new ResponseUserLogon();
					rul.setSuccessFlag(true);
					rul.setUserId(msg.getUserId());
					reply = rul;
				} else {
					// Any message that is not a UserLogon is answered as a low level logon with
					// terminal id T9.
					reply = new ReplyLowLevelLogon();
					reply.setTerminalId("T9");
				}
				// Carries the request's sequence number so the reply is matched to the waiting
				// request.
				reply.setResponseSequenceNum(msg.getMessageSequenceNum());
				stateManager[0].receiveMTSSMessage(reply);
			}
		};
		// A real FEPQueueManager serves only as the host ChannelsManager needs; the override sends
		// every message to answersAtOnce.
		ChannelsManager channels = new ChannelsManager(new FEPQueueManager(settings(port, "127.0.0.4", "mcs01pass", "0"))) {
			public MTSSMessageChannel getMTSSMessageChannel() {
				return answersAtOnce;
			}
		};
		StateManager sm = new StateManager(channels);
		new LowLevelLogonManager(sm).logon("00-00-00-00-00-04", "127.0.0.4", "1.0");
		new UserLogonManager(sm).login("MCS01", "mcs01pass");
		assertEquals("MCS01", sm.getUserStore().getCurrentUser().getUserId());
	}

	@Test
	public void inputAnOrder() throws Exception {
		OrderRequest r = input("1000");
		assertEquals("INPUT_ORDER", r.getRequestType());
		assertEquals("REGISTERED", r.getOrderRequestState());
		assertNotNull(r.getOrderId());
		assertEquals(new BigDecimal("1000"), r.getQuantity());
		assertEquals("ACC1", r.getAccountId());
	}

	@Test
	public void modifyAnOrder() throws Exception {
		OrderModifyBean modify = order(new OrderModifyBean(), input("1000").getOrderId());
		modify.setIsPriceModified(true);
		modify.setPrice(new BigDecimal("11.25"));
		mcs.processMCSMessage(modify);
		OrderRequest r = answer();
		assertEquals("MODIFY_ORDER", r.getRequestType());
		assertEquals("REGISTERED", r.getOrderRequestState());
		assertEquals(new BigDecimal("11.25"), r.getPrice());
	}

	@Test
	public void reduceAndCancelAnOrder() throws Exception {
		String orderId = input("1000").getOrderId();
		OrderModifyBean reduce = order(new OrderModifyBean(), orderId);
		reduce.setIsQtyModified(true);
		// The FEP reports a reduction as a CANCEL_ORDER request; 1000 reduced by 200 leaves 800.
		reduce.setQtyDelta(new BigDecimal("-200"));
		mcs.processMCSMessage(reduce);
		OrderRequest r = answer();
		assertEquals("CANCEL_ORDER", r.getRequestType());
		assertEquals(new BigDecimal("800"), r.getQuantity());

		// A cancel of the reduced order is expected to register.
		mcs.processMCSMessage(order(new OrderCancelBean(), orderId));
		assertEquals("REGISTERED", answer().getOrderRequestState());
		// A second cancel of the same order is expected to be rejected.
		mcs.processMCSMessage(order(new OrderCancelBean(), orderId));
		assertEquals("REJECTED", answer().getOrderRequestState());
	}

	@Test
	public void cancelARequest() throws Exception {
		OrderRequest input = input("1000");
		RequestCancelDescriptor desc = new RequestCancelDescriptor();
		desc.setChannelType("ONLINE");
		desc.setRequestReferenceNum(input.getRequestReferenceNum());
		desc.setMessageSequenceNum(MsgSequenceFactory.getInstance().next());
		mcs.getFEPQueueManager().getOrderManager().requestCancel(desc);
		OrderRequest r = answer();
		assertEquals(input.getRequestReferenceNum(), r.getRequestReferenceNum());
		assertEquals("CANCELLED", r.getOrderRequestState());
		// The store's own entry for the reference number must also read CANCELLED, not just the
		// event.
		assertEquals("CANCELLED", store(mcs).find(input.getRequestReferenceNum()).getOrderRequestState());
	}

	@Test
	public void broadcastsReachTheListenersAndTheStore() throws Exception {
		fep.broadcast("market closes early, at 15:00");
		SystemMessage msg = broadcasts.poll(10, TimeUnit.SECONDS);
		assertNotNull(msg);
		assertEquals("market closes early, at 15:00", msg.getMessage());
		assertTrue(mcs.getFEPQueueManager().getChannelsManager().getSystemMessageChannel()
				.getStoredSystemMessages().containsValue(msg));
	}

	@Test
	public void theSweepTellsItsListener() throws Exception {
		final BlockingQueue<Integer> swept = new LinkedBlockingQueue<Integer>();
		StateManager sm = mcs.getFEPQueueManager().getStateManager();
		sm.addSweepUnknownStateMessageListener(new SweepUnknownStateMessageListener() {
			public void handleSweepUnknownStateMessage(int n) {
				// A sweep with nothing to sweep reports 0, so only positive counts are queued.
				if (n > 0) {
					swept.add(n);
				}
			}
		});
		// A new InputOrderSequence gets no answer, so the shared manager's 2000 ms sweep is
		// expected to report a count of exactly 1 within 10 s.
		sm.addSequence(new InputOrderSequence());
		assertEquals(Integer.valueOf(1), swept.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void theFepRejectsABadOrderAndAModifyOfAnUnknownOne() throws Exception {
		// A quantity of 0 is expected to be rejected by the FEP, with a reason.
		OrderRequest r = input("0");
		assertEquals("REJECTED", r.getOrderRequestState());
		assertNotNull(r.getRejectReason());

		OrderModifyBean modify = order(new OrderModifyBean(), "NO-SUCH-ORDER");
		modify.setIsPriceModified(true);
		modify.setPrice(BigDecimal.ONE);
		mcs.processMCSMessage(modify);
		assertEquals("REJECTED", answer().getOrderRequestState());
	}

	@Test
	public void aRefusedOrEmptyPasswordStopsTheStart() throws Exception {
		try {
			// A wrong password makes the FEP refuse the user logon, and connect throws
			// UserLogonException.
			new FEPManager(settings(port, "127.0.0.2", "wrong", "0")).start();
			fail("logged on with a wrong password");
		} catch (UserLogonException expected) {
		}
		try {
			// The test expects an empty password to end the start with IllegalArgumentException.
			new FEPManager(settings(port, "127.0.0.3", "", "0")).start();
			fail("logged on with an empty password");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void lostHeartbeatsLeadToANewLogon() throws Exception {
		// A separate FepStandIn on its own port, so turning heartbeats off leaves the shared
		// manager untouched.
		int otherPort = freePort();
		FepStandIn otherFep = startFep(otherPort);
		try {
			FEPManager other = new FEPManager(settings(otherPort, "127.0.0.1", "mcs01pass", "0"));
			other.start();
			FEPQueueManager queueManager = other.getFEPQueueManager();
			StateManager first = queueManager.getStateManager();
			OrderManager firstOrders = queueManager.getOrderManager();
			String firstTerminal = terminalId(other);

			// With heartbeats off, FEPQueueManager.heartbeatTimeout is expected to call connect
			// again, which replaces the order manager; the loop polls for that every 200 ms, for
			// up to 30 s.
			otherFep.setHeartbeats(false);
			long end = System.currentTimeMillis() + 30000;
			while (queueManager.getOrderManager() == firstOrders) {
				assertTrue("no new logon", System.currentTimeMillis() < end);
				Thread.sleep(200);
			}
			assertNotSame(first, queueManager.getStateManager());
			assertTrue(!terminalId(other).equals(firstTerminal));
			// connect moves the previous order request store into the new StateManager, so the
			// same instance survives the new logon.
			assertSame(first.getOrderRequestStore(), store(other));
		} finally {
			otherFep.stop();
		}
	}
}

/*
 * Turns the command-line arguments into one order action, loads fep.properties from the class path
 * with the JVM's system properties laid over it, and starts FEPManager, printing each broadcast.
 * After logon it registers a Printer on the order request store and sends the action. The main
 * thread then waits on a shared lock until Printer reports an answer or 30 seconds pass. The exit
 * status is 2 for unrecognised arguments, 1 for a failed start or no answer in time, and 0 once an
 * answer is printed.
 */
package example;

import com.belnenia.mcs.core.beans.OrderCancelBean;
import com.belnenia.mcs.core.beans.OrderInputBean;
import com.belnenia.mcs.core.beans.OrderModifyBean;
import com.belnenia.mcs.fep.FEPManager;
import com.belnenia.mtss.processing.common.CommonConstants;
import com.belnenia.mtss.terminal.TerminalException;
import com.belnenia.mtss.terminal.comm.SystemMessageListener;
import com.belnenia.mtss.terminal.comm.msg.SystemMessage;
import com.belnenia.mtss.terminal.states.MsgSequenceFactory;
import com.belnenia.mtss.terminal.states.beans.OrderRequest;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreEvent;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreListener;
import com.belnenia.mtss.terminal.states.order.RequestCancelDescriptor;

import java.math.BigDecimal;
import java.util.Properties;

/**
 * The MCS's part: starts the back end (FEPManager) with fep.properties (a
 * -Dfep.... setting overrides one), prints the server's answers and the FEP's
 * broadcasts, sends the one order action named on the command line and exits
 * once its answer is printed.
 */
public class McsExample {
	private static final String USAGE = "usage: one of\n"
			+ "  input ACCOUNT MARKET INSTRUMENT SIDE QUANTITY PRICE\n"
			+ "  modify ORDER_ID ACCOUNT MARKET INSTRUMENT SIDE NEW_PRICE\n"
			+ "  reduce ORDER_ID ACCOUNT MARKET INSTRUMENT SIDE QUANTITY_DELTA\n"
			+ "  cancel ORDER_ID ACCOUNT MARKET INSTRUMENT SIDE\n"
			+ "  requestcancel REQUEST_REFERENCE_NUMBER";

	/**
	 * Lock shared by main and Printer: main waits on it, and Printer sets done and notifies under
	 * it.
	 */
	private static Object answered = new Object();

	/**
	 * Becomes true with the first printed answer; it is only read or written while holding
	 * answered.
	 */
	private static boolean done;

	public static void main(String[] args) throws Exception {
		Object action = action(args);
		if (action == null) {
			System.err.println(USAGE);
			// Status 2 keeps bad arguments apart from status 1, which covers a failed start or a
			// missing answer.
			System.exit(2);
		}

		Properties settings = new Properties();
		settings.load(McsExample.class.getClassLoader().getResourceAsStream("fep.properties"));
		// Laid over the file after load, so a system property with the same key, e.g.
		// -Dfep.password, replaces the file's value; every other system property is copied in too.
		settings.putAll(System.getProperties());
		FEPManager fepManager = new FEPManager(settings);
		// Added before start, so FEPQueueManager.connect attaches it to the channels it creates
		// and keeps it after a reconnection.
		fepManager.getFEPQueueManager().addSystemMessageListener(new SystemMessageListener() {
			public void receiveSystemMessage(SystemMessage msg) {
				System.out.println("broadcast: " + msg.getMessage() + " (from " + msg.getSource() + ")");
			}
		});
		try {
			fepManager.start();
		} catch (TerminalException | IllegalArgumentException e) {
			System.out.println("unable to start: " + e.getMessage());
			System.exit(1);
		}
		System.out.println("logged on as " + fepManager.getFEPQueueManager().getStateManager().getUserStore()
				.getCurrentUser().getUserId());

		// Registered only after start, so only requests added or changed from here on are printed
		// and can end the wait.
		fepManager.getFEPQueueManager().getStateManager().getOrderRequestStore()
				.addOrderRequestStoreListener(new Printer());
		// A request cancel goes straight to the order manager; the three bean kinds go through
		// processMCSMessage.
		if (action instanceof RequestCancelDescriptor) {
			fepManager.getFEPQueueManager().getOrderManager().requestCancel((RequestCancelDescriptor) action);
		} else {
			fepManager.processMCSMessage(action);
		}

		synchronized (answered) {
			// The limit is 30 s in total. The loop recomputes what is left after each wake-up, so
			// an early or spurious wake-up neither ends the wait nor restarts the full 30 s; e.g.
			// woken after 12 s with done false, left is about 18000. Because left > 0 is tested
			// first, wait(0), which would wait without limit, is never called.
			long end = System.currentTimeMillis() + 30000;
			for (long left = 30000; !done && left > 0; left = end - System.currentTimeMillis()) {
				answered.wait(left);
			}
		}
		// Status 0 only says some answer was printed; a REJECTED request also gives 0.
		System.exit(done ? 0 : 1);
	}

	/**
	 * The MCS message (or request cancel descriptor) the arguments name, null
	 * if they name none.
	 */
	private static Object action(String[] args) {
		// With no arguments the name is "", so no branch matches and null comes back.
		String name = args.length == 0 ? "" : args[0];
		// Each form is recognised only with its exact argument count, the name included: input
		// needs 7, e.g. "input ACC1 AMS3 ABC B 1000 10.5".
		if (name.equals("input") && args.length == 7) {
			OrderInputBean bean = new OrderInputBean();
			bean.setAccountId(args[1]);
			bean.setMarketCode(args[2]);
			bean.setInstrumentCode(args[3]);
			bean.setOrderSide(args[4]);
			// Text that is not a number makes BigDecimal throw NumberFormatException, which leaves
			// main without printing the usage.
			bean.setQuantity(new BigDecimal(args[5]));
			bean.setPrice(new BigDecimal(args[6]));
			return bean;
		}
		if (name.equals("requestcancel") && args.length == 2) {
			RequestCancelDescriptor desc = new RequestCancelDescriptor();
			desc.setChannelType(CommonConstants.ChannelType.ONLINE);
			desc.setRequestReferenceNum(Long.parseLong(args[1]));
			// Each request cancel takes the next number from the shared MsgSequenceFactory.
			desc.setMessageSequenceNum(MsgSequenceFactory.getInstance().next());
			return desc;
		}
		// cancel, modify and reduce put the order id and order fields at the same positions, so
		// the branches below build only the bean and the fields are set once after them.
		OrderCancelBean bean;
		if (name.equals("cancel") && args.length == 6) {
			bean = new OrderCancelBean();
		} else if (name.equals("modify") && args.length == 7) {
			OrderModifyBean modify = new OrderModifyBean();
			modify.setIsPriceModified(true);
			modify.setPrice(new BigDecimal(args[6]));
			bean = modify;
		} else if (name.equals("reduce") && args.length == 7) {
			OrderModifyBean reduce = new OrderModifyBean();
			reduce.setIsQtyModified(true);
			// The delta is made negative whatever sign is typed: "200" and "-200" both give -200,
			// the sign BackEndTest also sends for a reduction.
			reduce.setQtyDelta(new BigDecimal(args[6]).abs().negate());
			bean = reduce;
		} else {
			return null;
		}
		// Positions 1 to 5 are the order id, account, market, instrument and side for all three
		// bean kinds.
		bean.setOrderId(args[1]);
		bean.setAccountId(args[2]);
		bean.setMarketCode(args[3]);
		bean.setInstrumentCode(args[4]);
		bean.setOrderSide(args[5]);
		return bean;
	}

	/**
	 * Prints each order request the store reports.
	 */
	private static class Printer implements OrderRequestStoreListener {
		public void orderRequestAdded(OrderRequestStoreEvent e) {
			print("added", e.getNewOrderRequest());
		}

		public void orderRequestChanged(OrderRequestStoreEvent e) {
			print("changed", e.getNewOrderRequest());
		}

		/**
		 * Removals are not answers, so they neither print nor set done.
		 */
		public void orderRequestRemoved(OrderRequestStoreEvent e) {
		}

		public void orderRequestRemovedAll(OrderRequestStoreEvent e) {
		}

		private void print(String what, OrderRequest r) {
			System.out.println("order request " + what + ": requestReferenceNum=" + r.getRequestReferenceNum()
					+ " requestType=" + r.getRequestType() + " orderId=" + r.getOrderId()
					+ " state=" + r.getOrderRequestState() + " account=" + r.getAccountId()
					+ " instrument=" + r.getInstrumentCode() + " side=" + r.getOrderSide()
					+ " quantity=" + r.getQuantity() + " price=" + r.getPrice()
					+ (r.getRejectReason() == null ? "" : " rejectReason=" + r.getRejectReason()));
			// Every print sets done, so the first added or changed request ends main's wait, even
			// if later changes follow.
			synchronized (answered) {
				done = true;
				answered.notifyAll();
			}
		}
	}
}

/*
 * Holds the string codes the processing layer uses for sides, function codes, request types,
 * order, trade and enquiry states, message types, sender names, reasons and statuses, each set in
 * its own nested class of public String constants. Codes are matched by their text, and the same
 * text recurs across groups (for example "REJECTED", "ACTIVE", "DONE", "DELIVERING_TO_EXCHANGE"),
 * so a bare value does not reveal which group it came from. Only RequestType holds logic: static
 * blocks fill its three private lists once at class initialization, its Order, Trade and Enquiry
 * classes read their constants from those lists by position, and isOrder, isTrade and isEnquiry
 * classify a string by list membership.
 */
package com.belnenia.mtss.processing.common;

import java.util.ArrayList;

/**
 * Only static nested classes are declared here; callers reach codes as CommonConstants.Group.NAME
 * and never need an instance.
 */
public class CommonConstants {

	/**
	 * Sides are stored as one-letter codes, so compare against these constants rather than the
	 * words "BUY" or "SELL".
	 */
	public static final class Side {
		// Buy = B, Sell = S
		public static final String BUY = "B";
		public static final String SELL = "S";
	}

	/**
	 * Two of these texts equal request-type codes: INPUT_ORDER and MODIFY_ORDER match
	 * RequestType.Order.INPUT and MODIFY, so isOrder(FunctionCode.INPUT_ORDER) returns true, while
	 * CANCEL_REDUCE_ORDER matches no request type.
	 */
	public static final class FunctionCode {
		public static final String BOARD_LOT_ORDER_PROCESSING = "BOARD_LOT_ORDER_PROCESSING";
		public static final String AMS3_ODD_LOT_ORDER_PROCESSING = "AMS3_ODD_LOT_ORDER_PROCESSING";
		public static final String INPUT_ORDER = "INPUT_ORDER";
		public static final String MODIFY_ORDER = "MODIFY_ORDER";
		public static final String CANCEL_REDUCE_ORDER = "CANCEL_REDUCE_ORDER";
		public static final String APPROVE_TRANSACTION = "APPROVE_TRANSACTION";
	}

	/**
	 * Request types split into three groups whose membership is the content of the order, trade
	 * and enquiry lists; adding a request type means adding it to a list and, if it needs a named
	 * constant, reading it by its new index in the matching nested class.
	 */
	public static final class RequestType {

		/**
		 * Raw lists of String, which is why every read below casts; they are private and changed
		 * only by the static blocks, so the group contents are fixed once RequestType is
		 * initialized.
		 */
		private static ArrayList order = new ArrayList();
		private static ArrayList trade = new ArrayList();
		private static ArrayList enquiry = new ArrayList();

		// filled here, not by the groups' classes, so that isOrder/isTrade/isEnquiry
		// find the request types before a group's class is used
		static {
			// Each add passes an index equal to the list's current size, which appends; an index
			// larger than the size would throw IndexOutOfBoundsException during class
			// initialization, so indices must stay consecutive from 0 in textual order.
			order.add(0, "INPUT_ORDER");
			order.add(1, "MODIFY_ORDER");
			order.add(2, "CANCEL_ORDER");
			order.add(3, "INPUT_BASKET_ORDER");
			order.add(4, "CROSS_BROKER_CANCEL");
			order.add(5, "BULK_CANCEL");
		}

		static {
			// Positions here are what Trade's constants read, e.g. index 3 yields
			// "MODIFY_TRADE_CLASSIFICATION" for MODIFY_TRADE_CLASSIFICATION; reordering these
			// lines silently changes which text each constant holds.
			trade.add(0, "INPUT_TRADE");
			trade.add(1, "INPUT_MANUAL_TRADE");
			trade.add(2, "MANUAL_TRADE_REJECT");
			trade.add(3, "MODIFY_TRADE_CLASSIFICATION");
		}

		static {
			// A single entry, so isEnquiry is true only for "ODD_LOT_MARKET_ENQUIRY".
			enquiry.add(0, "ODD_LOT_MARKET_ENQUIRY");
		}

		/**
		 * Reading order from here forces RequestType to be initialized first, so the lists are
		 * already filled when these fields are set. Each field is tied to a fixed index: CANCEL
		 * takes index 2 and so holds "CANCEL_ORDER", not "CANCEL".
		 */
		public static final class Order {
			public static final String INPUT = (String) order.get(0);
			public static final String MODIFY = (String) order.get(1);
			public static final String CANCEL = (String) order.get(2);
			public static final String INPUT_BASKET = (String) order.get(3);
			public static final String CROSS_BROKER_CANCEL = (String) order
					.get(4);
			public static final String BULK_CANCEL = (String) order.get(5);
		}

		/**
		 * Same index coupling as Order; the get positions 0 to 3 must match the add positions in
		 * the trade block.
		 */
		public static final class Trade {
			public static final String INPUT = (String) trade.get(0);
			public static final String INPUT_MANUAL = (String) trade.get(1);
			public static final String MANUAL_TRADE_REJECT = (String) trade
					.get(2);
			public static final String MODIFY_TRADE_CLASSIFICATION = (String) trade
					.get(3);
		}

		/**
		 * Holds only the one enquiry type, read from index 0 of the enquiry list.
		 */
		public static final class Enquiry {
			public static final String ODD_LOT_MARKET_ENQUIRY = (String) enquiry
					.get(0);
		}

		/**
		 * Uses ArrayList.contains, which compares with equals, so the match is exact and
		 * case-sensitive; a null or unknown string returns false. Example: "BULK_CANCEL" is true,
		 * "bulk_cancel" and "INPUT_TRADE" are false.
		 */
		public static boolean isOrder(String requestType) {
			return order.contains(requestType);
		}

		/**
		 * True only for the four texts added to the trade list; a string is never in more than one
		 * group because the three lists share no entries.
		 */
		public static boolean isTrade(String requestType) {
			return trade.contains(requestType);
		}

		/**
		 * True only for "ODD_LOT_MARKET_ENQUIRY"; any other string, including null, gives false.
		 */
		public static boolean isEnquiry(String requestType) {
			return enquiry.contains(requestType);
		}
	}

	public static final class ChannelType {
		public static final String ONLINE = "ONLINE";
		public static final String TERMINAL = "TERMINAL";
	}

	public static final class TradingAccountType {
		public static final String MARGIN = "MARGIN";
		public static final String CASH = "CASH";
	}

	/**
	 * Several values differ from their field names (OUTSTANDING_ON_EXCHANGE holds
	 * "OS_ON_EXCHANGE"), so stored or received states must be compared through these constants.
	 */
	public static final class OrderState {
		public static final String SENDING = "SENDING";
		public static final String REQUEST = "REQUEST";
		public static final String OUTSTANDING_ON_EXCHANGE = "OS_ON_EXCHANGE";
		public static final String CANCELLED = "CANCELLED";
		public static final String COMPLETELY_FILLED = "COMPLETELY_FILLED";
		public static final String REJECTED = "REJECTED";
		public static final String REPLACING = "REPLACING";
	}

	public static final class OrderOperation {
		public static final String REGISTER = "REGISTER";
		public static final String MODIFY = "MODIFY";
		public static final String CANCEL = "CANCEL";
		public static final String CANCEL_REDUCE = "CANCEL_REDUCE";
		public static final String EXCHANGE_ACCEPT = "EXCHANGE_ACCEPT";
		public static final String CROSS_CANCEL = "CROSS_CANCEL";
		public static final String REJECT = "REJECT";
	}

	/**
	 * REJECTED, CANCELLED, PENDING_RISK_CHECKING and DELIVERING_TO_EXCHANGE share text with
	 * OrderState, TradeRequestState or EnquiryRequestState, so code checking a state must know
	 * which group it is reading.
	 */
	public static final class OrderRequestState {
		public static final String REGISTERED = "REGISTERED";
		public static final String REJECTED = "REJECTED";
		public static final String CANCELLED = "CANCELLED";
		public static final String PENDING_RISK_CHECKING = "PENDING_RISK_CHECKING";
		public static final String PENDING_CREDIT_OFFICER_OVERRIDE = "PENDING_CREDIT_OFFICER_OVERRIDE";
		public static final String PENDING_TRIGGER_CONDITIONS = "PENDING_TRIGGER_CONDITIONS";
		public static final String PENDING_EXCHANGE_INTERFACE = "PENDING_EXCHANGE_INTERFACE";
		public static final String COMPLETED = "COMPLETED";
		public static final String DELIVERING_TO_EXCHANGE = "DELIVERING_TO_EXCHANGE";
	}

	/**
	 * DONE has the same text as TradeState.DONE.
	 */
	public static final class GatewayRequestState {
		public static final String UNATTENDED = "UNATTENDED";
		public static final String DELIVERING = "DELIVERING";
		public static final String DONE = "DONE";
	}

	public static final class TradeOperation {
		public static final String CREATE = "CREATE";
		public static final String REVOKE = "REVOKE";
		public static final String CHANGE_CLASSIFICATION = "CHANGE_CLASSIFICATION";
	}

	/**
	 * DONE is spelled in full while the other states use three-letter texts, so a state read back
	 * as "REJECTED" does not equal REJECTED here.
	 */
	public static final class TradeState {
		public static final String DONE = "DONE";

		/**
		 * "REJ" differs from the "REJECTED" used by the order, trade-request and enquiry-request
		 * groups.
		 */
		public static final String REJECTED = "REJ";
		public static final String REVOKED = "REV";
		public static final String REQUEST = "REQ";
	}

	/**
	 * Holds a subset of the OrderRequestState texts; the shared strings compare equal across both
	 * groups.
	 */
	public static final class TradeRequestState {
		public static final String REJECTED = "REJECTED";
		public static final String DELIVERING_TO_EXCHANGE = "DELIVERING_TO_EXCHANGE";
		public static final String PENDING_RISK_CHECKING = "PENDING_RISK_CHECKING";
	}

	public static final class MarketCode {
		public static final String AMS3 = "AMS3";
	}

	public static final class TradeType {
		public static final String MTSS_TRIGGER_MANUAL = "MTSS_TRIGGER_MANUAL";
		public static final String AUTOMATCH = "AUTOMATCH";
		public static final String COUNTERPART_MANUAL = "COUNTERPART_MANUAL";
	}

	/**
	 * Both values equal the same-named TradeRequestState and OrderRequestState constants.
	 */
	public static final class EnquiryRequestState {
		public static final String REJECTED = "REJECTED";
		public static final String DELIVERING_TO_EXCHANGE = "DELIVERING_TO_EXCHANGE";
	}

	/**
	 * Each value is its own field name, so a received message-type string can be matched with
	 * equals against the field it names.
	 */
	public static final class MessageType {
		public static final String ACK = "ACK";
		public static final String NACK = "NACK";

		/**
		 * From here most codes come in pairs differing only in a leading E or R with the same
		 * suffix, such as EAC and RAC; a new pair keeps that pattern.
		 */
		public static final String CDLS = "CDLS";
		public static final String CSUBAE = "CSUBAE";
		public static final String CSUBCO = "CSUBCO";
		public static final String CSUBCUS = "CSUBCUS";
		public static final String CSUBDLR = "CSUBDLR";
		public static final String EAC = "EAC";
		public static final String RAC = "RAC";
		public static final String EACL = "EACL";
		public static final String RACL = "RACL";
		public static final String EACMKT = "EACMKT";
		public static final String RACMKT = "RACMKT";
		public static final String EBRKS = "EBRKS";
		public static final String RBRKS = "RBRKS";
		public static final String ECACM = "ECACM";
		public static final String RCACM = "RCACM";
		public static final String ECASH = "ECASH";
		public static final String RCASH = "RCASH";
		public static final String ECUS = "ECUS";
		public static final String RCUS = "RCUS";
		public static final String EGBLDL = "EGBLDL";
		public static final String RGBLDL = "RGBLDL";
		public static final String EOFSET = "EOFSET";
		public static final String ROFSET = "ROFSET";

		public static final String ECCY = "ECCY";
		public static final String RCCY = "RCCY";
		public static final String EMGPRM = "EMGPRM";
		public static final String RMGPRM = "RMGPRM";

		public static final String ECLASS = "ECLASS";
		public static final String RCLASS = "RCLASS";
		public static final String ECTS = "ECTS";
		public static final String RCTS = "RCTS";
		public static final String EINSTR = "EINSTR";
		public static final String RINSTR = "RINSTR";

		public static final String EMKT = "EMKT";
		public static final String RMKT = "RMKT";
		public final static String EOACT = "EOACT";
		public final static String ROACT = "ROACT";
		public static final String EOREQ = "EOREQ";
		public static final String ROREQ = "ROREQ";
		public static final String ESPRD = "ESPRD";
		public static final String RSPRD = "RSPRD";
		public static final String ESBMKT = "ESBMKT";
		public static final String RSBMKT = "RSBMKT";
		public static final String ESBMTT = "ESBMTT";
		public static final String RSBMTT = "RSBMTT";
		public static final String ESBMTS = "ESBMTS";
		public static final String RSBMTS = "RSBMTS";
		public static final String ESHR = "ESHR";
		public static final String RSHR = "RSHR";
		public static final String ETREQ = "ETREQ";
		public static final String RTREQ = "RTREQ";
		public static final String ETACT = "ETACT";
		public static final String RTACT = "RTACT";
		public static final String EUSER = "EUSER";
		public static final String RUSER = "RUSER";

		/**
		 * These C-prefixed codes have no E/R partner and are mixed with public final static
		 * ordering, which is equivalent to static final.
		 */
		public final static String CORDACT = "CORDACT";
		public final static String CTRDACT = "CTRDACT";
		public final static String CRD = "CRD";
		public final static String CAT = "CAT";
		public final static String COC = "COC";
		public final static String CREFORD = "CREFORD";
		public final static String CATRM = "CATRM";
		public final static String CATCO = "CATCO";

		/**
		 * G-prefixed codes, kept together as their own block.
		 */
		public final static String GCOI = "GCOI";
		public final static String GCOM = "GCOM";
		public final static String GCOC = "GCOC";
		public final static String GCXC = "GCXC";
		public final static String GCOB = "GCOB";
		public final static String GCTI = "GCTI";
		public final static String GCTR = "GCTR";
		public final static String GCTL = "GCTL";
		public final static String GEOM = "GEOM";
	}

	/**
	 * Sender names are short codes matched by text like the message types.
	 */
	public static final class SenderName {
		public static final String FEP = "FEP";
		public static final String EGI = "EGI";
		public static final String MTSS = "MTSS";
		public static final String RM = "RM";
	}

	public static final class ReferReason {
		public static final String LARGE_ORDER_VALUE_TRADE = "LARGE_ORDER_VALUE_TRADE";
		public static final String DERIVATIVES_PRODUCT_RISK_CHECK = "DERIVATIVES_PRODUCT_RISK_CHECK";
		public static final String LARGE_CONSIDERATION_OVERRIDE = "LARGE_CONSIDERATION_OVERRIDE";
		public static final String INSUFFICIENT_FUND = "INSUFFICIENT_FUND";
		public static final String PORTFOLIO_OBSOLETE = "PORTFOLIO_OBSOLETE";
		public static final String EXCESSIVE_SHORTSELL = "EXCESSIVE_SHORTSELL";
	}

	public static final class RejectReason {
		public static final String VALIDATION_ERROR_ENCOUNTERED = "VALIDATION_ERROR_ENCOUNTERED";
		public static final String INSUFFICIENT_FUND = "INSUFFICIENT_FUND";
		public static final String UNAUTHORIZED_SHORTSELL = "UNAUTHORIZED_SHORTSELL";
		public static final String EXCESSIVE_SHORTSELL = "EXCESSIVE_SHORTSELL";
		public static final String SYSTEM_BUSY_RETRY_LATER = "SYSTEM_BUSY_RETRY_LATER";
		public static final String EGI_NOT_AVAILABLE = "EGI_NOT_AVAILABLE";
		public static final String INVALID_STATE = "INVALID_STATE";
	}

	/**
	 * UserStatus, InstrStatus and TradingAccountStatus each hold a single "ACTIVE", so the same
	 * text is valid in all three checks.
	 */
	public static final class UserStatus {
		public static final String ACTIVE = "ACTIVE";
	}

	public static final class InstrStatus {
		public static final String ACTIVE = "ACTIVE";
	}

	public static final class TradingStatus {
		public static final String DAY_CLOSE = "DAY_CLOSE";
	}

	public static final class TradingAccountStatus {
		public static final String ACTIVE = "ACTIVE";
	}

	public static final class DownloadAction {
		public static final String BEGIN = "BEGIN";
		public static final String COMPLETE = "COMPLETE";
	}

	public static final class GlobalDownloadState {
		public static final String READY = "READY";
		public static final String UNAVAILABLE = "UNAVAILABLE";
	}

	/**
	 * Compare results against these fields; REFER_CO_LIMIT_OVERRIDE's text is not its field name
	 * spelled out.
	 */
	public static final class RMActionStatus {
		public static final String PASS = "PASS";
		public static final String REFER_RM = "REFER_RM";
		public static final String REJECT = "REJECT";
		public static final String REFER_CO_LIMIT_OVERRIDE = "REFER_CO_LIMIT_OVERRIDER";
		public static final String REFER_CO_APPROVE = "REFER_CO_APPROVE";
	}

	/**
	 * Two validity codes, kept as the abbreviations themselves.
	 */
	public static final class ValidityType {
		public static final String GTD = "GTD";
		public static final String GFD = "GFD";
	}

	public static final class TerminalUserType {
		public static final String WEB_TIER_TERMINAL_EMULATOR = "WEB_TIER_TERMINAL_EMULATOR";
	}

	/**
	 * A single constant whose text equals its field name.
	 */
	public static final class EGI {
		public static final String TARGET_EGI = "TARGET_EGI";
	}

}

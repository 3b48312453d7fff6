package com.belnenia.mcs.fep.mapper;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mcs.core.beans.OrderCancelBean;
import com.belnenia.mcs.core.beans.OrderInputBean;
import com.belnenia.mcs.core.beans.OrderModifyBean;
import com.belnenia.mtss.processing.common.CommonConstants;
import com.belnenia.mtss.terminal.states.MsgSequenceFactory;
import com.belnenia.mtss.terminal.states.beans.OrderRequest;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.InputOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.ModifyOrderDescriptor;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Maps the MCS's order beans to the terminal's request descriptors, and
 * reports the trading server's answers for the MCS.
 * <p>
 * A request the bean cannot make (a needed field is missing) maps to null.
 */
public class OrderMapper {
	private static Logger logger = LoggerFactory.instance().getLogger(OrderMapper.class);

	private static final String YES = "Y";
	private static final String NO = "N";

	/**
	 * Set to N so trade classes and broker comment stay as they are, but only on descriptors that
	 * have such a property.
	 */
	private static final String[] UNCHANGED = { "changeTradeClassOriginFlag", "changeTradeClassHedgeFlag",
			"changeTradeClassShortsellFlag", "changeBrokerCommentFlag" };

	public static InputOrderDescriptor convertOrderInputRequest(OrderInputBean bean) {
		// Market code and price are not checked here.
		if (bean.getAccountId() == null || bean.getInstrumentCode() == null
				|| bean.getOrderSide() == null || bean.getQuantity() == null) {
			logger.info("OrderMapper: order input lacks account, instrument, side or quantity: " + bean);
			return null;
		}
		InputOrderDescriptor desc = new InputOrderDescriptor();
		describe(bean, desc);
		return desc;
	}

	public static ModifyOrderDescriptor convertOrderModifyRequest(OrderModifyBean bean) {
		if (lacksOrderId(bean)) {
			return null;
		}
		ModifyOrderDescriptor desc = new ModifyOrderDescriptor();
		describe(bean, desc);
		// Flags go out as Y or N; the new price and the delta are set only when their flag is on,
		// so they stay unset otherwise.
		desc.setChangePriceFlag(bean.getIsPriceModified() ? YES : NO);
		if (bean.getIsPriceModified()) {
			desc.setPriceNew(bean.getPrice());
		}
		desc.setChangeQuantityFlag(bean.getIsQtyModified() ? YES : NO);
		if (bean.getIsQtyModified()) {
			desc.setQuantityDelta(bean.getQtyDelta());
		}
		return desc;
	}

	/**
	 * A reduction: the order's quantity is reduced by the size of the bean's
	 * (negative) quantity change.
	 */
	public static CancelReduceOrderDescriptor convertOrderCancelReduceRequest(OrderModifyBean bean) {
		// Cancel flag N makes it a reduction. The bean's qtyDelta does not match the descriptor's
		// quantityDelta by name, so it is set here as a size: -200 gives 200.
		CancelReduceOrderDescriptor desc = toCancelReduce(bean, NO);
		if (desc != null) {
			desc.setQuantityDelta(bean.getQtyDelta().abs());
		}
		return desc;
	}

	/**
	 * The overload is chosen by the static type: an OrderModifyBean held as an OrderCancelBean
	 * comes here and becomes a full cancel.
	 */
	public static CancelReduceOrderDescriptor convertOrderCancelReduceRequest(OrderCancelBean bean) {
		return toCancelReduce(bean, YES);
	}

	private static CancelReduceOrderDescriptor toCancelReduce(OrderCancelBean bean, String cancelFlag) {
		if (lacksOrderId(bean)) {
			return null;
		}
		CancelReduceOrderDescriptor desc = new CancelReduceOrderDescriptor();
		describe(bean, desc);
		desc.setCancelFlag(cancelFlag);
		return desc;
	}

	/**
	 * Fills a descriptor: the bean's order fields (account, market,
	 * instrument, side, ...) go to the fields of the same name; the channel is
	 * online, trade classes and broker comment stay as they are, and the
	 * request gets a new message sequence number.
	 */
	private static void describe(Object bean, Object desc) {
		try {
			// Copies every property readable on the bean and writable on the descriptor with the
			// same name; others are ignored.
			PropertyUtils.copyProperties(desc, bean);
			PropertyUtils.setProperty(desc, "channelType", CommonConstants.ChannelType.ONLINE);
			for (int i = 0; i < UNCHANGED.length; i++) {
				if (PropertyUtils.isWriteable(desc, UNCHANGED[i])) {
					PropertyUtils.setProperty(desc, UNCHANGED[i], NO);
				}
			}
			// Each descriptor takes a new sequence number, so mapping the same bean twice gives
			// two requests.
			PropertyUtils.setProperty(desc, "messageSequenceNum", new Long(MsgSequenceFactory.getInstance().next()));
		} catch (Exception e) {
			// Any bean property failure becomes IllegalArgumentException; the cause survives only
			// as text.
			throw new IllegalArgumentException("unable to describe " + bean + ": " + e);
		}
	}

	private static boolean lacksOrderId(OrderCancelBean bean) {
		if (bean.getOrderId() == null) {
			logger.info("OrderMapper: order request lacks the order id: " + bean);
			return true;
		}
		return false;
	}

	public static void convertOrderInputResponse(OrderRequest or) {
		report("input", or);
	}

	public static void convertOrderModifyResponse(OrderRequest or) {
		report("modify", or);
	}

	public static void convertOrderCancelResponse(OrderRequest or) {
		report("cancel/reduce", or);
	}

	/**
	 * Answers are only logged; nothing is sent back to the MCS from here.
	 */
	private static void report(String action, OrderRequest or) {
		logger.info("OrderMapper: " + action + " answered: requestType=" + or.getRequestType()
				+ ", orderId=" + or.getOrderId() + ", orderRequestState=" + or.getOrderRequestState()
				+ ", rejectReason=" + or.getRejectReason());
	}
}

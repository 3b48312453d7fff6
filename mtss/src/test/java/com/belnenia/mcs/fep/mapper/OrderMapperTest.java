/*
 * Checks OrderMapper's conversions of order beans into descriptors for input, modify and cancel or
 * reduce requests: copied fields, the ONLINE channel type, the Y/N flags, a message number above
 * zero, and a null result when a required value is missing. The order helper fills the identifying
 * fields shared by modify and cancel beans so each test sets only what it varies.
 */
package com.belnenia.mcs.fep.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnenia.mcs.core.beans.OrderCancelBean;
import com.belnenia.mcs.core.beans.OrderInputBean;
import com.belnenia.mcs.core.beans.OrderModifyBean;
import com.belnenia.mtss.terminal.states.order.CancelReduceOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.InputOrderDescriptor;
import com.belnenia.mtss.terminal.states.order.ModifyOrderDescriptor;

import java.math.BigDecimal;

import org.junit.Test;

public class OrderMapperTest {

	/**
	 * The type bound lets one helper fill OrderCancelBean and its subtype OrderModifyBean alike
	 * and hand the same object back with its own type.
	 */
	private static <T extends OrderCancelBean> T order(T bean) {
		bean.setOrderId("O1");
		bean.setAccountId("ACC1");
		bean.setInstrumentCode("ABC");
		bean.setOrderSide("B");
		return bean;
	}

	@Test
	public void input() {
		OrderInputBean bean = new OrderInputBean();
		bean.setAccountId("ACC1");
		bean.setMarketCode("AMS3");
		bean.setInstrumentCode("ABC");
		bean.setOrderSide("S");
		bean.setQuantity(new BigDecimal("500"));
		bean.setPrice(new BigDecimal("9.9"));

		InputOrderDescriptor desc = OrderMapper.convertOrderInputRequest(bean);
		assertEquals("ONLINE", desc.getChannelType());
		assertEquals("ACC1", desc.getAccountId());
		assertEquals("AMS3", desc.getMarketCode());
		assertEquals("S", desc.getOrderSide());
		assertEquals(new BigDecimal("500"), desc.getQuantity());
		assertEquals(new BigDecimal("9.9"), desc.getPrice());
		// The exact number is not asserted, only that one above zero was assigned.
		assertTrue(desc.getMessageSequenceNum() > 0);

		bean.setQuantity(null);
		// A missing quantity yields no descriptor at all rather than one with a null quantity.
		assertNull(OrderMapper.convertOrderInputRequest(bean));
	}

	@Test
	public void modifySetsTheChangeFlags() {
		OrderModifyBean bean = order(new OrderModifyBean());
		bean.setIsPriceModified(true);
		bean.setPrice(new BigDecimal("10.1"));
		bean.setQtyDelta(new BigDecimal("300"));

		ModifyOrderDescriptor desc = OrderMapper.convertOrderModifyRequest(bean);
		assertEquals("O1", desc.getOrderId());
		assertEquals("Y", desc.getChangePriceFlag());
		assertEquals(new BigDecimal("10.1"), desc.getPriceNew());
		// A delta was set but isQtyModified was not, so the quantity flag is N and no delta is
		// carried: the flags follow the modified markers, not whether a value is present.
		assertEquals("N", desc.getChangeQuantityFlag());
		assertNull(desc.getQuantityDelta());
		assertTrue(desc.getMessageSequenceNum() > 0);
	}

	@Test
	public void reduceAndCancel() {
		OrderModifyBean reduce = order(new OrderModifyBean());
		reduce.setIsQtyModified(true);
		reduce.setQtyDelta(new BigDecimal("-200"));
		CancelReduceOrderDescriptor desc = OrderMapper.convertOrderCancelReduceRequest(reduce);
		assertEquals("N", desc.getCancelFlag());
		// A delta of -200 comes out as its magnitude 200, with the cancel flag N because this is a
		// reduction, not a cancel.
		assertEquals(new BigDecimal("200"), desc.getQuantityDelta());
		assertEquals("ONLINE", desc.getChannelType());

		desc = OrderMapper.convertOrderCancelReduceRequest(order(new OrderCancelBean()));
		// A bare cancel bean with no quantity change maps to a full cancel, flag Y, keeping the
		// identifying fields.
		assertEquals("Y", desc.getCancelFlag());
		assertEquals("O1", desc.getOrderId());
		assertEquals("ABC", desc.getInstrumentCode());
	}

	@Test
	public void aRequestWithoutTheOrderIdIsNotMade() {
		OrderModifyBean modify = order(new OrderModifyBean());
		modify.setOrderId(null);
		OrderCancelBean cancel = order(new OrderCancelBean());
		cancel.setOrderId(null);
		// Both request kinds give null when the order id is missing.
		assertNull(OrderMapper.convertOrderModifyRequest(modify));
		assertNull(OrderMapper.convertOrderCancelReduceRequest(cancel));
	}
}

/*
 * Holds the five fields that identify an existing order for a cancel: order id, account, market,
 * instrument and side, as plain get/set properties. OrderModifyBean extends it, so modifies and
 * reductions carry the same fields. OrderMapper copies these by property name into the terminal's
 * descriptors.
 */
package com.belnenia.mcs.core.beans;

import java.io.Serializable;

/**
 * An order cancel from the MCS.
 */
public class OrderCancelBean implements Serializable {
	/**
	 * OrderMapper maps a bean whose order id is null to null, so no request is made.
	 */
	private String orderId;
	private String accountId;
	private String marketCode;
	private String instrumentCode;
	private String orderSide;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setOrderSide(String orderSide) {
		this.orderSide = orderSide;
	}

	public String getOrderSide() {
		return orderSide;
	}

	public String toString() {
		return "OrderCancelBean { " + fields() + " }";
	}

	/**
	 * Package-private so OrderModifyBean's toString can put the same field list inside its own
	 * braces.
	 */
	String fields() {
		return "orderId=" + orderId + ", accountId=" + accountId + ", marketCode=" + marketCode
				+ ", instrumentCode=" + instrumentCode + ", orderSide=" + orderSide;
	}
}

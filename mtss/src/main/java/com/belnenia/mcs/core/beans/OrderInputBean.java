/*
 * A new order from the MCS: account, market, instrument and side as text, with quantity and price
 * as BigDecimal. OrderMapper copies these by property name into an InputOrderDescriptor. It maps
 * the bean to null when account, instrument, side or quantity is null; market and price are not
 * checked there.
 */
package com.belnenia.mcs.core.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order input from the MCS.
 */
public class OrderInputBean implements Serializable {
	private String accountId;
	private String marketCode;
	private String instrumentCode;
	private String orderSide;
	private BigDecimal quantity;
	/**
	 * BigDecimal keeps the typed decimal exact, e.g. "10.5"; a null price still passes
	 * OrderMapper's check.
	 */
	private BigDecimal price;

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

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String toString() {
		return "OrderInputBean { accountId=" + accountId + ", marketCode=" + marketCode
				+ ", instrumentCode=" + instrumentCode + ", orderSide=" + orderSide
				+ ", quantity=" + quantity + ", price=" + price + " }";
	}
}

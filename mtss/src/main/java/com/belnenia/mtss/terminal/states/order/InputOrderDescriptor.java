/*
 * Holds the values of a new order as plain JavaBean properties, each with a same-named get and set
 * pair and no checks. Any value, including null or a negative BigDecimal, is kept as given.
 * Reflection-based copying such as PropertyUtils.copyProperties, which CancelReduceOrderState uses
 * for its own descriptor, matches properties by these names.
 */
package com.belnenia.mtss.terminal.states.order;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class InputOrderDescriptor {
	private String channelType;
	private String accountId;
	private String marketCode;	 
	private String instrumentCode;	 
	private String orderSide;	 
	private String orderType;	
	/**
	 * Primitive, so it is false until set; unlike the string flags it can never be null.
	 */
	private boolean oddLotFlag;	 
	/**
	 * quantity and price stay null until set, so their getters return null, not zero.
	 */
	private BigDecimal quantity;		
	private BigDecimal price;	 
	/**
	 * allOrNothingFlag and conditionalFlag are strings, not booleans, so this class does not fix
	 * their allowed values.
	 */
	private String allOrNothingFlag;	
	private String tradeClassOrigin;	
	private String tradeClassHedge;	
	private String tradeClassShortsell;	
	private String brokerComment;	  
	private String executeBroker;	
	private String validityType;	 
	/**
	 * The getter and setter hand over the same mutable Timestamp instance, so changing it through
	 * either side changes this descriptor's value.
	 */
	private java.sql.Timestamp expiryDate;	 
	private String conditionalFlag;	 
	private String openClose; 
	private String closeTradeId;
	/**
	 * Reads 0 until set, so this field alone cannot tell an unset descriptor from one set to 0.
	 */
	private long messageSequenceNum;
	
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAllOrNothingFlag(String allOrNothingFlag) {
		this.allOrNothingFlag = allOrNothingFlag;
	}

	public String getAllOrNothingFlag() {
		return allOrNothingFlag;
	}

	public void setBrokerComment(String brokerComment) {
		this.brokerComment = brokerComment;
	}

	public String getBrokerComment() {
		return brokerComment;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setCloseTradeId(String closeTradeId) {
		this.closeTradeId = closeTradeId;
	}

	public String getCloseTradeId() {
		return closeTradeId;
	}

	public void setConditionalFlag(String conditionalFlag) {
		this.conditionalFlag = conditionalFlag;
	}

	public String getConditionalFlag() {
		return conditionalFlag;
	}

	public void setExecuteBroker(String executeBroker) {
		this.executeBroker = executeBroker;
	}

	public String getExecuteBroker() {
		return executeBroker;
	}

	public void setExpiryDate(Timestamp expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Timestamp getExpiryDate() {
		return expiryDate;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setOddLotFlag(boolean oddLotFlag) {
		this.oddLotFlag = oddLotFlag;
	}

	/**
	 * Uses a get prefix instead of is; the JavaBeans introspector accepts either for a boolean, so
	 * the property is still readable as oddLotFlag.
	 */
	public boolean getOddLotFlag() {
		return oddLotFlag;
	}

	public void setOpenClose(String openClose) {
		this.openClose = openClose;
	}

	public String getOpenClose() {
		return openClose;
	}

	public void setOrderSide(String orderSide) {
		this.orderSide = orderSide;
	}

	public String getOrderSide() {
		return orderSide;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setTradeClassHedge(String tradeClassHedge) {
		this.tradeClassHedge = tradeClassHedge;
	}

	public String getTradeClassHedge() {
		return tradeClassHedge;
	}

	public void setTradeClassOrigin(String tradeClassOrigin) {
		this.tradeClassOrigin = tradeClassOrigin;
	}

	public String getTradeClassOrigin() {
		return tradeClassOrigin;
	}

	public void setTradeClassShortsell(String tradeClassShortsell) {
		this.tradeClassShortsell = tradeClassShortsell;
	}

	public String getTradeClassShortsell() {
		return tradeClassShortsell;
	}

	public void setValidityType(String validityType) {
		this.validityType = validityType;
	}

	public String getValidityType() {
		return validityType;
	}

	public void setMessageSequenceNum(long messageSequenceNum) {
		this.messageSequenceNum = messageSequenceNum;
	}

	public long getMessageSequenceNum() {
		return messageSequenceNum;
	}

}

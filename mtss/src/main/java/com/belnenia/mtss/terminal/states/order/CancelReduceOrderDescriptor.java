/*
 * Carries the values for a cancel or reduce order request as plain JavaBean properties, with no
 * checks. CancelReduceOrderState reads it from the session attribute
 * CancelReduceOrderSequence.ORDER_DESCRIPTOR and copies it into the outgoing
 * CommandOrderCancelReduce with PropertyUtils.copyProperties. Each getter here therefore feeds the
 * command's setter of the same name.
 */
package com.belnenia.mtss.terminal.states.order;

import java.math.BigDecimal;

public class CancelReduceOrderDescriptor {
	/**
	 * Each field is exposed through a same-named get and set pair, which is how copyProperties
	 * finds it; a property with no writable match on CommandOrderCancelReduce is not copied, so
	 * its value never reaches the command.
	 */
	private String 		channelType;
	private String 		accountId;
	private String     	orderId;              
	private String     	marketCode;           
	private String     	instrumentCode;       
	private String     	orderSide;            
	private String     	cancelFlag;           
	/**
	 * Null until set, and then copied to the command as null, since copyProperties does not skip
	 * null values.
	 */
	private BigDecimal 	quantityDelta;        
	/**
	 * Each change...Flag field is a separate string beside the value it names; this class does not
	 * tie one to the other, so each must be set on its own.
	 */
	private String     	changeTradeClassOriginFlag;
	private String     	tradeClassOrigin;
	private String     	changeTradeClassHedgeFlag;
	private String     	tradeClassHedge;
	private String     	changeTradeClassShortsellFlag;
	private String     	tradeClassShortsell;
	private String     	changeBrokerCommentFlag;
	private String     	brokerComment;
	/**
	 * A primitive, so it reads 0 until set, and that 0 is copied like any other value.
	 */
	private long        messageSequenceNum;
	
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setBrokerComment(String brokerComment) {
		this.brokerComment = brokerComment;
	}

	public String getBrokerComment() {
		return brokerComment;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setChangeBrokerCommentFlag(String changeBrokerCommentFlag) {
		this.changeBrokerCommentFlag = changeBrokerCommentFlag;
	}

	public String getChangeBrokerCommentFlag() {
		return changeBrokerCommentFlag;
	}

	public void setChangeTradeClassHedgeFlag(String changeTradeClassHedgeFlag) {
		this.changeTradeClassHedgeFlag = changeTradeClassHedgeFlag;
	}

	public String getChangeTradeClassHedgeFlag() {
		return changeTradeClassHedgeFlag;
	}

	public void setChangeTradeClassOriginFlag(String changeTradeClassOriginFlag) {
		this.changeTradeClassOriginFlag = changeTradeClassOriginFlag;
	}

	public String getChangeTradeClassOriginFlag() {
		return changeTradeClassOriginFlag;
	}

	public void setChangeTradeClassShortsellFlag(String changeTradeClassShortsellFlag) {
		this.changeTradeClassShortsellFlag = changeTradeClassShortsellFlag;
	}

	public String getChangeTradeClassShortsellFlag() {
		return changeTradeClassShortsellFlag;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelType() {
		return channelType;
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

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderSide(String orderSide) {
		this.orderSide = orderSide;
	}

	public String getOrderSide() {
		return orderSide;
	}

	public void setQuantityDelta(BigDecimal quantityDelta) {
		this.quantityDelta = quantityDelta;
	}

	public BigDecimal getQuantityDelta() {
		return quantityDelta;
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

	public void setMessageSequenceNum(long messageSequenceNum) {
		this.messageSequenceNum = messageSequenceNum;
	}

	public long getMessageSequenceNum() {
		return messageSequenceNum;
	}
}

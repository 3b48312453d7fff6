package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;

/**
 * Command message that modifies one existing order, identified by orderId. Each changeable value
 * has its own change flag. priceNew pairs with changePriceFlag and quantityDelta with
 * changeQuantityFlag. Each trade class and brokerComment pairs with its own flag. Flags are
 * Strings and no setter checks them.
 */
public class CommandOrderModify extends MTSSMessage {
	private String channelType;
	
	private String accountId;

	/** 
	 * identifies the order to modify
	 */
	private String orderId;
	/**
	 * Sent along with orderId. Nothing in this class checks that market, instrument or side match
	 * the order.
	 */
	private String marketCode;
	private String instrumentCode;
	private String orderSide;

	/**
	 * this flag indicates, whether the price in the current message shall be applied.
	 */
	private String changePriceFlag;
	
	/**
	 * @see #changePriceFlag
	 */
	private BigDecimal    priceNew;
	
	/**
	 * this flag indicates, whether the quantityDelta shall be applied.
	 */
	private String changeQuantityFlag;
	
	/**
	 * the amount by which the quantity of the order is changed.
	 * @see #changeQuantityFlag
	 */
	private BigDecimal quantityDelta;

	/**
	 * indicates whether the tradeClassOrigin shall be changed to the 
	 * value specified in this message.
	 */
	private String changeTradeClassOriginFlag;
	/**
	 * @see #changeTradeClassOriginFlag 
	 */
	private String tradeClassOrigin;
	
	/**
	 * indicates whether the tradeClassHedge shall be changed to the 
	 * value specified in this message.
	 */
	private String changeTradeClassHedgeFlag;
	/**
	 * @see #changeTradeClassHedgeFlag 
	 */
	private String tradeClassHedge;
	
	
	/**
	 * indicates whether the tradeClassShortsell shall be changed to the 
	 * value specified in this message.
	 */
	private String changeTradeClassShortsellFlag;
	/**
	 * @see #changeTradeClassShortsellFlag 
	 */
	private String tradeClassShortsell;

	
	/**
	 * indicates whether the brokerComment shall be changed to the 
	 * value specified in this message.
	 */
	private String changeBrokerCommentFlag;
	
	/**
	 * specifies a new broker comment...
	 * @see #changeBrokerCommentFlag
	 */
	private String brokerComment;
	
	/**
	 * Every instance carries the message id "COM" from construction on. No setter here changes it.
	 */
	public CommandOrderModify() {
		super.setMessageId("COM");
	}

	/**
	 * @param accountId The accountId to set.
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	/**
	 * @return Returns the accountId.
	 */
	public String getAccountId() {
		return accountId;
	}
	
	/**
	 * @param brokerComment The brokerComment to set.
	 */
	public void setBrokerComment(String brokerComment) {
		this.brokerComment = brokerComment;
	}
	/**
	 * @return Returns the brokerComment.
	 */
	public String getBrokerComment() {
		return brokerComment;
	}
	
	/**
	 * @param changeBrokerCommentFlag The changeBrokerCommentFlag to set.
	 */
	public void setChangeBrokerCommentFlag(String changeBrokerCommentFlag) {
		this.changeBrokerCommentFlag = changeBrokerCommentFlag;
	}
	/**
	 * @return Returns the changeBrokerCommentFlag.
	 */
	public String getChangeBrokerCommentFlag() {
		return changeBrokerCommentFlag;
	}
	
	/**
	 * @param changePriceFlag The changePriceFlag to set.
	 */
	public void setChangePriceFlag(String changePriceFlag) {
		// This flag and priceNew are independent fields. Setting one leaves the other unchanged,
		// so a caller changing the price sets both.
		this.changePriceFlag = changePriceFlag;
	}
	/**
	 * @return Returns the changePriceFlag.
	 */
	public String getChangePriceFlag() {
		return changePriceFlag;
	}
	
	/**
	 * @param changeQuantityFlag The changeQuantityFlag to set.
	 */
	public void setChangeQuantityFlag(String changeQuantityFlag) {
		// Same pairing with quantityDelta: neither setter sets the other, and the flag does not
		// clear the delta.
		this.changeQuantityFlag = changeQuantityFlag;
	}
	/**
	 * @return Returns the changeQuantityFlag.
	 */
	public String getChangeQuantityFlag() {
		return changeQuantityFlag;
	}
	
	/**
	 * @param changeTradeClassHedgeFlag The changeTradeClassHedgeFlag to set.
	 */
	public void setChangeTradeClassHedgeFlag(String changeTradeClassHedgeFlag) {
		this.changeTradeClassHedgeFlag = changeTradeClassHedgeFlag;
	}
	/**
	 * @return Returns the changeTradeClassHedgeFlag.
	 */
	public String getChangeTradeClassHedgeFlag() {
		return changeTradeClassHedgeFlag;
	}
	
	/**
	 * @param changeTradeClassOriginFlag The changeTradeClassOriginFlag to set.
	 */
	public void setChangeTradeClassOriginFlag(String changeTradeClassOriginFlag) {
		// Each trade class flag is independent of its value field. Setting a tradeClass value
		// alone leaves its flag as it was.
		this.changeTradeClassOriginFlag = changeTradeClassOriginFlag;
	}
	/**
	 * @return Returns the changeTradeClassOriginFlag.
	 */
	public String getChangeTradeClassOriginFlag() {
		return changeTradeClassOriginFlag;
	}
	
	/**
	 * @param changeTradeClassShortsellFlag The changeTradeClassShortsellFlag to set.
	 */
	public void setChangeTradeClassShortsellFlag(String changeTradeClassShortsellFlag) {
		this.changeTradeClassShortsellFlag = changeTradeClassShortsellFlag;
	}
	/**
	 * @return Returns the changeTradeClassShortsellFlag.
	 */
	public String getChangeTradeClassShortsellFlag() {
		return changeTradeClassShortsellFlag;
	}
	
	/**
	 * @param channelType The channelType to set.
	 */
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
	/**
	 * @return Returns the channelType.
	 */
	public String getChannelType() {
		return channelType;
	}
	
	/**
	 * @param instrumentCode The instrumentCode to set.
	 */
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	/**
	 * @return Returns the instrumentCode.
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}
	
	/**
	 * @param marketCode The marketCode to set.
	 */
	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}
	/**
	 * @return Returns the marketCode.
	 */
	public String getMarketCode() {
		return marketCode;
	}
	
	/**
	 * @param orderId The orderId to set.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	/**
	 * @return Returns the orderId.
	 */
	public String getOrderId() {
		return orderId;
	}
	
	/**
	 * @param orderSide The orderSide to set.
	 */
	public void setOrderSide(String orderSide) {
		this.orderSide = orderSide;
	}
	/**
	 * @return Returns the orderSide.
	 */
	public String getOrderSide() {
		return orderSide;
	}
	
	/**
	 * @param priceNew The priceNew to set.
	 */
	public void setPriceNew(BigDecimal priceNew) {
		// Stored as given, including null. Nothing here ties it to changePriceFlag.
		this.priceNew = priceNew;
	}
	/**
	 * @return Returns the priceNew.
	 */
	public BigDecimal getPriceNew() {
		return priceNew;
	}
	
	/**
	 * @param quantityDelta The quantityDelta to set.
	 */
	public void setQuantityDelta(BigDecimal quantityDelta) {
		// Stored as given, with its sign and scale. A delta of 5 and one of 5.00 are unequal under
		// BigDecimal.equals but equal under compareTo.
		this.quantityDelta = quantityDelta;
	}
	/**
	 * @return Returns the quantityDelta.
	 */
	public BigDecimal getQuantityDelta() {
		return quantityDelta;
	}
	
	/**
	 * @param tradeClassHedge The tradeClassHedge to set.
	 */
	public void setTradeClassHedge(String tradeClassHedge) {
		this.tradeClassHedge = tradeClassHedge;
	}
	/**
	 * @return Returns the tradeClassHedge.
	 */
	public String getTradeClassHedge() {
		return tradeClassHedge;
	}
	
	/**
	 * @param tradeClassOrigin The tradeClassOrigin to set.
	 */
	public void setTradeClassOrigin(String tradeClassOrigin) {
		this.tradeClassOrigin = tradeClassOrigin;
	}
	/**
	 * @return Returns the tradeClassOrigin.
	 */
	public String getTradeClassOrigin() {
		return tradeClassOrigin;
	}
	
	/**
	 * @param tradeClassShortsell The tradeClassShortsell to set.
	 */
	public void setTradeClassShortsell(String tradeClassShortsell) {
		this.tradeClassShortsell = tradeClassShortsell;
	}
	/**
	 * @return Returns the tradeClassShortsell.
	 */
	public String getTradeClassShortsell() {
		return tradeClassShortsell;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @return Returns a textual String representation of the message.
	 */
	public String toString() {
		// Lists only this class's fields, not the superclass text, so the message id does not
		// appear. Null fields print as "null".
		StringBuffer buf = new StringBuffer();
		buf.append("CommandOrderModify { accountId=");
		buf.append(accountId);
		buf.append(", brokerComment=");
		buf.append(brokerComment);
		buf.append(", changeBrokerCommentFlag=");
		buf.append(changeBrokerCommentFlag);
		buf.append(", changePriceFlag=");
		buf.append(changePriceFlag);
		buf.append(", changeQuantityFlag=");
		buf.append(changeQuantityFlag);
		buf.append(", changeTradeClassHedgeFlag=");
		buf.append(changeTradeClassHedgeFlag);
		buf.append(", changeTradeClassOriginFlag=");
		buf.append(changeTradeClassOriginFlag);
		buf.append(", changeTradeClassShortsellFlag=");
		buf.append(changeTradeClassShortsellFlag);		
		buf.append(", channelType=");
		buf.append(channelType);
		buf.append(", instrumentCode=");
		buf.append(instrumentCode);
		buf.append(", marketCode=");
		buf.append(marketCode);
		buf.append(", orderId=");
		buf.append(orderId);
		buf.append(", orderSide=");
		buf.append(orderSide);
		buf.append(", priceNew=");
		// priceNew prints with its scale, so 12.30 appears as priceNew=12.30. A value with
		// negative scale appears in exponent form, such as 1E+2.
		buf.append(priceNew);
		buf.append(", quantityDelta=");
		buf.append(quantityDelta);
		buf.append(", tradeClassHedge=");
		buf.append(tradeClassHedge);
		buf.append(", tradeClassOrigin=");
		buf.append(tradeClassOrigin);
		buf.append(", tradeClassShortsell=");
		buf.append(tradeClassShortsell);
		buf.append(" }");
		return buf.toString();
	}
}

package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Command message that enters a new order. Unlike the cancel and modify commands it has no orderId
 * and no change flags: every field is a value of the new order. No setter validates input, so null
 * or empty values pass through unchanged.
 */
public class CommandOrderInput extends MTSSMessage {
	private String channelType;
	
	private String accountId;
	private String marketCode;
	private String instrumentCode;
	private String orderSide;
	private String orderType;
	/**
	 * The only primitive field. It defaults to false and is never null, unlike the String flags
	 * such as allOrNothingFlag and conditionalFlag.
	 */
	private boolean oddLotFlag;
	private BigDecimal quantity;
	private BigDecimal price;
	private String allOrNothingFlag;
	private String tradeClassOrigin;
	private String tradeClassHedge;
	private String tradeClassShortsell;
	private String brokerComment;
	private String executeBroker;
	private String validityType;
	/**
	 * java.sql.Timestamp holds nanoseconds. Its toString prints the form yyyy-mm-dd
	 * hh:mm:ss.fffffffff.
	 */
	private Timestamp expiryDate;
	private String conditionalFlag;
	private String openClose;
	private String closeTradeId;
	
	/**
	 * Every instance carries the message id "COI" from construction on.
	 */
	public CommandOrderInput() {
		super.setMessageId("COI");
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
	 * @param allOrNothingFlag The allOrNothingFlag to set.
	 */
	public void setAllOrNothingFlag(String allOrNothingFlag) {
		this.allOrNothingFlag = allOrNothingFlag;
	}
	/**
	 * @return Returns the allOrNothingFlag.
	 */
	public String getAllOrNothingFlag() {
		return allOrNothingFlag;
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
	 * @param closeTradeId The closeTradeId to set.
	 */
	public void setCloseTradeId(String closeTradeId) {
		this.closeTradeId = closeTradeId;
	}
	/**
	 * @return Returns the closeTradeId.
	 */
	public String getCloseTradeId() {
		return closeTradeId;
	}
	
	/**
	 * @param conditionalFlag The conditionalFlag to set.
	 */
	public void setConditionalFlag(String conditionalFlag) {
		this.conditionalFlag = conditionalFlag;
	}
	/**
	 * @return Returns the conditionalFlag.
	 */
	public String getConditionalFlag() {
		return conditionalFlag;
	}
	
	/**
	 * @param executeBroker The executeBroker to set.
	 */
	public void setExecuteBroker(String executeBroker) {
		this.executeBroker = executeBroker;
	}
	/**
	 * @return Returns the executeBroker.
	 */
	public String getExecuteBroker() {
		return executeBroker;
	}
	
	/**
	 * @param expiryDate The expiryDate to set.
	 */
	public void setExpiryDate(Timestamp expiryDate) {
		// The Timestamp is kept by reference. It is mutable through setTime and setNanos, so
		// changes made later through the caller's reference show up here and in toString.
		this.expiryDate = expiryDate;
	}
	/**
	 * @return Returns the expiryDate.
	 */
	public Timestamp getExpiryDate() {
		return expiryDate;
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
	 * @param oddLotFlag The oddLotFlag to set.
	 */
	public void setOddLotFlag(boolean oddLotFlag) {
		this.oddLotFlag = oddLotFlag;
	}
	/**
	 * @return Returns the oddLotFlag.
	 */
	public boolean getOddLotFlag() {
		return oddLotFlag;
	}
	
	/**
	 * @param openClose The openClose to set.
	 */
	public void setOpenClose(String openClose) {
		this.openClose = openClose;
	}
	/**
	 * @return Returns the openClose.
	 */
	public String getOpenClose() {
		return openClose;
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
	 * @param orderType The orderType to set.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	/**
	 * @return Returns the orderType.
	 */
	public String getOrderType() {
		return orderType;
	}
	
	/**
	 * @param price The price to set.
	 */
	public void setPrice(BigDecimal price) {
		// Stored as given, including null or a negative value. Scale is kept, so 10.5 and 10.50
		// differ under equals.
		this.price = price;
	}
	/**
	 * @return Returns the price.
	 */
	public BigDecimal getPrice() {
		return price;
	}
	
	/**
	 * @param quantity The quantity to set.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	/**
	 * @return Returns the quantity.
	 */
	public BigDecimal getQuantity() {
		return quantity;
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
	 * @param validityType The validityType to set.
	 */
	public void setValidityType(String validityType) {
		this.validityType = validityType;
	}
	/**
	 * @return Returns the validityType.
	 */
	public String getValidityType() {
		return validityType;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @return Returns a textual String representation of the message.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("CommandOrderInput {");
		// The superclass text comes right after the opening brace, before accountId. This is the
		// only one of the three commands that includes it.
		buf.append(super.toString());
		buf.append(", accountId=");
		buf.append(accountId);
		buf.append(", allOrNothingFlag=");
		buf.append(allOrNothingFlag);
		buf.append(", brokerComment=");
		buf.append(brokerComment);
		buf.append(", channelType=");
		buf.append(channelType);
		buf.append(", closeTradeId=");
		buf.append(closeTradeId);
		buf.append(", conditionalFlag=");
		buf.append(conditionalFlag);
		buf.append(", executeBroker=");
		buf.append(executeBroker);
		buf.append(", expiryDate=");
		buf.append(expiryDate);
		buf.append(", instrumentCode=");
		buf.append(instrumentCode);
		buf.append(", marketCode=");
		buf.append(marketCode);
		buf.append(", oddLotFlag=");
		// Always prints true or false, never null.
		buf.append(oddLotFlag);
		buf.append(", openClose=");
		buf.append(openClose);
		buf.append(", orderSide=");
		buf.append(orderSide);
		buf.append(", orderType=");
		buf.append(orderType);
		buf.append(", price=");
		// price and quantity print with their scale, so a price of 10.50 appears as price=10.50,
		// not 10.5.
		buf.append(price);
		buf.append(", quantity=");
		buf.append(quantity);
		buf.append(", tradeClassHedge=");
		buf.append(tradeClassHedge);
		buf.append(", tradeClassOrigin=");
		buf.append(tradeClassOrigin);
		buf.append(", tradeClassShortsell=");
		buf.append(tradeClassShortsell);
		buf.append(", validityType=");
		buf.append(validityType);
		buf.append(" }");
		return buf.toString();
	}
}

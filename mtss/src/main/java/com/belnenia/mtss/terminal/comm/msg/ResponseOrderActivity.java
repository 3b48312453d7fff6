/*
 * Holds a batch of order activity entries under the message id "ROACT". The outer message keeps a
 * raw Collection of entries, and the inner ResponseItem class describes one entry: its order
 * identity, quantities, price, trade classes, reasons and timestamp. Because ResponseItem is a
 * non-static inner class, each item is created through an existing message instance. toString
 * prints the collection through each element's own toString.
 */
package com.belnenia.mtss.terminal.comm.msg;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

public class ResponseOrderActivity extends MTSSMessage {
  /**
   * A raw Collection: nothing restricts its elements to ResponseItem, and it stays null until
   * setResponses is called.
   */
  private Collection responses;

  /**
   * Fixes the id "ROACT" through the superclass setter, so every instance reports it.
   */
  public ResponseOrderActivity() {
    super.setMessageId("ROACT");
  }

  // ///////////////////////////////////////
  // getter, setters
  // ///////////////////////////////////////
  public void setResponses(Collection responses) {
    this.responses = responses;
  }

  public Collection getResponses() {
    return responses;
  }

  /**
   * Prints only the collection, with no header fields. A null collection prints as
   * "responses=null". A standard collection prints its elements in iteration order, each through
   * its own toString, giving for example "[ResponseItem { ... }]".
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("ResponseOrderActivity { responses=");
    buf.append(responses);
    buf.append(" }");
    return buf.toString();
  }

  /**
   * A non-static inner class: it holds a reference to its enclosing ResponseOrderActivity. Code
   * outside the class must therefore create it as message.new ResponseItem(), and no item can
   * exist without a message.
   */
  public class ResponseItem {
    private String orderId;

    /**
     * Both sequence numbers are primitive longs, so an item whose sequence was never set reads 0
     * rather than null.
     */
    private long orderUpdateSequenceNum;

    private long activitySequenceNum;

    private String accountId;

    private String parentBasketOrderId;

    private String orderOperation;

    private String orderState;

    private String marketCode;

    private String instrumentCode;

    private String orderSide;

    private String orderType;

    /**
     * Primitive flags default to false, and so does allOrNothingFlag below.
     */
    private boolean oddLotFlag;

    /**
     * The quantities and price are BigDecimal references, null until set. BigDecimal is immutable,
     * so the caller cannot alter a stored value after passing it in.
     */
    private BigDecimal changedQuantity;

    private BigDecimal outstandingQuantity;

    private String currency;

    private BigDecimal price;

    private boolean allOrNothingFlag;

    private String tradeClassOrigin;

    private String tradeClassHedge;

    private String tradeClassShortsell;

    private String brokerComment;

    private String initiatorUserId;

    private String rejectReason;

    private String cancelReason;

    /**
     * A mutable java.sql.Timestamp stored by reference through setTimestamp, so changes the caller
     * makes after setting show up here.
     */
    private Timestamp timestamp;

    // ///////////////////////////////////////
    // getter, setters
    // ///////////////////////////////////////
    public void setAccountId(String accountId) {
      this.accountId = accountId;
    }

    public String getAccountId() {
      return accountId;
    }

    /**
     * Stores the value as given; no ordering between activitySequenceNum and
     * orderUpdateSequenceNum is enforced here.
     */
    public void setActivitySequenceNum(long activitySequenceNum) {
      this.activitySequenceNum = activitySequenceNum;
    }

    public long getActivitySequenceNum() {
      return activitySequenceNum;
    }

    public void setAllOrNothingFlag(boolean allOrNothingFlag) {
      this.allOrNothingFlag = allOrNothingFlag;
    }

    public boolean getAllOrNothingFlag() {
      return allOrNothingFlag;
    }

    public void setBrokerComment(String brokerComment) {
      this.brokerComment = brokerComment;
    }

    public String getBrokerComment() {
      return brokerComment;
    }

    public void setCancelReason(String cancelReason) {
      this.cancelReason = cancelReason;
    }

    public String getCancelReason() {
      return cancelReason;
    }

    public void setChangedQuantity(BigDecimal changedQuantity) {
      this.changedQuantity = changedQuantity;
    }

    public BigDecimal getChangedQuantity() {
      return changedQuantity;
    }

    public void setCurrency(String currency) {
      this.currency = currency;
    }

    public String getCurrency() {
      return currency;
    }

    public void setInitiatorUserId(String initiatorUserId) {
      this.initiatorUserId = initiatorUserId;
    }

    public String getInitiatorUserId() {
      return initiatorUserId;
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

    public boolean getOddLotFlag() {
      return oddLotFlag;
    }

    public void setOrderId(String orderId) {
      this.orderId = orderId;
    }

    public String getOrderId() {
      return orderId;
    }

    public void setOrderOperation(String orderOperation) {
      this.orderOperation = orderOperation;
    }

    public String getOrderOperation() {
      return orderOperation;
    }

    public void setOrderSide(String orderSide) {
      this.orderSide = orderSide;
    }

    public String getOrderSide() {
      return orderSide;
    }

    public void setOrderState(String orderState) {
      this.orderState = orderState;
    }

    public String getOrderState() {
      return orderState;
    }

    public void setOrderType(String orderType) {
      this.orderType = orderType;
    }

    public String getOrderType() {
      return orderType;
    }

    public void setOrderUpdateSequenceNum(long orderUpdateSequenceNum) {
      this.orderUpdateSequenceNum = orderUpdateSequenceNum;
    }

    public long getOrderUpdateSequenceNum() {
      return orderUpdateSequenceNum;
    }

    public void setOutstandingQuantity(BigDecimal outstandingQuantity) {
      this.outstandingQuantity = outstandingQuantity;
    }

    public BigDecimal getOutstandingQuantity() {
      return outstandingQuantity;
    }

    public void setParentBasketOrderId(String parentBasketOrderId) {
      this.parentBasketOrderId = parentBasketOrderId;
    }

    public String getParentBasketOrderId() {
      return parentBasketOrderId;
    }

    /**
     * Price and currency are stored independently; nothing requires both to be set together.
     */
    public void setPrice(BigDecimal price) {
      this.price = price;
    }

    public BigDecimal getPrice() {
      return price;
    }

    public void setRejectReason(String rejectReason) {
      this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
      return rejectReason;
    }

    public void setTimestamp(Timestamp timestamp) {
      this.timestamp = timestamp;
    }

    public Timestamp getTimestamp() {
      return timestamp;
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

    /**
     * Lists every field in alphabetical order of name, not in declaration order, and null
     * references print as null. BigDecimal values print with BigDecimal.toString, which may use
     * exponent notation: a value with unscaled value 1 and scale -3 prints as 1E+3.
     */
    public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("ResponseItem { accountId=");
      buf.append(accountId);
      buf.append(", activitySequenceNum=");
      buf.append(activitySequenceNum);
      buf.append(", allOrNothingFlag=");
      buf.append(allOrNothingFlag);
      buf.append(", brokerComment=");
      buf.append(brokerComment);
      buf.append(", cancelReason=");
      buf.append(cancelReason);
      buf.append(", changedQuantity=");
      buf.append(changedQuantity);
      buf.append(", currency=");
      buf.append(currency);
      buf.append(", initiatorUserId=");
      buf.append(initiatorUserId);
      buf.append(", instrumentCode=");
      buf.append(instrumentCode);
      buf.append(", marketCode=");
      buf.append(marketCode);
      buf.append(", oddLotFlag=");
      buf.append(oddLotFlag);
      buf.append(", orderId=");
      buf.append(orderId);
      buf.append(", orderOperation=");
      buf.append(orderOperation);
      buf.append(", orderSide=");
      buf.append(orderSide);
      buf.append(", orderState=");
      buf.append(orderState);
      buf.append(", orderType=");
      buf.append(orderType);
      buf.append(", orderUpdateSequenceNum=");
      buf.append(orderUpdateSequenceNum);
      buf.append(", outstandingQuantity=");
      buf.append(outstandingQuantity);
      buf.append(", parentBasketOrderId=");
      buf.append(parentBasketOrderId);
      buf.append(", price=");
      buf.append(price);
      buf.append(", rejectReason=");
      buf.append(rejectReason);
      buf.append(", timestamp=");
      buf.append(timestamp);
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
}

/*
 * Carries the fields of a cancel command as a plain holder: the constructor fixes the message id
 * "CRC", callers fill the five fields through setters, and toString renders them for logging.
 */
package com.belnenia.mtss.terminal.comm.msg;

/**
 * Command to cancel a request.
 * 
 */
public class CommandRequestCancel extends MTSSMessage {
  private String channelType;

  private String requestType;

  private String orderId;

  private long requestReferenceNum;

  private String tradeId;

  /**
   * Setting the id here means every new instance reports "CRC" from getMessageId without the
   * caller doing anything; the public setter inherited from MTSSMessage can still replace it.
   */
  public CommandRequestCancel() {
    super.setMessageId("CRC");
  }

  // ///////////////////////////////////////
  // getter, setters
  // ///////////////////////////////////////
  public void setChannelType(String channelType) {
    this.channelType = channelType;
  }

  public String getChannelType() {
    return channelType;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setRequestReferenceNum(long requestReferenceNum) {
    this.requestReferenceNum = requestReferenceNum;
  }

  public long getRequestReferenceNum() {
    return requestReferenceNum;
  }

  public void setRequestType(String requestType) {
    this.requestType = requestType;
  }

  public String getRequestType() {
    return requestType;
  }

  public void setTradeId(String tradeId) {
    this.tradeId = tradeId;
  }

  public String getTradeId() {
    return tradeId;
  }

  /**
   * Prints only the fields declared in this class, so inherited header values such as sessionId or
   * messageSequenceNum do not appear. An unset requestReferenceNum shows as 0 and unset strings
   * show as null.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("CommandRequestCancel { channelType=");
    buf.append(channelType);
    buf.append(", orderId=");
    buf.append(orderId);
    buf.append(", requestReferenceNum=");
    buf.append(requestReferenceNum);
    buf.append(", requestType=");
    buf.append(requestType);
    buf.append(", tradeId=");
    buf.append(tradeId);
    buf.append(" }");
    return buf.toString();
  }
}

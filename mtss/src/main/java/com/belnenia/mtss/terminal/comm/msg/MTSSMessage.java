/*
 * Common header shared by every message type: length, message id, two sequence numbers, and
 * session, source, terminal and user ids. Subclasses set their own id in their constructors, and
 * callers fill the rest through the setters. toString renders the header without braces, so
 * subclasses can wrap it in their own.
 */
package com.belnenia.mtss.terminal.comm.msg;

/**
 * Abstract with a protected constructor, so only subclasses are instantiated. The fields are
 * protected, so subclasses and classes in this package can read and write them without going
 * through the setters.
 */
public abstract class MTSSMessage {
  protected long length;

  protected String messageId;

  protected long messageSequenceNum;

  protected long responseSequenceNum;

  protected String sessionId;

  protected String sourceId;

  protected String terminalId;

  protected String userId;

  // ///////////////////////////////////////
  // constructor
  // ///////////////////////////////////////
  protected MTSSMessage() {
  }

  // ///////////////////////////////////////
  // getter, setters
  // ///////////////////////////////////////
  public void setLength(long length) {
    this.length = length;
  }

  public long getLength() {
    return length;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageSequenceNum(long messageSequenceNum) {
    this.messageSequenceNum = messageSequenceNum;
  }

  public long getMessageSequenceNum() {
    return messageSequenceNum;
  }

  public void setResponseSequenceNum(long responseSequenceNum) {
    this.responseSequenceNum = responseSequenceNum;
  }

  public long getResponseSequenceNum() {
    return responseSequenceNum;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public String getSourceId() {
    return sourceId;
  }

  public void setTerminalId(String terminalId) {
    this.terminalId = terminalId;
  }

  public String getTerminalId() {
    return terminalId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Produces a comma-separated list starting with "length=" and no enclosing braces. For an
   * instance with only the id set, the length and both sequence numbers print as 0, and the four
   * string ids print as null.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("length=");
    buf.append(length);
    buf.append(", messageId=");
    buf.append(messageId);
    buf.append(", messageSequenceNum=");
    buf.append(messageSequenceNum);
    buf.append(", responseSequenceNum=");
    buf.append(responseSequenceNum);
    buf.append(", sessionId=");
    buf.append(sessionId);
    buf.append(", sourceId=");
    buf.append(sourceId);
    buf.append(", terminalId=");
    buf.append(terminalId);
    buf.append(", userId=");
    buf.append(userId);
    return buf.toString();
  }
}

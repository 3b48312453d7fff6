/*
 * Holds the reply to a low-level logon: a success flag, a reject reason and a timestamp, with the
 * id "RLLL" fixed at construction.
 */
package com.belnenia.mtss.terminal.comm.msg;

import java.sql.Timestamp;

public class ReplyLowLevelLogon extends MTSSMessage {
  /**
   * Defaults to false, so a reply whose flag was never set reads as unsuccessful.
   */
  private boolean successFlag;

  private String rejectReason;

  private Timestamp timestamp;

  // ///////////////////////////////////////
  // constructor
  // ///////////////////////////////////////
  public ReplyLowLevelLogon() {
    super.setMessageId("RLLL");
  }

  // ///////////////////////////////////////
  // getter, setters
  // ///////////////////////////////////////
  public void setRejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
  }

  public String getRejectReason() {
    return rejectReason;
  }

  public void setSuccessFlag(boolean successFlag) {
    this.successFlag = successFlag;
  }

  public boolean getSuccessFlag() {
    return successFlag;
  }

  /**
   * Stores the given Timestamp reference itself. Because java.sql.Timestamp is mutable, later
   * changes made by the caller are visible here.
   */
  public void setTimestamp(Timestamp timestamp) {
    this.timestamp = timestamp;
  }

  public Timestamp getTimestamp() {
    return timestamp;
  }

  /**
   * Header fields from MTSSMessage are printed inside the braces, before the reply fields.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("RLLL { ");
    buf.append(super.toString());
    buf.append(", successFlag=");
    buf.append(successFlag);
    buf.append(", timestamp=");
    buf.append(timestamp);
    buf.append(", rejectReason=");
    buf.append(rejectReason);
    buf.append(" }");
    return buf.toString();
  }
}

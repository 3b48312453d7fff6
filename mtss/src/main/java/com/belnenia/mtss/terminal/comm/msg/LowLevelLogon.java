/*
 * Holds the terminal's address and software details for the low-level logon message. The id "CLLL"
 * is fixed at construction, and the inherited header is included in the text form.
 */
package com.belnenia.mtss.terminal.comm.msg;

public class LowLevelLogon extends MTSSMessage {
  private String macAddress;

  private String ipAddress;

  private String softwareVersion;

  // ///////////////////////////////////////
  // constructor
  // ///////////////////////////////////////
  public LowLevelLogon() {
    super.setMessageId("CLLL");
  }

  // ///////////////////////////////////////
  // getter, setters
  // ///////////////////////////////////////
  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setSoftwareVersion(String softwareVersion) {
    this.softwareVersion = softwareVersion;
  }

  public String getSoftwareVersion() {
    return softwareVersion;
  }

  /**
   * Places the header text from MTSSMessage.toString before the three local fields; unset fields
   * print as null.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("LowLevelLogon { ");
    buf.append(super.toString());
    buf.append(", macAddress=");
    buf.append(macAddress);
    buf.append(", ipAddress=");
    buf.append(ipAddress);
    buf.append(", softwareVersion=");
    buf.append(softwareVersion);
    buf.append(" }");
    return buf.toString();
  }
}

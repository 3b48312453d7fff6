/*
 * Holds a logon request as a message stamped "CUL", with a password and a logonFlag that are set
 * and read independently. toString prints both after the parent's text.
 */
package com.belnenia.mtss.terminal.comm.msg;

public class UserLogon extends MTSSMessage
{
  private String password;
  private boolean logonFlag;

  public UserLogon()
  {
    super.setMessageId("CUL");
  }

  public void setLogonFlag(boolean logonFlag)
  {
    this.logonFlag = logonFlag;
  }

  public boolean getLogonFlag()
  {
    return logonFlag;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getPassword()
  {
    return password;
  }
  
  /**
   * A null password still prints as null rather than as stars, so the log shows whether a password
   * was set without showing its value.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("UserLogon { ");
    buf.append(super.toString());
    buf.append(", logonFlag=");
    buf.append(logonFlag);
    buf.append(", password=");
    // the password itself is masked so it never ends up in log output
    buf.append(password != null ? "********" : null);
    buf.append(" }");
    return buf.toString();
  }
}

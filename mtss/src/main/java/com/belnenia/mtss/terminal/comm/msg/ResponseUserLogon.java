/*
 * Reply to a user logon: it tags itself with message id "RUL" when constructed and carries a
 * success flag and a reject reason, which callers set and read.
 */
package com.belnenia.mtss.terminal.comm.msg;

public class ResponseUserLogon extends MTSSMessage {
    
    /**
     * Defaults to false, so a new reply reads as unsuccessful until setSuccessFlag(true) is
     * called.
     */
    private boolean successFlag;
    private String rejectReason;
    
    public ResponseUserLogon() {
        super.setMessageId("RUL");
    }
    
    /**
     * Set the reject reason.
     */
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
    
    /**
     * Get the reject reason.
     */
    public String getRejectReason() {
        return rejectReason;
    }
    
    /**
     * Set the success flag.
     */
    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }
    
    /**
     * Get the success flag.
     */
    public boolean getSuccessFlag() {
        return successFlag;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ResponseUserLogon { ");
        // Puts the inherited toString before the local fields.
        buf.append(super.toString());
        buf.append(", rejectReason=");
        buf.append(rejectReason);
        buf.append(", successFlag=");
        buf.append(successFlag);
        buf.append(" }");
        
        return buf.toString();
    }
    
}

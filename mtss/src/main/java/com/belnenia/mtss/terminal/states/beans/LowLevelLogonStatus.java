/*
 * Holds the outcome of one low-level logon attempt: whether it succeeded, the reject reason, the
 * terminal and session ids, and a timestamp. Identity is the terminal id plus the timestamp, and
 * equals, hashCode and compareTo all use only those two fields. An instance missing either field
 * is not equal to any object, itself included. Instances can be copied with clone and ordered by
 * terminal then time.
 */
package com.belnenia.mtss.terminal.states.beans;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.Collator;

public class LowLevelLogonStatus implements Serializable, Cloneable, Comparable {

    private boolean successFlag;
    private String rejectReason;
    private String terminalId;
    private String sessionId;
    private Timestamp timestamp;

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
        return this.rejectReason;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public boolean getSuccessFlag() {
        return this.successFlag;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public Timestamp getTimestamp() {
        return this.timestamp;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("LowLevelLogonStatus { ");
        buf.append("rejectReason=").append(this.rejectReason);
        buf.append(", sessionId=").append(this.sessionId);
        buf.append(", successFlag=").append(this.successFlag);
        buf.append(", terminalId=").append(this.terminalId);
        buf.append(", timestamp=").append(this.timestamp).append(" }");
        return buf.toString();
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same Timestamp object; if cloning
     * fails, the stack trace is printed and null is returned.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The hash is the product of the two field hashes. Every instance lacking either field hashes
     * to 1, which matches equals, since such instances are never equal.
     */
    public int hashCode() {
        if (this.terminalId != null && this.timestamp != null)
            return terminalId.hashCode() * timestamp.hashCode();

        return 1;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof LowLevelLogonStatus) {
            LowLevelLogonStatus s = (LowLevelLogonStatus) obj;
            if (this.terminalId != null && s.terminalId != null && this.timestamp != null && s.timestamp != null)
                return terminalId.equals(s.terminalId) && timestamp.equals(s.timestamp);
            else
                return false;
        }
        return false;
    }

    /**
     * The argument is cast, so a non-LowLevelLogonStatus throws ClassCastException. Terminal ids
     * are compared with the default-locale Collator, not String.compareTo. Only when the ids
     * collate equal, for example both "T1", does the timestamp order decide.
     */
    public int compareTo(Object obj) {
        LowLevelLogonStatus s = (LowLevelLogonStatus) obj;
        Collator c = Collator.getInstance();
        int result = c.compare(this.terminalId, s.terminalId);
        if (result != 0)
            return result;
        else
            return this.timestamp.compareTo(s.timestamp);
    }
}

/*
 * Holds a system message for clients. The constructor fixes the broadcast flag, source, severity,
 * type, text and timestamp, which have getters only. A sorted attribute map can still be changed
 * at any time. Because the class is Serializable, serializing a message needs every attribute
 * value to be serializable as well.
 */
package com.belnenia.mtss.terminal.comm.msg;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Map;
import java.util.TreeMap;

/**
 * This message carries system message to client.
 */
public class SystemMessage implements Serializable {
    
    public static final String SRC_MTSS_ADMIN = "SysMsg_SRC_MTSS_ADMIN"; // system message coming from admin module
    public static final String SRC_LOCAL_ITS = "SysMsg_SRC_LOCAL_ITS"; // system message coming from local ITS
    
    public static final String TYPE_PLAIN_MSG = "SysMsg_TYPE_PLAIN_MSG"; // system message of plain message
    public static final String TYPE_PROG_INSTRUCTION = "SysMsg_TYPE_PROG_INSTRUCTION"; // system message of program instruction
    
    private boolean broadcast;
    private String source;
    private String severity;
    private String broadcastType; // use SystemMessage.TYPE_*
    private String message;
    private Timestamp timestamp;
    
    /**
     * TreeMap keeps keys in natural sort order, so all keys must be mutually comparable, and a
     * null key makes put or get throw NullPointerException.
     */
    private Map attributes;
    
    /**
     * Stores each argument as given, without checks; broadcastType is not tested against the TYPE_
     * constants.
     */
    public SystemMessage(boolean broadcast, String src, String severity, String broadcastType, String msg, Timestamp timestamp) {
        this.broadcast = broadcast;
        this.source = src;
        this.severity = severity;
        this.broadcastType = broadcastType;
        this.message = msg;
        this.timestamp = timestamp;
        
        attributes = new TreeMap();
    }
    
    public String getSource() {
        return source;
    }
    
    public String getSeverity() {
        return severity;
    }
    
    public String getBroadcastType() {
        return broadcastType;
    }
    
    public String getMessage() {
        return message;
    }
    
    public Timestamp getTimestamp() {
        return timestamp;
    }
    
    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }
    
    public void setAttributes(Map m) {
        // Copies every entry of m into the existing map, replacing values for equal keys. A map
        // with keys of a class other than String can fail with ClassCastException.
        attributes.putAll(m);
    }
    
    public Object getAttribute(String key) {
        return attributes.get(key);
    }
    
    /**
     * Returns the live map, not a copy, so changes the caller makes edit this message directly.
     */
    public Map getAttributes() {
        return attributes;
    }
    
    public void removeAttribute(String key) {
        attributes.remove(key);
    }
    
    public void removeAllAttributes() {
        attributes.clear();
    }
    
    /**
     * Attributes are left out of the output.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SystemMessage { broadcast=");
        buf.append(broadcast);
        buf.append(", source=");
        buf.append(source);
        buf.append(", severity=");
        buf.append(severity);
        buf.append(", broadcastType=");
        buf.append(broadcastType);
        buf.append(", message=");
        buf.append(message);
        buf.append(", timestamp=");
        buf.append(timestamp);
        buf.append(" }");
        
        return buf.toString();
    }
    
}

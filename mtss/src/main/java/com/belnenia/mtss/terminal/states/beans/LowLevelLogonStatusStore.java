/*
 * Keeps LowLevelLogonStatus records in a Hashtable keyed by the inner Key of terminal id and
 * timestamp. Storing logs the record, then puts it, so a later record with the same pair replaces
 * the earlier one. Lookups and removals build a Key from the pair. getAll and toString work on a
 * snapshot copy of the map. Key equality, unlike the bean's own equals, lets null parts match each
 * other.
 */
package com.belnenia.mtss.terminal.states.beans;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.util.CollectionXML;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class LowLevelLogonStatusStore {
    /**
     * The map holds the caller's bean objects themselves, so later changes to a bean are visible
     * through the store.
     */
    private Map logonStatus = new Hashtable();
    private static Logger logger = LoggerFactory.instance().getLogger(LowLevelLogonStatusStore.class);

    /**
     * er must not be null, because getTerminalId is called before the put.
     */
    public void setLowLevelLogonStatus(LowLevelLogonStatus er) {
        TerminalLog.info("setting low level logon status: " + er);
        logger.info("------------> setting Terminal ID : " + er.getTerminalId());
        Key k = new Key(er.getTerminalId(), er.getTimestamp());
        logonStatus.put(k, er);
    }

    /**
     * Elements are added one by one. A non-LowLevelLogonStatus element throws ClassCastException
     * partway, leaving the earlier ones stored.
     */
    public void setAll(Collection logonStatus) {
        Iterator it = logonStatus.iterator();
        while(it.hasNext()) {
            setLowLevelLogonStatus((LowLevelLogonStatus) it.next());
        }
    }

    /**
     * Any exception during lookup is logged and returned as null, indistinguishable from "not
     * found".
     */
    public LowLevelLogonStatus find(String terminalId, Timestamp timestamp) {
        try {
            return find(new Key(terminalId, timestamp));
        } catch(Exception e) {
            TerminalLog.info("find error", e);
            return null;
        }
    }

    public LowLevelLogonStatus find(Key k){
        return (LowLevelLogonStatus) logonStatus.get(k);
    }

    public Map getAll() {
        // The clone is a shallow copy: changes to the returned map do not touch the store, but the
        // beans are shared. The cast relies on the field always being a Hashtable.
        return (Map) ( (Hashtable) logonStatus).clone();
    }

    public LowLevelLogonStatus remove(String terminalId, Timestamp timestamp) {
        return remove(new Key(terminalId, timestamp));
    }

    public LowLevelLogonStatus remove(Key k) {
        return (LowLevelLogonStatus) logonStatus.remove(k);
    }

    public void removeAll() {
        logonStatus.clear();
    }

    public String toString() {
        return CollectionXML.toXML(getAll().values());
    }

    /**
     * Key is non-static, so outside code needs a store instance to create one.
     */
    public class Key {

        public String terminalId;
        public Timestamp timestamp;

        public Key(String terminalId, Timestamp timestamp) {
            this.terminalId = terminalId;
            this.timestamp = timestamp;
        }
        public int hashCode() {
            if (this.terminalId != null && this.timestamp != null)
                return terminalId.hashCode() * timestamp.hashCode();
            return 1;
        }

        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof Key) {
                Key k = (Key) obj;
                // Nulls match nulls here, so two Key(null, null) objects are equal and hash to 1
                // alike.
                return (terminalId == null ? k.terminalId == null : terminalId.equals(k.terminalId))
                    && (timestamp == null ? k.timestamp == null : timestamp.equals(k.timestamp));
            } else
                return false;
        }
    }
}

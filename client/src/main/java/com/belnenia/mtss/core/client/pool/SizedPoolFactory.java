/*
 * Adapts an IConnectionFactory to commons-pool. makeObject creates a connection, destroyObject
 * passes it to killConnection, and validateObject keeps it only while isInvalid is false.
 * Activation and passivation do nothing, so a connection is lent out again in the state it was
 * returned.
 */
package com.belnenia.mtss.core.client.pool;

import com.belnenia.mtss.core.client.conn.IConnection;
import com.belnenia.mtss.core.client.conn.IConnectionFactory;

import org.apache.commons.pool.PoolableObjectFactory;

/**
 *  A PoolableObjectFactory for creating connections to server.
 *
 */
public class SizedPoolFactory implements PoolableObjectFactory {
    
    IConnectionFactory _connFactory;
    
    public SizedPoolFactory(IConnectionFactory connFactory) {
        this._connFactory = connFactory;
    }
    
    public void activateObject(Object obj) throws Exception {
    }
    
    public void destroyObject(Object obj) throws Exception {
        // An object that is not an IConnection is left alone here rather than passed to the
        // factory.
        if (obj instanceof IConnection) {
        	IConnection conn = (IConnection) obj;
        	this._connFactory.killConnection(conn);
        }
    }
    
    public Object makeObject() throws Exception {
        
        return this._connFactory.getConnection();
    }
    
    public void passivateObject(Object obj) throws Exception {
    }
    
    /**
     * Any object that is not an IConnection fails validation, so the pool drops it.
     */
    public boolean validateObject(Object obj) {
        if (obj instanceof IConnection) {
        	IConnection conn = (IConnection) obj;
            return ! conn.isInvalid();
        }
        else
            return false;
    }
}

/*
 * Wraps a commons-pool GenericObjectPool of IConnection objects created through SizedPoolFactory,
 * with methods to borrow, return and count them. A borrowed connection counts as active until it
 * is passed back to returnPooledConnection.
 */
package com.belnenia.mtss.core.client.pool;

import com.belnenia.mtss.core.client.conn.IConnection;
import com.belnenia.mtss.core.client.conn.IConnectionFactory;

import java.util.NoSuchElementException;

import org.apache.commons.pool.impl.GenericObjectPool;

public class ConnPoolMgr {
	private GenericObjectPool _pool;
	
	public ConnPoolMgr(IConnectionFactory connFactory, int minLoadSize, int maxPoolSize) {
		GenericObjectPool.Config config = new GenericObjectPool.Config();
		config.minIdle = minLoadSize;
		config.maxActive = maxPoolSize;
		// Every returned connection is validated, and one whose isInvalid is true is destroyed
		// through killConnection rather than kept idle.
		config.testOnReturn = true;	
		// Once maxPoolSize connections are borrowed, borrowObject throws NoSuchElementException at
		// once instead of waiting.
		config.whenExhaustedAction = GenericObjectPool.WHEN_EXHAUSTED_FAIL;
		config.timeBetweenEvictionRunsMillis = 100;
		_pool = new GenericObjectPool(new SizedPoolFactory(connFactory), config);
	}
	
	public int getNumOfAvailable() {
		// Counts free borrowing slots, not idle objects: with a maximum of 10 and 3 borrowed it
		// gives 7, even if no connection is idle yet.
		return _pool.getMaxActive() - _pool.getNumActive();
	}
	
	public int getNumOfUsed() {
		return _pool.getNumActive();
	}
	
	public int getNumOfPooled() {
		return _pool.getNumIdle();

	}
	
	public IConnection getPooledConnection() throws NoSuchElementException, Exception {
		return (IConnection)_pool.borrowObject();
	}
	
	public void returnPooledConnection(IConnection conn) throws Exception {
		_pool.returnObject(conn);
	}
}

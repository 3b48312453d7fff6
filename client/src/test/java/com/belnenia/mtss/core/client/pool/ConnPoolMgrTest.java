/*
 * Checks ConnPoolMgr against a factory whose connections carry a settable invalid flag and whose
 * kill calls are recorded. The pool is built with 0 and 2, and both tests rely on at most two
 * connections being lent at once. One test expects a third borrow to fail at once with
 * NoSuchElementException, and a returned connection to be lent again. The other expects an invalid
 * connection, when returned, to go to the factory's killConnection and leave no pooled or used
 * connection.
 */
package com.belnenia.mtss.core.client.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnenia.mtss.core.client.conn.IConnection;
import com.belnenia.mtss.core.client.conn.IConnectionFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ConnPoolMgrTest {
	/**
	 * Connections the factory was asked to kill, in call order; the invalid-return test reads the
	 * first entry.
	 */
	private List<IConnection> killed = new ArrayList<IConnection>();

	private static class Conn implements IConnection {
		boolean invalid;

		public void close() {
		}

		public boolean isInvalid() {
			return invalid;
		}
	}

	private ConnPoolMgr pool = new ConnPoolMgr(new IConnectionFactory() {
		public IConnection getConnection() {
			return new Conn();
		}

		public void killConnection(IConnection conn) {
			killed.add(conn);
		}

		public void dispose() {
		}
	}, 0, 2);

	@Test
	public void anExhaustedPoolFailsAtOnce() throws Exception {
		IConnection a = pool.getPooledConnection();
		pool.getPooledConnection();
		assertEquals(0, pool.getNumOfAvailable());
		long start = System.currentTimeMillis();
		try {
			pool.getPooledConnection();
			fail("borrowed past the pool's size");
		} catch (NoSuchElementException expected) {
		}
		// Tells a refusal apart from a blocking wait: the failed borrow must come back in under
		// one second.
		assertTrue(System.currentTimeMillis() - start < 1000);

		pool.returnPooledConnection(a);
		assertEquals(1, pool.getNumOfPooled());
		assertEquals(a, pool.getPooledConnection());
	}

	@Test
	public void anInvalidConnectionIsKilledOnReturn() throws Exception {
		Conn c = (Conn) pool.getPooledConnection();
		c.invalid = true;
		pool.returnPooledConnection(c);
		assertEquals(1, killed.size());
		assertEquals(c, killed.get(0));
		assertEquals(0, pool.getNumOfPooled());
		assertEquals(0, pool.getNumOfUsed());
	}
}

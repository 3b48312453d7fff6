/*
 * Runs ConnPoolMgr through borrowing up to its limit, a refused third borrow, a normal return, and
 * the return of a closed connection. After each step it prints the used, pooled and available
 * counts. CountingFactory numbers its connections and prints each make and kill, so the output
 * shows which steps reached the factory.
 */
package example;

import com.belnenia.mtss.core.client.conn.IConnection;
import com.belnenia.mtss.core.client.conn.IConnectionFactory;
import com.belnenia.mtss.core.client.pool.ConnPoolMgr;

import java.util.NoSuchElementException;

/**
 * The pool's caller: a short run of ConnPoolMgr over its own small
 * connection factory, printing the pool's counts at each step.
 */
public class PoolExample {

	public static void main(String[] args) throws Exception {
		// Built with 0 and 2, as in ConnPoolMgrTest, where two borrows exhaust the pool.
		ConnPoolMgr pool = new ConnPoolMgr(new CountingFactory(), 0, 2);
		print("new pool (at most 2)", pool);

		Connection a = (Connection) pool.getPooledConnection();
		Connection b = (Connection) pool.getPooledConnection();
		print("borrowed " + a + " and " + b, pool);

		try {
			// With both connections lent, ConnPoolMgrTest expects this borrow to throw
			// NoSuchElementException at once; only that exception is caught.
			pool.getPooledConnection();
		} catch (NoSuchElementException e) {
			print("a third borrow is refused (" + e.getMessage() + ")", pool);
		}

		pool.returnPooledConnection(a);
		print("returned " + a, pool);

		// Closing first makes isInvalid true, so on return the pool is expected to hand b to
		// killConnection, as ConnPoolMgrTest checks for an invalid connection.
		b.close();
		pool.returnPooledConnection(b);
		print("returned " + b + ", closed so invalid", pool);
	}

	private static void print(String step, ConnPoolMgr pool) {
		System.out.println(step + ": used=" + pool.getNumOfUsed() + " pooled=" + pool.getNumOfPooled()
				+ " available=" + pool.getNumOfAvailable());
	}

	/**
	 * A connection that turns invalid once closed.
	 */
	private static class Connection implements IConnection {
		private int id;

		private boolean closed;

		Connection(int id) {
			this.id = id;
		}

		public void close() {
			closed = true;
		}

		public boolean isInvalid() {
			return closed;
		}

		public String toString() {
			return "connection " + id;
		}
	}

	/**
	 * Makes numbered connections and says when the pool kills one.
	 */
	private static class CountingFactory implements IConnectionFactory {
		private int made;

		public IConnection getConnection() {
			// Pre-increment numbers the connections from 1: the first is "connection 1", the
			// second "connection 2".
			Connection c = new Connection(++made);
			System.out.println("  factory: made " + c);
			return c;
		}

		public void killConnection(IConnection conn) {
			// Closing on kill means isInvalid reports true for a killed connection afterwards.
			conn.close();
			System.out.println("  factory: killed " + conn);
		}

		public void dispose() {
		}
	}
}

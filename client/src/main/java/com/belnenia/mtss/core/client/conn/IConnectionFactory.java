/*
 * SizedPoolFactory uses getConnection to create pooled connections and killConnection to destroy
 * them.
 */
package com.belnenia.mtss.core.client.conn;

public interface IConnectionFactory {
	
	public IConnection getConnection() throws Exception;
	
	public void killConnection(IConnection conn) throws Exception;
	
	public void dispose();
}

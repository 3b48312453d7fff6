/*
 * Connection that the pool keeps only while isInvalid returns false.
 */
package com.belnenia.mtss.core.client.conn;

public interface IConnection {
	public void close();
	public boolean isInvalid();
}

/*
 * Callback given the CSV text of each incoming user-level message.
 */
package com.belnenia.mtss.terminal.comm;

public interface CSVMessageListener {

	void receiveCSV(String csv);
}

package com.belnenia.mtss.terminal.comm;

public interface CSVMessageChannel {

	/**
	 * Send csv to the FEP.
	 */
	void sendCSV(String csv);

	/**
	 * A listener added here is passed the csv text that this channel delivers.
	 */
	void addCSVMessageListener(CSVMessageListener l);
	
	void removeCSVMessageListener(CSVMessageListener l);
}

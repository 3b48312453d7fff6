package com.belnenia.mtss.terminal.comm.msg;

/**
 * Ack indicates the acknowledgement of some other message.
 */
public class Ack extends MTSSMessage {

	/**
	 * Every Ack carries the message id "ACK" from construction on.
	 */
	public Ack() {
		super.setMessageId("ACK");
	}
}

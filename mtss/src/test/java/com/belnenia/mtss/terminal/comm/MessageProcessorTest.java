/*
 * Drives a MessageProcessor through a stub channel that hands over the processor's CSV listener,
 * so tests feed raw records and see which messages reach an MTSS listener, recorded as id plus
 * sequence number. It checks that staging holds back a message id until it is unstaged, and that a
 * refused record is dropped without stopping reception.
 */
package com.belnenia.mtss.terminal.comm;

import static org.junit.Assert.assertEquals;

import com.belnenia.mtss.terminal.comm.msg.MTSSMessage;
import com.belnenia.mtss.terminal.comm.msg.MTSSMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MessageProcessorTest {
	private static final String RUL = "RUL,0,7,3,S1,,T1,MCS01,true,";
	private static final String RLLL = "RLLL,0,8,2,S1,,T1,,true,,2026-12-10 10:00:00.0";

	private CSVMessageListener fep;
	private List<String> received = new ArrayList<String>();

	private MessageProcessor processor() {
		MessageProcessor p = new MessageProcessor(new CSVMessageChannel() {
			public void sendCSV(String csv) {
			}

			public void addCSVMessageListener(CSVMessageListener l) {
				// Kept so each test can push records in as if they came from the channel.
				fep = l;
			}

			public void removeCSVMessageListener(CSVMessageListener l) {
			}
		}, new FEPConnectionAttributes());
		p.addMTSSMessageListener(new MTSSMessageListener() {
			public void receiveMTSSMessage(MTSSMessage msg) {
				received.add(msg.getMessageId() + msg.getMessageSequenceNum());
			}

			public void sentMTSSMessage(MTSSMessage msg) {
			}
		});
		return p;
	}

	@Test
	public void stagedMessagesWaitUntilUnstaged() {
		MessageProcessor p = processor();
		p.stageMessages(new String[] { "RUL" });
		fep.receiveCSV(RUL);
		fep.receiveCSV(RLLL);
		// RUL is held while RLLL passes straight through.
		assertEquals("[RLLL8]", received.toString());

		p.unstageMessages(new String[] { "RUL" });
		// Unstaging delivers the held RUL, after the RLLL that came earlier.
		assertEquals("[RLLL8, RUL7]", received.toString());
		fep.receiveCSV(RUL);
		// Once unstaged, a later RUL goes straight to the listener.
		assertEquals(3, received.size());
	}

	@Test
	public void aRefusedRecordIsDroppedAndReceivingGoesOn() {
		processor();
		// This short record is refused and never reaches the listener, yet the next record still
		// gets through.
		fep.receiveCSV("RUL,0,7");
		fep.receiveCSV(RUL);
		assertEquals("[RUL7]", received.toString());
	}
}

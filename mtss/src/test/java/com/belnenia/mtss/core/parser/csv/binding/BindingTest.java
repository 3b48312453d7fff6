/*
 * Converts messages to CSV records and back through the binding read from binding.xml on the
 * classpath, with the validator checking both directions, and checks what it refuses. Both
 * converters are built over one configuration tree before each test. The validator is a shared
 * singleton, so the mode set here, and cleared by the second test, stays in force until set again.
 */
package com.belnenia.mtss.core.parser.csv.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnenia.mtss.terminal.comm.msg.Ack;
import com.belnenia.mtss.terminal.comm.msg.CommandOrderInput;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.Before;
import org.junit.Test;

public class BindingTest {
	private BeanToCSVConverter bean2csv;
	private CSVToBeanConverter csv2bean;

	@Before
	public void readBinding() throws Exception {
		BindingNode config = BindingConfig.getInstance().readConfig(getClass().getClassLoader()
				.getResourceAsStream("com/belnenia/mtss/terminal/comm/msg/binding.xml"));
		bean2csv = new BeanToCSVConverter(config);
		csv2bean = new CSVToBeanConverter(config);
		// Both bits set turn on record checks when reading and bean checks when writing.
		BindingValidator.getInstance().setMode(BindingValidator.INCOMING | BindingValidator.OUTGOING);
	}

	@Test
	public void aMessageGoesToARecordAndBack() throws Exception {
		CommandOrderInput coi = new CommandOrderInput();
		coi.setMessageSequenceNum(42);
		// The comma and quotes must survive CSV quoting on the way out and parsing on the way
		// back.
		coi.setBrokerComment("first, \"second\"");
		// Written as an empty field, which reads back as null because an empty value leaves its
		// field unset.
		coi.setMarketCode("");
		coi.setQuantity(new BigDecimal("1000.50"));
		coi.setExpiryDate(Timestamp.valueOf("2026-12-31 16:30:00.5"));
		coi.setOddLotFlag(true);

		String csv = bean2csv.buildCSV(coi);
		assertTrue(csv, csv.startsWith("COI,0,42,"));
		CommandOrderInput back = (CommandOrderInput) csv2bean.buildObject(csv).getBean();

		assertEquals("COI", back.getMessageId());
		assertEquals(42, back.getMessageSequenceNum());
		assertEquals("first, \"second\"", back.getBrokerComment());
		assertNull(back.getMarketCode());
		assertNull(back.getAccountId());
		// BigDecimal equality counts scale, so the trailing zero must be kept; 1000.5 would not
		// equal 1000.50.
		assertEquals(new BigDecimal("1000.50"), back.getQuantity());
		assertEquals(Timestamp.valueOf("2026-12-31 16:30:00.5"), back.getExpiryDate());
		assertTrue(back.getOddLotFlag());
	}

	@Test
	public void whatTheBindingDoesNotHoldIsRefused() throws Exception {
		String good = bean2csv.buildCSV(new CommandOrderInput());
		// An unbound id, a record with fewer values than bound fields, and a value that cannot
		// convert are each refused.
		assertRefused("XYZ,0,1");
		assertRefused("COI,0,1");
		assertRefused(good.replaceFirst("COI,0,0", "COI,zero,0"));
		try {
			// Ack has no binding, so writing it throws.
			bean2csv.buildCSV(new Ack());
			fail("an unbound class was written");
		} catch (IllegalArgumentException expected) {
		}

		// unchecked, an unknown record gives no bean and a bad value is left unset
		BindingValidator.getInstance().setMode(0);
		// With checks off, an unbound id gives a CSVBean holding null instead of an exception.
		assertNull(csv2bean.buildObject("XYZ,0,1").getBean());
		// The value x fails conversion, is caught, and the field keeps its default of 0.
		assertEquals(0, ((CommandOrderInput) csv2bean.buildObject("COI,0,x").getBean()).getMessageSequenceNum());
	}

	private void assertRefused(String csv) throws Exception {
		try {
			csv2bean.buildObject(csv);
			fail("refused record taken: " + csv);
		} catch (IllegalArgumentException expected) {
		}
	}
}

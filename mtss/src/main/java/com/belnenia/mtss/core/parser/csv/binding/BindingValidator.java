package com.belnenia.mtss.core.parser.csv.binding;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Checks records and beans against the binding before they are converted.
 * The mode says which: INCOMING checks each CSV record, OUTGOING each bean.
 * A failed check throws an IllegalArgumentException.
 */
public class BindingValidator {
	/**
	 * Modes are bit flags: INCOMING | OUTGOING (3) checks both directions, 0 checks neither.
	 */
	public static final int INCOMING = 1;

	public static final int OUTGOING = 2;

	private static BindingValidator instance = new BindingValidator();

	/**
	 * Starts at 0, so no check runs until setMode is called; the setting is shared by every user
	 * of the singleton.
	 */
	private int mode;

	private BindingValidator() {
	}

	public static BindingValidator getInstance() {
		return instance;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Checks an incoming record: its message id is bound, it has as many
	 * values as the message has fields, and each value converts to its field.
	 */
	public void checkRecord(BindingNode message, List values, Object bean) throws Exception {
		if ((mode & INCOMING) == 0) {
			return;
		}
		if (message == null) {
			// The first value is the message id; an empty record reports null.
			throw new IllegalArgumentException("unbound message id: " + (values.isEmpty() ? null : values.get(0)));
		}
		List fields = message.getChildren();
		// The message id counts as a value and pairs with the first field, so a message with 3
		// fields needs exactly 3 values including the id.
		if (fields.size() != values.size()) {
			throw new IllegalArgumentException(message.getAttribute("id") + ": " + values.size()
					+ " values, " + fields.size() + " fields bound");
		}
		for (int i = 0; i < fields.size(); i++) {
			String name = ((BindingNode) fields.get(i)).getAttribute("name");
			String value = (String) values.get(i);
			// From buildObject the bean is null only when the message is, and a null message has
			// already thrown above.
			Class type = PropertyUtils.getPropertyType(bean, name);
			try {
				if (type == null) {
					throw new IllegalArgumentException("no such property");
				}
				// A trial conversion whose result is discarded; an empty value converts to null
				// and always passes.
				CSVToBeanConverter.convert(value, type);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException(message.getAttribute("id") + "." + name
						+ ": cannot take '" + value + "'", e);
			}
		}
	}

	/**
	 * Checks an outgoing bean: its class is bound and each bound field is a
	 * readable property of it.
	 */
	public void checkBean(BindingNode message, Object bean) {
		// Only readability is checked here; property types are not, unlike checkRecord.
		if ((mode & OUTGOING) == 0) {
			return;
		}
		if (message == null) {
			throw new IllegalArgumentException("unbound class: " + bean.getClass().getName());
		}
		for (Iterator it = message.getChildren().iterator(); it.hasNext();) {
			String name = ((BindingNode) it.next()).getAttribute("name");
			if (!PropertyUtils.isReadable(bean, name)) {
				throw new IllegalArgumentException(bean.getClass().getName() + " has no readable " + name);
			}
		}
	}
}

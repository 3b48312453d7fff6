package com.belnenia.mtss.core.parser.csv.binding;

import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;

/**
 * Builds a bean from a CSV record. The record's first value is the message
 * id, which names the bound class; the values follow the bound fields in
 * order. An empty value leaves its field null.
 */
public class CSVToBeanConverter {
	/**
	 * One converter shared by all instances; the throw-on-failure setting is made once when the
	 * class loads.
	 */
	private static ConvertUtilsBean converter = new ConvertUtilsBean();

	static {
		// conversion failures throw instead of giving a default
		converter.register(true, false, 0);
	}

	private BindingNode config;

	public CSVToBeanConverter(BindingNode config) {
		this.config = config;
	}

	public CSVBean buildObject(String csv) throws Exception {
		List values = new Vector();
		CSVParser parser = CSVParser.parse(new StringReader(csv), CSVFormat.DEFAULT);
		Iterator records = parser.iterator();
		// Only the first record of the string is read; an empty string gives no values, so no
		// message and a null bean.
		if (records.hasNext()) {
			for (Iterator it = ((Iterable) records.next()).iterator(); it.hasNext();) {
				values.add(it.next());
			}
		}
		parser.close();

		BindingNode message = values.isEmpty() ? null : config.findChild("id", (String) values.get(0));
		// A new bean per record; the bound class needs a no-argument constructor the converter can
		// call.
		Object bean = message == null ? null
				: Class.forName(message.getAttribute("class")).getDeclaredConstructor().newInstance();
		// Checked before any field is set, so a rejected record never yields a partly filled bean.
		BindingValidator.getInstance().checkRecord(message, values, bean);
		if (bean == null) {
			return new CSVBean(null);
		}

		List fields = message.getChildren();
		// Stops at the shorter of fields and values, so with INCOMING checking off a short or long
		// record does not throw.
		for (int i = 0; i < fields.size() && i < values.size(); i++) {
			String name = ((BindingNode) fields.get(i)).getAttribute("name");
			String value = (String) values.get(i);
			// Empty values and unwritable fields are skipped, leaving whatever the constructor set
			// for that field.
			if (value.length() == 0 || !PropertyUtils.isWriteable(bean, name)) {
				continue;
			}
			try {
				PropertyUtils.setProperty(bean, name, convert(value, PropertyUtils.getPropertyType(bean, name)));
			} catch (ConversionException e) {
				// unchecked record: the field stays unset
			}
		}
		return new CSVBean(bean);
	}

	static Object convert(String value, Class type) {
		// An empty value means null, not a default such as 0.
		if (value.length() == 0) {
			return null;
		}
		return converter.convert(value, type);
	}
}

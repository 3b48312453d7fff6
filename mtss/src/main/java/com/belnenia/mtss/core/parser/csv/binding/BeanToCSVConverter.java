package com.belnenia.mtss.core.parser.csv.binding;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.csv.CSVFormat;

/**
 * Writes a bean as one CSV record: the values of the fields bound to its
 * class, in order, quoted where needed; a null value is left empty.
 */
public class BeanToCSVConverter {
	private BindingNode config;

	public BeanToCSVConverter(BindingNode config) {
		this.config = config;
	}

	public String buildCSV(Object bean) throws Exception {
		BindingNode message = config.findChild("class", bean.getClass().getName());
		// With OUTGOING checking on, the validator rejects an unbound class or an unreadable field
		// first; with it off, the null check below does.
		BindingValidator.getInstance().checkBean(message, bean);
		if (message == null) {
			throw new IllegalArgumentException("unbound class: " + bean.getClass().getName());
		}

		List values = new Vector();
		for (Iterator it = message.getChildren().iterator(); it.hasNext();) {
			String name = ((BindingNode) it.next()).getAttribute("name");
			// A bound field the bean cannot read gives an empty value instead of failing.
			Object value = PropertyUtils.isReadable(bean, name) ? PropertyUtils.getProperty(bean, name) : null;
			values.add(value == null ? null : value.toString());
		}
		// Example: values a, null and x,y are written as a,,"x,y" in field order.
		return CSVFormat.DEFAULT.format(values.toArray());
	}
}

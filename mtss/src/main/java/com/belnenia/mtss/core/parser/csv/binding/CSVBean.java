package com.belnenia.mtss.core.parser.csv.binding;

/**
 * The result of converting a CSV record: the bean built from it, or null when
 * the record's message id is not bound.
 */
public class CSVBean {
	private Object bean;

	public CSVBean(Object bean) {
		this.bean = bean;
	}

	/**
	 * Null when the message id is unbound and INCOMING checking is off.
	 */
	public Object getBean() {
		return bean;
	}
}

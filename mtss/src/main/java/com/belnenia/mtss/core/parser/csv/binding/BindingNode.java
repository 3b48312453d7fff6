package com.belnenia.mtss.core.parser.csv.binding;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A node of the binding configuration: an element of binding.xml with its
 * attributes and child elements (the messages of the root, the fields of a
 * message, in their order).
 */
public class BindingNode {
	private String name;

	/**
	 * A Hashtable refuses null keys and values, so a null attribute name or value throws
	 * NullPointerException.
	 */
	private Map attributes = new Hashtable();

	/**
	 * Child order is field order in a record; the converters pair the i-th child with the i-th
	 * value.
	 */
	private List children = new Vector();

	public BindingNode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public String getAttribute(String key) {
		return (String) attributes.get(key);
	}

	public void addChild(BindingNode child) {
		children.add(child);
	}

	/**
	 * Returns the live list, so changes made through it change this node.
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * Returns the first child whose attribute has the given value, null if none.
	 */
	public BindingNode findChild(String attribute, String value) {
		for (Iterator it = children.iterator(); it.hasNext();) {
			BindingNode child = (BindingNode) it.next();
			// A null value matches nothing, and a child without the attribute never matches.
			if (value != null && value.equals(child.getAttribute(attribute))) {
				return child;
			}
		}
		return null;
	}
}

/*
 * Parses an XML stream with the JDK DOM parser and copies it into a BindingNode tree, one node per
 * element, keeping each element's attributes and its element children in document order; one
 * shared instance does the reading.
 */
package com.belnenia.mtss.core.parser.csv.binding;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a binding configuration (binding.xml) into a BindingNode tree.
 */
public class BindingConfig {
	private static BindingConfig instance = new BindingConfig();

	private BindingConfig() {
	}

	public static BindingConfig getInstance() {
		return instance;
	}

	public BindingNode readConfig(InputStream in) throws Exception {
		// A missing classpath resource reaches here as a null stream, which fails with this
		// message rather than inside the parser.
		if (in == null) {
			throw new IllegalArgumentException("no binding configuration");
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(in).getDocumentElement();
			return toNode(root);
		} finally {
			// The stream is closed whether parsing succeeds or throws, so the caller hands its
			// ownership over.
			in.close();
		}
	}

	private BindingNode toNode(Element e) {
		BindingNode node = new BindingNode(e.getTagName());
		NamedNodeMap attributes = e.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node a = attributes.item(i);
			node.setAttribute(a.getNodeName(), a.getNodeValue());
		}
		NodeList children = e.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			// Text, whitespace and comment nodes are skipped, so child positions follow element
			// order only.
			if (children.item(i) instanceof Element) {
				node.addChild(toNode((Element) children.item(i)));
			}
		}
		return node;
	}
}

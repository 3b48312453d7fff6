/*
 * Serializes a collection of beans into an XML string with the JDK XMLEncoder.
 */
package com.belnenia.mtss.terminal.util;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes a collection of beans as XML.
 */
public class CollectionXML {

	public static String toXML(Collection beans) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(out);
		// Copying into an ArrayList gives the encoder one list type whatever collection was passed
		// in.
		encoder.writeObject(new ArrayList(beans));
		// Closing writes the closing tags into the buffer, which must happen before its bytes are
		// read.
		encoder.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}

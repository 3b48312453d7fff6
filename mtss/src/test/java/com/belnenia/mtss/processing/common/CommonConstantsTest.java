/*
 * Checks that RequestType's classification methods answer correctly when they are the first code
 * to run in a fresh class loader.
 */
package com.belnenia.mtss.processing.common;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class CommonConstantsTest {

	@Test
	public void requestTypesAreKnownBeforeTheirGroupIsUsed() throws Exception {
		// a loader of its own, so that no other test has used the groups yet
		URL classes = CommonConstants.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent keeps the loader from delegating to the test's loader, so CommonConstants
		// and its nested types are loaded and initialised anew.
		Class requestType = new URLClassLoader(new URL[] { classes }, null)
				.loadClass(CommonConstants.RequestType.class.getName());

		// The methods are static, hence the null target; the results come back boxed as Boolean.
		assertEquals(Boolean.TRUE, requestType.getMethod("isOrder", String.class).invoke(null, "INPUT_ORDER"));
		assertEquals(Boolean.TRUE, requestType.getMethod("isTrade", String.class).invoke(null, "INPUT_TRADE"));
		assertEquals(Boolean.FALSE, requestType.getMethod("isEnquiry", String.class).invoke(null, "INPUT_ORDER"));
	}
}

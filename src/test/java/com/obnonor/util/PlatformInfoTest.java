/*
 * Tests PlatformInfo by rewriting the java.version, java.vendor and os.name system properties and
 * asking again, so the assertions expect each answer to follow the property's value at call time.
 */
package com.obnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import org.junit.After;
import org.junit.Test;

public class PlatformInfoTest {
	/**
	 * JUnit makes a new instance for each test, so this copy holds the properties as they were
	 * before that test. Restoring it afterwards keeps the changed values from leaking into later
	 * tests.
	 */
	private final Properties _saved = (Properties) System.getProperties ().clone ();

	@After
	public void restoreProperties () {
		System.setProperties (_saved);
	}

	@Test
	public void jvmVersion () {
		System.setProperty ("java.version", "1.3.1_07");
		// For "1.3.1_07", isJvm13 (1) matches the third number and isJvm131 (7) the update number.
		assertTrue (PlatformInfo.isJvm ("1.3") && PlatformInfo.isJvm13 (1) && PlatformInfo.isJvm131 (7));
		assertFalse (PlatformInfo.isJvm131 (8) || PlatformInfo.isJvm13 (0) || PlatformInfo.isJvmPlus ("1.4"));
		assertTrue (PlatformInfo.isJvmPlus ("1.2"));
		System.setProperty ("java.version", "1.5.0_06");
		assertTrue (PlatformInfo.isJvm15 () && PlatformInfo.isJvm15Plus ());
		assertFalse (PlatformInfo.isJvm131 (0) || PlatformInfo.isJvm14 ());
		System.setProperty ("java.version", "17.0.2");
		// Versions without the leading "1." still count as newer than 1.5, and "17" matches as a
		// version of its own.
		assertTrue (PlatformInfo.isJvmPlus ("1.5") && PlatformInfo.isJvm ("17"));
		assertFalse (PlatformInfo.isJvm12 ());
		System.setProperty ("java.version", "17");
		assertTrue (PlatformInfo.isJvm15Plus () && PlatformInfo.isJvmPlus ("17"));
		System.setProperty ("java.version", "21.0.1");
		assertTrue (PlatformInfo.isJvmPlus ("17"));
	} //end public void jvmVersion ()

	@Test
	public void jvmVendor () {
		System.setProperty ("java.vendor", "Microsoft Corp.");
		// Vendor matching ignores case: "MICROSOFT" and "sun" both match.
		assertTrue (PlatformInfo.isJvmVendor ("MICROSOFT"));
		assertFalse (PlatformInfo.isJvmSun ());
		System.setProperty ("java.vendor", "Sun Microsystems Inc.");
		assertTrue (PlatformInfo.isJvmSun () && PlatformInfo.isJvmVendor ("sun"));
		System.setProperty ("java.vendor", "");
		// An empty vendor gives false even when the query is empty.
		assertFalse (PlatformInfo.isJvmVendor (""));
	} //end public void jvmVendor ()

	@Test
	public void operatingSystem () {
		String[] names = { "Linux", "SunOS", "Windows XP", "Windows 98", "Mac OS X", "Mac OS" };
		// Each code is the letters of the checks that answered true, in the order below: "Windows
		// XP" gives W and N for an NT-style Windows, and "Mac OS" gives M without X.
		String[] expected = { "L", "S", "WN", "W9", "MX", "M" };
		for (int i = 0; i < names.length; i++) {
			System.setProperty ("os.name", names[i]);
			String answer = (PlatformInfo.isLinux () ? "L" : "") + (PlatformInfo.isSolaris () ? "S" : "")
				+ (PlatformInfo.isWin () ? "W" : "") + (PlatformInfo.isWinntArch () ? "N" : "")
				+ (PlatformInfo.isWin9x () ? "9" : "") + (PlatformInfo.isMac () ? "M" : "")
				+ (PlatformInfo.isMacOSX () ? "X" : "");
			// The OS name is the assertion message, so a failure says which name broke.
			assertEquals (names[i], expected[i], answer);
		} //end for
	} //end public void operatingSystem ()
} //end public class PlatformInfoTest

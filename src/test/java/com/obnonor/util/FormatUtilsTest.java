/*
 * Checks FormatUtils through its results: string arguments parsed to match the number and date
 * formats of a MessageFormat, arrays and collections reduced to what each slot needs, the exact
 * messages of the errors it throws, and an unparseable value left as it is. Each test builds its
 * own MessageFormat, so the tests share no state.
 */
package com.obnonor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import org.junit.Test;

public class FormatUtilsTest {
	private static final String PATTERN = "{0,number,#.#} on {1,date,yyyy-MM-dd}: {2}";

	@Test
	public void convertToFormat () {
		// Locale.US fixes "." as the decimal separator, so "3.14" parses as a number and prints
		// back with "." on any machine.
		MessageFormat format = new MessageFormat (PATTERN, Locale.US);
		Object[] args = FormatUtils.convertToFormat (format, new Object[] { "3.14", "2026-12-17", new String[] { "first", "second" } });
		// "3.14" under #.# prints as "3.1", and the String[] in plain slot {2} gives only its
		// first element, "first".
		assertEquals ("3.1 on 2026-12-17: first", format.format (args));
		// A primitive array gives its elements boxed; a Number in a number slot stays as it is.
		assertArrayEquals (new Object[] { 4, 5 }, FormatUtils.convertToFormat (new MessageFormat ("{0} {1,number}"), new int[] { 4, 5 }));
	}

	@Test
	public void convertToFormatAgressively () {
		MessageFormat format = new MessageFormat (PATTERN, Locale.US);
		Vector args = new Vector ();
		args.addElement ("2.5");
		// A Long in a date slot is taken as milliseconds, so 0 becomes new Date (0).
		args.addElement (Long.valueOf (0));
		args.addElement ("x");
		// A Vector is passed here, so this method also takes a Collection of arguments.
		Object[] converted = FormatUtils.convertToFormatAgressively (format, args);
		assertArrayEquals (new Object[] { Double.valueOf (2.5), new Date (0), "x" }, converted);

		// By argument index, not by the pattern's order of formats.
		converted = FormatUtils.convertToFormatAgressively (new MessageFormat ("{1} {0,number}", Locale.US), new String[] { "7", "a" });
		// Slot 0 is the number slot even though it comes second in the pattern; "7" parses to the
		// integral Long 7 rather than a Double.
		assertArrayEquals (new Object[] { Long.valueOf (7), "a" }, converted);
	} //end public void convertToFormatAgressively ()

	@Test
	public void nullFormatOrArgumentsThrow () {
		try {
			FormatUtils.convertToFormat (null, "x");
			fail ();
		} catch (IllegalArgumentException ex) {
			// The exact texts are asserted, so changing a message breaks these tests.
			assertEquals ("Null message format passed to convertToFormat", ex.getMessage ());
		}
		try {
			FormatUtils.convertToFormatAgressively (new MessageFormat ("{0}"), null);
			fail ();
		} catch (IllegalArgumentException ex) {
			assertEquals ("Null arguments passed to convertToFormatAgressively", ex.getMessage ());
		}
	} //end public void nullFormatOrArgumentsThrow ()

	@Test
	public void unknownFormatTypeThrows () {
		MessageFormat format = new MessageFormat ("{0}");
		// A nested MessageFormat is a format type that convertToFormat cannot handle.
		format.setFormatByArgumentIndex (0, new MessageFormat ("<{0}>"));
		try {
			FormatUtils.convertToFormat (format, "1");
			fail ();
		} catch (RuntimeException ex) {
			assertEquals ("Unknown format type java.text.MessageFormat in the message format", ex.getMessage ());
		}
	} //end public void unknownFormatTypeThrows ()

	@Test
	public void unparseableNumberStaysInPlace () {
		String arg = "not a number";
		// assertSame checks that the very same String object is kept when it fails to parse, not
		// just an equal copy.
		assertSame (arg, FormatUtils.convertToFormat (new MessageFormat ("{0,number}", Locale.US), arg)[0]);
	}
} //end public class FormatUtilsTest

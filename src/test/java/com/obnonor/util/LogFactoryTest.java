/*
 * Tests the named logs that LogFactory hands out: logs are cached by name, consumers reach every
 * log, levels filter messages, and FormatUtils sends its debug output through them. The provider
 * is one static object shared by every test in the run, so each test removes the consumers it adds
 * and puts changed levels back to 2, or later tests would see extra messages.
 */
package com.obnonor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.MessageFormat;
import java.util.Vector;
import org.junit.Test;

public class LogFactoryTest {
	/** Keeps "logName:level:message" for each message it receives. */
	private static class Recorder implements LogConsumer {
		Vector messages = new Vector ();

		public void log (String logName, short level, String message, Throwable throwable) {
			messages.addElement (logName + ":" + level + ":" + message);
		}
	} //end private static class Recorder

	@Test
	public void logsAreCachedAndFanOutToConsumers () {
		LogProvider provider = LogFactory.getLogProvider ();
		Recorder before = new Recorder ();
		Recorder after = new Recorder ();
		// Added before the log exists, so it must reach the log when the log is made; the consumer
		// added below must reach a log that already exists.
		provider.addLogConsumer (before);
		Log log = LogFactory.getLog ("test.fanOut");
		assertSame (log, provider.getLog ("test.fanOut"));
		provider.addLogConsumer (after);

		// Debug is level 1, below the default 2, so it is dropped; exception logs at 3 and passes.
		log.debug ("dropped");
		log.exception (new IllegalStateException ("seen"));
		// The message is String.valueOf of the Throwable: its class name, ": " and its text.
		assertEquals ("[test.fanOut:3:java.lang.IllegalStateException: seen]", before.messages.toString ());
		assertEquals (before.messages, after.messages);

		provider.removeLogConsumer (before);
		// Level 2 equals the log's level and is not below it, so it passes, but only to after.
		log.log ((short) 2, new IllegalStateException ("again"));
		assertEquals (1, before.messages.size ());
		assertEquals (2, after.messages.size ());
		provider.removeLogConsumer (after);
	} //end public void logsAreCachedAndFanOutToConsumers ()

	@Test
	public void newLogsTakeTheDefaultLevel () {
		LogProvider provider = LogFactory.getLogProvider ();
		// The default applies only to logs made later, so debugLog keeps level 1 after the default
		// goes back to 2.
		provider.setDefaultLogLevel ((short) 1);
		Log debugLog = provider.getLog ("test.debug");
		provider.setDefaultLogLevel ((short) 2);
		assertTrue (debugLog.isDebug ());
		assertFalse (provider.getLog ("test.default").isDebug ());
	} //end public void newLogsTakeTheDefaultLevel ()

	@Test
	public void formatUtilsDebugReachesConsumer () {
		Recorder recorder = new Recorder ();
		LogFactory.getLogProvider ().addLogConsumer (recorder);
		Log log = LogFactory.getLog ("FormatUtils");
		// Level 1 lets debug messages through; the finally block restores level 2 because this log
		// is shared with all other FormatUtils use.
		log.setLevel ((short) 1);
		try {
			FormatUtils.convertToFormat (new MessageFormat ("{0,number}"), "abc");
		} finally {
			log.setLevel ((short) 2);
			LogFactory.getLogProvider ().removeLogConsumer (recorder);
		}
		// One parse of "abc" gives two debug messages: the TypeConversionException first, then a
		// summary line.
		assertEquals (2, recorder.messages.size ());
		assertEquals ("FormatUtils:1:com.obnonor.util.TypeConversionException: \"abc\" cannot be parsed as java.lang.Number",
			recorder.messages.elementAt (0));
		assertTrue ( ( (String) recorder.messages.elementAt (1)).startsWith ("FormatUtils:1:1 formats "));
	} //end public void formatUtilsDebugReachesConsumer ()
} //end public class LogFactoryTest

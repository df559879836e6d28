package com.obnonor.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A named log. A message at or above the log's level goes to each of its consumers; one below it
 * is dropped. Levels are shorts, higher is more severe: 1 is debug, 2 the default of new logs.
 */
public class Log {
	static final short DEBUG_LEVEL = 1;
	private static final short EXCEPTION_LEVEL = 3;

	private String _name;
	private short _level;
	private Vector _logConsumers;

	/**
	 * Makes a log at the default level 2 with no consumers.
	 * @param name String - The name of the log.
	 */
	public Log (String name) {
		_name = name;
		_level = 2;
		_logConsumers = new Vector ();
	} //end public Log (String)

	/**
	 * Sets the lowest level that this log passes on.
	 * @param level short - The level.
	 */
	public void setLevel (short level) {
		_level = level;
	}

	/**
	 * Adds a consumer, once.
	 * @param consumer LogConsumer - The consumer to add.
	 */
	public void addLogConsumer (LogConsumer consumer) {
		if (!_logConsumers.contains (consumer)) {
			_logConsumers.addElement (consumer);
		}
	} //end public void addLogConsumer (LogConsumer)

	/**
	 * Removes a consumer.
	 * @param consumer LogConsumer - The consumer to remove.
	 */
	public void removeLogConsumer (LogConsumer consumer) {
		_logConsumers.removeElement (consumer);
	}

	/**
	 * Returns whether this log passes debug messages on.
	 * @return Boolean - Debug messages reach the consumers.
	 */
	public boolean isDebug () {
		return _level <= DEBUG_LEVEL;
	}

	/**
	 * Logs a message at the debug level.
	 * @param message String - The message text.
	 */
	public void debug (String message) {
		log (DEBUG_LEVEL, message, null);
	}

	/**
	 * Logs a Throwable at a level above the default, so that it is seen without debug.
	 * @param ex Throwable - The Throwable to log.
	 */
	public void exception (Throwable ex) {
		log (EXCEPTION_LEVEL, ex);
	}

	/**
	 * Logs a Throwable at the given level.
	 * @param level short - The level of the message.
	 * @param ex Throwable - The Throwable to log.
	 */
	public void log (short level, Throwable ex) {
		log (level, String.valueOf (ex), ex);
	}

	private void log (short level, String message, Throwable ex) {
		if (level < _level)
			return;
		Enumeration consumers = _logConsumers.elements ();
		while (consumers.hasMoreElements ()) {
			( (LogConsumer) consumers.nextElement ()).log (_name, level, message, ex);
		}
	} //end private void log (short, String, Throwable)
} //end public class Log

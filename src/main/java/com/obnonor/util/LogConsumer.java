package com.obnonor.util;

/**
 * Receives the messages of the logs that it is added to.
 */
public interface LogConsumer {
	/**
	 * Takes one message of a log.
	 * @param logName String - The name of the log.
	 * @param level short - The level of the message: 1 is debug, higher is more severe.
	 * @param message String - The message text.
	 * @param throwable Throwable - The Throwable logged, or null when there is none.
	 */
	public void log (String logName, short level, String message, Throwable throwable);
} //end public interface LogConsumer

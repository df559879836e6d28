package com.obnonor.util;

import java.util.Enumeration;

/**
 * Hands out one Log per name and passes log consumers on to every log it has handed out.
 */
public interface LogProvider {
	/**
	 * Returns the log of the given name, making it on first use.
	 * @param logName String - The name of the log.
	 * @return Log - The one log of that name.
	 */
	public Log getLog (String logName);

	/**
	 * Sets the level that logs made from now on start at.
	 * @param level short - The level of new logs.
	 */
	public void setDefaultLogLevel (short level);

	/**
	 * Returns the logs made so far.
	 * @return Enumeration - The Log objects of this provider.
	 */
	public Enumeration getLogs ();

	/**
	 * Adds a consumer to every log, those made already and those made later.
	 * @param consumer LogConsumer - The consumer to add.
	 */
	public void addLogConsumer (LogConsumer consumer);

	/**
	 * Removes a consumer from every log.
	 * @param consumer LogConsumer - The consumer to remove.
	 */
	public void removeLogConsumer (LogConsumer consumer);
} //end public interface LogProvider

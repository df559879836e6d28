package com.obnonor.util;

/**
 * Hands out the library's logs from its own provider, an AbstractLogProvider that makes plain Log
 * objects.
 */
public class LogFactory {
	private static final LogProvider _logProvider = new AbstractLogProvider () {
		protected Log createLog (String name) {
			return new Log (name);
		}
	};

	/**
	 * Returns the one log of the given name.
	 * @param name String - The name of the log.
	 * @return Log - The log of that name.
	 */
	public static Log getLog (String name) {
		return _logProvider.getLog (name);
	}

	/**
	 * Returns the library's provider, to add consumers to every log or set the default level.
	 * @return LogProvider - The provider behind getLog.
	 */
	public static LogProvider getLogProvider () {
		return _logProvider;
	}
} //end public class LogFactory

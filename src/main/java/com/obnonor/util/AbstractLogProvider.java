package com.obnonor.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Caches one Log per name. Consumers added to the provider go to every log already created and to
 * every log created later.
 */
public abstract class AbstractLogProvider implements LogProvider {
	private Vector _logConsumers;
	private Hashtable _namesToLogs;
	private short _defaultLogLevel;

	public AbstractLogProvider() {
		_logConsumers = new Vector();
		_namesToLogs = new Hashtable();
		_defaultLogLevel = 2;
	} //end public AbstractLogProvider ()
	
	protected abstract Log createLog (String name);

	public Log getLog (String logName) {
		synchronized (this) {
			Log log = (Log) _namesToLogs.get (logName);
			if (log == null) {
				log = createLog (logName);
				// New logs start at the current default level (2 unless changed). Changing the
				// default later leaves logs already cached at their old level.
				log.setLevel (_defaultLogLevel);
				_namesToLogs.put (logName, log);

				//Add all of the consumers
				for (int i = 0; i < _logConsumers.size(); i++) {
					log.addLogConsumer ( (LogConsumer) _logConsumers.elementAt (i));
				}
			}

			return log;
		} //end synchronized
	} //end public Log getLog (String)

	public void setDefaultLogLevel (short level) {
		_defaultLogLevel = level;
	}

	public Enumeration getLogs() {
		synchronized (this) {
			return _namesToLogs.elements();
		} //end synchronized
	} //end public Enumeration getLogs ()

	public void addLogConsumer (LogConsumer consumer) {
		synchronized (this) {
			//Add the consumer to this provider for added logs
			if (!_logConsumers.contains (consumer)) {
				_logConsumers.addElement (consumer);
			}

			//Add the consumer to all of the existing logs
			Enumeration logs = getLogs();
			while (logs.hasMoreElements()) {
				( (Log) logs.nextElement()).addLogConsumer (consumer);
			}
		} //end synchronized
	} //end public void addLogConsumer (LogConsumer)

	public void removeLogConsumer (LogConsumer consumer) {
		synchronized (this) {
			_logConsumers.removeElement (consumer);

			Enumeration logs = getLogs();
			while (logs.hasMoreElements()) {
				( (Log) logs.nextElement()).removeLogConsumer (consumer);
			}
		} //end synchronized
	} //end public void removeLogConsumer (LogConsumer)
} //end public abstract class AbstractLogProvider

package com.obnonor.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Looks up message patterns in the ResourceBundle named after a class and formats them.
 */
public class ResourceDictionary {
	/**
	 * Returns the message of the given id with one argument.
	 * @param msgId String - The key of the message.
	 * @param cls Class - The class whose bundle holds the message.
	 * @param arg String - The argument {0} of the message.
	 * @return String - The formatted message.
	 */
	public static String getMessage (String msgId, Class cls, String arg) {
		return getMessage (msgId, cls, new String[] { arg });
	}

	/**
	 * Returns the message of the given id with its arguments.
	 * @param msgId String - The key of the message.
	 * @param cls Class - The class whose bundle holds the message.
	 * @param args String[] - The arguments {0}, {1}, ... of the message.
	 * @return String - The formatted message.
	 */
	public static String getMessage (String msgId, Class cls, String[] args) {
		String pattern = ResourceBundle.getBundle (cls.getName ()).getString (msgId);
		return MessageFormat.format (pattern, (Object[]) args);
	} //end public static String getMessage (String, Class, String[])
} //end public class ResourceDictionary

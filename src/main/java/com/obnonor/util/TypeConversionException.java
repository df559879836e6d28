package com.obnonor.util;

/**
 * Thrown when TypeUtils cannot convert a value to the type asked for.
 */
public class TypeConversionException extends Exception {
	/**
	 * Makes the exception with its message.
	 * @param message String - What could not be converted.
	 */
	public TypeConversionException (String message) {
		super (message);
	}
} //end public class TypeConversionException

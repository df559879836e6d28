package com.obnonor.util;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;

/**
 * Converts values to the types that FormatUtils hands to a MessageFormat.
 */
public class TypeUtils {
	private static final String CANNOT_CONVERT_MSGID = "cannotConvert";
	private static final String CANNOT_PARSE_MSGID = "cannotParse";

	/**
	 * Converts a value to the given type. A value already of the type comes back as it is. For
	 * Object[], an array of primitives gives its elements boxed, a Collection its elements and any
	 * other object a one-element array.
	 * @param value Object - The value to convert.
	 * @param type Class - The type wanted.
	 * @return Object - The value as that type.
	 * @throws TypeConversionException - The value cannot be made that type.
	 */
	public static Object convert (Object value, Class type) throws TypeConversionException {
		if (type.isInstance (value))
			return value;
		if (type == Object[].class) {
			if (value instanceof Collection)
				return ( (Collection) value).toArray ();
			if (value != null && value.getClass ().isArray ()) {
				Object[] objs = new Object[Array.getLength (value)];
				for (int i = 0; i < objs.length; i++) {
					objs[i] = Array.get (value, i);
				}
				return objs;
			} //end if
			return new Object[] { value };
		} //end if
		throw new TypeConversionException (ResourceDictionary.getMessage (CANNOT_CONVERT_MSGID,
			TypeUtils.class, new String[] { String.valueOf (value), type.getName () }));
	} //end public static Object convert (Object, Class)

	/**
	 * Converts a value to a number. A value already of the type comes back as it is; otherwise its
	 * string form is parsed with the given format.
	 * @param value Object - The value to convert.
	 * @param type Class - The number type that needs no parsing.
	 * @param format NumberFormat - The format to parse with.
	 * @return Object - The number.
	 * @throws TypeConversionException - The string form does not parse.
	 */
	public static Object convertToNumber (Object value, Class type, NumberFormat format) throws TypeConversionException {
		if (type.isInstance (value))
			return value;
		try {
			return format.parse (String.valueOf (value));
		} catch (ParseException ex) {
			throw new TypeConversionException (ResourceDictionary.getMessage (CANNOT_PARSE_MSGID,
				TypeUtils.class, new String[] { String.valueOf (value), type.getName () }));
		} //end try-catch
	} //end public static Object convertToNumber (Object, Class, NumberFormat)

	/**
	 * Converts a value to a Date. A Date comes back as it is, a Number is taken as milliseconds,
	 * and anything else is parsed from its string form with the given format.
	 * @param value Object - The value to convert.
	 * @param format DateFormat - The format to parse with.
	 * @return Object - The Date.
	 * @throws TypeConversionException - The string form does not parse.
	 */
	public static Object convertToDate (Object value, DateFormat format) throws TypeConversionException {
		if (value instanceof Date)
			return value;
		if (value instanceof Number)
			return new Date ( ( (Number) value).longValue ());
		try {
			return format.parse (String.valueOf (value));
		} catch (ParseException ex) {
			throw new TypeConversionException (ResourceDictionary.getMessage (CANNOT_PARSE_MSGID,
				TypeUtils.class, new String[] { String.valueOf (value), Date.class.getName () }));
		} //end try-catch
	} //end public static Object convertToDate (Object, DateFormat)

	/**
	 * Returns the first element of an array or a Collection, null when it is empty, and any other
	 * value as it is.
	 * @param value Object - The value to convert.
	 * @return Object - The single object.
	 */
	public static Object convertToSingleObject (Object value) {
		if (value instanceof Collection) {
			Collection collection = (Collection) value;
			return collection.isEmpty () ? null : collection.iterator ().next ();
		} //end if
		if (value != null && value.getClass ().isArray ())
			return Array.getLength (value) == 0 ? null : Array.get (value, 0);
		return value;
	} //end public static Object convertToSingleObject (Object)
} //end public class TypeUtils

package com.obnonor.util;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;

/**
 * Converts argument objects to what each sub-format of a MessageFormat expects: a Number for
 * NumberFormat slots, a date for DateFormat slots, and a single object for plain slots.
 */
public class FormatUtils {
	private static final short NUM_FORMAT_TYPE = 0;
	private static final short DATE_FORMAT_TYPE = 1;
	private static final short STRING_FORMAT_TYPE = 2;

	private static final String FORMATS_AND_ARGS_MSGID = "formatsAndArgs";
	private static final String UNKNOWN_MESSAGE_FORMAT_TYPE_MSGID = "unknownMessageFormatType";
	private static final String NULL_FORMAT_ARGS_MSGID = "nullFormatArgs";
	private static final String NULL_MESSAGE_FORMAT_MSGID = "nullMessageFormat";

	/**
	 * This function converts from the Object givin by the specified arguments to the specified
	 * array of formats, using the message format to acheive this.
	 *
	 * @param format MessageFormat use to convert from the arguments to the arguments
	 * @param arguments Object to be converted
	 * @return Object[] the specified arguments converted into the given format
	 */
	public static Object[] convertToFormat (
		MessageFormat format,
		final Object arguments) {
		if (format == null) {
			throw new IllegalArgumentException (ResourceDictionary.getMessage (
				NULL_MESSAGE_FORMAT_MSGID,
				FormatUtils.class,
				"convertToFormat"));
		}
		
		if (arguments == null) {
			throw new IllegalArgumentException (ResourceDictionary.getMessage (
				NULL_FORMAT_ARGS_MSGID,
				FormatUtils.class,
				"convertToFormat"));
		}

		Object[] objs = null;
		try {
			// Whatever is passed is first coerced to Object[]. If any conversion fails, the
			// failure is logged and null is returned instead of throwing.
			objs = (Object[])TypeUtils.convert (arguments, Object[].class);
			Format[] formats = getFormatsByIndex (format);
			// Arguments are converted only when formats indexed by argument are available.
			// Otherwise they pass through unconverted, and getFormats() is read just for the debug
			// message.
			if (formats != null) {
				objs = convertFormatArguments (objs, formats);
			} //end if
			else {
				objs = (Object[])TypeUtils.convert (objs, Object[].class);
				formats = format.getFormats();
			} //end else

			if (getLog().isDebug())
				getLog().debug (ResourceDictionary.getMessage (FORMATS_AND_ARGS_MSGID,
					FormatUtils.class,
					new String[] { String.valueOf (formats.length),
					formats.toString(), String.valueOf (objs.length),
					objs.toString() }));
		} catch (TypeConversionException ex) {
			getLog().exception (ex);
		}
		return objs;
	} //end public static Object[] convertToFormat (MessageFormat, Object)

	/**
	 * Converts even when only getFormats() is available, whose order follows the pattern, not the
	 * argument index. For "{1} {0,number}" that gives [null, NumberFormat], while by argument
	 * index it is [NumberFormat, null].
	 */
	public static Object[] convertToFormatAgressively (
		MessageFormat format,
		final Object arguments) {
		if (format == null) {
			throw new IllegalArgumentException (ResourceDictionary.getMessage (
				NULL_MESSAGE_FORMAT_MSGID,
				FormatUtils.class,
				"convertToFormatAgressively"));
		}
		
		if (arguments == null) {
			throw new IllegalArgumentException (ResourceDictionary.getMessage (
				NULL_FORMAT_ARGS_MSGID,
				FormatUtils.class,
				"convertToFormatAgressively"));
		}

		Object[] objs = null;
		try {
			objs = (Object[])TypeUtils.convert (arguments, Object[].class);
			Format[] formats = getFormatsByIndex (format);
			if (formats == null) {
				formats = format.getFormats();
			} //end if

			objs = convertFormatArguments (objs, formats);
			if (getLog().isDebug()) {
				getLog().debug (ResourceDictionary.getMessage (FORMATS_AND_ARGS_MSGID,
					FormatUtils.class,
					new String[] { String.valueOf (formats.length),
					formats.toString(), String.valueOf (objs.length),
					objs.toString() }));
			} //end if
		} catch (TypeConversionException ex) {
			getLog().exception (ex);
		} //end try-catch
		return objs;
	} //end public static Object[] convertToFormatAgressively (MessageFormat, Object)

	private static Object[] convertFormatArguments (final Object[] args, final Format[] formats) {
		// The result has the arguments' length, but slots at or beyond formats.length are never
		// copied and stay null.
		Object[] objs = new Object[args.length];
		for (int i=0; i<formats.length && i<args.length;i++) {
			try {
				// The original argument stays in place if conversion returns null or throws
				// TypeConversionException.
				objs[i] = args[i];
				Object converted = convertFormatArgument (formats[i], args[i]);
				if (converted != null)
					objs[i] = converted;
			} catch (TypeConversionException ex) {
				if (getLog().isDebug())
					getLog().log (Log.DEBUG_LEVEL, ex);
			} //end try-catch
		} //end for
		return objs;
	} //end private static Object[] convertFormatArguments (Object[], final Format[])

	// Uses reflection since getFormatsByArgumentIndex is not available on every JVM
	private static Format[] getFormatsByIndex (MessageFormat format) {
		try {
			// Any failure here, including the method not existing, yields null so that callers
			// fall back to getFormats().
			Method method = format.getClass().getMethod ("getFormatsByArgumentIndex", null);
			return (Format[])method.invoke (format, null);
		} catch (Exception ex) {
			if (getLog().isDebug())
				getLog().log (Log.DEBUG_LEVEL, ex);
		}
		return null;
	}

	private static Log getLog() {
		return LogFactory.getLog ("FormatUtils");
	}

	private static Object convertFormatArgument (final Format format, Object arg) throws TypeConversionException {
		switch (getFormatType (format)) {
			case NUM_FORMAT_TYPE:
				return TypeUtils.convertToNumber (arg, Number.class, (NumberFormat)format);
			case DATE_FORMAT_TYPE:
				return TypeUtils.convertToDate (arg, (DateFormat)format);
			default:
				return TypeUtils.convertToSingleObject (arg);
		} //end switch
	} //end private static Object convertFormatArgument (final Format, Object)

	/**
	 * A null format, from a plain {n} placeholder, is handled as a string. Any other Format type
	 * throws UnknownFormatTypeException, a RuntimeException that the TypeConversionException
	 * catches do not stop.
	 */
	private static short getFormatType (final Format format) {
		if (format == null)
			return STRING_FORMAT_TYPE;
		else if (format instanceof DateFormat)
			return DATE_FORMAT_TYPE;
		else if (format instanceof NumberFormat)
			return NUM_FORMAT_TYPE;
		else
			throw new UnknownFormatTypeException (format);
	} //end private static short getFormatType (final Format)

	private static final class UnknownFormatTypeException extends RuntimeException {
		public UnknownFormatTypeException (Format format) {
			super (ResourceDictionary.getMessage (UNKNOWN_MESSAGE_FORMAT_TYPE_MSGID,
				FormatUtils.class,
				format.getClass().getName()));
		}
	} //end private static final class UnknownFormatTypeException
} //end public class FormatUtils

import com.obnonor.util.FormatUtils;
import com.obnonor.util.Log;
import com.obnonor.util.LogConsumer;
import com.obnonor.util.LogFactory;
import com.obnonor.util.PlatformInfo;
import java.text.MessageFormat;

/**
 * What a caller of com.obnonor.util writes: platform questions, argument conversion for a
 * MessageFormat, and a log consumer of its own.
 */
public class Example {
	public static void main (String[] args) {
		System.out.println ("java.version " + System.getProperty ("java.version") + ": 1.5 or later? " + PlatformInfo.isJvm15Plus ());
		System.out.println ("Sun-style JVM? " + PlatformInfo.isJvmSun ());
		System.out.println ("os.name " + System.getProperty ("os.name") + ": Linux? " + PlatformInfo.isLinux ()
			+ ", Windows? " + PlatformInfo.isWin () + ", Mac? " + PlatformInfo.isMac ());

		LogFactory.getLogProvider ().addLogConsumer (new LogConsumer () {
			public void log (String logName, short level, String message, Throwable throwable) {
				System.out.println ("  [" + logName + " level " + level + "] " + message);
			}
		});
		Log log = LogFactory.getLog ("FormatUtils");
		log.setLevel ((short) 1);

		MessageFormat format = new MessageFormat ("{0,number,#.##} items on {1,date,yyyy-MM-dd}: {2}");
		Object[] converted = FormatUtils.convertToFormat (format, new Object[] { "12.345", "2026-12-17", new String[] { "first", "second" } });
		System.out.println (MessageFormat.format (format.toPattern (), converted));

		try {
			FormatUtils.convertToFormat (null, "x");
		} catch (IllegalArgumentException ex) {
			System.out.println ("null format: " + ex.getMessage ());
		} //end try-catch
	} //end public static void main (String[])
} //end public class Example

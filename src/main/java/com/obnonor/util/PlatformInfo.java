package com.obnonor.util;

/**
 * Answers JVM and OS questions from system properties. Only the 1.1 check and the Netscape check
 * are cached; every other call reads the properties again.
 */
public class PlatformInfo {

	private static final int NOT_SET = -1;
	private static final String JAVA_VERSION_PROPERTY = "java.version";
	/**
	 * Tri-state cache: NOT_SET until first asked, then 1 for true or 0 for false. Unsynchronized,
	 * so a race only repeats the property lookup.
	 */
	private static int s_isJvm11 = NOT_SET;
	private static int s_isNSJvm = NOT_SET;

	/**
	 * Returns whether this is a Microsoft 1.1 JVM.
	 * @return Boolean - This is a Microsoft 1.1 JVM.
	 */
	public static boolean isJvm11MS() {
		return isJvm11() && isMSJvm();
	}

	/**
	 * Returns whether this is a Netscape 1.1 JVM.
	 * @return Boolean - This is a Netscape 1.1 JVM.
	 */
	public static boolean isJvm11NS() {
		return isJvm11() && isNSJvm();
	}

	/**
	 * Returns whether this is neither a Netscape nor a Microsoft JVM.
	 * @return Boolean - This is a Sun JVM.
	 */
	public static boolean isJvmSun() {
		return !isNSJvm() && !isMSJvm();
	}

	/**
	 * Case-insensitive prefix match on java.vendor. A missing or empty property gives false, and
	 * vendorName must not be null.
	 */
	public static boolean isJvmVendor(String vendorName) {
		String javaVendor = System.getProperty( "java.vendor" );
		if ( (javaVendor != null) && (javaVendor.length() > 0) ) {
			String lwrJavaVendor = javaVendor.toLowerCase();
			String lwrVendorName = vendorName.toLowerCase();
			if ( lwrJavaVendor.startsWith(lwrVendorName) )
				return true;
		}
		return false;
	}

	/**
	 * Returns whether this is a 1.1 JVM that is neither from Microsoft nor from Netscape.
	 * @return Boolean - This is another vendor's 1.1 JVM.
	 */
	public static boolean isJvm11Others() {
		// Equivalent to a 1.1 JVM whose vendor is neither Microsoft nor Netscape.
		return isJvm11() && !isJvm11MS() && !isJvm11NS();
	}

	/**
	 * Plain prefix test on java.version, so "1.4" matches "1.4.2_05". A missing or empty property
	 * gives false.
	 */
	public static boolean isJvm(String version) {
		String javaVersion = System.getProperty(JAVA_VERSION_PROPERTY);
		if ( (javaVersion != null) && (javaVersion.length() > 0) ) {
			if ( javaVersion.startsWith(version) )
				return true;
		}
		return false;
	}

	/**
	 * Returns whether this is a 1.1 JVM.
	 * @return Boolean - This is 1.1 JVM.
	 */

	public static boolean isJvm11() {
		if ( s_isJvm11 != NOT_SET ) {
			return s_isJvm11 == 1;
		}
		boolean isJvm11 = isJvm("1.1");
		s_isJvm11 = ( isJvm11 ? 1 : 0 );
		return isJvm11;
	}

	/**
	 * Returns whether this is a 1.2 JVM.
	 * @return Boolean - This is 1.2 JVM.
	 */
	public static boolean isJvm12() {
		return isJvm("1.2");
	}

	public static boolean isJvm12Plus() {
		return isJvmPlus("1.2");
	}

	public static boolean isJvm15Plus() {
		return isJvmPlus("1.5");
	}

	public static boolean isJvmPlus(String version) {
		try {
			String javaVersion = System.getProperty(JAVA_VERSION_PROPERTY);
			// For "1.5.0_06" the leading "1" makes the first three characters "1.5" the version,
			// 1.5. For "9.0.1", "17" or "21.0.1" only the leading number is used. A null property or
			// a parse failure prints the trace and returns false.
			String guessSpecVersion = javaVersion.split("[^0-9]")[0];
			int intSpec = Integer.parseInt(guessSpecVersion);
			if ( intSpec == 1 ) {
				guessSpecVersion = javaVersion.substring(0,3);
			}
			return ( new Float(guessSpecVersion).floatValue() >= (new Float(version)).floatValue() );
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isJvm13() {
		return isJvm("1.3");
	}

	/**
	 * Returns whether this is a 1.3.1_xx JVM whose two-digit update number xx is sub_num or higher.
	 * For example to determine if running guaranteed at least _07:
	 * <code>PlatformInfo.isJvm131(7);</code>
	 * @param sub_num int - What is the minimum subversion number is to be checked.
	 * @return Boolean - This is 1.3.1 JVM.1_sub_num or higher
	 */
	public static boolean isJvm131(int sub_num) {
		String javaVersion = System.getProperty(JAVA_VERSION_PROPERTY);
		if ( (javaVersion != null) && (javaVersion.length() > 0) ) {
			if ( javaVersion.startsWith("1.3.1_") == false )
				return false;
			try {
				// The two characters after "1.3.1_" are the update number, so "1.3.1_07" gives 7.
				// A shorter suffix throws and returns false.
				String subVersion = javaVersion.substring("1.3.1_".length(),"1.3.1_".length()+2);
				if ( Integer.parseInt(subVersion) < sub_num )
					return false;
			} catch (Throwable ex) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns whether this is a 1.3 JVM.
	 * @param minor int - The minor version of the 1.3 to test for.
	 * @return Boolean - This is 1.3 JVM.
	 */
	public static boolean isJvm13(int minor) {
		String javaVersion = System.getProperty(JAVA_VERSION_PROPERTY);
		if ( (javaVersion != null) && (javaVersion.length() > 0) ) {
			// Prefix match: minor 1 accepts "1.3.1" as well as "1.3.1_07".
			if ( javaVersion.startsWith("1.3." + minor) )
				return true;
		}
		return false;
	}

	/**
	 * Returns whether this is a 1.4 JVM.
	 * @return Boolean - This is 1.4 JVM.
	 */
	public static boolean isJvm14() {
		return isJvm("1.4");
	}

	/**
	 * Returns whether this is a 1.5 JVM.
	 * @return Boolean - This is 1.5 JVM.
	 */
	public static boolean isJvm15() {
		return isJvm("1.5");
	}

	/**
	 * Returns whether this is a given operating system.
	 * @param String osname - This is the OS name to check for.
	 * @return Boolean - This is a given OS.
	 */
	public static boolean isOs(String osname) {
		String osName = System.getProperty("os.name");
		if ( (osName != null) && (osName.length() > 0) ) {
			String lwrOsName = osName.toLowerCase();
			String lwrInputOsName = osname.toLowerCase();
			return lwrOsName.startsWith(lwrInputOsName);
		}
		return false;
	}

	/**
	 * Returns whether this is a Windows operating system.
	 * @return Boolean - This is a Windows OS.
	 */
	public static boolean isWin() {
		return isOs("windows");
	}

	/**
	 * Returns whether this is a Windows 9x/ME operating system.
	 * @return Boolean - This is a Windows 9x/ME OS.
	 */
	public static boolean isWin9x() {
		String osName = System.getProperty("os.name");
		if ( (osName != null) && (osName.length() > 0) ) {
			String lwrOsName = osName.toLowerCase();
			return lwrOsName.startsWith("windows 9") || lwrOsName.startsWith("windows m");
		}
		return false;
	}

	/**
	 * Returns whether this is a Windows NTish or 2000 operating system.
	 * @return Boolean - This is a Windows NTish architecture.
	 */
	public static boolean isWinntArch() {
		String osName = System.getProperty("os.name");
		if ( (osName != null) && (osName.length() > 0) ) {
			String lwrOsName = osName.toLowerCase();
			return lwrOsName.startsWith("windows nt") || lwrOsName.startsWith("windows xp") || lwrOsName.startsWith("windows 20");
		}
		return false;
	}

	/**
	 * Returns whether this is a Linux operating system.
	 * @return Boolean - This is a Linux OS.
	 */
	public static boolean isLinux() {
		return isOs("linux");
	}

	/**
	 * Returns whether this is a MacOS operating system.
	 * @return Boolean - This is a MacOS OS.
	 */
	public static boolean isMac() {
		return isOs("mac");
	}

	/**
	 * Returns whether this is a MacOS X operating system.
	 * @return Boolean - This is a MacOS OS X.
	 */
	public static boolean isMacOSX() {
		// isMac is also true here, because "mac os x" starts with "mac".
		return isOs("mac os x");
	}

	/**
	 * Returns whether this is a Solaris (SunOS) operating system.
	 * @return Boolean - This is a Solaris OS.
	 */
	public static boolean isSolaris() {
		return isOs("sunos");
	}

	/**
	 * Returns whether this is a Microsoft JVM.
	 * @return Boolean - This is a Microsoft JVM.
	 */
	protected static boolean isMSJvm() {
		// Unlike isNSJvm, this vendor lookup is not cached.
		return PlatformInfo.isJvmVendor("microsoft");
	}

	/**
	 * Returns whether this is a Netscape JVM.
	 * @return Boolean - This is a Netscape JVM.
	 */
	protected static boolean isNSJvm() {
		if ( s_isNSJvm != NOT_SET ) {
			return s_isNSJvm == 1;
		}
		boolean isNs = isJvmVendor("netscape");
		s_isNSJvm = ( isNs ? 1 : 0 );
		return isNs;
	}
}

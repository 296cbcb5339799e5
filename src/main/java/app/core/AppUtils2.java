package app.core;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Util class containing helper methods.
 *
 */
public final class AppUtils2 {
	@SuppressWarnings("unused")
	private static final Logger LOG = Logger.getLogger(AppUtils2.class.getName());
	private AppUtils2() {

	}

	 /**
	   * Returns the current value of {@link System#nanoTime()}.
	   *
	   * @return nanoTime
	   */
	 static long nanoTime()
	  {
		  return System.nanoTime();
	   }

	/**
	 * Formats a double with four significant digits.
	 *
	 */
	public static String formatSignificant(double value)
	{
		// Locale.ROOT keeps '.' as the decimal mark on every device. Example: 1234.5678 gives
		// "1235" and 0.000012345 gives "1.235e-05".
		return String.format(Locale.ROOT, "%.4g", value);
	}

	
    public static boolean isNullOrEmpty(String value)
    {
       // A whitespace-only string counts as non-empty.
       return value == null || value.isEmpty();
    }
}

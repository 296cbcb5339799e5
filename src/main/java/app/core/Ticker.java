package app.core;

/**
 * A time source; returns a time value representing the number of nanoseconds
 * elapsed since some fixed but arbitrary point in time.
 *
 * <p><b>Warning:</b> this class can only be used to measure elapsed time,
 * not wall time.
 */
public final class Ticker {
	/**
	 * The class is final, so protected only opens this constructor to the package.
	 */
	protected Ticker() {}

  /**
   * Returns the number of nanoseconds elapsed since this ticker's fixed
   * point of reference.
   */
	public static long nanoTime()
    {
        // Only the difference between two readings has meaning.
        return AppUtils2.nanoTime();
    }

	private static final Ticker INSTANCE = new Ticker((byte) 0);

	  /**
	   * Returns the shared ticker instance.
	   */
	  public static Ticker getInstance() {
	    return INSTANCE;
	  }

	private Ticker(byte b) {
		this();
	}
}

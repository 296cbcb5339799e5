package app.core;

/**
 * A time source reading the system's monotonic nanosecond clock.
 */
public final class Jf {
    private static final Jf SYSTEM = new Jf();

    private Jf() {
    }

    /** The system clock. */
    public static Jf ˋ() {
        return SYSTEM;
    }

    /** Current value of the monotonic clock, in nanoseconds. */
    public static long ˎ() {
        return System.nanoTime();
    }
}

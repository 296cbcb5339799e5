package app.core;

/**
 * A time source reading the system's monotonic nanosecond clock.
 */
public final class MonotonicClock {
    private static final MonotonicClock SYSTEM = new MonotonicClock();

    private MonotonicClock() {
    }

    /** The system clock. */
    public static MonotonicClock system() {
        return SYSTEM;
    }

    /** Current value of the monotonic clock, in nanoseconds. */
    public static long nanoTime() {
        return System.nanoTime();
    }
}

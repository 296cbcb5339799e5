/*
 * Holds one static Object that callers can share as a monitor for synchronized blocks.
 */
package app.core;

public final class LockHolder {
    private static final Object LOCK = new Object();
    public static final Object getLock() {
        return LOCK;
    }

}

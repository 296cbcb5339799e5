/*
 * Exposes one shared Companion, built by a byte constructor that only delegates to the private
 * empty one.
 */
package app.core;

public final class CompanionHolder {
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}

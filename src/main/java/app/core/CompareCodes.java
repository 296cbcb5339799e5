/*
 * Static helpers return the int codes 0, 1 and -1 for equal, greater and less; the nested
 * Companion class holds no state.
 */
package app.core;

public final class CompareCodes {
    public static final CompareCodes.Companion Companion = new CompareCodes.Companion((byte) 0);

    public static final int equalCode() {
        return 0;
    }

    public static final int greaterCode() {
        return 1;
    }

    public static final int lessCode() {
        return -1;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored and only reaches the private constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}

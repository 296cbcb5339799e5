/*
 * Holds only a shared Companion instance; the companion has nothing beyond its constructors.
 */
package app.core;

public final class Sentinel2 {
    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}

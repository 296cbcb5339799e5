/*
 * Holds a fixed static tag string, read through getTag(), and a static Holder instance.
 */
package app.core;

public final class ThemeTag {
    public static final Holder INSTANCE = new Holder((byte) 0);
    private static String tag = "blue-bird";

    public static final String getTag() {
        return tag;
    }

    public static final class Holder {
        private Holder() {
        }

        /**
         * The byte argument is ignored; it only delegates to the private constructor.
         */
        public Holder(byte b) {
            this();
        }
    }
}

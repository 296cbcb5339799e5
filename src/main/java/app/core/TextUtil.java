package app.core;

/**
 * Text checks.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static final class Checks {
        private Checks() {
        }

        /** True for null or zero-length text. */
        public static boolean isEmpty(CharSequence text) {
            return text == null || text.length() == 0;
        }
    }
}

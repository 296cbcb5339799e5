/*
 * Exposes two fixed result labels through static getters, with a single shared instance of an
 * empty companion holder.
 */
package app.core;

public final class ResultStrings {
    private static String success;
    private static String failure;
    public static final ResultStrings.Companion INSTANCE;

    public static final String getSuccess() {
        return success;
    }

    public static final String getFailure() {
        return failure;
    }

    static {
        failure = "failure";
        success = "success";
        INSTANCE = new ResultStrings.Companion((byte) 0);
        success = "success";
        failure = "failure";
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(byte marker) {
            this();
        }
    }
}

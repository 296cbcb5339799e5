package app.core;

/**
 * A utility class that defines empty handlers.
 */
public final class EmptyHandlers {

    /**
     * An empty function, takes no params and returns no value.
     */
    public static final void noOpA() {}

    /**
     * An empty function, takes no params and returns no value.
     */
    public static final void noOpB() {}

    /**
     * An empty function, takes no params and returns no value.
     */
    public static final void noOpC() {}

    /**
     * An empty function, takes no params and returns no value.
     */
    public static final void noOpD() {}

    /**
     * Single shared marker created once in the static initializer.
     */
    public static final DefaultMarker INSTANCE;

    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        /**
         * The byte argument is ignored and only delegates to the private constructor.
         */
        public DefaultMarker(byte marker) {
            this();
        }
    }

    static {
        DefaultMarker marker = new DefaultMarker((byte) 0);
        INSTANCE = marker;
    }
}

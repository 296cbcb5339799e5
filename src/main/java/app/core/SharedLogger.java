package app.core;

/**
 * Holds the logger shared by the Fabric-era helpers.
 */
public final class SharedLogger {
    private static final Logger5 LOGGER = new AppResources.LevelLogger();

    private SharedLogger() {
    }

    /** The shared logger. */
    public static Logger5 get() {
        return LOGGER;
    }
}

package app.core;

/**
 * Holds the logger shared by the Fabric-era helpers.
 */
public final class Kg {
    private static final Logger5 LOGGER = new AppResources.LevelLogger();

    private Kg() {
    }

    /** The shared logger. */
    public static Logger5 ˏ() {
        return LOGGER;
    }
}

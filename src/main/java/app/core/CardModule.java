package app.core;

/**
 * Holds the experiment flag type handed to the card and PayLater factories.
 */
public final class CardModule {
    private CardModule() {
    }

    /** An experiment flag: whether the feature is on, optionally bypassing the whitelist. */
    public interface AnalyticsTracker2 {
        boolean isEnabled(boolean byPassWhiteList);
    }
}

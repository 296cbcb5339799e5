package app.core;

/**
 * The card model a shuffle card widget binds: every {@link ShuffleCardItem} is one, and each widget
 * casts it to the card class it draws.
 */
public final class ShuffleModel {
    private ShuffleModel() {
    }

    /** A shuffle card model. */
    public interface Toggle {
    }

    /** The same card model under the name the card widgets bind it with. */
    public interface AnalyticsTracker2 extends Toggle {
    }
}

package app.core;

/**
 * Host callbacks of the journey widget: a card was picked, or the see-all action was taken.
 */
public interface JourneyWidgetListener {
    void onJourneySelected();

    void onRetry();
}

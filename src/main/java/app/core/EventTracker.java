package app.core;

/**
 * The analytics tracker injected into screens and presenters; it logs events the way EventLogger
 * does and passes tracked events on to the analytics pipeline.
 */
public class EventTracker extends EventLogger implements AppModule2 {
  private final AppModule2 tracker;

  public EventTracker(AppModule2 tracker) {
    this.tracker = tracker;
  }

  @Override
  public void track(AnalyticsEvent event) {
    tracker.track(event);
  }
}

package app.core;

/**
 * An analytics event whose properties arrive as a JSON object string.
 */
public final class JsonEvent extends AnalyticsEvent {
    public final String name;
    public final String json;

    public JsonEvent(String name, String json) {
        this.name = name;
        this.json = json;
    }
}

package app.core;

/**
 * Mutable holder with no constructor, so unset fields stay null or 0.
 */
public class ChannelCreationEvent {
    public String title;
    public int count;
    public String summary;
}

package app.core;

/**
 * Receives the events of a channel view; BaseChannelView is one and also forwards to another.
 */
public interface ChannelEventListener {
}

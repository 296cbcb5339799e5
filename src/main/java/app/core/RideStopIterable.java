package app.core;

/**
 * Combines iteration over AppInfo with OX and adds no members.
 */
public interface RideStopIterable extends Iterable<AppInfo>, OX {
}

/*
 * Package-private final subclass of he.If that adds no members.
 */
package app.core;

final class ChannelSeparator extends he.If {
}

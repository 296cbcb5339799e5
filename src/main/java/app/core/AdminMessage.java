package app.core;

/**
 * Common type of the group admin messages (group created, members added, member left) that Gson
 * reads from a chat admin message's data.
 */
public abstract class AdminMessage {
}

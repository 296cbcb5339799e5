/*
 * Stateless ListenerType singleton; the private constructor leaves INSTANCE as the only instance.
 */
package app.core;

public final class DefaultListener implements ListenerType {
    public static final DefaultListener INSTANCE = new DefaultListener();

    private DefaultListener() {
    }
}

/*
 * Stateless ListenerType singleton; the private constructor leaves INSTANCE as the only instance.
 */
package app.core;

public final class EmptyListener implements ListenerType {
    public static final EmptyListener INSTANCE = new EmptyListener();

    private EmptyListener() {
    }
}

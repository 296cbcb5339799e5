/*
 * A MessageInfoFactory that supports no message type; messageInfoFor throws IllegalStateException
 * whenever it is called.
 */
package app.core;

public final class NoOpProvider implements MessageInfoFactory {

    @Override
    public boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}

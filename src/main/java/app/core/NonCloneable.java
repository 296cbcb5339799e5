/*
 * Base for MessageContract types whose clone() throws UnsupportedOperationException, not
 * CloneNotSupportedException.
 */
package app.core;

public abstract class NonCloneable implements MessageContract {
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
    }
}

package app.core;

/**
 * Base class for implementing the decorator pattern. Subclasses should override {@link #delegate} to
 * return the object that all methods are forwarded to.
 *
 */
public abstract class ForwardingObject {
  /**
   * Subclasses provide the delegate, and toString forwards to it.
   */
  protected ForwardingObject() {}

  /**
   * Returns the backing delegate instance that methods are forwarded to.
   */
  protected abstract Object delegate();

  @Override
  public String toString() {
    return delegate().toString();
  }
}

package app.core;

import java.util.NoSuchElementException;

/**
 * An iterator over a single value.
 */
public final class SingletonIterator implements java.util.Iterator
{
    /**
     * The element.
     *
     */
  private final Object element;
  private boolean consumed;

  /**
   * Constructs a new iterator over the singleton {@code element}.
   * @param element the only value returned
   */
  public SingletonIterator(Object element)
  {
    this.element = element;
  }

  @Override
  public final boolean hasNext()
  {
    // Based on the flag, not the element, because element may be null.
    return !consumed ;
  }

  @Override
  public final Object next()
  {
    if(consumed)
    {
      // Only the first call returns the element.
      throw new NoSuchElementException();
    }
    consumed = true;
    return element;
  }
}

package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import java.util.Arrays;

/**
 * A growable builder of elements that rejects {@code null}.
 */
public class ImmutableListBuilder<E> {
  /*
   * contents[0, size) is the element data.
   */
  public Object[] contents;
  public int size;
  /**
   * When set, the next add clones contents before writing, so an array held elsewhere is not
   * changed.
   */
  public boolean forceCopy;

  static int expandCapacity(int oldCapacity, int minCapacity) {
    // A negative minimum means the caller's size + 1 overflowed.
    if (minCapacity < 0) {
      throw new AssertionError("cannot store more than MAX_VALUE elements");
    }
    // careful of overflow!
    int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
    if (newCapacity < minCapacity) {
      // Example: from 4 the step gives 7; if 20 are needed, highestOneBit(19) = 16, shifted to 32.
      newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
    }
    if (newCapacity < 0) {
      // Growth past int range is capped at Integer.MAX_VALUE.
      newCapacity = Integer.MAX_VALUE;
    }
    return newCapacity;
  }

  /*
   * The contents array may be any length, but it must contain no nulls, and it must
   * have at least as many elements as the value of size.
   */
  /* package */ ImmutableListBuilder() {}

  /** Creates a new builder with an initial capacity of four. */
  ImmutableListBuilder(byte unust) {
    this();
    RegexUtil.checkNonNegative(4, "initialCapacity");
    this.contents = new Object[4];
    this.size = 0;
  }

  /** Adds {@code element} to the builder. */
 
  public ImmutableListBuilder add(E element) {
    // Keeps the rule that contents holds no nulls.
    if (element == null) {
      throw new NullPointerException();
    }
    int newSize = size + 1;
    if (contents.length < newSize) {
      contents = Arrays.copyOf(contents, expandCapacity(contents.length, newSize));
      forceCopy = false;
    } else if (forceCopy) {
      contents = contents.clone();
      forceCopy = false;
    }
    contents[size++] = element;
    return this;
  }
}

/*
 * Integer states for SplittingIterator, which uses the same values as the literals 1 to 4.
 */
package app.core;

// java.util.Iterator state for SplittingIterator
final class IteratorState {
  public static final int READY = 1;
  public static final int NOT_READY = 2;
  public static final int DONE = 3;
  public static final int FAILED = 4;

  static {
    int[] values = {READY, NOT_READY, DONE, FAILED};
  }
}

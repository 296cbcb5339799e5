/*
 * Produces substrings of the input one at a time. hasNext computes and caches the next piece using
 * the subclass's separatorStart and separatorEnd. next hands that piece out and resets the state,
 * so the following hasNext computes a new one. Settings copied from the splitter control trimming,
 * skipping of empty pieces and the maximum number of pieces.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Lazily splits the input into trimmed pieces between separators.
public abstract class SplittingIterator<T> implements Iterator<T> {
  private T next;
  /**
   * 2 is NOT_READY in IteratorState: no piece has been computed yet.
   */
  private int state = 2;
  private int offset = 0;
  private CharMatcher trimmer;
  private boolean omitEmptyStrings;
  private int limit;
  CharSequence input;

  protected SplittingIterator() {
  }

  protected SplittingIterator(StringSplitter stringSplitter, CharSequence charSequence) {
    this();
    trimmer = stringSplitter.trimmer;
    omitEmptyStrings = stringSplitter.omitEmptyStrings;
    limit = stringSplitter.limit;
    input = charSequence;
  }

  abstract int separatorStart(int i);

  abstract int separatorEnd(int i);

  @Override
  public final boolean hasNext() {
    if (state == 4) {
      throw new IllegalStateException();
    }
    if (state == 1) {
      return true;
    }
    if (state == 3) {
      return false;
    }
    // The state is FAILED while a piece is computed. If a separator lookup throws, the state stays
    // FAILED and every later call throws IllegalStateException.
    state = 4;
    int start = offset;
    while (true) {
      if (offset == -1) {
        state = 3;
        next = null;
        break;
      }
      int separatorStart = separatorStart(offset);
      if (separatorStart == -1) {
        separatorStart = input.length();
        // An offset of -1 marks the final piece; the next round ends iteration.
        offset = -1;
      } else {
        offset = separatorEnd(separatorStart);
      }
      // A zero-length separator at the piece start would be found again and again. Stepping the
      // offset one character while keeping start lets the piece grow instead.
      if (offset == start) {
        offset++;
        if (offset > input.length()) {
          offset = -1;
        }
      } else {
        while (start < separatorStart && trimmer.matches(input.charAt(start))) {
          start++;
        }
        while (separatorStart > start && trimmer.matches(input.charAt(separatorStart - 1))) {
          separatorStart--;
        }
        // Example: splitting "a, ,b" on commas, with whitespace trimming and empty strings
        // omitted, yields "a", skips the blank middle piece, then yields "b".
        if (!omitEmptyStrings || start != separatorStart) {
          int i2 = limit;
          // limit counts the pieces left. With limit 2, "a,b,c" gives "a" and then "b,c", because
          // the last piece runs to the end of the input.
          if (i2 == 1) {
            separatorStart = input.length();
            offset = -1;
            while (separatorStart > start && trimmer.matches(input.charAt(separatorStart - 1))) {
              separatorStart--;
            }
          } else {
            limit = i2 - 1;
          }
          next = (T) input.subSequence(start, separatorStart).toString();
          if (state != 3) {
            state = 1;
            return true;
          }
          return false;
        }
        start = offset;
      }
    }
    return false;
  }

  @Override
  public final T next() {
    if (hasNext()) {
      // Resetting to NOT_READY makes the next hasNext compute a fresh piece. Clearing next drops
      // the reference.
      state = 2;
      T t = next;
      next = null;
      return t;
    }
    throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

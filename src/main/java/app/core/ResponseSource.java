package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Source that encapsulates a collection of {@link AuthChallengeParser}s
 */

public interface ResponseSource {

  /**
   * Get the list of {@link AuthChallengeParser}s
   *
   * @return the list of {@link AuthChallengeParser}
   */
  List<okhttp3.Cookie> getItems();

  /**
   * Default empty source
   */
  ResponseSource EMPTY = new ResponseSource() {
    // Returns a shared immutable empty list, so callers must not add to it.
    @Override public List<okhttp3.Cookie> getItems() {
      return Collections.emptyList();
    }
  };
}

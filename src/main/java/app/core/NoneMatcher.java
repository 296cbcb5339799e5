/*
 * Singleton matcher that accepts no character. It overrides the scanning helpers with constant
 * answers.
 */
package app.core;

import afu.plume.RegexUtil;

final class NoneMatcher extends NamedMatcher {
  static final NoneMatcher INSTANCE = new NoneMatcher();

  private NoneMatcher() {
    super("CharMatcher.none()");
  }

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final int indexIn(CharSequence charSequence, int i) {
    int length = charSequence.length();
    if (i >= 0) {
      // The position checks are the same as in CharMatcher.indexIn, but any valid start returns -1
      // at once.
      if (i <= length) {
        return -1;
      }
    }
    throw new IndexOutOfBoundsException(RegexUtil.badPositionIndexMessage(i, length, "index"));
  }

  @Override
  public final boolean matchesAllOf(CharSequence charSequence) {
    // Only an empty sequence can have all of its characters matched.
    return charSequence.length() == 0;
  }

  @Override
  public final CharMatcher or(CharMatcher charMatcher) {
    // A union of nothing with X is X, so the argument is returned unchanged; null is rejected.
    if (charMatcher != null) {
      return charMatcher;
    }
    throw new NullPointerException();
  }
}

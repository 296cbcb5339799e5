/*
 * Base type for character predicates. The static factories choose a concrete matcher, and
 * subclasses supply matches. The scanning helpers here use matches alone, and or wraps two
 * matchers in a union unless a subclass overrides it.
 */
package app.core;

import afu.plume.RegexUtil;

public abstract class CharMatcher {

  public static CharMatcher is(char c) {
    return new SingleCharMatcher(c);
  }

  public static CharMatcher anyOf(CharSequence charSequence) {
CharMatcher matcher;
    // The length picks the matcher: NoneMatcher for empty input, a single-character matcher for
    // one character, a pair test for two, and a sorted lookup otherwise. For example, "ab" gives a
    // TwoCharMatcher.
    switch (charSequence.length()) {
      case 0:
matcher = NoneMatcher.INSTANCE;
break;
      case 1:
matcher = is(charSequence.charAt(0));
break;
      case 2:
        char charAt = charSequence.charAt(0);
        char charAt2 = charSequence.charAt(1);
matcher = new TwoCharMatcher(charAt, charAt2);
break;
      default:
matcher = new AnyOfMatcher(charSequence);
break;
    }
return matcher;
  }

  public static CharMatcher inRange(char c, char c2) {
    return new RangeMatcher(c, c2);
  }

  protected CharMatcher() {
  }

  CharMatcher(byte b) {
    this();
  }

  public abstract boolean matches(char c);

  public CharMatcher or(CharMatcher charMatcher) {
    return new UnionMatcher(this, charMatcher);
  }

  public boolean matchesAllOf(CharSequence charSequence) {
    // Scans from the end. An empty sequence has nothing that can fail, so the result is true.
    for (int length = charSequence.length() - 1; length >= 0; length--) {
      if (!matches(charSequence.charAt(length))) {
        return false;
      }
    }
    return true;
  }

  public int indexIn(CharSequence charSequence, int i) {
    int length = charSequence.length();
    // Start positions 0 through length are accepted. A start equal to length returns -1 without
    // scanning, and any other position throws.
    if (i >= 0) {
      if (i <= length) {
        while (i < length) {
          if (matches(charSequence.charAt(i))) {
            return i;
          }
          i++;
        }
        return -1;
      }
    }
    throw new IndexOutOfBoundsException(RegexUtil.badPositionIndexMessage(i, length, "index"));
  }
}

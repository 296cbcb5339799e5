/*
 * Matches a character by binary search over a sorted copy of the given characters.
 * CharMatcher.anyOf uses it only for three or more characters.
 */
package app.core;

import java.util.Arrays;

// Matches any character of the given sequence.
final class AnyOfMatcher extends CharMatcher {
  private final char[] chars;

  public AnyOfMatcher(CharSequence charSequence) {
    chars = charSequence.toString().toCharArray();
    // binarySearch in matches needs the array sorted; duplicate characters do no harm.
    Arrays.sort(chars);
  }

  @Override
  public final boolean matches(char c) {
    return Arrays.binarySearch(chars, c) >= 0;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
    for (char c : chars) {
      char[] charArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
      for (int i = 0; i < 4; i++) {
        charArray[5 - i] = "0123456789ABCDEF".charAt(c & 15);
        c >>= 4;
      }
      sb.append(String.copyValueOf(charArray));
    }
    return sb.append("\")").toString();
  }
}

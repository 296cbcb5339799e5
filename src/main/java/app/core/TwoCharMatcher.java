/*
 * Matches either of two characters and prints as anyOf with both escapes in constructor order.
 */
package app.core;

final class TwoCharMatcher extends CharMatcher {
  private final char first;
  private final char second;

  TwoCharMatcher(char c, char c2) {
    super((byte) 0);

    this.first = c;
    this.second = c2;
  }

  @Override
  public final boolean matches(char c) {
    // If both characters are equal, this behaves like a single-character matcher.
    return c == first || c == second;
  }

  @Override
  public final String toString() {
    char[] charArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
    char upperCase = first;
    for (int i = 0; i < 4; i++) {
      charArray[5 - i] = "0123456789ABCDEF".charAt(upperCase & 15);
      upperCase /= 16;
    }
    String copyValueOf = String.copyValueOf(charArray); // first
    char c = second; // second
    char[] charArray2 = {'\\', 'u', '\0', '\0', '\0', '\0'};
    for (int i2 = 0; i2 < 4; i2++) {
      charArray2[5 - i2] = "0123456789ABCDEF".charAt(c & 15);
      c /= 16;
    }
    String copyValueOf2 = String.copyValueOf(charArray2);
    // 21 is the length of the fixed prefix and suffix, so the builder is sized exactly.
    int length = String.valueOf(copyValueOf).length() + 21 + String.valueOf(copyValueOf2).length();
    StringBuilder sb = new StringBuilder(length);
    sb.append("CharMatcher.anyOf(\"");
    sb.append(copyValueOf);
    sb.append(copyValueOf2);
    sb.append("\")");
    return sb.toString();
  }
}

/*
 * Matches characters in an inclusive range and prints as inRange with both bounds escaped.
 */
package app.core;

final class RangeMatcher extends CharMatcher {
  private final char start;
  private final char end;

  RangeMatcher(char c, char c2) {
    super((byte) 0);

    // Equal bounds make a one-character range; a reversed range is rejected.
    if (c2 < c) {
      throw new IllegalArgumentException();
    }
    start = c;
    end = c2;
  }

  @Override
  public final boolean matches(char c) {
    return start <= c && c <= end;
  }

  @Override
  public final String toString() {
    char[] charArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
    char upperCase = start;
    for (int i = 0; i < 4; i++) {
      charArray[5 - i] = "0123456789ABCDEF".charAt(upperCase & 15);
      upperCase /= 16;
    }
    String copyValueOf = String.copyValueOf(charArray);
    char c = end;
    char[] charArray2 = {'\\', 'u', '\0', '\0', '\0', '\0'};
    for (int i2 = 0; i2 < 4; i2++) {
      charArray2[5 - i2] = "0123456789ABCDEF".charAt(c & 15);
      c /= 16;
    }
    String copyValueOf2 = String.copyValueOf(charArray2);
    // 27 is the length of the fixed text appended below, so the builder is sized exactly.
    int length = String.valueOf(copyValueOf).length() + 27 + String.valueOf(copyValueOf2).length();
    StringBuilder sb = new StringBuilder(length);
    sb.append("CharMatcher.inRange('");
    sb.append(copyValueOf);
    sb.append("', '");
    sb.append(copyValueOf2);
    sb.append("')");
    return sb.toString();
  }
}

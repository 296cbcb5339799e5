/*
 * Matches a character that either of two matchers accepts, and prints both inside CharMatcher.or.
 */
package app.core;

final class UnionMatcher extends CharMatcher {

  private final CharMatcher first;

  private final CharMatcher second;

  UnionMatcher(CharMatcher charMatcher, CharMatcher charMatcher2) {
    this.first = charMatcher;
    if (charMatcher2 == null) {
      throw new NullPointerException();
    }
    this.second = charMatcher2;
  }

  @Override
  public final boolean matches(char c) {
    // Short-circuits: second is consulted only when first rejects the character.
    return first.matches(c) || second.matches(c);
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(first);
    String valueOf2 = String.valueOf(second);
    int length = String.valueOf(valueOf).length();
    StringBuilder sb = new StringBuilder(length + 18 + String.valueOf(valueOf2).length());
    sb.append("CharMatcher.or(");
    sb.append(valueOf);
    sb.append(", ");
    sb.append(valueOf2);
    sb.append(")");
    return sb.toString();
  }
}

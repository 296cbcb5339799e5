/*
 * Base for matchers whose toString returns a fixed description given at construction.
 */
package app.core;

abstract class NamedMatcher extends CharMatcher {
  private final String description;

  NamedMatcher(String str) {
    super((byte) 0);
    description = str;
  }

  @Override
  public final String toString() {
    return description;
  }
}

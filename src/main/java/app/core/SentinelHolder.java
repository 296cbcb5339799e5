/*
 * Holds one static Object; every call to getSentinel returns that same reference.
 */
package app.core;

public final class SentinelHolder {
  private static final Object SENTINEL = new Object();

  public static final Object getSentinel() {
    return SENTINEL;
  }

}

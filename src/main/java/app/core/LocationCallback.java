/*
 * Callback with no arguments and no result, run through execute.
 */
package app.core;

public interface LocationCallback {
  void execute();
}

/*
 * Single hook for anything that can reload its content on request.
 */
package app.core;

public interface Refreshable {
   void refresh();
}

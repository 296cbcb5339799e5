/*
 * Contract for an object that can be shown and hidden.
 */
package app.core;

public interface Lifecycle2 {
   void show3();

   void hide();
}

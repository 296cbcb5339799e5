/*
 * Single callback reporting a new integer index to its listener.
 */
package app.core;

public interface IndexListener {
   void onIndexChanged(int num);
}

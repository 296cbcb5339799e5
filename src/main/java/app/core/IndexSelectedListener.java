/*
 * Callback that is told which index was chosen, given as a plain int position.
 */
package app.core;

public interface IndexSelectedListener {
    void onIndexSelected(int index);
}

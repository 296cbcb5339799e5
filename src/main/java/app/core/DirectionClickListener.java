/*
 * Single-method callback that receives an int when a direction is selected.
 */
package app.core;

public interface DirectionClickListener {

    void onDirectionSelected(int coords);
}

/*
 * Callback that receives a new x and y position as floats.
 */
package app.core;

public interface FloatPairListener {
    void onPositionChanged(float x, float y);
}

/*
 * Callback receiving the color of a pressed, selected ColorCircleButton.
 */
package app.core;

public interface ColorSelectListener {
    void onColorSelected(final int color);
}

/*
 * Callback that receives a chosen rating as an int.
 */
package app.core;

public interface RatingListener {
    void onRatingSelected(int i);
}

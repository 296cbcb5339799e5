package app.core;

/**
 * Told when the item snapped to the middle of a snapping list changes.
 */
public interface ImpressionListener {
   void onSnapPositionChanged(int position);
}

/*
 * Contract for code that draws a card's background and shadow. Every call takes the CardViewHost
 * it acts on, so one delegate instance can serve several cards. It offers setter and getter pairs
 * for color, radius, elevation and maximum elevation, plus size queries.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

interface CardDelegate {

  void initStatic(CardViewHost cardView,
                  Context context,
                  ColorStateList color,
                  float radius,
                  float elevation,
                  float maxElevation);

  void updateShadow(CardViewHost cardView);

  void setBackgroundColor(CardViewHost cardView, ColorStateList color);

  ColorStateList getBackgroundColor(CardViewHost cardView);

  void setRadius(CardViewHost cardView, float radius);

  float getRadius(CardViewHost cardView);

  void setElevation(CardViewHost cardView, float elevation);

  float getElevation(CardViewHost cardView);

  void setMaxElevation(CardViewHost cardView, float maxElevation);

  float getMaxElevation(CardViewHost cardView);

  float getMinWidth(CardViewHost cardView);

  float getPadding(CardViewHost cardView);

  void clearCache();

  void release(CardViewHost cardView);

  void initialize(CardViewHost cardView);
}

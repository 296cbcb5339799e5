/*
 * Callback asked to show a given rating page.
 */
package app.core;

import com.obvaria.food.ui.rating.RatingPage;

public interface RatingPageListener {
   void showRatingPage(RatingPage ratingPage);
}

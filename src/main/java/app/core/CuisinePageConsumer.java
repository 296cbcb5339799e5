/*
 * Single-method callback interface that receives one cuisine page at a time.
 */
package app.core;

import com.obvaria.food.ui.home.cuisine.CuisinePage;

public interface CuisinePageConsumer {
   void accept(CuisinePage page);
}

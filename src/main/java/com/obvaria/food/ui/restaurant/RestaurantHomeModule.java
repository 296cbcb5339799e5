/*
 * Declares an empty class with no fields or methods.
 */
package com.obvaria.food.ui.restaurant;

public final class RestaurantHomeModule {
}

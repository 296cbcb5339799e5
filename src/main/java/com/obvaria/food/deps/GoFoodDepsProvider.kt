package com.obvaria.food.deps

import app.core.ScreenComponent

/**
 * What the application object must implement for food screens and views: the food component they
 * inject themselves from.
 */
interface GoFoodDepsProvider {
    fun foodBaseComponent(): ScreenComponent
}

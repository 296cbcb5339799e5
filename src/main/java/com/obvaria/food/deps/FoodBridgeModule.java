/*
 * Supplies the food module's NotificationHandler, building a new FoodNotificationHandler on each
 * call.
 */
package com.obvaria.food.deps;

import android.content.Context;

import app.core.FoodNotificationHandler;
import app.core.NotificationHandler;

public final class FoodBridgeModule {
    public final NotificationHandler provideNotificationHandler(Context context) {
        return new FoodNotificationHandler(context);
    }
}

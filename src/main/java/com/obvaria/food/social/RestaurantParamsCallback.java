/*
 * Supplies the bundle-filling step for FoodRouter.launch: given a bundle, it stores a
 * RestaurantParams under restaurant_params, built from the values captured at construction.
 */
package com.obvaria.food.social;

import android.os.Bundle;

import com.obvaria.food.model.Discovery;
import com.obvaria.food.ui.restaurant.RestaurantParams;

import kotlin.jvm.functions.Function1;

final class RestaurantParamsCallback implements Function1 {

  private FoodSocialActivity activity;
  private String uuid;
  private Discovery discovery;
  private String dishId;

  RestaurantParamsCallback(
      FoodSocialActivity activity,
      String uuid,
      Discovery discovery,
      String dishId
  ) {
    this.activity = activity;
    this.uuid = uuid;
    this.discovery = discovery;
    this.dishId = dishId;
  }

  // Puts the restaurant to open into the launch bundle
  @Override
  public final Object invoke(Object bundle) {
    ((Bundle) bundle).putParcelable("restaurant_params", new RestaurantParams(uuid, discovery, dishId));
    // invoke expects a Bundle and fails the cast otherwise; the return value carries nothing.
    return null;
  }
}

/*
 * Builds the table of marker looks for the map, keyed by MarkerType. The five vehicle types share
 * the flat VEHICLE image loaded straight from resources. The eight pickup and dropoff types use
 * icons that createIcon rasterises from a Drawable through the given Context. The z-index and
 * vertical anchor set on each entry decide which marker draws on top and where its icon sits
 * relative to its point.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;

import app.core.ColorResolver;
import com.google.common.collect.ImmutableMap;

import unnamed.MarkerStyles.MarkerType;
import com.google.common.collect.ImmutableMap;

/**
 * Factory for creating {@link MarkerStyleOptions}
 */
final class MarkerStyleFactory {
  /** Creates all the marker styles for the map. */
  static ImmutableMap<MarkerType, MarkerStyleOptions> createStyles(Context ctx) {
    // Layering follows the z-index values: MATCHED_VEHICLE at 1.0 draws above the selected and
    // trip pickup and dropoff markers at 0.5, which draw above HIGHLIGHTED_PICKUP_POINT at 0.1.
    // The three dropoff entries set anchorV to 1.0, which in map marker terms puts the icon's
    // bottom edge on the coordinate. Guava's builder throws at build() if a key is put twice, and
    // a MarkerType left out here gets null from get(). Each call rebuilds every icon, so the
    // IC_PICKUPPOINTSELECTED_ALT icon is rasterised three separate times.
    return new ImmutableMap.Builder<MarkerType, MarkerStyleOptions>()
        .put(
            MarkerType.VEHICLE_AUTO,
            MarkerStyleOptions.builder()
                .setIsFlat(true)
                .setIcon(BitmapDescriptorFactory.fromResource(MapDrawables.VEHICLE))
                .build())
        .put(
            MarkerType.VEHICLE_TWO_WHEELER,
            MarkerStyleOptions.builder()
                .setIsFlat(true)
                .setIcon(BitmapDescriptorFactory.fromResource(MapDrawables.VEHICLE))
                .build())
        .put(
            MarkerType.VEHICLE_TAXI,
            MarkerStyleOptions.builder()
                .setIsFlat(true)
                .setIcon(BitmapDescriptorFactory.fromResource(MapDrawables.VEHICLE))
                .build())
        .put(
            MarkerType.VEHICLE_TRUCK,
            MarkerStyleOptions.builder()
                .setIsFlat(true)
                .setIcon(BitmapDescriptorFactory.fromResource(MapDrawables.VEHICLE))
                .build())
        .put(
            MarkerType.SUGGESTED_PICKUP_POINT,
            MarkerStyleOptions.builder().setIcon(createIcon(ctx, MapDrawables.IC_CURATEDPOINTSUGGESTED)).build())
        .put(
            MarkerType.HIGHLIGHTED_PICKUP_POINT,
            MarkerStyleOptions.builder()
                .setIcon(createIcon(ctx, MapDrawables.IC_PICKUPPOINTHIGHLIGHTED))
                .setZIndex(0.1f)
                .build())
        .put(
            MarkerType.SELECTED_PICKUP_POINT,
            MarkerStyleOptions.builder()
                .setIcon(createIcon(ctx, MapDrawables.IC_PICKUPPOINTSELECTED_ALT))
                .setZIndex(0.5f)
                .build())
        .put(
            MarkerType.TRIP_PICKUP_POINT,
            MarkerStyleOptions.builder()
                .setIcon(createIcon(ctx, MapDrawables.IC_PICKUPPOINTSELECTED_ALT))
                .setZIndex(0.5f)
                .build())
        .put(
            MarkerType.SELECTED_DROPOFF_POINT,
            MarkerStyleOptions.builder()
                .setAnchorV(1.0f)
                .setIcon(createIcon(ctx, MapDrawables.IC_DESTINATIONMARKER))
                .setZIndex(0.5f)
                .build())
        .put(
            MarkerType.TRIP_PREVIEW_PICKUP_POINT,
            MarkerStyleOptions.builder().setIcon(createIcon(ctx, MapDrawables.IC_PICKUPPOINTSELECTED_ALT)).build())
        .put(
            MarkerType.TRIP_PREVIEW_DROPOFF_POINT,
            MarkerStyleOptions.builder()
                .setIcon(createIcon(ctx, MapDrawables.IC_REVIEW_DROPOFF))
                .setAnchorV(1.0f)
                .build())
        .put(
            MarkerType.TRIP_DROPOFF_POINT,
            MarkerStyleOptions.builder()
                .setAnchorV(1.0f)
                .setIcon(createIcon(ctx, MapDrawables.IC_DESTINATIONMARKER))
                .setZIndex(0.5f)
                .build())
        .put(
            MarkerType.MATCHED_VEHICLE,
            MarkerStyleOptions.builder()
                .setIsFlat(true)
                .setIcon(BitmapDescriptorFactory.fromResource(MapDrawables.VEHICLE))
                .setZIndex(1.0f)
                .build())
        .build();
  }

  /**
   * Rasterises any Drawable, not only bitmap resources, into a new bitmap at its intrinsic size so
   * the map can use it as a marker icon.
   */
  private static BitmapDescriptor createIcon(Context ctx, int res) {
    Drawable drawable = ColorResolver.getDrawable(ctx, res);
    // The drawable needs a positive intrinsic width and height. A drawable that reports -1 or 0,
    // such as a plain color drawable, makes createBitmap throw IllegalArgumentException. ARGB_8888
    // keeps the alpha channel, so transparent parts of the icon stay transparent.
    Bitmap bitmap =
        Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // A drawable starts with empty bounds and draws nothing; stretching it over the whole canvas
    // makes the image fill the bitmap exactly.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    // Each call creates a fresh bitmap, and nothing is cached here.
    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }
}

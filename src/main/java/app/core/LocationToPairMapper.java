/*
 * Used as the flatMap function on the location flow; a single stateless INSTANCE is shared.
 */
package app.core;

import rx.Observable;

import rx.functions.Func1;

import android.location.Location;

import kotlin.Pair;

// Maps a user location to an observable of its (latitude, longitude) pair; missing values become null
final class LocationToPairMapper<T, R> implements Func1 {
   public static final LocationToPairMapper INSTANCE = new LocationToPairMapper<>();

   @Override
   public final Object call(Object value) {
      Double longitude = null;
      UserLocation currentLocation = (UserLocation) value;
      Double latitude;
      Location location;
      // Each coordinate is read separately, so a null UserLocation or a null location yields a
      // pair of two nulls, which LocationPairListener skips.
      if (currentLocation != null && (location = currentLocation.location) != null) {
         latitude = location.getLatitude();
      } else {
         latitude = null;
      }

      if (currentLocation != null) {
         location = currentLocation.location;
         if (location != null) {
            longitude = location.getLongitude();
         }
      }

      // just emits this one pair and then completes.
      return Observable.just(new Pair(latitude, longitude));
   }
}

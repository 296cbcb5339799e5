package com.obvaria.app.ride

import app.core.LocationTracker2
import app.core.OrderServiceHost
import app.core.UserLocation
import com.obvaria.location.country.Country
import rx.Observable

/**
 * Reads the country of a user location
 */
internal val observeCountryChanges = UserLocation::country

/**
 * Countries the tracker detects that differ from the country the launcher has cached; locations
 * without a country are skipped.
 */
internal fun observeCountryChanges(locationTracker: LocationTracker2, launcher: OrderServiceHost): Observable<Country> =
    locationTracker.locationFlow
        .map { observeCountryChanges(it) }
        .filter { it != null && it != launcher.locationComponent.cache.userLocation?.country }

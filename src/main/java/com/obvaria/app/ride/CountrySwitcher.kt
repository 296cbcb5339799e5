package com.obvaria.app.ride

import app.core.UserLocation

/**
 * Reads the country of a user location
 */
internal val observeCountryChanges = UserLocation::country

package app.core

import android.location.Location

/**
 * Turns a "latitude,longitude" string into a Location. A blank string or one without exactly two
 * parts gives 0.0 for the missing values.
 */
fun String.toLocation(): Location {
  val parts = if (isBlank()) emptyList() else split(",")
  return Location("").apply {
    latitude = if (parts.size == 2) parts[0].toDouble() else 0.0
    longitude = if (parts.size == 2) parts[1].toDouble() else 0.0
  }
}

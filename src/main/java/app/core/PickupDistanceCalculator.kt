package app.core

/**
 * Distance in metres from a pickup point to the nearest of a set of points (e.g. nearby drivers).
 */
class PickupDistanceCalculator {

    class LatLngPoint(val latitude: Double, val longitude: Double)

    /** Great-circle distance from [input] to the closest of [points]; 0 when there are none. */
    fun calculateDistance(points: List<LatLngPoint>, input: LatLngPoint): Double =
        points.map { distanceBetween(it, input) }.min() ?: 0.0

    private fun distanceBetween(a: LatLngPoint, b: LatLngPoint): Double {
        val dLat = Math.toRadians(b.latitude - a.latitude)
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) *
                Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h))
    }

    companion object {
        private const val EARTH_RADIUS_METRES = 6371000.0
    }
}

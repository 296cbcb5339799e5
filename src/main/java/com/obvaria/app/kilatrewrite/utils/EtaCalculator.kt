/*
 * Estimates a driver's arrival time in whole minutes. calculateEta takes the ellipsoidal distance
 * from the pickup point to each nearby driver and keeps the shortest. It converts that distance to
 * minutes at a fixed speed, triples it, and clamps the result between the minimum and maximum.
 * computeDistanceAndBearing does the iterative geodesic work, and
 * distanceInMetersToNearestDriverLocationFrom picks the smallest result. An empty driver list
 * returns null instead of an estimate.
 */
package com.obvaria.app.kilatrewrite.utils

import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

internal class EtaCalculator {

    data class Location(val lat: Double, val lon: Double)

    fun calculateEta(pickupMarkerLocation: Location, nearByDriversLocations: List<Location>):Int? {
        if (nearByDriversLocations.isEmpty()) {
            return null
        }
        val distanceInMeters =
            distanceInMetersToNearestDriverLocationFrom(nearByDriversLocations, pickupMarkerLocation)
        /**
         * Metres divided by metres per second gives seconds, and multiplying by 1/60 gives
         * minutes, truncated by toInt; for example, 1008 m / 2.8 = 360 s = 6 minutes, which is
         * tripled to 18.
         */
        val eta = (distanceInMeters / driverVelocityInMetersPerSecond * (1 / 60f)).toInt()
        val eta_muliplied= eta*3;
        /**
         * A tripled value of 0 or 1 returns 1, values from 2 up to 19 are returned as they are,
         * and anything from 20 upward returns 20.
         */
        return if (eta_muliplied <= minEtaInMinutes)
            minEtaInMinutes
        else if (eta_muliplied < maxEtaInMinutes)
            eta_muliplied
        else
            maxEtaInMinutes
    }



    private val driverVelocityInMetersPerSecond = 2.8
    private val minEtaInMinutes = 1
    private val maxEtaInMinutes = 20

    private fun distanceInMetersToNearestDriverLocationFrom(
            nearByDriversLocations: List<EtaCalculator.Location>, pickupMarkerLocation: Location): Float {
        val distances: MutableList<Float> = ArrayList()
        for (driverLocation in nearByDriversLocations) {
            val distance = computeDistanceAndBearing(
                    pickupMarkerLocation.lat,
                    pickupMarkerLocation.lon, driverLocation.lat, driverLocation.lon
            )
            distances.add(distance)
        }
        // An ascending sort puts the nearest distance first. The caller rejects an empty list
        // beforehand, so index 0 always exists.
        if (distances.size > 1) {
            distances.sort()
        }
        return distances[0]
    }

    private fun computeDistanceAndBearing(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
    ): Float {
        // Iterative ellipsoidal distance (Vincenty's inverse formula)
        val MAXITERS = 20
        // Convert lat/long to radians
        var lat1 = lat1
        var lat2 = lat2
        var lon2 = lon2
        var lon1 = lon1
        // Degrees are converted to radians because the trigonometric functions below expect
        // radians.
        lat1 *= Math.PI / 180.0
        lat2 *= Math.PI / 180.0
        lon1 *= Math.PI / 180.0
        lon2 *= Math.PI / 180.0
        val a = 6378137.0 // WGS84 semi-major axis
        val b = 6356752.3142 // WGS84 semi-minor axis
        val f = (a - b) / a
        val aSqMinusBSqOverBSq = (a * a - b * b) / (b * b)
        val L = lon2 - lon1
        var A = 0.0
        // U1 and U2 are the reduced latitudes on the ellipsoid, derived from the flattening f.
        val U1 = atan((1.0 - f) * tan(lat1))
        val U2 = atan((1.0 - f) * tan(lat2))
        val cosU1 = cos(U1)
        val cosU2 = cos(U2)
        val sinU1 = sin(U1)
        val sinU2 = sin(U2)
        val cosU1cosU2 = cosU1 * cosU2
        val sinU1sinU2 = sinU1 * sinU2
        var sigma = 0.0
        var deltaSigma = 0.0
        // Lambda starts as the longitude difference and is refined until its relative change drops
        // below 1e-12 or 20 passes run; sigma, deltaSigma and A from the last pass feed the final
        // distance.
        var lambda = L // initial guess
        for (iter in 0 until MAXITERS) {
            val lambdaOrig = lambda
            val cosLambda = cos(lambda)
            val sinLambda = sin(lambda)
            val t1 = cosU2 * sinLambda
            val t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda
            val sinSqSigma = t1 * t1 + t2 * t2
            val sinSigma = Math.sqrt(sinSqSigma)
            val cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda
            sigma = atan2(sinSigma, cosSigma)
            // The zero checks cover coincident points (sinSigma is zero) and lines along the
            // equator (cosSqAlpha is zero), where the divisions would otherwise fail.
            val sinAlpha = if (sinSigma == 0.0) 0.0 else cosU1cosU2 * sinLambda / sinSigma
            val cosSqAlpha = 1.0 - sinAlpha * sinAlpha
            val cos2SM = if (cosSqAlpha == 0.0) 0.0 else cosSigma - 2.0 * sinU1sinU2 / cosSqAlpha
            val uSquared = cosSqAlpha * aSqMinusBSqOverBSq
            A = 1 + uSquared / 16384.0 *
                    (4096.0 + uSquared * (-768 + uSquared * (320.0 - 175.0 * uSquared)))
            val B = uSquared / 1024.0 *
                    (256.0 + uSquared * (-128.0 + uSquared * (74.0 - 47.0 * uSquared)))
            val C = f / 16.0 * cosSqAlpha * (4.0 + f * (4.0 - 3.0 * cosSqAlpha))
            val cos2SMSq = cos2SM * cos2SM
            deltaSigma = B * sinSigma *
                    (cos2SM + B / 4.0 * (cosSigma * (-1.0 + 2.0 * cos2SMSq) -
                            B / 6.0 * cos2SM * (-3.0 + 4.0 * sinSigma * sinSigma) *
                            (-3.0 + 4.0 * cos2SMSq)))
            lambda = L + (1.0 - C) * f * sinAlpha * (sigma + C * sinSigma *
                    (cos2SM + C * cosSigma * (-1.0 + 2.0 * cos2SMSq)))
            val delta = (lambda - lambdaOrig) / lambda
            if (Math.abs(delta) < 1.0e-12) {
                break
            }
        }
        // The result is the semi-minor axis times A times the corrected arc length, in metres,
        // narrowed to Float.
        val distance = (b * A * (sigma - deltaSigma)).toFloat()
        return distance
    }
}

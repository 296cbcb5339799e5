/*
 * Lists the three ride stages from which a cancellation can be reported.
 */
package com.obvaria.app.ride.cancellation;

public enum CancellationSource {
    OTW_TO_PICKUP,
    FINDING_DRIVER,
    HAIL
}

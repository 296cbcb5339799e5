/*
 * Package-private StatusListener that declares nothing beyond an empty constructor.
 */
package app.core;

class TripStatusHandlerLegacy implements TripStatusHandler.StatusListener {
    TripStatusHandlerLegacy() {
    }
}

/*
 * Forwards each received value, as a Long dropoff time, to the target's listener together with the
 * target trip's id. A static initializer picks a TimeSupport implementation by API level.
 */
package app.core;

import android.os.Build;

public final class TripDropoffTimeSubscriber implements ValueConsumer {
    static TimeSupport timeSupport;
    private TripStatusHolder target;

    /**
     * Leaves target null, so onValue throws if this instance ever receives a value.
     */
    TripDropoffTimeSubscriber() {
    }

    public TripDropoffTimeSubscriber(TripStatusHolder target) {
        this.target = target;
    }

    static {
        if (Build.VERSION.SDK_INT >= 18) {
            timeSupport = new ApiLevel18TimeSupport();
        } else {
            timeSupport = new LegacyTimeSupport();
        }
    }

    @Override
    public final void onValue(Object value) {
        // The value must be a Long, or the cast throws ClassCastException.
        this.target.listener.onTripDropoffTimeUpdated(this.target.trip.id, ((Long) value).longValue());
    }
}

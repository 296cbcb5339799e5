/*
 * Receives a trip status value and passes it, with the held trip's id, to the holder's listener.
 * The static block builds a handler chosen by SDK level once, when the class loads.
 */
package app.core;

import android.os.Build;

public final class TripStatusUpdater implements ValueConsumer {
    // The handler instance is created for its side effects only and not kept.
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new TripStatusHandlerApi21();
        } else {
            new TripStatusHandlerLegacy();
        }
    }


    /**
     * This constructor leaves tripHolder null, so onValue then throws a NullPointerException.
     */
    TripStatusUpdater(){}
    private TripStatusHolder tripHolder;

    public TripStatusUpdater(TripStatusHolder holder) {
        this.tripHolder = holder;
    }

    @Override
    public final void onValue(Object value) {
        TripStatusHolder holder = this.tripHolder;
        // The value must be an Integer: null throws NullPointerException at intValue, and any
        // other type throws ClassCastException.
        Integer status = (Integer) value;
        holder.listener.onTripStatusUpdated(holder.trip.id, status.intValue());
    }
}

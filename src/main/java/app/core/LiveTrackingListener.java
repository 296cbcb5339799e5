package app.core;

import com.obvaria.app.ride.api.OrderStatusResponse;

/**
 * Callbacks for one tracked order; only status changes carry the response.
 */
public interface LiveTrackingListener {
    void onStatusChanged(OrderStatusResponse details);
    void onArrived();
    void onCancelled();
    void onCompleted();

    /** Starts drawing and following the order once the on-the-way screen shows. */
    void start();

    /** Stops following while the screen is hidden; start() resumes it. */
    void stop();

    /** Ends tracking for good when the on-the-way flow closes. */
    void release();

    /** Hands one polled status of the order to onStatusChanged. */
    default void update(OrderStatusResponse details) {
        onStatusChanged(details);
    }
}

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
}

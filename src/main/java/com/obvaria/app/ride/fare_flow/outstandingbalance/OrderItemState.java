/*
 * Four states an order item can be in while its data is fetched and shown.
 */
package com.obvaria.app.ride.fare_flow.outstandingbalance;

public enum OrderItemState {
    LOADING, ERROR, SUCCESS, NORMAL
}

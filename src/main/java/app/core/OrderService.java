/*
 * Joins order handling and order summary supply in one type. Both parents declare getServiceType,
 * and an implementation provides it once.
 */
package app.core;

public interface OrderService extends OrderServiceSupport, OrderSummaryProvider {
}

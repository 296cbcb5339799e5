/*
 * Joins the order-service, tile, service-item and shuffle-list interfaces into one type.
 */
package app.core;

public interface JourneyScreenRoute extends OrderServiceHost, OrderServiceRegistry,
        TileItemList, ServiceItemCollection, ShuffleItemList {
}

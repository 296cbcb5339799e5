/*
 * Has the same five parent interfaces as JourneyScreenRoute, listed in another order, and adds no
 * members.
 */
package app.core;

public interface JourneyScreenRouteBase extends OrderServiceHost, TileItemList, ServiceItemCollection,
        ShuffleItemList, OrderServiceRegistry {}

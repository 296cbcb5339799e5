/*
 * Declares the same five parent interfaces as JourneyScreenRoute and adds no members.
 */
package app.core;

public interface JourneyScreenRouteAlt extends OrderServiceHost, OrderServiceRegistry,
        TileItemList, ServiceItemCollection, ShuffleItemList {}

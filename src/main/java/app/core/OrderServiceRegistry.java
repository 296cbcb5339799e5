package app.core;

import java.util.List;
import java.util.Map;

/**
 * Services are kept by their service type.
 */
public interface OrderServiceRegistry {
  Map<Integer, OrderService> getServices();

  void registerService(OrderService orderService);

  /**
   * Hands the order screens the network client, the service items, the event tracker and the
   * link resolver of the running app; read back through {@link Dependencies}.
   */
  static void init(NetworkClient networkClient, List<ServiceItem> serviceItems, EventTracker eventTracker, IntentResolver intentResolver) {
    Dependencies.networkClient = networkClient;
    Dependencies.serviceItems = serviceItems;
    Dependencies.eventTracker = eventTracker;
    Dependencies.intentResolver = intentResolver;
  }

  /**
   * What {@link #init} was last given.
   */
  final class Dependencies {
    public static NetworkClient networkClient;
    public static List<ServiceItem> serviceItems;
    public static EventTracker eventTracker;
    public static IntentResolver intentResolver;

    private Dependencies() {
    }
  }
}

package app.core;

import java.util.Map;

/**
 * Services are kept by their service type.
 */
public interface OrderServiceRegistry {
  Map<Integer, OrderService> getServices();

  void registerService(OrderService orderService);
}

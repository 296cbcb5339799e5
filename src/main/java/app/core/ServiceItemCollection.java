/*
 * Accumulates ServiceItem entries and returns them as a list.
 */
package app.core;

import java.util.List;

public interface ServiceItemCollection {
  void addServiceItem(ServiceItem serviceItem);

  List<ServiceItem> getServiceItems();
}

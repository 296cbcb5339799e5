/*
 * Single accessor for the integer service type that service, tile and shuffle items report.
 */
package app.core;

public interface ServiceTypeProvider {
  int getServiceType();
}

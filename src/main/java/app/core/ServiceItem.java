/*
 * Marker for items that report a service type and nothing more.
 */
package app.core;

public interface ServiceItem extends ServiceTypeProvider {
}

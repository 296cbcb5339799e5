// Marker interface: RideStopIterable carries it next to Iterable<AppInfo>; it declares nothing.
package app.core;

public interface OX {
}

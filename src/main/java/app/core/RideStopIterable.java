package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines iteration over AppInfo with KMappedMarker and adds no members.
 */
public interface RideStopIterable extends Iterable<AppInfo>, KMappedMarker {
}

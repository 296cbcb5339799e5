/*
 * Maps a boxed integer to a WaypointStatus and returns UNRECOGNIZED when forNumber finds no match;
 * null input fails on unboxing.
 */
package app.core;

final class StatusEnumConverter implements Converter {
    @Override // app.core.Converter
    public final Object convert(Object obj) {
        unnamed.WaypointStatus status = unnamed.WaypointStatus.forNumber(((Integer) obj).intValue());
        return status == null ? unnamed.WaypointStatus.UNRECOGNIZED : status;
    }
}

/*
 * Empty base class that the last-known status and profile snapshots extend, adding no state.
 */
package app.core;

public class CachedValue {
}

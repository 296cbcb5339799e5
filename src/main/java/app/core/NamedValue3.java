/*
 * Holds an immutable key and value string pair. The nested TripList and ServiceOptions add no
 * fields and pass both strings to the shared constructor, differing only in type.
 */
package app.core;

public abstract class NamedValue3 {
    public final String key;
    public final String value;

    public NamedValue3(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static class TripList extends NamedValue3 {
        public TripList(String key, String value) {
            super(key, value);
        }
    }

    public static class ServiceOptions extends NamedValue3 {
        public ServiceOptions(String key, String value) {
            super(key, value);
        }
    }
}

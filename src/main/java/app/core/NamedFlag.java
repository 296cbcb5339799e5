/*
 * Immutable pairing of a name string with a boolean flag, both assigned at construction.
 */
package app.core;

public class NamedFlag {
    public final boolean enabled;
    public final String name;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}

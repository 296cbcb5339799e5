package app.core;

/**
 * Holds a name with an on/off state. Null names are allowed.
 */
public class NamedFlag {
    public final boolean enabled;
    public final String name;

    public NamedFlag(String str, boolean z) {
        this.name = str;
        this.enabled = z;
    }
}

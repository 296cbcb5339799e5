/*
 * Holds an immutable enabled flag and scale factor. DEFAULT is disabled with a scale of 1.0.
 */
package app.core;

public final class ConfigSnapshot {
    public static final ConfigSnapshot DEFAULT = new ConfigSnapshot(false, 1.0f);
    public final boolean enabled;
    public final float scale;

    ConfigSnapshot(boolean enabled, float scale) {
        this.enabled = enabled;
        this.scale = scale;
    }
}

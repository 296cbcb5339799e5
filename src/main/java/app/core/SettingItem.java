/*
 * Holder for a setting's label, duration value, enabled flag and hint, all fixed at construction.
 */
package app.core;

public class SettingItem {
    public final String label;
    public final long durationMs;
    public final boolean enabled;
    private String hint;

    public SettingItem(String label, long durationMs, boolean enabled, String hint) {
        this.label = label;
        this.durationMs = durationMs;
        this.enabled = enabled;
        this.hint = hint;
    }
}

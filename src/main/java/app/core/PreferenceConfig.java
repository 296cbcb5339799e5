/*
 * Holds a name and a preference file name, supplied to the voucher component builder.
 */
package app.core;

public final class PreferenceConfig {

    public final String name;
    public final String preferenceFileName;

    public PreferenceConfig(String name, String preferenceFileName) {
        this.name = name;
        this.preferenceFileName = preferenceFileName;
    }
}

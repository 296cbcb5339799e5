/*
 * Immutable holder of six public values set once in the constructor: name, code, description,
 * integer version, icon URL and link; it accepts any values as given.
 */
package app.core;

public class GoPayRecord {

    public final String name;
    public final String code;
    public final String description;
    public final int version;
    public final String iconUrl;
    public final String link;

    public GoPayRecord(String name, String code, String description, int version, String iconUrl, String link) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.version = version;
        this.iconUrl = iconUrl;
        this.link = link;
    }
}

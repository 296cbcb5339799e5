/*
 * Three selection kinds, each holding a fixed label that getValue returns; for example,
 * SAVED_CONTACT gives "Saved Contact".
 */
package com.obvaria.app.kilatrewrite.analytics;

public enum ContactSelectionSource {
    MANUAL("Manual"),
    SAVED_CONTACT("Saved Contact"),
    SELF("Self");

    private final String value;

    public final String getValue() {
        return this.value;
    }

    private ContactSelectionSource(String str) {
        this.value = str;
    }
}

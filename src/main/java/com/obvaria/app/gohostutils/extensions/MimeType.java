/*
 * Maps content kinds to MIME strings; the IMAGE wildcard covers any image subtype.
 */
package com.obvaria.app.gohostutils.extensions;

public enum MimeType {

    PLAIN_TEXT("text/plain"),
    IMAGE("image/*");

    private final String type;

    MimeType(String str) {
        this.type = str;
    }

    public final String getType() {
        return type;
    }
}

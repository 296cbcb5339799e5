/*
 * Three update states, each carrying a fixed integer code (0, 1, 2) returned by getStatusCode, so
 * reordering the constants leaves the codes unchanged.
 */
package com.obvaria.updater;

public enum UpdateStatus {
    NO_UPDATE(0),
    UPDATE_AVAILABLE(1),
    FORCE_UPDATE(2);
    
    private final int statusCode;

    private UpdateStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}

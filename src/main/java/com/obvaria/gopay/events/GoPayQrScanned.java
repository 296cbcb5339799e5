/*
 * Event payload for a successful QR scan. It holds the source, the activity type, the scanned data
 * and the tile name, which are stored unchecked and may be null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details UI Events to fire on QR scan success
 */
public final class GoPayQrScanned {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "ActivityType")
    private final String activityType;
    @SerializedName(value = "Data")
    private final String data;
    @SerializedName(value = "TileName")
    private final String tileName;
    /**
     * Always true: the only constructor assigns it a constant rather than taking it from a
     * parameter.
     */
    @SerializedName(value = "NewRedesign")
    private final boolean newRedesign;

    public GoPayQrScanned(String source, String activityType, String data, String tileName) {
        this.source = source;
        this.activityType = activityType;
        this.data = data;
        this.tileName = tileName;
        this.newRedesign = true;
    }
}

package com.obvaria.app.gohostutils;

/**
 * How the image server fits a resized image; getType() is the value of the "fit" query parameter.
 * NOTHING adds no fit parameter.
 */
public enum DarkRoomFitType {
    NOTHING("nothing"),
    CROP("crop");

    private final String type;

    private DarkRoomFitType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}

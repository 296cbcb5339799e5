/*
 * Holds resize settings mapped by Gson: an enabled flag and a target width and height, with value
 * equality over all three. ImageComressionConfig nests one of these and relies on these methods
 * for its own equality and hash.
 */
package com.obvaria.gopay.kyc;

import com.google.gson.annotations.SerializedName;

public final class ResizeConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ResizeConfig)) {
                return false;
            }

            ResizeConfig config = (ResizeConfig) other;
            if (!(this.enabled == config.enabled) || !(this.width == config.width) || !(this.height == config.height)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int enabledHash = this.enabled ? 1 : 0;

        // For example, enabled=true, width=640 and height=480 give (1*31+640)*31+480 = 21,281.
        return (((enabledHash * 31 + this.width) * 31) + this.height);
    }

    @Override
    public final String toString() {
        return "ResizeConfig(enabled=" + this.enabled + ", width=" + this.width + ", height=" + this.height + ")";
    }
}

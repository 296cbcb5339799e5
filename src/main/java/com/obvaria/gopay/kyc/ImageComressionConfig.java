/*
 * Holds image compression settings mapped from JSON by Gson: an enabled flag, a quality value, a
 * size limit in kilobytes and a nested ResizeConfig. Equality and hashing cover all four fields
 * and use ResizeConfig's own value equality for the nested one.
 */
package com.obvaria.gopay.kyc;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ImageComressionConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("quality")
    public int quality;
    @SerializedName("max_size_in_kb")
    public int maxSizeInKb;
    @SerializedName("resize")
    public ResizeConfig resize;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ImageComressionConfig)) {
                return false;
            }

            ImageComressionConfig config = (ImageComressionConfig) other;
            // A null resize equals only another null resize, because Intrinsics.areEqual treats
            // two nulls as equal.
            if (!(this.enabled == config.enabled) || !(this.quality == config.quality) || !(this.maxSizeInKb == config.maxSizeInKb) || !Intrinsics.areEqual(this.resize, config.resize)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int enabledHash = this.enabled ? 1 : 0;

        // Folds the fields in declaration order with multiplier 31. For example, enabled=true,
        // quality=80 and maxSizeInKb=500 give ((1*31+80)*31+500)*31 = 122,171, and the resize hash
        // is added to that.
        int result = ((((enabledHash * 31 + this.quality) * 31) + this.maxSizeInKb) * 31) ;
        ResizeConfig resizeConfig = this.resize;
        return result + (resizeConfig != null ? resizeConfig.hashCode() : 0) ;
    }

    @Override
    public final String toString() {
        return "ImageComressionConfig(enabled=" + this.enabled + ", quality=" + this.quality + ", maxSizeInKb=" + this.maxSizeInKb + ", resize=" + this.resize + ")";
    }
}

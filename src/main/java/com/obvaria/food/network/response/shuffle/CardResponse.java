/*
 * Gson-mapped card entry that adds to CardTypeResponse start and end times as doubles, a priority,
 * a source, hide-on-use settings, service type and area ids, a logo URL, a raw JsonObject content
 * and a segment list. No constructor is declared, so the fields start at Java defaults (0, 0.0,
 * false, null) until Gson fills them. equals, hashCode and toString cover the eleven fields
 * declared here in one shared order and do not consult inherited state.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ActivityLayout;
public final class CardResponse extends CardTypeResponse implements ActivityLayout {
    /**
     * Kept as a raw JsonObject tree, so equality and hashing rely on JsonObject's own structural
     * equals and hashCode.
     */
    @SerializedName("content")
    private JsonObject content;
    @SerializedName("end_time")
    private double endTime;
    @SerializedName("gologo_url")
    private String goLogoUrl;
    @SerializedName("hide_on_use")
    private boolean hideOnUse;
    @SerializedName("hide_on_use_for_seconds")
    private long hideOnUseForSeconds;
    /**
     * Boxed Float so an absent priority stays null rather than becoming 0.
     */
    @SerializedName("priority")
    public Float priority;
    @SerializedName("segments")
    private List<String> segments;
    @SerializedName("service_area_id")
    private int serviceAreaId;
    @SerializedName("service_type")
    private int serviceType;
    @SerializedName("source")
    private String source;
    @SerializedName("start_time")
    private double startTime;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
            // the doubleToLongBits hashing below; primitives compare directly and the object
            // fields use null-safe areEqual.
            if (!(obj instanceof CardResponse) || Double.compare(this.startTime, ((CardResponse) obj).startTime) != 0 || Double.compare(this.endTime, ((CardResponse) obj).endTime) != 0 || !Intrinsics.areEqual(this.priority, ((CardResponse) obj).priority) || !Intrinsics.areEqual(this.source, ((CardResponse) obj).source) || this.hideOnUse != ((CardResponse) obj).hideOnUse || this.hideOnUseForSeconds != ((CardResponse) obj).hideOnUseForSeconds || this.serviceType != ((CardResponse) obj).serviceType || this.serviceAreaId != ((CardResponse) obj).serviceAreaId || !Intrinsics.areEqual(this.goLogoUrl, ((CardResponse) obj).goLogoUrl) || !Intrinsics.areEqual(this.content, ((CardResponse) obj).content) || !Intrinsics.areEqual(this.segments, ((CardResponse) obj).segments)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each double is folded as Double.hashCode does: the upper 32 bits of its bit pattern are
        // xored into the lower and the low int is kept. For startTime 1.0 the bits are
        // 0x3FF0000000000000, which folds to 0x3FF00000 = 1072693248.
        long doubleToLongBits = Double.doubleToLongBits(this.startTime);
        long doubleToLongBits2 = Double.doubleToLongBits(this.endTime);
        int i = 0;
        int hashThroughTimes = ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        Float priority = this.priority;
        int hashCode = (hashThroughTimes + (priority != null ? priority.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        boolean hideOnUse = this.hideOnUse;
        // The if leaves hideOnUse unchanged; true then adds 1 and false adds 0.
        if (hideOnUse) {
            hideOnUse = true;
        }
        int hashThroughHideOnUse = (hashCode2 + (hideOnUse ? 1 : 0)) * 31;
        long hideOnUseForSeconds = this.hideOnUseForSeconds;
        // hideOnUseForSeconds is folded like the doubles; for 3600 the upper half is 0, so it adds
        // 3600. serviceType and serviceAreaId are added as plain ints, each followed by a multiply
        // by 31.
        int hashThroughServiceArea = (((((hashThroughHideOnUse + ((int) (hideOnUseForSeconds ^ (hideOnUseForSeconds >>> 32)))) * 31) + this.serviceType) * 31) + this.serviceAreaId) * 31;
        String goLogoUrl = this.goLogoUrl;
        int hashCode3 = (hashThroughServiceArea + (goLogoUrl != null ? goLogoUrl.hashCode() : 0)) * 31;
        JsonObject content = this.content;
        int hashCode4 = (hashCode3 + (content != null ? content.hashCode() : 0)) * 31;
        List<String> segments = this.segments;
        if (segments != null) {
            i = segments.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Lists the eleven fields in the same order as equals and hashCode; content prints as its JSON
     * text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CardResponse(startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", hideOnUse=");
        sb.append(this.hideOnUse);
        sb.append(", hideOnUseForSeconds=");
        sb.append(this.hideOnUseForSeconds);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(", serviceAreaId=");
        sb.append(this.serviceAreaId);
        sb.append(", goLogoUrl=");
        sb.append(this.goLogoUrl);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", segments=");
        sb.append(this.segments);
        sb.append(")");
        return sb.toString();
    }
}

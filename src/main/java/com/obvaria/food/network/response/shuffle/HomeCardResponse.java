/*
 * Home-screen card that adds schedule, priority, hiding, service, logo, content and segment fields
 * to the inherited card keys. All added fields are mutable and set by Gson from JSON; the class
 * declares no constructor, so the inherited fields get CardTypeResponse's defaults and the added
 * ones start at zero, false or null. equals, hashCode and toString walk the same eleven added
 * fields in the same order and leave out the inherited ones.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ActivityLayout;
public final class HomeCardResponse extends CardTypeResponse implements ActivityLayout {
    @SerializedName(value = "start_time")
    public double startTime;
    @SerializedName(value = "end_time")
    public double endTime;
    /**
     * Boxed, so a missing priority key stays null rather than 0.
     */
    @SerializedName(value = "priority")
    public Float priority;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "hide_on_use")
    public boolean hideOnUse;
    @SerializedName(value = "hide_on_use_for_seconds")
    public long hideOnUseForSeconds;
    @SerializedName(value = "service_type")
    public int serviceType;
    @SerializedName(value = "service_area_id")
    public int serviceAreaId;
    @SerializedName(value = "gologo_url")
    public String goLogoUrl;
    @SerializedName(value = "content")
    public HomeContentResponse content;
    @SerializedName(value = "segments")
    public List<String> segments;

    public final boolean equals(Object obj) {
        // Set only when hideOnUse matches, then read in the final return.
        boolean sameHideOnUse = false;

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCardResponse)) {
            return false;
        }

        HomeCardResponse homeCardResponse = (HomeCardResponse) obj;
        // The first four fields are checked here and any mismatch ends the comparison;
        // Double.compare counts two NaN values as equal and 0.0 and -0.0 as different, in step
        // with the Double.doubleToLongBits hashing below.
        if (Double.compare(this.startTime, homeCardResponse.startTime) != 0 || Double.compare(this.endTime, homeCardResponse.endTime) != 0 || !Intrinsics.areEqual((Object) this.priority, (Object) homeCardResponse.priority) || !Intrinsics.areEqual(this.source, homeCardResponse.source)) {
            return false;
        }
        if (this.hideOnUse == homeCardResponse.hideOnUse) {
            sameHideOnUse = true;
        }
        return sameHideOnUse && this.hideOnUseForSeconds == homeCardResponse.hideOnUseForSeconds && this.serviceType == homeCardResponse.serviceType && this.serviceAreaId == homeCardResponse.serviceAreaId && Intrinsics.areEqual(this.goLogoUrl, homeCardResponse.goLogoUrl) && Intrinsics.areEqual(this.content, homeCardResponse.content) && Intrinsics.areEqual(this.segments, homeCardResponse.segments);
    }

    public final int hashCode() {
        double startTime = this.startTime;
        // Each double becomes its bit pattern folded as (int)(bits ^ (bits >>> 32)), the value
        // Double.hashCode gives; for startTime 0.0 the bits are 0, so the fold is 0.
        long doubleToLongBits = Double.doubleToLongBits(startTime);
        double endTime = this.endTime;
        long doubleToLongBits2 = Double.doubleToLongBits(endTime);
        int i = 0;
        int hashCode = ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        Float priority = this.priority;
        int hashCode2 = (hashCode + (priority != null ? priority.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode3 = (hashCode2 + (source != null ? source.hashCode() : 0)) * 31;
        boolean hideOnUse = this.hideOnUse;
        // True adds 1 and false adds 0 before the next multiply by 31.
        int hashThroughHideOnUse = (hashCode3 + (hideOnUse ? 1 : 0)) * 31;
        long hideOnUseForSeconds = this.hideOnUseForSeconds;
        // The long is folded like the doubles; for hideOnUseForSeconds 3600 the high word is 0, so
        // it adds 3600. serviceType and serviceAreaId are added as they are.
        int hashThroughServiceArea = (((((hashThroughHideOnUse + ((int) (hideOnUseForSeconds ^ (hideOnUseForSeconds >>> 32)))) * 31) + this.serviceType) * 31) + this.serviceAreaId) * 31;
        String goLogoUrl = this.goLogoUrl;
        int hashCode4 = (hashThroughServiceArea + (goLogoUrl != null ? goLogoUrl.hashCode() : 0)) * 31;
        HomeContentResponse homeContentResponse = this.content;
        int hashCode5 = (hashCode4 + (homeContentResponse != null ? homeContentResponse.hashCode() : 0)) * 31;
        List<String> list = this.segments;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode5 + i;
    }

    public final String toString() {
        return "HomeCardResponse(startTime=" + this.startTime + ", endTime=" + this.endTime + ", priority=" + this.priority + ", source=" + this.source + ", hideOnUse=" + this.hideOnUse + ", hideOnUseForSeconds=" + this.hideOnUseForSeconds + ", serviceType=" + this.serviceType + ", serviceAreaId=" + this.serviceAreaId + ", goLogoUrl=" + this.goLogoUrl + ", content=" + this.content + ", segments=" + this.segments + ")";
    }
}

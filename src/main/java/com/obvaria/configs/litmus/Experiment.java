/*
 * Plain data holder for one experiment as Gson reads it: name, variant, version and a free-form
 * property map, plus a lastFetchedTimestamp that carries no @SerializedName. equals and hashCode
 * cover all five fields in the same order. Two copies of the same experiment fetched at different
 * times are therefore not equal.
 */
package com.obvaria.configs.litmus;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Map;


public final class Experiment {
    @SerializedName("experiment")
    public String experimentName;
    @SerializedName("properties")
    public Map<String, Object> properties;
    @SerializedName("variant")
    public String variant;
    @SerializedName("version")
    public Integer version;
    public long lastFetchedTimestamp;


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof Experiment)) {
                return false;
            }
            Experiment experiment = (Experiment) object;
            if (!Intrinsics.areEqual(this.experimentName, experiment.experimentName) || !Intrinsics.areEqual(this.variant, experiment.variant) || !Intrinsics.areEqual(this.version, experiment.version) || !Intrinsics.areEqual(this.properties, experiment.properties) || this.lastFetchedTimestamp != experiment.lastFetchedTimestamp) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final int hashCode() {
        String experimentName = this.experimentName;
        int i = 0;
        // Fields are folded in the order name, variant, version, properties, timestamp, each step
        // as h*31 + field hash with null counted as 0. With every field null and a timestamp of 0
        // the result is 0.
        int hashCode = (experimentName != null ? experimentName.hashCode() : 0) * 31;
        String variant = this.variant;
        int hashCode2 = (hashCode + (variant != null ? variant.hashCode() : 0)) * 31;
        Integer version = this.version;
        int hashCode3 = (hashCode2 + (version != null ? version.hashCode() : 0)) * 31;
        Map<String, Object> map = this.properties;
        if (map != null) {
            i = map.hashCode();
        }
        long lastFetchedTimestamp = this.lastFetchedTimestamp;
        // The long is folded to an int the way Long.hashCode does: 0x100000002 gives 0x100000002 ^
        // 0x1 = 0x100000003, whose low 32 bits are 3.
        return ((hashCode3 + i) * 31) + ((int) (lastFetchedTimestamp ^ (lastFetchedTimestamp >>> 32)));
    }


    @Override
    public final String toString() {
        return "Experiment(experimentName=" + this.experimentName + ", variant=" + this.variant + ", version=" + this.version + ", properties=" + this.properties + ", lastFetchedTimestamp=" + this.lastFetchedTimestamp + ")";
    }
}

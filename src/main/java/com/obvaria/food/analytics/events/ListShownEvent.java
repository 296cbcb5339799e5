/*
 * Carries the "List Shown" analytics event for a displayed list: service area, source, URL, list
 * type and details, merchant count, search and experiment identifiers, quick-filter keys and
 * whether a filter bar was shown. Three constructors chain together. The no-argument one calls the
 * mask constructor with every mask bit set, the mask constructor picks each argument or its
 * default and passes the result on, and the private constructor assigns all fields. sourceDetail
 * and the three ads fields are set to null there and take no argument, yet they still take part in
 * equals, hashCode and toString. Every field is final, so an event does not change after
 * construction.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.gson.annotations.SerializedName;

public final class ListShownEvent extends BaseEvent {
    @SerializedName("AdsCampaign")
    private final String adsCampaign;
    @SerializedName("AdsGroup")
    private final String adsGroup;
    @SerializedName("AdsSet")
    private final String adsSet;
    /**
     * Stored as availableQuickChoiceKeys but serialized under the key QuickFilterOptions, so
     * renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("QuickFilterOptions")
    private final String availableQuickChoiceKeys;
    @SerializedName("ExperimentID")
    private final String experimentID;
    @SerializedName("FilterBarShown")
    private final boolean filterBarShown;
    @SerializedName("ListDetails")
    private final String listDetails;
    @SerializedName("ListType")
    private final String listType;
    @SerializedName("MerchantCount")
    private final Integer merchantCount;
    @SerializedName("SearchID")
    private final String searchID;
    @SerializedName("SearchVersion")
    private final String searchVersion;
    /**
     * Boxed, so it may be null, but when bit 1 of the mask is set the mask constructor puts
     * RegexUtil.DEFAULT_SERVICE_AREA_ID here instead of null.
     */
    @SerializedName("ServiceAreaID")
    private final Long serviceAreaId;
    @SerializedName("Source")
    private final String source;
    @SerializedName("SourceDetail")
    private final String sourceDetail;
    @SerializedName("URL")
    private final String url;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public ListShownEvent(Long serviceAreaId, String source, String url, String listType, String listDetails, Integer merchantCount, String searchID, String searchVersion, String experimentID, String availableQuickChoiceKeys, boolean filterBarShown, int defaultsMask) {
        // Each ternary tests one bit, and the caller's argument passes through only when that bit
        // is clear. Arguments whose bits are set are ignored, so callers may pass any value there.
        this((defaultsMask & 1) != 0 ? RegexUtil.DEFAULT_SERVICE_AREA_ID : serviceAreaId, (defaultsMask & 2) != 0 ? null : source, (defaultsMask & 64) != 0 ? null : url, (defaultsMask & 128) != 0 ? null : listType, (defaultsMask & 256) != 0 ? null : listDetails, (defaultsMask & 512) != 0 ? null : merchantCount, (defaultsMask & 1024) != 0 ? null : searchID, (defaultsMask & 2048) != 0 ? null : searchVersion, (defaultsMask & 4096) != 0 ? null : experimentID, (defaultsMask & 8192) != 0 ? null : availableQuickChoiceKeys, (defaultsMask & 16384) != 0 ? false : filterBarShown);
        // The mask bits are 1 for serviceAreaId, 2 for source, 64 for url, 128 for listType, 256
        // for listDetails, 512 for merchantCount, 1024 for searchID, 2048 for searchVersion, 4096
        // for experimentID, 8192 for availableQuickChoiceKeys and 16384 for filterBarShown. A set
        // bit for serviceAreaId gives RegexUtil.DEFAULT_SERVICE_AREA_ID rather than null. A set bit for filterBarShown
        // gives false. No bit in this list feeds the always-null fields. For example, a mask of 3
        // replaces only serviceAreaId and source.
    }

    /**
     * This constructor is private, so outside code reaches it only through the two public
     * constructors. It copies each argument into its field without null checks.
     */
    private ListShownEvent(Long serviceAreaId, String source, String url, String listType, String listDetails, Integer merchantCount, String searchID, String searchVersion, String experimentID, String availableQuickChoiceKeys, boolean filterBarShown) {
        super("List Shown");
        this.serviceAreaId = serviceAreaId;
        this.source = source;
        this.sourceDetail = null;
        this.adsCampaign = null;
        this.adsSet = null;
        this.adsGroup = null;
        this.url = url;
        this.listType = listType;
        this.listDetails = listDetails;
        this.merchantCount = merchantCount;
        this.searchID = searchID;
        this.searchVersion = searchVersion;
        this.experimentID = experimentID;
        this.availableQuickChoiceKeys = availableQuickChoiceKeys;
        this.filterBarShown = filterBarShown;
    }

    public ListShownEvent() {
        // 32767 is 0x7FFF, the low fifteen bits (values 1 through 16384), so every tested bit is
        // on. The result has serviceAreaId equal to RegexUtil.DEFAULT_SERVICE_AREA_ID, every other
        // object field null and filterBarShown false; the nulls and the false passed here are
        // never read.
        this(null, null, null, null, null, null, null, null, null, null, false, 32767);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListShownEvent) {
                ListShownEvent listShownEvent = (ListShownEvent) obj;
                // Compares all fourteen object fields with Intrinsics.areEqual, which treats two
                // nulls as equal, and then the boolean with ==. Two events built with the
                // no-argument constructor are therefore equal.
                if (Intrinsics.areEqual(this.serviceAreaId, listShownEvent.serviceAreaId) && Intrinsics.areEqual(this.source, listShownEvent.source) && Intrinsics.areEqual(this.sourceDetail, listShownEvent.sourceDetail) && Intrinsics.areEqual(this.adsCampaign, listShownEvent.adsCampaign) && Intrinsics.areEqual(this.adsSet, listShownEvent.adsSet) && Intrinsics.areEqual(this.adsGroup, listShownEvent.adsGroup) && Intrinsics.areEqual(this.url, listShownEvent.url) && Intrinsics.areEqual(this.listType, listShownEvent.listType) && Intrinsics.areEqual(this.listDetails, listShownEvent.listDetails) && Intrinsics.areEqual(this.merchantCount, listShownEvent.merchantCount) && Intrinsics.areEqual(this.searchID, listShownEvent.searchID) && Intrinsics.areEqual(this.searchVersion, listShownEvent.searchVersion) && Intrinsics.areEqual(this.experimentID, listShownEvent.experimentID) && Intrinsics.areEqual(this.availableQuickChoiceKeys, listShownEvent.availableQuickChoiceKeys)) {
                    if (this.filterBarShown == listShownEvent.filterBarShown) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long serviceAreaId = this.serviceAreaId;
        int i = 0;
        // Uses the same field order as equals, h = h * 31 + next, with each null adding 0. The
        // four fields the private constructor sets to null always add 0, so they only shift the
        // total through their extra multiplies by 31.
        int hashCode = (serviceAreaId != null ? serviceAreaId.hashCode() : 0) * 31;
        String source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        String sourceDetail = this.sourceDetail;
        int hashCode3 = (hashCode2 + (sourceDetail != null ? sourceDetail.hashCode() : 0)) * 31;
        String adsCampaign = this.adsCampaign;
        int hashCode4 = (hashCode3 + (adsCampaign != null ? adsCampaign.hashCode() : 0)) * 31;
        String adsSet = this.adsSet;
        int hashCode5 = (hashCode4 + (adsSet != null ? adsSet.hashCode() : 0)) * 31;
        String adsGroup = this.adsGroup;
        int hashCode6 = (hashCode5 + (adsGroup != null ? adsGroup.hashCode() : 0)) * 31;
        String url = this.url;
        int hashCode7 = (hashCode6 + (url != null ? url.hashCode() : 0)) * 31;
        String listType = this.listType;
        int hashCode8 = (hashCode7 + (listType != null ? listType.hashCode() : 0)) * 31;
        String listDetails = this.listDetails;
        int hashCode9 = (hashCode8 + (listDetails != null ? listDetails.hashCode() : 0)) * 31;
        Integer merchantCount = this.merchantCount;
        int hashCode10 = (hashCode9 + (merchantCount != null ? merchantCount.hashCode() : 0)) * 31;
        String searchID = this.searchID;
        int hashCode11 = (hashCode10 + (searchID != null ? searchID.hashCode() : 0)) * 31;
        String searchVersion = this.searchVersion;
        int hashCode12 = (hashCode11 + (searchVersion != null ? searchVersion.hashCode() : 0)) * 31;
        String experimentID = this.experimentID;
        int hashCode13 = (hashCode12 + (experimentID != null ? experimentID.hashCode() : 0)) * 31;
        String availableQuickChoiceKeys = this.availableQuickChoiceKeys;
        if (availableQuickChoiceKeys != null) {
            i = availableQuickChoiceKeys.hashCode();
        }
        // filterBarShown enters as 1 or 0 after the final multiply, so two events that differ only
        // in that flag have hashes exactly one apart.
        int result = (hashCode13 + i) * 31;
        boolean filterBarShown = this.filterBarShown;
        if (filterBarShown) {
            filterBarShown = true;
        }
        return result + (filterBarShown ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints all fifteen fields in the order equals checks them, including the always-null
        // ones; an event built with the no-argument constructor shows url=null, for example.
        StringBuilder sb = new StringBuilder("ListShownEvent(serviceAreaId=");
        sb.append(this.serviceAreaId);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", sourceDetail=");
        sb.append(this.sourceDetail);
        sb.append(", adsCampaign=");
        sb.append(this.adsCampaign);
        sb.append(", adsSet=");
        sb.append(this.adsSet);
        sb.append(", adsGroup=");
        sb.append(this.adsGroup);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", listType=");
        sb.append(this.listType);
        sb.append(", listDetails=");
        sb.append(this.listDetails);
        sb.append(", merchantCount=");
        sb.append(this.merchantCount);
        sb.append(", searchID=");
        sb.append(this.searchID);
        sb.append(", searchVersion=");
        sb.append(this.searchVersion);
        sb.append(", experimentID=");
        sb.append(this.experimentID);
        sb.append(", availableQuickChoiceKeys=");
        sb.append(this.availableQuickChoiceKeys);
        sb.append(", filterBarShown=");
        sb.append(this.filterBarShown);
        sb.append(")");
        return sb.toString();
    }
}

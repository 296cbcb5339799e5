/*
 * Carries the properties of a "Search Bar Selected" analytics event: six strings and one int
 * count, each tagged with its Gson JSON key. No constructor checks for null, and the no-argument
 * constructor yields an event whose strings are all null and whose count is 0. equals and hashCode
 * compare and mix the seven fields in declaration order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SearchBarSelectedEvent extends BaseEvent {
    @SerializedName("Source")
    private final String source;
    @SerializedName("SearchType")
    private final String searchType;
    @SerializedName("CountOfRecentSearch")
    private final int countOfRecentSearch;
    @SerializedName("MerchantUUID")
    private final String merchantUUID;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("BrandID")
    private final String brandId;
    @SerializedName("BrandName")
    private final String brandName;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SearchBarSelectedEvent)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.source, ((SearchBarSelectedEvent)other).source) || !Intrinsics.areEqual(this.searchType, ((SearchBarSelectedEvent)other).searchType) || this.countOfRecentSearch != ((SearchBarSelectedEvent)other).countOfRecentSearch || !Intrinsics.areEqual(this.merchantUUID, ((SearchBarSelectedEvent)other).merchantUUID) || !Intrinsics.areEqual(this.merchantName, ((SearchBarSelectedEvent)other).merchantName) || !Intrinsics.areEqual(this.brandId, ((SearchBarSelectedEvent)other).brandId) || !Intrinsics.areEqual(this.brandName, ((SearchBarSelectedEvent)other).brandName)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.source;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.searchType;
        // countOfRecentSearch is added directly as its int value, followed by four more
        // multiplications by 31. So events that differ only by a count of 2 versus 3 have hashes
        // 31^4 = 923,521 apart.
        result = (((value != null ? value.hashCode() : 0) + result) * 31 + this.countOfRecentSearch) * 31;
        value = this.merchantUUID;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.merchantName;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.brandId;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.brandName;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SearchBarSelectedEvent(source=" + this.source + ", searchType=" + this.searchType + ", countOfRecentSearch=" + this.countOfRecentSearch + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ")";
    }

    /**
     * Private route for the no-argument constructor: the byte is never read, and the call fills
     * every string with null and the count with 0.
     */
    private SearchBarSelectedEvent(byte ignored) {
        this(null, null, 0, null, null, null, null);
    }

    /**
     * No argument is null-checked, so any of the six strings may be null; equals handles null
     * through areEqual, and hashCode adds a 0 term for it.
     */
    public SearchBarSelectedEvent(String source, String searchType, int countOfRecentSearch, String merchantUUID, String merchantName, String brandId, String brandName) {
        super("Search Bar Selected");
        this.source = source;
        this.searchType = searchType;
        this.countOfRecentSearch = countOfRecentSearch;
        this.merchantUUID = merchantUUID;
        this.merchantName = merchantName;
        this.brandId = brandId;
        this.brandName = brandName;
    }

    /**
     * Builds an event with no properties set by going through the private byte constructor.
     */
    public SearchBarSelectedEvent() {
        this((byte)0);
    }
}

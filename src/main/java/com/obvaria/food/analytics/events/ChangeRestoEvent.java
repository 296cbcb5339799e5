/*
 * Describes an event named "Change Resto" that pairs a merchant id and name with a persisted
 * merchant id and name, plus basket details. No argument is null-checked, and the boxed Integer
 * and Boolean fields can hold null. Instances come from the public ten-argument constructor, which
 * ignores its trailing byte and delegates to the private one. The private one always sets
 * voucherApplied to null, so with these constructors that field never carries a value. equals,
 * hashCode and toString cover all ten fields in one shared order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChangeRestoEvent extends BaseEvent {
    @SerializedName("BasketItems")
    private final String basketItems;
    /**
     * Boxed so it can be null. Gson's default output leaves out null fields, so a missing value
     * drops the key instead of sending 0.
     */
    @SerializedName("BasketSize")
    private final Integer basketSize;
    /**
     * merchantId is the only primitive field, so it always has a value and equals compares it with
     * ==.
     */
    @SerializedName("MerchantID")
    private final int merchantId;
    @SerializedName("MerchantName")
    private final String merchantName;
    @SerializedName("NumberOfUniqueItems")
    private final Integer numberOfUniqueItems;
    @SerializedName("PersistedMerchantID")
    private final Integer persistedMerchantId;
    @SerializedName("PersistedMerchantName")
    private final String persistedMerchantName;
    @SerializedName("SecSinceCartModified")
    private final Integer secSinceCartModified;
    @SerializedName("Source")
    private final String source;
    /**
     * No shown constructor takes a value for this field, so it stays null.
     */
    @SerializedName("VoucherApplied")
    private final Boolean voucherApplied;

    /**
     * Stores the arguments as given, with no null checks. Its parameter order differs from the
     * field declaration order and is the order equals, hashCode and toString use.
     */
    private ChangeRestoEvent(String basketItems, Integer basketSize, String source, Integer numberOfUniqueItems, Integer persistedMerchantId, String persistedMerchantName, int merchantId, String merchantName, Integer secSinceCartModified) {
        super("Change Resto");
        this.basketItems = basketItems;
        this.basketSize = basketSize;
        this.source = source;
        this.numberOfUniqueItems = numberOfUniqueItems;
        this.persistedMerchantId = persistedMerchantId;
        this.persistedMerchantName = persistedMerchantName;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.secSinceCartModified = secSinceCartModified;
        // Assigned explicitly because a final field must be set on every constructor path.
        this.voucherApplied = null;
    }

    /**
     * The byte parameter is never read, so any value gives the same result.
     */
    public ChangeRestoEvent(String basketItems, Integer basketSize, String source, Integer numberOfUniqueItems, Integer persistedMerchantId, String persistedMerchantName, int merchantId, String merchantName, Integer secSinceCartModified, byte marker) {
        this(basketItems, basketSize, source, numberOfUniqueItems, persistedMerchantId, persistedMerchantName, merchantId, merchantName, secSinceCartModified);
    }

    /**
     * Boxed fields are compared through Intrinsics.areEqual, so two null values compare equal. The primitive
     * merchantId uses ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangeRestoEvent) {
                ChangeRestoEvent changeRestoEvent = (ChangeRestoEvent) obj;
                // voucherApplied is compared last. Both sides are null for instances from these
                // constructors, so it never decides the outcome.
                if (Intrinsics.areEqual(this.basketItems, changeRestoEvent.basketItems) && Intrinsics.areEqual(this.basketSize, changeRestoEvent.basketSize) && Intrinsics.areEqual(this.source, changeRestoEvent.source) && Intrinsics.areEqual(this.numberOfUniqueItems, changeRestoEvent.numberOfUniqueItems) && Intrinsics.areEqual(this.persistedMerchantId, changeRestoEvent.persistedMerchantId) && Intrinsics.areEqual(this.persistedMerchantName, changeRestoEvent.persistedMerchantName) && this.merchantId == changeRestoEvent.merchantId && Intrinsics.areEqual(this.merchantName, changeRestoEvent.merchantName) && Intrinsics.areEqual(this.secSinceCartModified, changeRestoEvent.secSinceCartModified) && Intrinsics.areEqual(this.voucherApplied, changeRestoEvent.voucherApplied)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int value itself, so basketSize 3 adds 3 just as a
        // primitive would, and null adds 0.
        String basketItems = this.basketItems;
        int voucherHash = 0;
        int basketItemsHash = (basketItems != null ? basketItems.hashCode() : 0) * 31;
        Integer basketSize = this.basketSize;
        int basketSizeHash = (basketItemsHash + (basketSize != null ? basketSize.hashCode() : 0)) * 31;
        String source = this.source;
        int sourceHash = (basketSizeHash + (source != null ? source.hashCode() : 0)) * 31;
        Integer numberOfUniqueItems = this.numberOfUniqueItems;
        int uniqueItemsHash = (sourceHash + (numberOfUniqueItems != null ? numberOfUniqueItems.hashCode() : 0)) * 31;
        Integer persistedMerchantId = this.persistedMerchantId;
        int persistedIdHash = (uniqueItemsHash + (persistedMerchantId != null ? persistedMerchantId.hashCode() : 0)) * 31;
        String persistedMerchantName = this.persistedMerchantName;
        // Example with every reference null and merchantId 7: persistedIdHash is 0, so this step
        // gives (0*31 + 7)*31 = 217. After merchantName it becomes 217*31 = 6727, after
        // secSinceCartModified 6727*31 = 208537, and the null voucher then adds 0.
        int merchantIdHash = (((persistedIdHash + (persistedMerchantName != null ? persistedMerchantName.hashCode() : 0)) * 31) + this.merchantId) * 31;
        String merchantName = this.merchantName;
        int merchantNameHash = (merchantIdHash + (merchantName != null ? merchantName.hashCode() : 0)) * 31;
        Integer secSinceCartModified = this.secSinceCartModified;
        int cartModifiedHash = (merchantNameHash + (secSinceCartModified != null ? secSinceCartModified.hashCode() : 0)) * 31;
        Boolean voucherApplied = this.voucherApplied;
        if (voucherApplied != null) {
            voucherHash = voucherApplied.hashCode();
        }
        // No trailing *31 here: the last field is added as it is.
        return cartModifiedHash + voucherHash;
    }

    @Override
    public final String toString() {
        // Boxed fields that are null print as "null".
        StringBuilder sb = new StringBuilder("ChangeRestoEvent(basketItems=");
        sb.append(this.basketItems);
        sb.append(", basketSize=");
        sb.append(this.basketSize);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", numberOfUniqueItems=");
        sb.append(this.numberOfUniqueItems);
        sb.append(", persistedMerchantId=");
        sb.append(this.persistedMerchantId);
        sb.append(", persistedMerchantName=");
        sb.append(this.persistedMerchantName);
        sb.append(", merchantId=");
        sb.append(this.merchantId);
        sb.append(", merchantName=");
        sb.append(this.merchantName);
        sb.append(", secSinceCartModified=");
        sb.append(this.secSinceCartModified);
        sb.append(", voucherApplied=");
        sb.append(this.voucherApplied);
        sb.append(")");
        return sb.toString();
    }
}

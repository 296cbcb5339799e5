/*
 * Carries an event named "Home Page Loaded" by default, with service type "Meal-Hub", plus
 * optional card, source, cart and voucher details. The public constructor takes a bit mask that
 * chooses, argument by argument, between the given value and a default. It then forwards to the
 * private constructor, which requires a non-null name and serviceType. The no-argument constructor
 * sets every mask bit, so all optional details start null and can be filled in later through the
 * public fields. equals, hashCode and toString cover all 18 fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class HomePageLoadedEvent {

    /**
     * These fields stay mutable after construction. Because equals and hashCode read them,
     * changing one while the event is a hash map key or a hash set element leaves it filed under
     * its old hash.
     */
    public String shuffleChannel;
    public String cardSource;
    public String selectedSource;
    public List<ProductCard> cards;
    public Integer serviceAreaId;
    public Boolean persistedCart;
    public String persistedCartMerchantName;
    public String persistedCartMerchantUuid;
    public Integer persistedCartTotalItems;
    public Integer persistCarTimeSinceLastModified;
    public Boolean areVouchersShown;
    public Integer noOfVouchers;
    public Boolean voucherApplied;
    public String voucherId;
    public String voucherType;
    public Integer cartLifeTime;

    /**
     * Fixed at construction and never null, because the private constructor checks both.
     */
    public final String name;
    public final String serviceType;

    /**
     * The null checks throw before any field is set. All other arguments are stored as given, and
     * cards keeps the caller's list reference, so later changes to that list show in this event.
     */
    private HomePageLoadedEvent(String name, String serviceType, String shuffleChannel, String cardSource, String selectedSource, List<ProductCard> cards, Integer serviceAreaId, Boolean persistedCart, String persistedCartMerchantName, String persistedCartMerchantUuid, Integer persistedCartTotalItems, Integer persistCarTimeSinceLastModified, Boolean areVouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherId, String voucherType, Integer cartLifeTime) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        this.name= name;
        this.serviceType= serviceType;
        this.shuffleChannel= shuffleChannel;
        this.cardSource= cardSource;
        this.selectedSource= selectedSource;
        this.cards= cards;
        this.serviceAreaId= serviceAreaId;
        this.persistedCart= persistedCart;
        this.persistedCartMerchantName= persistedCartMerchantName;
        this.persistedCartMerchantUuid= persistedCartMerchantUuid;
        this.persistedCartTotalItems= persistedCartTotalItems;
        this.persistCarTimeSinceLastModified= persistCarTimeSinceLastModified;
        this.areVouchersShown= areVouchersShown;
        this.noOfVouchers= noOfVouchers;
        this.voucherApplied= voucherApplied;
        this.voucherId= voucherId;
        this.voucherType= voucherType;
        this.cartLifeTime= cartLifeTime;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public HomePageLoadedEvent(String name, String serviceType, String shuffleChannel, String cardSource, String selectedSource, List cards, Integer serviceAreaId, Boolean persistedCart, String persistedCartMerchantName, String persistedCartMerchantUuid, Integer persistedCartTotalItems, Integer persistCarTimeSinceLastModified, Boolean areVouchersShown, Integer noOfVouchers, Boolean voucherApplied, String voucherId, String voucherType, Integer cartLifeTime, int defaultsMask) {
        // Bit 0 (0x1) selects "Home Page Loaded" for name, and bit 1 (0x2) selects "Meal-Hub" for
        // serviceType. Bits 2 through 17 (0x4 to 0x20000) each select null for the next argument
        // in order. A mask of 0x3 keeps all optional arguments but applies both defaults. A mask
        // of 0 passes everything through, so a null name with bit 0 clear throws. Bits above 17
        // have no effect.
        this((defaultsMask & 1) != 0 ? "Home Page Loaded" : name, (defaultsMask & 2) != 0 ? "Meal-Hub" : serviceType,
                (defaultsMask & 4) != 0 ? null : shuffleChannel, (defaultsMask & 8) != 0 ? null : cardSource,
                (defaultsMask & 0x10) != 0 ? null : selectedSource, (defaultsMask & 0x20) != 0 ? null : cards,
                (defaultsMask & 0x40) != 0 ? null : serviceAreaId, (defaultsMask & 0x80) != 0 ? null : persistedCart,
                (defaultsMask & 0x100) != 0 ? null : persistedCartMerchantName,
                (defaultsMask & 0x200) != 0 ? null : persistedCartMerchantUuid,
                (defaultsMask & 0x400) != 0 ? null : persistedCartTotalItems,
                (defaultsMask & 0x800) != 0 ? null : persistCarTimeSinceLastModified,
                (defaultsMask & 0x1000) != 0 ? null : areVouchersShown, (defaultsMask & 0x2000) != 0 ? null : noOfVouchers,
                (defaultsMask & 0x4000) != 0 ? null : voucherApplied, (0x8000 & defaultsMask) != 0 ? null : voucherId,
                (0x10000 & defaultsMask) != 0 ? null : voucherType, (0x20000 & defaultsMask) != 0 ? null : cartLifeTime);
    }

    public HomePageLoadedEvent() {
        // 262143 is 0x3FFFF, the lowest 18 bits set, one per argument. The result has name "Home
        // Page Loaded", serviceType "Meal-Hub" and null in every other field.
        this(null, null, null,null,null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143);
    }


    @Override
    public boolean equals(Object other) {
        // Compares all 18 fields with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. So cards match when both lists hold equal elements in the same
        // order.
        if (!(this == other)) {
            if (other instanceof HomePageLoadedEvent) {
                HomePageLoadedEvent that = (HomePageLoadedEvent) other;
                if (!Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.serviceType, that.serviceType) ||
                        !Intrinsics.areEqual(this.shuffleChannel, that.shuffleChannel) ||
                        !Intrinsics.areEqual(this.cardSource, that.cardSource) ||
                        !Intrinsics.areEqual(this.selectedSource, that.selectedSource) ||
                        !Intrinsics.areEqual(this.cards, that.cards) ||
                        !Intrinsics.areEqual(this.serviceAreaId, that.serviceAreaId) ||
                        !Intrinsics.areEqual(this.persistedCart, that.persistedCart) ||
                        !Intrinsics.areEqual(this.persistedCartMerchantName, that.persistedCartMerchantName) ||
                        !Intrinsics.areEqual(this.persistedCartMerchantUuid, that.persistedCartMerchantUuid) ||
                        !Intrinsics.areEqual(this.persistedCartTotalItems, that.persistedCartTotalItems) ||
                        !Intrinsics.areEqual(this.persistCarTimeSinceLastModified, that.persistCarTimeSinceLastModified) ||
                        !Intrinsics.areEqual(this.areVouchersShown, that.areVouchersShown) ||
                        !Intrinsics.areEqual(this.noOfVouchers, that.noOfVouchers) ||
                        !Intrinsics.areEqual(this.voucherApplied, that.voucherApplied) ||
                        !Intrinsics.areEqual(this.voucherId, that.voucherId) || !Intrinsics.areEqual(this.voucherType, that.voucherType) ||
                        !Intrinsics.areEqual(this.cartLifeTime, that.cartLifeTime)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // 31-based chaining with 0 for null fields, folding fields in the same order as equals.
        // For the no-argument event, where only name and serviceType are set, the result is (hash
        // of name * 31 + hash of serviceType) multiplied by 31 sixteen more times, wrapping on int
        // overflow.
        int hash = (this.name != null ? this.name.hashCode() : 0) * 31;
        hash = ((this.serviceType != null ? this.serviceType.hashCode() : 0) + hash) * 31;
        hash = ((this.shuffleChannel != null ? this.shuffleChannel.hashCode() : 0) + hash) * 31;
        hash = ((this.cardSource != null ? this.cardSource.hashCode() : 0) + hash) * 31;
        hash = ((this.selectedSource != null ? this.selectedSource.hashCode() : 0) + hash) * 31;
        hash = ((this.cards != null ? this.cards.hashCode() : 0) + hash) * 31;
        hash = ((this.serviceAreaId != null ? this.serviceAreaId.hashCode() : 0) + hash) * 31;
        hash = ((this.persistedCart != null ? this.persistedCart.hashCode() : 0) + hash) * 31;
        hash = ((this.persistedCartMerchantName != null ? this.persistedCartMerchantName.hashCode() : 0) + hash) * 31;
        hash = ((this.persistedCartMerchantUuid != null ? this.persistedCartMerchantUuid.hashCode() : 0) + hash) * 31;
        hash = ((this.persistedCartTotalItems != null ? this.persistedCartTotalItems.hashCode() : 0) + hash) * 31;
        hash = ((this.persistCarTimeSinceLastModified != null ? this.persistCarTimeSinceLastModified.hashCode() : 0) + hash) * 31;
        hash = ((this.areVouchersShown != null ? this.areVouchersShown.hashCode() : 0) + hash) * 31;
        hash = ((this.noOfVouchers != null ? this.noOfVouchers.hashCode() : 0) + hash) * 31;
        hash = ((this.voucherApplied != null ? this.voucherApplied.hashCode() : 0) + hash) * 31;
        hash = ((this.voucherId != null ? this.voucherId.hashCode() : 0) + hash) * 31;
        hash = ((this.voucherType != null ? this.voucherType.hashCode() : 0) + hash) * 31;
        return hash + (this.cartLifeTime != null ? this.cartLifeTime.hashCode() : 0);
    }

    public String toString() {
        // The labels are fixed text, and two differ from the field names:
        // persistCarTimeSincetLastModified and voucherID. Anything parsing this output must use
        // those spellings.
        return "HomePageLoadedEvent(name=" + this.name + ", serviceType=" + this.serviceType + ", shuffleChannel=" + this.shuffleChannel + ", cardSource=" + this.cardSource + ", selectedSource=" + this.selectedSource + ", cards=" + this.cards + ", serviceAreaId=" + this.serviceAreaId + ", persistedCart=" + this.persistedCart + ", persistedCartMerchantName=" + this.persistedCartMerchantName + ", persistedCartMerchantUuid=" + this.persistedCartMerchantUuid + ", persistedCartTotalItems=" + this.persistedCartTotalItems + ", persistCarTimeSincetLastModified=" + this.persistCarTimeSinceLastModified + ", areVouchersShown=" + this.areVouchersShown + ", noOfVouchers=" + this.noOfVouchers + ", voucherApplied=" + this.voucherApplied + ", voucherID=" + this.voucherId + ", voucherType=" + this.voucherType + ", cartLifeTime=" + this.cartLifeTime + ")";
    }
}

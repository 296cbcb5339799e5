/*
 * Immutable summary row for the pickup-to-drop section of an order summary list. It holds resource
 * ids for titles and icons, both location texts, the distance, the service type and the sender and
 * receiver names. The constructor picks the row layout from the service type and hands it to
 * OrderSummaryItem. equals, hashCode and toString cover all eleven fields, so two items built from
 * the same values compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryDetailsOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {

    final int tripDetailsTitleTextResId;
    final int pickUpTitleTextResId;
    final String pickUpLocationText;
    final int pickUpIconResId;
    final int dropTitleTextResId;
    final String dropLocationText;
    final int dropIconResId;
    /**
     * equals compares this with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ;
     * hashCode hashes the same bit pattern, which keeps the two consistent.
     */
    final double distanceInKms;
    /**
     * Nullable; null selects the standard delivery details layout in the constructor.
     */
    private final Integer serviceType;
    /**
     * The sender and receiver names are not null-checked and may be null; equals and hashCode
     * treat null as its own value.
     */
    final String senderName;
    final String receiverName;

    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise every field must match, and
        // Intrinsics.areEqual handles null texts and a null service type.
        if (this != obj) {
            if (!(obj instanceof DeliveryDetailsOrderSummaryItem)) {
                return false;
            }
            DeliveryDetailsOrderSummaryItem deliveryDetailsOrderSummaryItem = (DeliveryDetailsOrderSummaryItem) obj;
            if (!(this.tripDetailsTitleTextResId == deliveryDetailsOrderSummaryItem.tripDetailsTitleTextResId && this.pickUpTitleTextResId == deliveryDetailsOrderSummaryItem.pickUpTitleTextResId && Intrinsics.areEqual(this.pickUpLocationText, deliveryDetailsOrderSummaryItem.pickUpLocationText) && this.pickUpIconResId == deliveryDetailsOrderSummaryItem.pickUpIconResId && this.dropTitleTextResId == deliveryDetailsOrderSummaryItem.dropTitleTextResId && Intrinsics.areEqual(this.dropLocationText, deliveryDetailsOrderSummaryItem.dropLocationText) && this.dropIconResId == deliveryDetailsOrderSummaryItem.dropIconResId && Double.compare(this.distanceInKms, deliveryDetailsOrderSummaryItem.distanceInKms) == 0 && Intrinsics.areEqual(this.serviceType, deliveryDetailsOrderSummaryItem.serviceType) && Intrinsics.areEqual(this.senderName, deliveryDetailsOrderSummaryItem.senderName) && Intrinsics.areEqual(this.receiverName, deliveryDetailsOrderSummaryItem.receiverName))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before each
        // addition; null references add 0, and the double adds its long bits with the high half
        // folded into the low.
        return (((((((((((((((tripDetailsTitleTextResId * 31 + this.pickUpTitleTextResId) * 31) + (this.pickUpLocationText != null ? this.pickUpLocationText.hashCode() : 0)) * 31 + this.pickUpIconResId) * 31 + this.dropTitleTextResId) * 31) + (this.dropLocationText != null ? this.dropLocationText.hashCode() : 0)) * 31 + this.dropIconResId) * 31) + ((int) (Double.doubleToLongBits(this.distanceInKms) ^ (Double.doubleToLongBits(this.distanceInKms) >>> 32)))) * 31) + (this.serviceType != null ? this.serviceType.hashCode() : 0)) * 31) + (this.senderName != null ? this.senderName.hashCode() : 0)) * 31) + (this.receiverName != null ? this.receiverName.hashCode() : 0);
    }

    public String toString() {
        return "DeliveryDetailsOrderSummaryItem(tripDetailsTitleTextResId=" + this.tripDetailsTitleTextResId + ", pickUpTitleTextResId=" + this.pickUpTitleTextResId + ", pickUpLocationText=" + this.pickUpLocationText + ", pickUpIconResId=" + this.pickUpIconResId + ", dropTitleTextResId=" + this.dropTitleTextResId + ", dropLocationText=" + this.dropLocationText + ", dropIconResId=" + this.dropIconResId + ", distanceInKms=" + this.distanceInKms + ", serviceType=" + this.serviceType + ", senderName=" + this.senderName + ", receiverName=" + this.receiverName + ")";
    }

    public DeliveryDetailsOrderSummaryItem(int tripDetailsTitleTextResId, int pickUpTitleTextResId, String pickUpLocationText, int pickUpIconResId, int dropTitleTextResId, String dropLocationText, int dropIconResId, double distanceInKms, Integer serviceType, String senderName, String receiverName) {
        // Service types 14 and 23 get the kilat summary layout, and any other value, including
        // null, gets the standard one; for example, serviceType 23 picks
        // list_item_kilat_summary_delivery_details.
        super((serviceType != null && serviceType.intValue() == 14) || (serviceType != null && serviceType.intValue() == 23) ? com.obvaria.app.kilatrewrite.R.layout.list_item_kilat_summary_delivery_details : com.obvaria.app.kilatrewrite.R.layout.list_item_order_summary_delivery_details);
        // Only the two location texts must be non-null; Intrinsics throws if either is null.
        Intrinsics.checkParameterIsNotNull(pickUpLocationText, "pickUpLocationText");
        Intrinsics.checkParameterIsNotNull(dropLocationText, "dropLocationText");
        this.tripDetailsTitleTextResId = tripDetailsTitleTextResId;
        this.pickUpTitleTextResId = pickUpTitleTextResId;
        this.pickUpLocationText = pickUpLocationText;
        this.pickUpIconResId = pickUpIconResId;
        this.dropTitleTextResId = dropTitleTextResId;
        this.dropLocationText = dropLocationText;
        this.dropIconResId = dropIconResId;
        this.distanceInKms = distanceInKms;
        this.serviceType = serviceType;
        this.senderName = senderName;
        this.receiverName = receiverName;
    }
}

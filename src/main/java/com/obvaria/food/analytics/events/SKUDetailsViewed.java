/*
 * Holds the payload for the "SKU Details Viewed" event: view source, item name and id, and
 * merchant and brand values, each written by Gson under its @SerializedName key. The constructor
 * passes the label to BaseEvent, null-checks two arguments and stores all seven values. equals,
 * hashCode and toString read the same seven fields, so instances act as immutable values.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SKUDetailsViewed extends BaseEvent {
  @SerializedName("ViewSource")
  private final String viewSource;
  @SerializedName("ItemName")
  private final String itemName;
  @SerializedName("ItemUUID")
  private final String itemUuid;
  @SerializedName("MerchantUUID")
  private final String merchantUUID;
  @SerializedName("MerchantName")
  private final String merchantName;
  @SerializedName("BrandID")
  private final String brandId;
  @SerializedName("BrandName")
  private final String brandName;

  public SKUDetailsViewed(String viewSource, String itemName, String itemUuid, String merchantUUID, String merchantName, String brandId, String brandName) {
    super("SKU Details Viewed");
    // Only viewSource and itemUuid are passed to Intrinsics.checkParameterIsNotNull; item name and the merchant and brand fields
    // are stored as given.
    Intrinsics.checkParameterIsNotNull(viewSource, "viewSource");
    Intrinsics.checkParameterIsNotNull(itemUuid, "itemUuid");
    this.viewSource = viewSource;
    this.itemName = itemName;
    this.itemUuid = itemUuid;
    this.merchantUUID = merchantUUID;
    this.merchantName = merchantName;
    this.brandId = brandId;
    this.brandName = brandName;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (this != obj) {
      if (!(obj instanceof SKUDetailsViewed))
        return false;
      SKUDetailsViewed viewed = (SKUDetailsViewed) obj;
      // Two nulls count as equal under Intrinsics.areEqual, but null against any string does not,
      // so events that differ only in a null versus a set merchantName are unequal.
      if ((!Intrinsics.areEqual(this.viewSource, viewed.viewSource)) || (!Intrinsics.areEqual(this.itemName, viewed.itemName)) || (!Intrinsics.areEqual(this.itemUuid, viewed.itemUuid)) || (!Intrinsics.areEqual(this.merchantUUID, viewed.merchantUUID)) || (!Intrinsics.areEqual(this.merchantName, viewed.merchantName)) || (!Intrinsics.areEqual(this.brandId, viewed.brandId)) || (!Intrinsics.areEqual(this.brandName, viewed.brandName)))
        result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Example: viewSource "a" (hash 97), itemUuid "b" (hash 98) and the rest null give 97, then
    // 3007, then 93315, and then four more multiplications by 31 wrap the int to 279016195.
    int result = this.viewSource != null ? this.viewSource.hashCode() : 0;
    result = 31 * result + (this.itemName != null ? this.itemName.hashCode() : 0);
    result = 31 * result + (this.itemUuid != null ? this.itemUuid.hashCode() : 0);
    result = 31 * result + (this.merchantUUID != null ? this.merchantUUID.hashCode() : 0);
    result = 31 * result + (this.merchantName != null ? this.merchantName.hashCode() : 0);
    result = 31 * result + (this.brandId != null ? this.brandId.hashCode() : 0);
    result = 31 * result + (this.brandName != null ? this.brandName.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SKUDetailsViewed(viewSource=" + this.viewSource + ", itemName=" + this.itemName + ", itemUuid=" + this.itemUuid + ", merchantUUID=" + this.merchantUUID + ", merchantName=" + this.merchantName + ", brandId=" + this.brandId + ", brandName=" + this.brandName + ")";
  }
}

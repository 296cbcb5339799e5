/*
 * Models one past order from JSON and converts it for display through toViewModel. That method
 * checks the merchant to decide whether it is open right now, maps each ordered item to an
 * ItemViewModel, derives a status colour from the status id and reformats the order timestamp. The
 * no-argument constructor chains to empty defaults: blank strings, empty status, destination and
 * merchant objects, and a shared read-only empty item list. equals, hashCode and toString cover
 * all seven fields, including the private ones.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.food.model.MultiOperationalHour;
import com.obvaria.food.viewmodels.ItemViewModel;
import com.obvaria.food.viewmodels.OrderStatusColor;
import com.obvaria.food.viewmodels.OrderStatusViewModel;
import com.obvaria.food.viewmodels.ReorderCardViewModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import app.core.StringConvertersKt;

import org.threeten.bp.LocalTime;

public final class ReorderCardResponse {

  @SerializedName(value = "order_number") public final String orderNumber;

  @SerializedName(value = "order_status") private final OrderStatus orderStatus;
  @SerializedName(value = "destination") private final Destination destination;
  @SerializedName(value = "paid") private final int paid;
  @SerializedName(value = "ordered_at") private final String orderedAt;
  @SerializedName(value = "merchant") public final Merchant merchant;
  @SerializedName(value = "items") public final List<Items> items;

  private ReorderCardResponse(
      String orderNumber,
      OrderStatus orderStatus,
      Destination destination,
      String orderedAt,
      Merchant merchant,
      List<Items> items) {
    Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
    Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
    Intrinsics.checkParameterIsNotNull(destination, "destination");
    Intrinsics.checkParameterIsNotNull(orderedAt, "orderedAt");
    Intrinsics.checkParameterIsNotNull(merchant, "merchant");
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.destination = destination;
    // paid is not a constructor argument and is fixed at 0 here; any other amount has to come from
    // the "paid" key during deserialization.
    this.paid = 0;
    this.orderedAt = orderedAt;
    this.merchant = merchant;
    this.items = items;
  }

  // Builds an instance with empty defaults.
  private ReorderCardResponse(byte marker) {
    // EmptyList.INSTANCE is Kotlin's shared read-only empty list, so the default item list must
    // not be mutated.
    this("", new OrderStatus((byte) 0), new Destination("", "", ""), "", new Merchant((byte) 0), EmptyList.INSTANCE);
  }

  public final ReorderCardViewModel toViewModel() {
    boolean isOpen;
    boolean anyOpen;
    String name = this.merchant.name;
    String restaurantId = this.merchant.restaurantId;
    String image = this.merchant.image;
    boolean openNow = false;
    // An inactive merchant is reported as closed without its hours being checked. Otherwise
    // openNow becomes true as soon as one timing is open.
    if (this.merchant.active) {
      Iterable<MultiOperationalHour.Timing> operationalHours = this.merchant.operationalHours;
      // A collection known to be empty skips iteration and yields closed. Other iterables are
      // walked, and the loop breaks at the first open slot or when the iterator runs out.
      if (!(operationalHours instanceof Collection) || !((Collection) operationalHours).isEmpty()) {
        Iterator<MultiOperationalHour.Timing> it = operationalHours.iterator();
        while (true) {
          if (it.hasNext()) {
            MultiOperationalHour.Timing timing = it.next();
            Boolean bool = timing.isOpen24Hours();
            // isOpen24Hours returns a boxed Boolean; a null there throws here instead of being
            // read as false.
            Intrinsics.checkExpressionValueIsNotNull(bool, "timing.isOpen24Hours");
            if (bool.booleanValue()) {
              isOpen = true;
            } else {
              LocalTime now = LocalTime.now();
              // LocalTime.parse takes ISO times such as 09:00 or 09:00:00. It throws on text it
              // can't read, and that exception ends toViewModel.
              LocalTime openTime = LocalTime.parse(timing.openTime);
              LocalTime closeTime = LocalTime.parse(timing.closeTime);
              // Hours that run past midnight close before they open.
              if (closeTime.isBefore(openTime)) {
                // Overnight window, for example 22:00 to 02:00: at 23:00 isAfter(22:00) holds, and
                // at 01:00 isBefore(02:00) holds, so either test is enough. At 12:00 neither test
                // holds.
                isOpen = now.isAfter(openTime) | now.isBefore(closeTime);
              } else {
                // Same-day window, for example 09:00 to 17:00: 12:00 passes both tests, while
                // exactly 09:00 or 17:00 fails because both bounds are exclusive.
                isOpen = now.isAfter(openTime) & now.isBefore(closeTime);
              }
            }
            if (isOpen) {
              anyOpen = true;
              break;
            }
          } else {
            anyOpen = false;
            break;
          }
        }
      } else {
        anyOpen = false;
      }
      if (anyOpen) {
        openNow = true;
      }
    }
    OrderStatus orderStatus = this.orderStatus;
    OrderStatusColor.OrderStatusColorCompanion orderStatusColorCompanion = OrderStatusColor.Companion;
    // The status colour comes from the numeric status id, and the label comes from the status
    // content.
    OrderStatusViewModel orderStatusViewModel = new OrderStatusViewModel(OrderStatusColor.OrderStatusColorCompanion.fromStatusId(orderStatus.enumValue), orderStatus.content);
    Iterable iterable = this.items;
    Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
    // The target list is pre-sized to the item count, or to 10 for an iterable that is not a
    // Collection.
    Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
    Iterator it2 = iterable.iterator();
    while (it2.hasNext()) {
      Items item = (Items) it2.next();
      // The availability flag is (active && isInStock) || manual, so a manual item is passed as
      // available even when it is inactive or out of stock. The old-price flag needs a positive
      // oldPrice and a promotion equal to the default promotion, so an item with oldPrice 0, or
      // with any other promotion, gets false.
      arrayList.add(new ItemViewModel(item.menuItemName, item.quantity, item.active && item.isInStock || item.manual, item.oldPrice > 0 && Intrinsics.areEqual(item.promotion, Promotion.getDefaultPromotion()), item.oldPrice, item.price));
    }
    List list = (List) arrayList;
    int size = this.items.size();
    int paid = this.paid;
    // The timestamp is read with the pattern yyyy-MM-dd'T'HH:mm:ss'Z', where T and Z are quoted
    // literal text, and is rewritten as dd MMM yyyy, HH:mm. An unreadable timestamp or a null
    // formatted result leaves an empty string.
    Date date = StringConvertersKt.asDate(this.orderedAt, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    String format = date != null ? RegexUtil.formatDate(date, "dd MMM yyyy, HH:mm") : null;
    if (format == null) {
      format = "";
    }
    return new ReorderCardViewModel(name, restaurantId, image, orderStatusViewModel, list, size, paid, format, openNow, this.orderNumber);
  }

  public ReorderCardResponse() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ReorderCardResponse) {
        ReorderCardResponse reorderCardResponse = (ReorderCardResponse) obj;
        // The private fields take part in equality too, and paid is compared as a plain int.
        if (Intrinsics.areEqual(this.orderNumber, reorderCardResponse.orderNumber) && Intrinsics.areEqual(this.orderStatus, reorderCardResponse.orderStatus) && Intrinsics.areEqual(this.destination, reorderCardResponse.destination) && this.paid == reorderCardResponse.paid && Intrinsics.areEqual(this.orderedAt, reorderCardResponse.orderedAt) && Intrinsics.areEqual(this.merchant, reorderCardResponse.merchant) && Intrinsics.areEqual(this.items, reorderCardResponse.items)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    String orderNumber = this.orderNumber;
    int i = 0;
    int hashCode = (orderNumber != null ? orderNumber.hashCode() : 0) * 31;
    OrderStatus orderStatus = this.orderStatus;
    int hashCode2 = (hashCode + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31;
    Destination destination = this.destination;
    // paid enters the fold as its raw int value, between the destination term and the orderedAt
    // term.
    int hashCode3 = (((hashCode2 + (destination != null ? destination.hashCode() : 0)) * 31) + this.paid) * 31;
    String orderedAt = this.orderedAt;
    int hashCode4 = (hashCode3 + (orderedAt != null ? orderedAt.hashCode() : 0)) * 31;
    Merchant merchant = this.merchant;
    int hashCode5 = (hashCode4 + (merchant != null ? merchant.hashCode() : 0)) * 31;
    List<Items> items = this.items;
    if (items != null) {
      i = items.hashCode();
    }
    return hashCode5 + i;
  }

  public final String toString() {
    return "ReorderCardResponse(orderNumber=" + this.orderNumber + ", orderStatus=" + this.orderStatus + ", destination=" + this.destination + ", paid=" + this.paid + ", orderedAt=" + this.orderedAt + ", merchant=" + this.merchant + ", items=" + this.items + ")";
  }
}

/*
 * Carries a source and detail label pair that records where a user came from, serialized by Gson
 * under the keys "source" and "detail" and passed between screens as a Parcelable. The companion
 * holds fixed pairs and lambdas that fill the detail from a runtime string. FROM_INTENT reads a
 * pair back from an intent. writeToParcel and DiscoveryCreator must agree on field order.
 */
package com.obvaria.food.model

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Discovery(
  @SerializedName("source") val source: String?,
  @SerializedName("detail") val detail: String?
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes source and then detail; createFromParcel reads in that same order, so reordering only
   * one side silently swaps the two values.
   */
  override fun writeToParcel(parcel: Parcel, i: Int) {
    parcel.writeString(source)
    parcel.writeString(detail)
  }

  companion object {

    @JvmField val CREATOR = DiscoveryCreator()
    @JvmField val EMPTY = Discovery("", "")
    /**
     * Falls back to EMPTY when the intent has no Discovery under "discovery_source", so callers
     * never get null; an intent without that extra yields Discovery("", "").
     */
    @JvmField val FROM_INTENT: (Intent) -> Discovery =
        { it.getParcelableExtra<Discovery>("discovery_source") ?: EMPTY }
    @JvmField val MY_RESTO_ORDER_LIST = Discovery("My Resto", "Order List")
    @JvmField val SOCIAL_FEED_RESTAURANT = Discovery("Social Feed", "Restaurant")
    @JvmField val SOCIAL_FEED_DISH = Discovery("Social Feed", "Dish")
    @JvmField val MY_FAVOURITES_RESTAURANT = Discovery("My Favourites", "Restaurant")
    @JvmField val MY_FAVOURITES_DISH = Discovery("My Favourites", "Dish")
    /**
     * Each lambda fixes the source and takes the detail, so BRAND_DEEP_LINK("x") gives
     * Discovery("Deeplink", "x"); RESTAURANTS_DEEP_LINK uses the same source, so the two differ
     * only by detail.
     */
    @JvmField val BRAND_DEEP_LINK: (String) -> Discovery = { Discovery("Deeplink", it) }
    @JvmField val RESTAURANT_DEEP_LINK: (String) -> Discovery = { Discovery("Restaurant Deeplink", it) }
    @JvmField val RESTAURANTS_DEEP_LINK: (String) -> Discovery = { Discovery("Deeplink", it) }
    @JvmField val DISHES_DEEP_LINK: (String) -> Discovery = { Discovery("Dish List Deeplink", it) }
    @JvmField val SEARCH_MANUAL = Discovery("Search", "Manual Search")
    @JvmField val SEARCH_RECENT = Discovery("Search", "Recent Search")
    @JvmField val RESTAURANT_SEARCH_MANUAL = Discovery("Restaurant Search", "Manual Search")
    @JvmField val RESTAURANT_SEARCH_RECENT = Discovery("Restaurant Search", "Recent Search")
    @JvmField val DISH_SEARCH_MANUAL = Discovery("Dish Search", "Manual Search")
    @JvmField val DISH_SEARCH_RECENT = Discovery("Dish Search", "Recent Search")
    @JvmField val CUISINE: (String) -> Discovery = { Discovery("Cuisine", it) }
    @JvmField val MERCHANT_PROFILE_SHARE = Discovery("Chat", "Merchant Profile Share")
    @JvmField val SHUFFLE_CARD: (String) -> Discovery = { Discovery("Shuffle Card", it) }

    init {
      // Constructed but not kept in any field.
      Discovery("Voucher", "Home")
    }
  }

  class DiscoveryCreator : Parcelable.Creator<Discovery> {
    override fun createFromParcel(parcel: Parcel): Discovery = Discovery(parcel.readString(), parcel.readString())

    /**
     * Returns an array of the given size with every slot null.
     */
    override fun newArray(i: Int): Array<Discovery?> = arrayOfNulls(i)
  }

  /**
   * The private no-argument constructor leaves only the six-argument one for callers, and that one
   * assigns every lateinit field before the object is returned.
   */
  class VoucherRequest2 private constructor() {
    lateinit var imei: String
    var time: Long = 0
    lateinit var voucherMerchant: String
    lateinit var voucherName: String
    lateinit var voucherId: String
    lateinit var serviceType: String

    constructor(
      imeiNumber: String,
      time: Long,
      voucherMerchant: String,
      voucherName: String,
      voucherId: String,
      serviceType: String
    ) : this() {
      this.imei = imeiNumber
      this.time = time
      this.voucherMerchant = voucherMerchant
      this.voucherName = voucherName
      this.voucherId = voucherId
      this.serviceType = serviceType
    }
  }
}

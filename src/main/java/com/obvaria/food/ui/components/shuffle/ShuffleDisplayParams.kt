/*
 * Holds the settings for a shuffle screen: an action URL, a filter that decides which card types
 * may appear, and a display type worked out from the URL when the object is built. The display
 * type is never passed in. It is recomputed each time a constructor runs, including when
 * ParamsCreator rebuilds an instance from a parcel, which carries only the URL and the filter
 * name. The companion factories pair a URL with one of the three filters.
 */
package com.obvaria.food.ui.components.shuffle

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.EventTracker
import com.google.gson.annotations.SerializedName
import com.obrivia.app.R

@SuppressLint("ParcelCreator")
data class ShuffleDisplayParams(
  @SerializedName("action_url")
  val actionUrl: String = "",
  @SerializedName("filter")
  val filter: Filter = Filter.NO_FILTER
) : Parcelable {
  @SerializedName("type")
  val displayType: DisplayType

  enum class Filter {
    NO_FILTER {
      override fun isAllowed(cardType: Int): Boolean {
        return true
      }
    },
    RESTAURANTS_PAGE {
      override fun isAllowed(cardType: Int): Boolean {
        // RESTAURANTS_PAGE lets through every card type except the dish-list card, while
        // DISHES_PAGE lets through only that card, so the two filters split the cards between
        // them.
        return cardType != ShuffleCard.DISH_LIST_CARD.type
      }
    },
    DISHES_PAGE {
      override fun isAllowed(cardType: Int): Boolean {
        return cardType == ShuffleCard.DISH_LIST_CARD.type
      }
    };

    abstract fun isAllowed(cardType: Int): Boolean
  }

  enum class DisplayType(private val displayTitleResId: Int) {
    RESTAURANT_LIST(R.string.shuffle_display_type_restaurant_list),
    DISH_LIST(R.string.shuffle_display_type_dish_list);

    fun getDisplayTitle(context: Context): String {
      return context.getString(displayTitleResId)
    }
  }

  /**
   * The match is a substring check anywhere in the URL. For example, "/v1/menu_items?page=2" gives
   * DISH_LIST and "/v1/restaurants" gives RESTAURANT_LIST.
   */
  init {
    // Menu item and recommended dish URLs list dishes; everything else lists restaurants.
    displayType =
      if (actionUrl.contains("/menu_items") || actionUrl.contains(
          "/recommended/dishes"
        )
      ) {
        DisplayType.DISH_LIST
      } else {
        DisplayType.RESTAURANT_LIST
      }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the read order in ParamsCreator: the URL first, then the filter
   * name. The display type is not written because the constructor derives it again.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(actionUrl)
    parcel.writeString(filter.name)
  }

  companion object {
    @JvmField
    val noFilterFactory: (String) -> ShuffleDisplayParams = {
      ShuffleDisplayParams(it, Filter.NO_FILTER)
    }

    @JvmField
    val restaurantsPageFactory: (String) -> ShuffleDisplayParams = {
      ShuffleDisplayParams(it, Filter.RESTAURANTS_PAGE)
    }

    @JvmField
    val dishesPageFactory: (String) -> ShuffleDisplayParams = {
      ShuffleDisplayParams(it, Filter.DISHES_PAGE)
    }

    /**
     * Android finds the parcel creator through this static CREATOR field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ShuffleDisplayParams> = ParamsCreator()

    /** Search suggestions show every card type. */
    fun createSuggestionsPageParams(actionUrl: String) = noFilterFactory(actionUrl)

    fun createRestaurantPageParams(actionUrl: String) = restaurantsPageFactory(actionUrl)

    fun createDishesPageParams(actionUrl: String) = dishesPageFactory(actionUrl)
  }

  class Builder private constructor(){
    lateinit var eventTracker: EventTracker
    constructor(eventTracker: EventTracker): this() {
      this.eventTracker = eventTracker
    }

  }

  class ParamsCreator : Parcelable.Creator<ShuffleDisplayParams> {
    override fun createFromParcel(parcel: Parcel): ShuffleDisplayParams {
      // Each read is cast to a non-null String, so a null in the parcel throws. Filter.valueOf
      // also throws if the stored name matches no filter constant.
      return ShuffleDisplayParams(
        actionUrl = parcel.readString() as String,
        filter = Filter.valueOf(parcel.readString() as String)
      )
    }

    override fun newArray(size: Int): Array<ShuffleDisplayParams?> {
      return arrayOfNulls(size)
    }
  }
}

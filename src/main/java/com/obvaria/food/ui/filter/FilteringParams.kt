package com.obvaria.food.ui.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of the filter pages (passed as "filtering_params"): which filter set, whether filtering
 * is enabled, and the choice keys selected up front.
 */
data class FilteringParams(
    val filterType: FilteringType,
    val enabled: Boolean = true,
    val preselectedChoiceKeys: Set<String> = emptySet()
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(filterType.name)
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeStringList(preselectedChoiceKeys.toList())
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FilteringParams> {
      override fun createFromParcel(source: Parcel): FilteringParams = FilteringParams(
          FilteringType.valueOf(source.readString()!!),
          source.readInt() == 1,
          source.createStringArrayList()!!.toSet()
      )

      override fun newArray(size: Int): Array<FilteringParams?> = arrayOfNulls(size)
    }
  }
}

/*
 * Holds a reward and two step-completion flags and lets them be passed through a Parcel; getCode
 * always reports 1. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them: reward first, then the two flags.
 */
package com.obvaria.journey.details.multiproduct.unordered

import android.os.Parcel
import android.os.Parcelable
import app.core.CodeProvider
import com.obvaria.journeycommon.model.Rewards

data class RewardViewDataModel(
  @JvmField val reward: Rewards,
  @JvmField val isStepCompleted: Boolean,
  @JvmField val isPreviousStepCompleted: Boolean
) : CodeProvider, Parcelable{

  override fun getCode(): Int = 1

  /**
   * A null reward in the parcel throws TypeCastException, so a model is never built without a
   * reward.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(Rewards::class.java.classLoader) ?:throw TypeCastException("null cannot be cast to non-null type com.obvaria.journeycommon.model.Rewards"),
      parcel.readByte() != 0.toByte(),
      parcel.readByte() != 0.toByte()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(reward, flags)
    // Each Boolean takes one byte, 1 for true and 0 for false. On reading, any nonzero byte counts
    // as true.
    parcel.writeByte(if (isStepCompleted) 1 else 0)
    parcel.writeByte(if (isPreviousStepCompleted) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RewardViewDataModel> {
    override fun createFromParcel(parcel: Parcel): RewardViewDataModel {
      return RewardViewDataModel(parcel)
    }

    override fun newArray(size: Int): Array<RewardViewDataModel?> {
      return arrayOfNulls(size)
    }
  }

}

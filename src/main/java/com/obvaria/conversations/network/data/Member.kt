package com.obvaria.conversations.network.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Stores the details of a member.
 *
 * @param id ID of the member
 * @param phone The phone number of the user
 * @param countryCode The country code of the user
 * @param sendbirdId The SendBird ID of the user
 */
data class Member(
    @SerializedName("id") val id: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("sendbird_id") val sendbirdId: String,
    @SerializedName("image_url") val profileUrl: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly: id, phone, countryCode, sendbirdId,
     * profileUrl. Changing either side alone shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields are written in constructor order; the Parcel constructor reads them back in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(phone)
        parcel.writeString(countryCode)
        parcel.writeString(sendbirdId)
        parcel.writeString(profileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            override fun createFromParcel(source: Parcel): Member {
                return Member(source)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }
}

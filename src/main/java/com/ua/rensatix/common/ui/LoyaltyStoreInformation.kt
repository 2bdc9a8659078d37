package com.ua.rensatix.common.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder of three optional channel strings; any of them may be null, and null survives
 * the parcel round trip.
 */
data class LoyaltyStoreInformation(val channel: String? = null,
                                   val subChannel: String? = null,
                                   val subChannelDetail: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or fields swap.
        parcel.writeString(channel)
        parcel.writeString(subChannel)
        parcel.writeString(subChannelDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyStoreInformation> {
        override fun createFromParcel(parcel: Parcel): LoyaltyStoreInformation {
            return LoyaltyStoreInformation(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoyaltyStoreInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyStoreInformation> = Creator()
    }
}

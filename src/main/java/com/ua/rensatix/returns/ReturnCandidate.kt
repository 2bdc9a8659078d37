package com.ua.rensatix.returns

import android.os.Parcel
import android.os.Parcelable

/**
 * The list is written as a count followed by each item, and createFromParcel reads it back in that
 * order. itemsToBeReturned is a var, so it can be replaced after parceling.
 */
data class ReturnCandidate(val orderNumber: String, var itemsToBeReturned: List<ReturnItem>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeInt(itemsToBeReturned.size)
        itemsToBeReturned.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnCandidate> {
        override fun createFromParcel(parcel: Parcel): ReturnCandidate {
            return ReturnCandidate(
                parcel.readString()!!,
                ArrayList<ReturnItem>().let { list ->
                    repeat(parcel.readInt()) {
                        list.add(ReturnItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ReturnCandidate?> {
            return arrayOfNulls(size)
        }
    }
}

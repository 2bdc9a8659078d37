package com.ua.rensatix.returns

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Parcel fields are written and read in the same order: position, returnReason, then feedback.
 * Reordering one side without the other swaps position and reason silently.
 */
data class ChooseReason(override val position: Int, @StringRes val returnReason: Int, val feedback: String? = null) :
    ReturnItemEvent, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(returnReason)
        parcel.writeString(feedback)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseReason> {
        override fun createFromParcel(parcel: Parcel): ChooseReason {
            // Read order must match writeToParcel exactly, and a null feedback written by
            // writeString comes back as null.
            return ChooseReason(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChooseReason?> {
            return arrayOfNulls(size)
        }
    }
}

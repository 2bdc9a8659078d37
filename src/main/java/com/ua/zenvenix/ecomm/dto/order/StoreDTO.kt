package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * A store for pick-up.
 */
data class StoreDTO(
    val storeId: String?,
    val name: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
) : Parcelable {
    /** The street lines, then "city, ST zip". */
    val formattedAddress: String
        get() = listOfNotNull(
            address1?.takeIf { it.isNotBlank() },
            address2?.takeIf { it.isNotBlank() },
            listOfNotNull(city, listOfNotNull(state, postalCode).joinToString(" ")).joinToString(", ")
        ).joinToString("\n")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(name)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StoreDTO> {
        override fun createFromParcel(parcel: Parcel): StoreDTO = StoreDTO(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<StoreDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDTO> = Creator()
    }
}

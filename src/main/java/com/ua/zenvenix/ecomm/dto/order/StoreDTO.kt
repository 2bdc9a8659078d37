/*
 * Pick-up store data passed through a Parcel. The seven strings are written and read in
 * constructor order, and CREATOR rebuilds instances.
 */
package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The store of a pick-up order.
 */
data class StoreDTO(
    val name: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val postalCode: String,
    val state: String,
    val storeId: String,
) : Parcelable {

    /**
     * Required fields become an empty string when a null is read; only address2 stays nullable.
     * For example, a null name arrives as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString().orEmpty(),
        parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes in the same order that the constructor reads.
        listOf(name, address1, address2, city, postalCode, state, storeId).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDTO> = object : Parcelable.Creator<StoreDTO> {
            override fun createFromParcel(parcel: Parcel): StoreDTO = StoreDTO(parcel)
            override fun newArray(size: Int): Array<StoreDTO?> = arrayOfNulls(size)
        }
    }
}

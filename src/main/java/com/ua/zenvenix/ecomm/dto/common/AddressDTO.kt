/*
 * Address data passed between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order. CREATOR lets the platform
 * rebuild instances, and it also rebuilds the nested alternative addresses.
 */
package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcel
import android.os.Parcelable

/**
 * An address of the customer, a basket or an order; alternatives are the server's suggestions
 * for an address it could not verify.
 */
data class AddressDTO(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val postBox: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val isVerified: Boolean = false,
    val alternativeAddresses: List<AddressDTO> = emptyList(),
    val isExpired: Boolean = false,
    val productsAvailable: List<String> = emptyList(),
    val isUaHosted: Boolean = false,
) : Parcelable {

    /** Set on a basket's addresses while the billing choice is made ("PAYPAL", the shipping address, an entered one); not parcelled. */
    var type: String? = null

    /**
     * Reads the ten strings first. Each boolean is read as an int, where any non-zero value is
     * true, so a written 1 for isVerified reads back as true. The alternatives are read through
     * CREATOR, then the product ids; a list that reads back as null becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt() != 0,
        parcel.createTypedArrayList(CREATOR).orEmpty(),
        parcel.readInt() != 0,
        parcel.createStringArrayList().orEmpty(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ten strings in constructor order. Adding a field means changing both this
        // method and the reading constructor in the same way.
        listOf(id, firstName, lastName, address1, address2, postBox, city, stateCode, postalCode, countryCode).forEach(parcel::writeString)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeTypedList(alternativeAddresses)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeStringList(productsAvailable)
        parcel.writeInt(if (isUaHosted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the platform looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDTO> = object : Parcelable.Creator<AddressDTO> {
            override fun createFromParcel(parcel: Parcel): AddressDTO = AddressDTO(parcel)
            override fun newArray(size: Int): Array<AddressDTO?> = arrayOfNulls(size)
        }
    }
}

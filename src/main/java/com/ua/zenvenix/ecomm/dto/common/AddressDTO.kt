package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcel
import android.os.Parcelable

/**
 * A postal address of a customer, a basket or an order. The server assigns id and addressId; an address
 * checked by the address service carries isVerified and the alternatives it suggested; type tells a
 * basket's billing address apart ("PAYPAL", an address entered at billing).
 */
data class AddressDTO(
    val id: String? = null,
    val addressId: String? = null,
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
    val matchedAlternatives: List<AddressDTO> = emptyList(),
    val isUAOffice: Boolean = false,
    var type: String? = null
) : Parcelable {

    /** The street lines, then "city, ST zip". */
    val formattedAddress: String
        get() = listOfNotNull(
            address1?.takeIf { it.isNotBlank() },
            address2?.takeIf { it.isNotBlank() },
            listOfNotNull(city?.takeIf { it.isNotBlank() }, listOfNotNull(stateCode, postalCode).joinToString(" ").takeIf { it.isNotBlank() })
                .joinToString(", ").takeIf { it.isNotBlank() }
        ).joinToString("\n")

    /** Field order here must match createFromParcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(addressId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(postBox)
        parcel.writeString(city)
        parcel.writeString(stateCode)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(matchedAlternatives.size)
        matchedAlternatives.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isUAOffice) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AddressDTO> {
        override fun createFromParcel(parcel: Parcel): AddressDTO = AddressDTO(
            id = parcel.readString(),
            addressId = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            address1 = parcel.readString(),
            address2 = parcel.readString(),
            postBox = parcel.readString(),
            city = parcel.readString(),
            stateCode = parcel.readString(),
            postalCode = parcel.readString(),
            countryCode = parcel.readString(),
            isVerified = parcel.readInt() != 0,
            matchedAlternatives = List(parcel.readInt()) { createFromParcel(parcel) },
            isUAOffice = parcel.readInt() != 0,
            type = parcel.readString()
        )

        override fun newArray(size: Int): Array<AddressDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDTO> = Creator()
    }
}

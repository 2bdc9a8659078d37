package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcel
import android.os.Parcelable

/**
 * The totals of a basket or an order.
 */
data class AmountsDTO(
    val productTotal: Double,
    val subTotal: Double,
    val orderTotal: Double,
    val shippingAmount: Double,
    val taxAmount: Double,
    val estimatedLoyaltyPoints: Int = 0
) : Parcelable {

    /** Field order here must match createFromParcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(productTotal)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(orderTotal)
        parcel.writeDouble(shippingAmount)
        parcel.writeDouble(taxAmount)
        parcel.writeInt(estimatedLoyaltyPoints)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AmountsDTO> {
        override fun createFromParcel(parcel: Parcel): AmountsDTO = AmountsDTO(
            parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
            parcel.readDouble(), parcel.readDouble(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<AmountsDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountsDTO> = Creator()
    }
}

/*
 * Totals passed through a Parcel. The five amounts go as doubles and the loyalty points as an int,
 * all in constructor order.
 */
package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Totals of a basket, an order or a return.
 */
data class AmountsDTO(
    val productTotal: Double = 0.0,
    val subTotal: Double = 0.0,
    val orderTotal: Double = 0.0,
    val shippingAmount: Double = 0.0,
    val taxAmount: Double = 0.0,
    val estimatedLoyaltyPoints: Int = 0,
) : Parcelable {

    /**
     * Reads in write order: productTotal, subTotal, orderTotal, shippingAmount, taxAmount, then
     * the points. Any mismatch in order would shift every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the doubles first, then the int, matching the reading constructor.
        listOf(productTotal, subTotal, orderTotal, shippingAmount, taxAmount).forEach(parcel::writeDouble)
        parcel.writeInt(estimatedLoyaltyPoints)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountsDTO> = object : Parcelable.Creator<AmountsDTO> {
            override fun createFromParcel(parcel: Parcel): AmountsDTO = AmountsDTO(parcel)
            override fun newArray(size: Int): Array<AmountsDTO?> = arrayOfNulls(size)
        }
    }
}

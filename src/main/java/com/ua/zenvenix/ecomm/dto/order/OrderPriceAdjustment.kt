package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a price adjustment that has been applied to an order, either adding to the
 * overall cost, or discounting the overall cost.
 */
data class OrderPriceAdjustment(

    /**
     * The special offer code.
     */
    val code: String,

    /**
     * The monetary amount of the adjustment.
     */
    val amount: Double,

    /**
     * The verbose description, as displayed on end user statements.
     */
    val description: String,

    /**
     * The price the end user paid after the price adjustment was applied.
     */
    val discountPrice: Double
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order: code, amount, description, discountPrice. A null
     * string in the parcel throws on the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeDouble(amount)
        parcel.writeString(description)
        parcel.writeDouble(discountPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPriceAdjustment> {

        override fun createFromParcel(parcel: Parcel): OrderPriceAdjustment {
            return OrderPriceAdjustment(parcel)
        }

        override fun newArray(size: Int): Array<OrderPriceAdjustment?> {
            return arrayOfNulls(size)
        }
    }

}

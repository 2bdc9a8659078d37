package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Payment instrument attached to an order. Every field has a default, and id and name may be null.
 */
data class OrderPaymentInstrumentDTO(
    val id: String? = null,
    val name: String? = null,
    val amount: Double = 0.0
) : Parcelable {

    /**
     * Must match the read order in Creator: id, name, amount. writeString accepts null, and
     * readString returns it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrderPaymentInstrumentDTO> {
        /**
         * Named arguments do not change the read sequence. The reads still run top to bottom in
         * the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): OrderPaymentInstrumentDTO =
            OrderPaymentInstrumentDTO(
                id = parcel.readString(),
                name = parcel.readString(),
                amount = parcel.readDouble()
            )

        override fun newArray(size: Int): Array<OrderPaymentInstrumentDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentInstrumentDTO> = Creator()
    }
}

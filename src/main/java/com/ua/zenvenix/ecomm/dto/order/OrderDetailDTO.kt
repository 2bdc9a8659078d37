package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO

/**
 * Parcelable order detail. productCount is derived in the body, so it is not written to the
 * parcel; it is recomputed on read. For example, products with quantities 2 and 1 in one
 * fulfillment and 3 in another give 6.
 */
data class OrderDetailDTO(
    val orderNo: String,
    val status: String,
    val creationDate: String,
    val currency: String,
    val amounts: AmountsDTO,
    val shippingAddress: AddressDTO?,
    val billingAddress: AddressDTO?,
    val fulfillments: List<FulfillmentDTO>,
    val giftCardPaymentInstrument: OrderPaymentInstrumentDTO?,
    val klarnaPaymentInstrument: OrderPaymentInstrumentDTO?,
    val isCancellable: Boolean,
    val customerName: String,
    val customerEmail: String,
    val totalLoyaltyPointsEarned: Int,
    val estimatedLoyaltyPoints: Int
) : Parcelable {
    /**
     * Total quantity of products across all fulfillments.
     */
    val productCount: Int = fulfillments.flatMap { it.products }.sumOf { it.quantity }

    /**
     * Field order here must match createFromParcel exactly, because the parcel carries no field
     * names. Adding, removing or reordering a field requires the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(status)
        parcel.writeString(creationDate)
        parcel.writeString(currency)
        amounts.writeToParcel(parcel, flags)

        // Each nullable nested object is preceded by an int flag: 0 means null and no data
        // follows, 1 means the object's fields follow.
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }

        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddress.writeToParcel(parcel, flags)
        }

        // The size is written before the elements so the reader knows how many fulfillments to
        // read. An empty list writes just 0.
        parcel.writeInt(fulfillments.size)
        for (fulfillment in fulfillments) {
            fulfillment.writeToParcel(parcel, flags)
        }

        if (giftCardPaymentInstrument == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftCardPaymentInstrument.writeToParcel(parcel, flags)
        }

        if (klarnaPaymentInstrument == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            klarnaPaymentInstrument.writeToParcel(parcel, flags)
        }

        // The boolean is written as an int, 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isCancellable) 1 else 0)
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        parcel.writeInt(totalLoyaltyPointsEarned)
        parcel.writeInt(estimatedLoyaltyPoints)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrderDetailDTO> {

        override fun createFromParcel(parcel: Parcel): OrderDetailDTO {
            // The !! throws if a null string is read. The constructor requires these fields to be
            // non-null.
            val orderNo = parcel.readString()!!
            val status = parcel.readString()!!
            val creationDate = parcel.readString()!!
            val currency = parcel.readString()!!
            val amounts = AmountsDTO.CREATOR.createFromParcel(parcel)
            val hasShippingAddress = parcel.readInt()
            val shippingAddress = if (hasShippingAddress == 0) null else AddressDTO.CREATOR.createFromParcel(parcel)
            val hasBillingAddress = parcel.readInt()
            val billingAddress = if (hasBillingAddress == 0) null else AddressDTO.CREATOR.createFromParcel(parcel)
            val fulfillmentsSize = parcel.readInt()
            // The list is presized to the written count. Exactly that many entries are read,
            // keeping later fields aligned.
            val fulfillments = ArrayList<FulfillmentDTO>(fulfillmentsSize)
            for (i in 0 until fulfillmentsSize) fulfillments.add(FulfillmentDTO.CREATOR.createFromParcel(parcel))
            val hasGiftCard = parcel.readInt()
            val giftCard = if (hasGiftCard == 0) null else OrderPaymentInstrumentDTO.CREATOR.createFromParcel(parcel)
            val hasKlarna = parcel.readInt()
            val klarna = if (hasKlarna == 0) null else OrderPaymentInstrumentDTO.CREATOR.createFromParcel(parcel)
            val isCancellable = parcel.readInt() != 0
            val customerName = parcel.readString()!!
            val customerEmail = parcel.readString()!!
            val totalPoints = parcel.readInt()
            val estimatedPoints = parcel.readInt()
            return OrderDetailDTO(
                orderNo, status, creationDate, currency, amounts,
                shippingAddress, billingAddress, fulfillments,
                giftCard, klarna,
                isCancellable, customerName, customerEmail,
                totalPoints, estimatedPoints
            )
        }

        override fun newArray(size: Int): Array<OrderDetailDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailDTO> = Creator()
    }
}

package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import kotlinx.parcelize.parcelableCreator

/**
 * Represents the individual item in an order.
 */
sealed interface OrderProduct : Parcelable {

    /**
     * Product image.
     */
    val asset: AssetDTO?

    /**
     * Name of the product.
     */
    val name: String

    /**
     * A regular product item in an order.
     */
    data class Product(
        override val asset: AssetDTO?,
        override val name: String,

        /**
         * The number of items of the particular product and style included in the customer's order.
         */
        val quantity: Int,

        /**
         * The stock-keeping unit (SKU) of the style of the product in the order.
         */
        val sku: String,

        /**
         * The size of the individual product item.
         */
        val sizeName: String,

        /**
         * The color of the individual product item.
         */
        val colorName: String,

        /**
         * The pricing information for this order product.
         */
        val prices: OrderProductPrices,

        /**
         * The total amount of this product after item discounts, but before order-level tax and shipping.
         */
        val totalAfterItemDiscounts: Double?

    ) : OrderProduct {

        /**
         * Fields are read in exactly the order writeToParcel writes them. Reordering or adding a
         * field on one side only shifts every later read. A null string for name, sku, sizeName or
         * colorName throws on the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AssetDTO.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<OrderProductPrices>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 0 for a missing asset, or 1 followed by the asset's own fields. The parcel
            // constructor reads this flag first to decide whether to call AssetDTO.CREATOR.
            if(asset == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                asset.writeToParcel(parcel, flags)
            }
            parcel.writeString(name)
            parcel.writeInt(quantity)
            parcel.writeString(sku)
            parcel.writeString(sizeName)
            parcel.writeString(colorName)
            // Prices are written inline without a presence flag because the property is non-null.
            // They sit between colorName and the totals flag.
            prices.writeToParcel(parcel, flags)
            // A 0 or 1 flag precedes the optional total so the reader knows whether a double
            // follows. The parcel constructor must read it in this same place.
            if (totalAfterItemDiscounts == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // Smart cast on a constructor property already makes this non-null, so the
                // assertion can never throw here.
                parcel.writeDouble(totalAfterItemDiscounts!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel) = Product(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Product>(size)
            }
        }

    }

    /**
     * An e-gift card item in an order.
     */
    data class EGiftCard(
        override val asset: AssetDTO?,
        override val name: String,

        /**
         * The person who received the e-gift card.
         */
        val to: String,

        /**
         * The email to which the e-gift card was sent.
         */
        val email: String,

        /**
         * The person who sent the e-gift card.
         */
        val from: String,

        /**
         * The method by which the card was delivered.
         */
        val delivery: String,

        /**
         * The monetary value of the e-gift card.
         */
        val amount: Double

    ) : OrderProduct {

        /**
         * Reads mirror writeToParcel: asset flag, five strings, then amount. Any change must be
         * made on both sides in the same order.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AssetDTO.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble()
        )

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(asset == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                asset.writeToParcel(parcel, flags)
            }
            parcel.writeString(name)
            parcel.writeString(to)
            parcel.writeString(email)
            parcel.writeString(from)
            parcel.writeString(delivery)
            parcel.writeDouble(amount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EGiftCard> {
                override fun createFromParcel(parcel: Parcel) = EGiftCard(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EGiftCard>(size)
            }
        }

    }

}

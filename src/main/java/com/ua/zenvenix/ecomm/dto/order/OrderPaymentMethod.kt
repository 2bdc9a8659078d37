package com.ua.zenvenix.ecomm.dto.order

import android.os.Parcel
import android.os.Parcelable

/**
 * Every variant is Parcelable by hand, so the field order in each writeToParcel must match the
 * read order in its CREATOR exactly; changing one side alone shifts every later field and corrupts
 * or crashes the read.
 */
sealed interface OrderPaymentMethod : Parcelable {
    val paymentMethodTypeRaw: String

    data class GiftCard(
        override val paymentMethodTypeRaw: String,
        val amount: Double
    ) : OrderPaymentMethod {
        /**
         * Android finds the creator through a static field named CREATOR, which is why the
         * companion object carries that name instead of the default.
         */
        companion object CREATOR : Parcelable.Creator<GiftCard> {
            override fun createFromParcel(parcel: Parcel): GiftCard {
                // The read order is paymentMethodTypeRaw then amount, mirroring writeToParcel;
                // readString returning null here throws rather than building a GiftCard with a
                // missing type.
                return GiftCard(
                    paymentMethodTypeRaw = parcel.readString()!!,
                    amount = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<GiftCard?> = arrayOfNulls(size)
        }

        /**
         * Writes paymentMethodTypeRaw before amount; createFromParcel reads them back in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(paymentMethodTypeRaw)
                writeDouble(amount)
            }
        }

        /**
         * Returns 0 because no variant writes a file descriptor into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

    data class PayPal(
        override val paymentMethodTypeRaw: String
    ) : OrderPaymentMethod {
        companion object CREATOR : Parcelable.Creator<PayPal> {
            override fun createFromParcel(parcel: Parcel): PayPal {
                return PayPal(
                    paymentMethodTypeRaw = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PayPal?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(paymentMethodTypeRaw)
            }
        }
    }

    /**
     * All card variants share one three-string layout, so a parcel written by one card class could
     * be read by another without error; only the CREATOR that the reader picks decides which class
     * comes back.
     */
    sealed interface CreditCard : OrderPaymentMethod {
        val lastFour: String
        val cardType: String

        data class Visa(
            override val lastFour: String,
            override val paymentMethodTypeRaw: String,
            override val cardType: String
        ) : CreditCard {
            companion object CREATOR : Parcelable.Creator<Visa> {
                override fun createFromParcel(parcel: Parcel): Visa {
                    // Reads lastFour, paymentMethodTypeRaw, cardType in the order writeToParcel
                    // writes them; any null string from the parcel throws on the non-null
                    // assertion.
                    return Visa(
                        lastFour = parcel.readString()!!,
                        paymentMethodTypeRaw = parcel.readString()!!,
                        cardType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Visa?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Order must stay lastFour, paymentMethodTypeRaw, cardType to match createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(lastFour)
                    writeString(paymentMethodTypeRaw)
                    writeString(cardType)
                }
            }
        }

        data class Amex(
            override val lastFour: String,
            override val paymentMethodTypeRaw: String,
            override val cardType: String
        ) : CreditCard {
            companion object CREATOR : Parcelable.Creator<Amex> {
                override fun createFromParcel(parcel: Parcel): Amex {
                    return Amex(
                        lastFour = parcel.readString()!!,
                        paymentMethodTypeRaw = parcel.readString()!!,
                        cardType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Amex?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(lastFour)
                    writeString(paymentMethodTypeRaw)
                    writeString(cardType)
                }
            }
        }

        data class Master(
            override val lastFour: String,
            override val paymentMethodTypeRaw: String,
            override val cardType: String
        ) : CreditCard {
            companion object CREATOR : Parcelable.Creator<Master> {
                override fun createFromParcel(parcel: Parcel): Master {
                    return Master(
                        lastFour = parcel.readString()!!,
                        paymentMethodTypeRaw = parcel.readString()!!,
                        cardType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Master?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(lastFour)
                    writeString(paymentMethodTypeRaw)
                    writeString(cardType)
                }
            }
        }

        data class Discover(
            override val lastFour: String,
            override val paymentMethodTypeRaw: String,
            override val cardType: String
        ) : CreditCard {
            companion object CREATOR : Parcelable.Creator<Discover> {
                override fun createFromParcel(parcel: Parcel): Discover {
                    return Discover(
                        lastFour = parcel.readString()!!,
                        paymentMethodTypeRaw = parcel.readString()!!,
                        cardType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Discover?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(lastFour)
                    writeString(paymentMethodTypeRaw)
                    writeString(cardType)
                }
            }
        }

        /**
         * This card Unknown is a different type from the top-level Unknown payment method; the two
         * have separate creators and different parcel layouts, three strings against one.
         */
        data class Unknown(
            override val lastFour: String,
            override val paymentMethodTypeRaw: String,
            override val cardType: String
        ) : CreditCard {
            companion object CREATOR : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown {
                    return Unknown(
                        lastFour = parcel.readString()!!,
                        paymentMethodTypeRaw = parcel.readString()!!,
                        cardType = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(lastFour)
                    writeString(paymentMethodTypeRaw)
                    writeString(cardType)
                }
            }
        }
    }

    /**
     * Shares GiftCard's layout of one string followed by one double, so the same ordering rule
     * applies: type first, amount second.
     */
    data class VipPoints(
        override val paymentMethodTypeRaw: String,
        val amount: Double
    ) : OrderPaymentMethod {
        companion object CREATOR : Parcelable.Creator<VipPoints> {
            /**
             * A null type string in the parcel throws instead of yielding a VipPoints with no
             * type.
             */
            override fun createFromParcel(parcel: Parcel): VipPoints {
                return VipPoints(
                    paymentMethodTypeRaw = parcel.readString()!!,
                    amount = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<VipPoints?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(paymentMethodTypeRaw)
                writeDouble(amount)
            }
        }
    }

    data class Klarna(
        override val paymentMethodTypeRaw: String
    ) : OrderPaymentMethod {
        companion object CREATOR : Parcelable.Creator<Klarna> {
            override fun createFromParcel(parcel: Parcel): Klarna {
                return Klarna(
                    paymentMethodTypeRaw = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Klarna?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(paymentMethodTypeRaw)
            }
        }
    }

    /**
     * Holds only the raw type string, so a payment method that fits no other variant still
     * survives a round trip through a parcel.
     */
    data class Unknown(
        override val paymentMethodTypeRaw: String
    ) : OrderPaymentMethod {
        companion object CREATOR : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                return Unknown(
                    paymentMethodTypeRaw = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(paymentMethodTypeRaw)
            }
        }
    }

}

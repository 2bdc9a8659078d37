/*
 * Carries the card token fields back to the caller as an intent extra, using hand-written
 * Parcelable code.
 */
package com.ua.tordano.tokenization.ui

import android.os.Parcel
import android.os.Parcelable

data class AurusSessionResult(
        val oneTimeToken: String,
        val maskedCardNum: String,
        val cardExpiryDate: String,
        val cardType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in a fixed order that createFromParcel must read in the same order.
     * Changing only one side would swap values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(oneTimeToken)
            writeString(maskedCardNum)
            writeString(cardExpiryDate)
            writeString(cardType)
        }
    }

    companion object CREATOR : Parcelable.Creator<AurusSessionResult> {
        /**
         * The non-null assertions assume every string was written as non-null, and the
         * constructor's non-null types guarantee that.
         */
        override fun createFromParcel(parcel: Parcel): AurusSessionResult {
            return AurusSessionResult(
                    oneTimeToken = parcel.readString()!!,
                    maskedCardNum = parcel.readString()!!,
                    cardExpiryDate = parcel.readString()!!,
                    cardType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AurusSessionResult?> {
            return arrayOfNulls(size)
        }
    }
}

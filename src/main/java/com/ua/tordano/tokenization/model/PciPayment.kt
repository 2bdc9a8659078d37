package com.ua.tordano.tokenization.model

import android.os.Parcel
import android.os.Parcelable

data class PciPayment(var type: String? = null,
                      var nameOnCard: String? = null,
                      var expiresMonth: String? = null,
                      var expiresYear: String? = null,
                      var lastFour: String? = null,
                      var cardType: String? = null,
                      var isSave: Boolean = false,
                      var savedPaymentId: String? = null,
                      var cardToken: String? = null,
                      var ccBinRange: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order must match the read order in createFromParcel exactly, since a Parcel holds
     * values by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(nameOnCard)
        parcel.writeString(expiresMonth)
        parcel.writeString(expiresYear)
        parcel.writeString(lastFour)
        parcel.writeString(cardType)
        // Parcel has no boolean writer here, so isSave goes out as 1 or 0 and is read back as true
        // for any non-zero int.
        parcel.writeInt(if (isSave) 1 else 0)
        parcel.writeString(savedPaymentId)
        parcel.writeString(cardToken)
        parcel.writeString(ccBinRange)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PciPayment> = object : Parcelable.Creator<PciPayment> {
            override fun createFromParcel(`in`: Parcel): PciPayment {
                // Arguments follow the constructor order, which is also the write order; the
                // readInt sits seventh, matching isSave.
                return PciPayment(`in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString())
            }

            // Slots start null and are filled by the framework.
            override fun newArray(size: Int): Array<PciPayment?> = arrayOfNulls(size)
        }
    }

}

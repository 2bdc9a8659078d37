package com.ua.zenvenix.ecomm.dto.basket

import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Holds raw UTC timestamps; formatting to local dates happens only in formatted().
 */
data class BasketShippingMethodEstimatedArrivalDTO(
        val minUtcStr: String? = null,
        val maxUtcStr: String? = null
) : Parcelable {
    companion object {
        private const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val SHIPPING_ARRIVAL_DATE_FORMAT = "EEE, MMM d"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketShippingMethodEstimatedArrivalDTO> {
            // Reads min then max, the same order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = BasketShippingMethodEstimatedArrivalDTO(
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<BasketShippingMethodEstimatedArrivalDTO?> = arrayOfNulls(size)
        }
    }

    fun canDetermineShippingEstimates() = minUtcStr != null && maxUtcStr != null

    /**
     * Returns an empty string unless both bounds are present. A parse failure throws rather than
     * returning null.
     */
    fun formatted(outFormat: String): String {
        if (!canDetermineShippingEstimates())
            return ""

        // Input is parsed as UTC, output rendered in the device zone, so a late-evening UTC time
        // can fall on the next or previous local day.
        val inFormat = SimpleDateFormat(API_DATE_FORMAT, Locale.US)
        inFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat(outFormat, Locale.US)
        outputFormat.timeZone = TimeZone.getDefault()

        val minShippingDate = minUtcStr
                ?.let { inFormat.parse(it) }
                ?.let { outputFormat.format(it) }

        val maxShippingDate = maxUtcStr
                ?.let { inFormat.parse(it) }
                ?.let { outputFormat.format(it) }

        // Equal formatted days collapse to one, e.g. "Mon, Jun 3"; otherwise "Mon, Jun 3 - Wed,
        // Jun 5".
        return if (minShippingDate != null && minShippingDate == maxShippingDate) minShippingDate else "$minShippingDate - $maxShippingDate"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(minUtcStr)
        writeString(maxUtcStr)
    }
}

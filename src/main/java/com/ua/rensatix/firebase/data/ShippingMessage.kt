package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Dates are nullable; ShippingMessages treats a message lacking either as never active.
 */
data class ShippingMessage(@SerializedName("id") val id: String? = null,
                           @SerializedName("message") val message: String? = null,
                           @SerializedName("startDate") val startDate: Date? = null,
                           @SerializedName("endDate") val endDate: Date? = null) {
}

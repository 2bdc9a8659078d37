package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ShippingMessages(@SerializedName("shippingMethodMessages") val shippingMessages: List<ShippingMessage> = listOf()) {

    /**
     * Recomputed on each access against the current clock.
     */
    val currentMessage: ShippingMessage? get() {
        val now = Date()
        shippingMessages.forEach {
            // Requires start strictly before now and end strictly after; the first matching
            // message in list order wins.
            if (it.startDate?.before(now) == true && it.endDate?.after(now) == true) {
                return it
            }
        }
        return null
    }
}

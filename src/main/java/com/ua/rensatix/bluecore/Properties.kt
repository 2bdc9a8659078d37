package com.ua.rensatix.bluecore

import com.google.gson.annotations.SerializedName

/**
 * Fields left null per event type; Gson omits nulls by default, so absent keys, not nulls, are
 * sent.
 */
data class Properties(
    val products: List<Map<String, String>>?,
    @SerializedName("search_term") val searchTerm: String?,
    val token: String,
    @SerializedName("distinct_id") val distinctId: String,
    val client: String,
    val device: String,
    val total: Double?,
    val customer: Customer?
) {
    companion object {
        /**
         * Each code becomes an object keyed "id"; for example ["A1","B2"] gives
         * [{"id":"A1"},{"id":"B2"}]. An empty list sends an empty array.
         */
        fun create(materialCodes: List<String>, token: String, distinctId: String, totalValue: Double?): Properties =
            Properties(
                materialCodes.map { mapOf("id" to it) },
                null,
                token,
                distinctId,
                "mobile_app",
                "Android",
                totalValue,
                null
            )

        fun createIdentify(token: String, distinctId: String, customer: Customer?) =
            Properties(
                null,
                null,
                token,
                distinctId,
                "mobile_app",
                "Android",
                null,
                customer)

        fun search(searchTerm: String, token: String, distinctId: String) =
            Properties(
                null,
                searchTerm,
                token,
                distinctId,
                "mobile_app",
                "Android",
                null,
                null
            )
    }
}

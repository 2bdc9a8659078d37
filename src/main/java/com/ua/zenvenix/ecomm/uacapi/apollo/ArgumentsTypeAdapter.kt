package com.ua.zenvenix.ecomm.uacapi.apollo

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ua.zenvenix.ecomm.uacapi.model.common.Arguments
import com.ua.zenvenix.ecomm.uacapi.model.common.CheckoutErrorArguments
import com.ua.zenvenix.ecomm.uacapi.model.common.DefaultErrorArguments
import com.ua.zenvenix.ecomm.uacapi.model.common.ProductErrorArguments
import com.ua.zenvenix.ecomm.uacapi.model.common.StatusDetails
import java.lang.reflect.Type

/**
 * Chooses the Arguments subtype by which keys are present. A JSON null or non-object yields null
 * rather than throwing.
 */
class ArgumentsTypeAdapter : JsonDeserializer<Arguments> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Arguments? {
        return json?.takeIf(JsonElement::isJsonObject)
            ?.asJsonObject?.let { jsonObject ->
                when {
                    // "statusCode" is checked before "productId", so an object holding both
                    // becomes CheckoutErrorArguments.
                    jsonObject.has("statusCode") -> {
                        // statusDetails stays null unless "statusDetails" exists and holds an
                        // "errorCode".
                        val statusDetails = jsonObject.takeIf { jo -> jo.has("statusDetails") }?.getAsJsonObject("statusDetails")
                            ?.let { jo -> jo.getOrNull("errorCode") }
                            ?.let { StatusDetails(it) }
                        CheckoutErrorArguments(
                            jsonObject.getOrNull("statusCode"),
                            jsonObject.getOrNull("statusMessage"),
                            statusDetails
                        )
                    }
                    // Any object with neither key falls through to the shared
                    // DefaultErrorArguments instance.
                    jsonObject.has("productId") ->
                        ProductErrorArguments(
                            jsonObject.getOrNull("productId"),
                            jsonObject.getOrNull("siteId")
                        )
                    else -> DefaultErrorArguments
                }
            }
    }

    /**
     * Missing keys give null. A present value goes through asString, which throws for a nested
     * object or array.
     */
    private fun JsonObject.getOrNull(memberName: String): String? =
        this.takeIf { has(memberName) }?.get(memberName)?.asString
}

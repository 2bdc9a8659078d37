package com.ua.tordano.tokenization.service.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Registered for Int in the SDK Gson instance, so a non-numeric value becomes null instead of an
 * error.
 */
object IntegerDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
        try {
            return json.asInt
        } catch (nfe: NumberFormatException) {
            return null
        }
    }
}

package com.ua.tordano.tokenization.service.local

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Lets a non-numeric JSON value become null instead of failing the whole parse.
 */
object PciTokenizationSdkLocalGsonInstanceClosure : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int? {
        try {
            return json.asInt
        } catch (nfe: NumberFormatException) {
            return null
        }
    }
}

package com.ua.zenvenix.ecomm.components.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A value that cannot be read as an int, such as "abc", yields null instead of throwing.
 */
internal object GsonIntDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(element: JsonElement, type: Type?, context: JsonDeserializationContext?): Int? {
        return try {
            element.asInt
        } catch (e: NumberFormatException) {
            null
        }
    }
}

package com.ua.velsania.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal object CmsContentApiRxLocalGsonInstanceClosure : JsonDeserializer<Int?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Int? {
        // A value that cannot be read as a number, such as "abc", yields null instead of failing
        // the whole parse.
        try {
            return json.asInt
        } catch (nfe: NumberFormatException) {
            return null
        }
    }
}

package com.ua.tordano.tokenization.service.local

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object PciTokenizationSdkLocalGsonInstanceClosure2 : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        try {
            // A new format per call, so no parser instance is shared between threads. Input must
            // hold date and time with a literal T and no zone.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return format.parse(json.asString)
        } catch (pe: ParseException) {
            // Text that does not match the pattern yields null rather than aborting
            // deserialization.
            return null
        }
    }
}

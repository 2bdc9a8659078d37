package com.ua.tordano.tokenization.service.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registered for Date in the SDK Gson instance; it reads a date-only value with no time part.
 */
object DateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        try {
            val format = SimpleDateFormat("yyy-MM-dd")
            return format.parse(json.asString)
        } catch (pe: ParseException) {
            // Text that does not match the pattern yields null rather than failing the response
            // parse.
            return null
        }
    }
}

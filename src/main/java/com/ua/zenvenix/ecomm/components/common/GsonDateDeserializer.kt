package com.ua.zenvenix.ecomm.components.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

internal object GsonDateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        return try {
            // A new format per call, since SimpleDateFormat is not thread-safe; it expects no zone
            // or fraction, e.g. "2000-01-31T08:05:00".
            val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            simpleDateFormat.parse(json.asString)
        } catch (e: ParseException) {
            // An unparseable string gives a null date rather than an error.
            null
        }
    }
}

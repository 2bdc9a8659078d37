package com.ua.velsania.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

internal object CmsContentApiRxRetrofitContentDateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Date? {
        try {
            // The pattern has no zone, so the time is read in the default time zone. Text after
            // the seconds is ignored.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return simpleDateFormat.parse(json.asString)
        } catch (pe: ParseException) {
            // An unparseable date becomes null, so one bad field does not fail the response.
            return null
        }
    }
}

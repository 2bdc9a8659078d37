package com.ua.rensatix.persona.data

import androidx.room.TypeConverter

import com.google.gson.Gson

/**
 * @suppress
 */
class Converters {

    /**
     * Gson turns a null list into the text "null".
     */
    @TypeConverter
    fun stringListToString(strings: List<String>?): String = Gson().toJson(strings)

    /**
     * Reads back a JSON array of strings. A null input or the text "null" yields null despite the
     * non-null return type.
     */
    @TypeConverter
    fun stringToStringList(value: String?): List<String> =
            Gson().fromJson(value, StringListTypeToken().type)
}

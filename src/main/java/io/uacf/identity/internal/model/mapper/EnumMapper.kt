package io.uacf.identity.internal.model.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal object EnumMapper {


    /**
     * Writes an enum as its name, except a constant named UNKNOWN, which is written as JSON null.
     */
    internal class Serializer<T : Enum<T>> : JsonSerializer<T> {
        override fun serialize(
                src: T?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return when (src?.name) {
                "UNKNOWN" -> JsonNull.INSTANCE
                else -> JsonPrimitive(src?.name)
            }
        }
    }

    /**
     * Reads an enum by name and falls back to the UNKNOWN constant for any name it can't match.
     */
    internal class Deserializer<T : Enum<T>> : JsonDeserializer<T> {
        override fun deserialize(
                json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): T? {
            // A null element gives a null enum rather than UNKNOWN.
            json ?: return null
            return try {
                java.lang.Enum.valueOf<T>(typeOfT as Class<T>, json.asString)
            } catch (e: Exception) {
                // This throws if the enum type has no UNKNOWN constant.
                java.lang.Enum.valueOf<T>(typeOfT as Class<T>, "UNKNOWN")
            }
        }
    }
}

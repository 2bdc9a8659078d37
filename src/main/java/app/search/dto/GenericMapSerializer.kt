package app.search.dto

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Generic serializer for arbitrary map values.
 * Converts any values (String, Boolean, Number, nested maps and iterables) into a proper JsonObject
 * without needing to wrap each value explicitly.
 */
object GenericMapSerializer : SerializationStrategy<Map<String, Any?>> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("GenericMap")
    override fun serialize(encoder: Encoder, value: Map<String, Any?>) {
        // Nested map keys become their string form, so a null key becomes "null" and keys with
        // equal text keep only the last entry. Any other value type throws IllegalStateException.
        fun Any?.toJsonElement(): kotlinx.serialization.json.JsonElement = when (this) {
            null -> JsonNull
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is Map<*, *> -> JsonObject(
                entries.associate { (k, v) -> "$k" to v.toJsonElement() }
            )
            is Iterable<*> -> JsonArray(map { element -> element.toJsonElement() })

            else -> error("Cannot serialize value type $this")
        }
        val jsonElement = buildJsonObject {
            for ((k,v) in value) {
                put(k, v.toJsonElement())
            }
        }
        // The JsonObject serializer works only with a Json encoder, so this strategy fails under
        // other formats.
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonElement)
    }
}

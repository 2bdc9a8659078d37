package app.search.dto

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Input must be a JSON object.
 */
object RequestDtoTransformingSerializer : JsonTransformingSerializer<RequestDto>(RequestDto.serializer()) {
    // Paging values may arrive as floating-point numbers; they are truncated to integers
    override fun transformDeserialize(element: JsonElement): JsonElement = JsonObject(
        element.jsonObject.entries.associate {
            // Only the two paging keys are rewritten; 2.9 becomes 2 and -1.5 becomes -1. A
            // non-numeric value there throws instead of passing through.
            it.key to when(it.key) {
                "page", "num_results_per_page" -> JsonPrimitive(it.value.jsonPrimitive.double.toInt())
                else -> it.value
            }
        }
    )
}
